/*
 * Checks a student's question list, where each row shows the question, the teacher's reply and the
 * course. Tapping a row's course area must start the course detail screen with that course's id. A
 * student with no questions sees the empty-state message.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.EduCourseDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.question.EduStudentQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixnevex.cloud.webtv.yunshang.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EduStudentQuestionActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsQuestionsWithRepliesAndOpensTheCourse() throws Exception {
        backend.signIn("13900000002");
        EduStudentQuestionActivity activity = backend.open("edu_question_stu");
        final RecyclerView list = activity.findViewById(R.id.recycle_view);
        // One seeded question for this student, so the list settles at one row.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = Backend.row(list, 0);
        assertEquals("“秋天来了”的下一句是什么？", text(row, R.id.question));
        // The reply is shown with a prefix in front of the stored reply text.
        assertEquals("回复我：天气凉了，一片片黄叶从树上落下来。", text(row, R.id.reply));
        assertEquals("李芳", text(row, R.id.name));
        assertEquals("第一课 秋天", text(row, R.id.title));

        row.findViewById(R.id.course_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The course screen is checked through the started intent, not by opening it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EduCourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The id extra carries course 1001; 0 is only the default used when the extra is missing.
        assertEquals(1001, intent.getIntExtra("id", 0));
    }

    @Test
    public void studentWithoutQuestionsSeesEmpty() throws Exception {
        backend.signIn("13900000003");
        EduStudentQuestionActivity activity = backend.open("edu_question_stu");
        final View root = activity.getWindow().getDecorView();
        Backend.waitFor(() -> Backend.shows(root, "暂无任何提问！"));
    }
}
