package com.ixnevex.cloud.webtv.yunshang.practice.team.detail;

import android.support.v7.app.AppCompatActivity;

/**
 * 路由 "practice_team_detail" 的目标。此页面的代码不在本源码中，这里只是让路由表能打开它的最小 Activity。
 */
public class PracticeTeamDetailActivity extends AppCompatActivity {

    /**
     * 收起页面头部（页面未写，暂无头部）
     */
    public void collapsed() {
    }
}
