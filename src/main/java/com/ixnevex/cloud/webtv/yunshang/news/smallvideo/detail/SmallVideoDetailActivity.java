package com.ixnevex.cloud.webtv.yunshang.news.smallvideo.detail;

import android.support.v7.app.AppCompatActivity;

/**
 * 路由 "detail_smallvideo" 的目标。此页面的代码不在本源码中，这里只是让路由表能打开它的最小 Activity。
 */
public class SmallVideoDetailActivity extends AppCompatActivity {
}
