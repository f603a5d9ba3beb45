/*
 * Reuses the practice-circle page for a single topic. The topic id from the intent becomes tagId,
 * the topic's info is then requested, and its name becomes the page title written as #name#.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.topicdetail;

import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.practice.circle.PracticeCircleActivity;

/**
 * 圈子话题：PracticeCircleActivity 的页面，话题为 "id" 所给，标题为话题名
 */
public class TopicDetailActivity extends PracticeCircleActivity {

    @Override
    protected void init() {
        // Assigned before super.init() runs; concatenating with an empty string turns the extra,
        // whatever its type, into its string form, so 12 becomes "12".
        tagId = "" + getIntent().getExtras().get("id");
        super.init();
        new TopicDetailPresenter(this).getBaseInfo(tagId);
    }

    @Override
    public void setBase(CircleHomeBean.TagList base) {
        ((TextView) findViewById(R.id.title)).setText("#" + base.getName() + "#");
    }
}
