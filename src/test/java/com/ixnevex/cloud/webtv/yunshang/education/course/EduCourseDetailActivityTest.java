/*
 * Exercises the lesson detail screen: liking, commenting, asking questions, the progress report
 * sent on leaving, and the empty states of its two tabs. Each action is confirmed twice, once in
 * the backend's "edu" lists and once by reopening a screen, so both the request and what is read
 * back are checked. The first pager page holds comments and the second holds questions, and a
 * single send helper posts to whichever page is current. The progress test drives the activity
 * lifecycle by hand so that leaving the screen can be observed.
 */
package com.ixnevex.cloud.webtv.yunshang.education.course;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.EduCourseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EduCourseDetailActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Returns the newest entry of an "edu" list, which is where a just-posted item lands; an empty
     * list makes get(-1) throw.
     */
    private JsonObject last(String list) {
        com.google.gson.JsonArray array = backend.server.data().getAsJsonObject("edu").getAsJsonArray(list);
        return array.get(array.size() - 1).getAsJsonObject();
    }

    /**
     * The edit field appears only after the input bar is clicked, so the main looper is idled
     * before text is typed into it; otherwise setText would hit a view that is not ready yet.
     */
    private static void send(Activity activity, String text) {
        activity.findViewById(R.id.input_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.input_edit)).setText(text);
        activity.findViewById(R.id.send_btn).performClick();
    }

    @Test
    public void likeCommentAndAskShowOnTheLesson() throws Exception {
        backend.signIn("13900000002");
        Activity activity = backend.open("edu_course_detail", "id", 1001);
        // The like count starts at "0" for this lesson, and that value is awaited along with the
        // seeded comment so the like below starts from a known state.
        Backend.waitFor(() -> Backend.shows(activity, "老师讲得真好！") && Backend.shows(activity, "0"));

        activity.findViewById(R.id.like_btn_img).performClick();
        Backend.waitFor(() -> Backend.shows(activity, "1"));
        // The like is stored as the student id 21 in the "loves" array of the first course.
        assertEquals(21, backend.server.data().getAsJsonObject("edu").getAsJsonArray("courses")
                .get(0).getAsJsonObject().getAsJsonArray("loves").get(0).getAsInt());

        send(activity, "我也觉得很好");
        Backend.waitFor(() -> last("comments").get("comment").getAsString().equals("我也觉得很好"));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        send(activity, "黄叶为什么会落下来？");
        Backend.waitFor(() -> last("questions").get("question").getAsString().equals("黄叶为什么会落下来？"));

        Activity again = backend.open("edu_course_detail", "id", 1001);
        Backend.waitFor(() -> Backend.shows(again, "我也觉得很好") && Backend.shows(again, "1"));
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(1);
        Backend.waitFor(() -> Backend.shows(again, "张小明"));
    }

    @Test
    public void leavingReportsProgressShownInTheAlbum() throws Exception {
        backend.signIn("13900000002");
        // The lesson is started with 40 as its progress and 540 as its duration; pause, stop and
        // destroy then stand in for the user leaving the screen.
        ActivityController<EduCourseDetailActivity> detail = backend.start("edu_course_detail", "id", 1002, "progress", 40, "duration", 540);
        Backend.waitFor(() -> Backend.shows(detail.get(), "第二课 小小的船"));
        detail.pause().stop().destroy();
        // 216 is 40 percent of 540, so the history row stores the position in the lesson rather
        // than the percentage.
        Backend.waitFor(() -> last("history").get("progress").getAsInt() == 216);

        Activity album = backend.open("edu_course", "id", 101);
        // With 40 percent watched, the album shows 60 percent remaining.
        Backend.waitFor(() -> Backend.shows(album, "剩余60%"));
        Activity progress = backend.open("edu_progress_list");
        Backend.waitFor(() -> Backend.shows(progress, "三年级语文同步课"));
    }

    @Test
    public void emptyCommentsAndQuestions() throws Exception {
        backend.signIn("13900000002");
        // Lesson 1005 has no comments or questions in the backend data, so each tab shows its own
        // empty message.
        Activity activity = backend.open("edu_course_detail", "id", 1005);
        Backend.waitFor(() -> Backend.shows(activity, "暂无任何评论！"));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        Backend.waitFor(() -> Backend.shows(activity, "暂无任何问答！"));
    }
}
