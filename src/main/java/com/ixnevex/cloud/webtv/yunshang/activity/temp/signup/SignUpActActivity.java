package com.ixnevex.cloud.webtv.yunshang.activity.temp.signup;

import android.support.v7.app.AppCompatActivity;

/**
 * 路由 "sign_up_act" 的目标。此页面的代码不在本源码中，这里只是让路由表能打开它的最小 Activity。
 */
public class SignUpActActivity extends AppCompatActivity {
}
