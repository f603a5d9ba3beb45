package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail;

import android.support.v7.app.AppCompatActivity;

/**
 * 路由 "player_detail" 的目标。此页面的代码不在本源码中，这里只是让路由表能打开它的最小 Activity。
 */
public class PlayerDetailActivity extends AppCompatActivity {
}
