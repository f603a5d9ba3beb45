/*
 * Checks the course lists (latest, recommended, progress, my comments, search results and a
 * teacher's home) for their order, their counts, their empty messages and the screen each row
 * opens. Row counts come from the adapter, while titles come from laid-out child views, so a test
 * first waits on the count and then reads rows by position. The search test shows that a keyword
 * sent from the search screen is kept and shown when that screen is opened again. The teacher home
 * test subscribes through a row's popup menu and confirms the result in "my courses".
 */
package com.ixnevex.cloud.webtv.yunshang.education.course;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.EduCourseDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.search.detail.EduCourseSearchDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EduCourseListsTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Reads the title of the child view at this position in the list; the index must be within the
     * rows that have been laid out.
     */
    private static String row(Activity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        Backend.shows(activity, "");
        return ((TextView) list.getChildAt(index).findViewById(R.id.title)).getText().toString();
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // Returns 0 until the adapter is set, so a waitFor on the count does not throw while the
        // list is still loading.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void latestAreNewestFirst() throws Exception {
        Activity activity = backend.open("edu_latest_list");
        // Six courses come back, newest first, so the oldest one is at index 5.
        Backend.waitFor(() -> rows(activity) == 6);
        assertEquals("课外名著导读", row(activity, 0));
        assertEquals("三年级语文同步课", row(activity, 5));
    }

    @Test
    public void recommendedAreMostViewedFirst() throws Exception {
        Activity activity = backend.open("edu_rec_list");
        Backend.waitFor(() -> rows(activity) == 5);
        // The order follows view counts: the most viewed course comes first and its count is shown
        // as text.
        assertEquals("三年级语文同步课", row(activity, 0));
        assertEquals("看图写话", row(activity, 1));
        assertTrue(Backend.shows(activity, "320人已看"));
    }

    @Test
    public void progressOfStudentWithoutHistoryIsEmpty() throws Exception {
        // This account has no history in the backend data, so the progress list is empty.
        backend.signIn("13900000003");
        Activity activity = backend.open("edu_progress_list");
        Backend.waitFor(() -> Backend.shows(activity, "暂无任何课程进度！"));
    }

    @Test
    public void myCommentsOpenTheirLesson() throws Exception {
        backend.signIn("13900000002");
        Activity activity = backend.open("edu_comment");
        Backend.waitFor(() -> Backend.shows(activity, "小小的船真好听。"));
        assertTrue(Backend.shows(activity, "第二课 小小的船"));
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // Only the course area of a comment row opens the lesson; the test clicks that inner view
        // rather than the row itself.
        list.getChildAt(0).findViewById(R.id.course_layout).performClick();
        assertEquals(EduCourseDetailActivity.class.getName(), Backend.nextScreen());
    }

    @Test
    public void searchKeepsHistoryAndFindsByTitle() throws Exception {
        backend.signIn("13900000002");
        Activity search = backend.open("edu_course_search", "type", 1);
        ((EditText) search.findViewById(R.id.search_txt)).setText("成语");
        search.findViewById(R.id.search_btn).performClick();
        // The search screen only starts the result screen here, so the result screen is then
        // opened directly with the same keyword and type.
        assertEquals(EduCourseSearchDetailActivity.class.getName(), Backend.nextScreen());

        Activity detail = backend.open("edu_search_detail", "keyWord", "成语", "type", 1);
        Backend.waitFor(() -> rows(detail) == 1);
        assertEquals("成语故事", row(detail, 0));
        Activity again = backend.open("edu_course_search");
        // A fresh search screen lists the keyword just searched, which shows that the history
        // outlived the first screen.
        assertTrue(Backend.shows(again, "成语"));

        // Type 0 with a keyword that matches no title gives the empty message.
        Activity none = backend.open("edu_search_detail", "keyWord", "数学", "type", 0);
        Backend.waitFor(() -> Backend.shows(none, "暂无任何相关课程！"));
    }

    @Test
    public void teacherHomeShowsCardAndSubscribesThroughThePopup() throws Exception {
        // This account starts with no subscriptions, so the course appearing in "my courses" can
        // only come from the popup click.
        backend.signIn("13900000003");
        Activity activity = backend.open("edu_teacher_home", "id", 11);
        Backend.waitFor(() -> rows(activity) == 6);
        assertTrue(Backend.shows(activity, "三年级·语文"));
        assertTrue(Backend.shows(activity, "云上实验小学"));

        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // The "more" button of the sixth row opens a popup window, and its subscribe entry is
        // clicked through the latest popup that Robolectric recorded.
        list.getChildAt(5).findViewById(R.id.more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_subscribe).performClick();
        Activity mine = backend.open("edu_course_mine");
        Backend.waitFor(() -> Backend.shows(mine, "三年级语文同步课"));
    }
}
