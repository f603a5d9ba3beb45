package com.ixnevex.cloud.webtv.yunshang.user.userinfo;

import android.support.v7.app.AppCompatActivity;

/**
 * 路由 "userinfo" 的目标。此页面的代码不在本源码中，这里只是让路由表能打开它的最小 Activity。
 */
public class UserInfoActivity extends AppCompatActivity {
}
