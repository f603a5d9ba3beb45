package com.ixnevex.cloud.webtv.yunshang.practice.score.mine.bill;

import android.support.v7.app.AppCompatActivity;

/**
 * 路由 "practice_score_bill" 的目标。此页面的代码不在本源码中，这里只是让路由表能打开它的最小 Activity。
 */
public class PracticeScoreBillActivity extends AppCompatActivity {
}
