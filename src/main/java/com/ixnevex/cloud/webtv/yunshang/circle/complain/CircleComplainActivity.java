package com.ixnevex.cloud.webtv.yunshang.circle.complain;

import android.support.v7.app.AppCompatActivity;

/**
 * 路由 "circle_complain" 的目标。此页面的代码不在本源码中，这里只是让路由表能打开它的最小 Activity。
 */
public class CircleComplainActivity extends AppCompatActivity {
}
