package com.ixnevex.cloud.webtv.yunshang.education.home.student;

import android.support.v7.app.AppCompatActivity;

/**
 * 路由 "edu_home_student" 的目标。此页面的代码不在本源码中，这里只是让路由表能打开它的最小 Activity。
 */
public class EduStudentHomeActivity extends AppCompatActivity {
}
