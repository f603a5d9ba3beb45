/*
 * Robolectric tests of the study screens. The first test taps a section in the section list and
 * reads the id from the intent that starts. It opens that section's news with the id, checks the
 * first page of ten, then pulls up and expects the next page to add to the list. The second test
 * opens a section with no news and expects the empty message.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PracticeStudyTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void sectionsOpenTheirNewsPageByPage() throws Exception {
        View root = Views.root(backend.open("practice_study_list", "title", "我要学知识"));
        final RecyclerView sections = root.findViewById(R.id.recycle_view);
        // Waits on the adapter count before laying out, so the rows exist for getChildAt.
        Backend.waitFor(() -> sections.getAdapter().getItemCount() == 2);
        Views.laidOut(sections);
        assertEquals("法律常识", Backend.text(sections.getChildAt(1), R.id.title));
        sections.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first section carries id 10384, which the news screen is opened with below.
        assertEquals("10384", next.getStringExtra("id"));

        root = Views.root(backend.open("practice_study", "id", "10384", "title", "理论学习"));
        final RecyclerView news = root.findViewById(R.id.recycle_view);
        // A page holds ten items, so exactly ten are shown before any pull-up.
        Backend.waitFor(() -> news.getAdapter().getItemCount() == 10);
        Views.laidOut(news);
        assertEquals("理论学习第11讲", Backend.text(news.getChildAt(0), R.id.title));
        Views.pullUp(root.findViewById(R.id.refresh));
        // Pulling up fetches the next page, which here adds one item for a total of 11.
        Backend.waitFor(() -> news.getAdapter().getItemCount() == 11);
    }

    @Test
    public void sectionWithoutNewsShowsEmpty() throws Exception {
        // Section 999 has no news, so the screen shows its empty text.
        final View root = Views.root(backend.open("practice_study", "id", "999", "title", "无"));
        Backend.waitFor(() -> Backend.shows(root, "暂无任何内容！"));
    }
}
