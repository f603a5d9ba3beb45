/*
 * Checks a student's results screen. The term spinner and the result list load from the backend.
 * Changing the spinner's selection reloads the list for that term, and a student with no results
 * sees the empty-state message.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.result.EduResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixnevex.cloud.webtv.yunshang.Backend.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EduResultActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTermsAndTheChosenTermsResults() throws Exception {
        backend.signIn("13900000002");
        EduResultActivity activity = backend.open("edu_result");
        final Spinner terms = activity.findViewById(R.id.spinner);
        final RecyclerView list = activity.findViewById(R.id.recycle_view);
        // Waiting for two rows also waits for the terms to load, since the first term is selected
        // before its results are listed.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, terms.getAdapter().getCount());
        // By default the first of the two terms is selected.
        assertEquals("2025年第1学期", terms.getSelectedItem());
        assertEquals("语文期中考试", text(Backend.row(list, 0), R.id.title));
        assertEquals("92", text(Backend.row(list, 0), R.id.result));

        // Selecting the second term reloads the list with that term's single result.
        terms.setSelection(1);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("语文期末考试", text(Backend.row(list, 0), R.id.title));
    }

    @Test
    public void studentWithoutResultsSeesNone() throws Exception {
        backend.signIn("13900000003");
        EduResultActivity activity = backend.open("edu_result");
        final View root = activity.getWindow().getDecorView();
        Backend.waitFor(() -> Backend.shows(root, "暂无任何成绩！"));
    }
}
