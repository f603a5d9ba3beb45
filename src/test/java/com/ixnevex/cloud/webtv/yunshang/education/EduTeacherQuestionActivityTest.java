/*
 * Covers the teacher's question list and the reply screen. A test adds an unanswered question to
 * the backend's data, replies to it publicly through the reply screen, and checks the stored
 * record and the row afterwards. Other tests check that a question that already has an answer is
 * refused, and that a stopped server shows an error.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question.EduTeacherQuestionActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question.reply.EduTeacherReplyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixnevex.cloud.webtv.yunshang.Backend.click;
import static com.ixnevex.cloud.webtv.yunshang.education.TeacherSide.item;
import static com.ixnevex.cloud.webtv.yunshang.education.TeacherSide.row;
import static com.ixnevex.cloud.webtv.yunshang.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EduTeacherQuestionActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void questionRepliedInPublicLeavesTheList() throws Exception {
        // A question from student 22 on course 1003, with an empty reply and public set to false.
        // This makes its row offer the reply button until it has been answered.
        JsonObject question = new JsonObject();
        question.addProperty("id", 599);
        question.addProperty("courseId", 1003);
        question.addProperty("studentId", 22);
        question.addProperty("question", "“床前明月光”的下一句是什么？");
        question.addProperty("reply", "");
        question.addProperty("public", false);
        question.addProperty("updateTime", System.currentTimeMillis());
        // Added straight to the backend's list before sign-in, so the first load of the list
        // already includes it.
        TeacherSide.list(backend, "questions").add(question);
        backend.signIn("13900000001");
        EduTeacherQuestionActivity activity = backend.open("edu_question_teacher");
        final RecyclerView list = activity.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> row(list, R.id.name, "王小红") != null);
        View row = row(list, R.id.name, "王小红");
        assertEquals("提问：“床前明月光”的下一句是什么？", text(row, R.id.question));
        assertEquals("静夜思", text(row, R.id.title));
        assertEquals("李芳", text(row, R.id.teacher_name));
        // Another student's question, which already has an answer, shows no reply button.
        assertEquals(View.GONE, row(list, R.id.name, "张小明").findViewById(R.id.reply_btn).getVisibility());

        click(row.findViewById(R.id.reply_btn));
        final EduTeacherReplyActivity reply = Backend.next();
        ((EditText) reply.findViewById(R.id.reply)).setText("疑是地上霜。");
        ((Switch) reply.findViewById(R.id.open_switch)).setChecked(true);
        click(reply.findViewById(R.id.commit_btn));
        Backend.waitFor(reply::isFinishing);

        // These checks read the same object that was added above. They rely on the backend writing
        // the reply and the public flag into that record in place.
        assertEquals("疑是地上霜。", question.get("reply").getAsString());
        assertTrue(question.get("public").getAsBoolean());
        // After the list refreshes, the answered question's reply button is hidden.
        Backend.waitFor(() -> row(list, R.id.name, "王小红").findViewById(R.id.reply_btn).getVisibility() == View.GONE);
    }

    @Test
    public void answeredQuestionIsRefused() throws Exception {
        backend.signIn("13900000001");
        // Opens the reply screen directly for question 501, which already holds a reply.
        EduTeacherReplyActivity reply = backend.open("edu_teacher_reply", "id", 501);
        ((EditText) reply.findViewById(R.id.reply)).setText("再答一次");
        click(reply.findViewById(R.id.commit_btn));
        // The refusal arrives as a toast after the request, so the test waits for that toast text.
        Backend.waitFor(() -> "问题已回复！".equals(ShadowToast.getTextOfLatestToast()));
        // The stored reply is left unchanged.
        assertEquals("天气凉了，一片片黄叶从树上落下来。", item(backend, "questions", "id", 501).get("reply").getAsString());
    }

    @Test
    public void unreachableServerShowsTheError() throws Exception {
        backend.signIn("13900000001");
        // The server is stopped after sign-in, so only the list request fails.
        backend.server.stop();
        final Activity activity = backend.open("edu_question_teacher");
        Backend.waitFor(() -> Backend.shows(activity.getWindow().getDecorView(), "获取失败，请稍后再试！"));
    }
}
