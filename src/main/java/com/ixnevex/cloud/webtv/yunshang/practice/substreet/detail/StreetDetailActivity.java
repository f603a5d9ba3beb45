package com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail;

import android.support.v7.app.AppCompatActivity;

/**
 * 路由 "practice_street_detail" 的目标。此页面的代码不在本源码中，这里只是让路由表能打开它的最小 Activity。
 */
public class StreetDetailActivity extends AppCompatActivity {

    /**
     * 收起页面头部（页面未写，暂无头部）
     */
    public void collapsed() {
    }
}
