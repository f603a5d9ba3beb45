/*
 * Tests the master's applicant list. Agreeing removes the first applicant and adds them to the
 * class, and refusing removes the second. The emptied list shows its empty text. The stored class
 * then holds three student ids and no applicant ids, and the class screen lists the accepted
 * student third. A non-master account gets the server's error text.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.EduClassActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.apply.EduClassApplyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixnevex.cloud.webtv.yunshang.Backend.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EduClassApplyActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void agreeTakesIntoClassRefuseDropsAndNoneLeftShowsEmpty() throws Exception {
        backend.signIn("13900000001");
        EduClassApplyActivity activity = backend.open("edu_class_apply");
        final View root = activity.getWindow().getDecorView();
        final RecyclerView list = root.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("赵小刚", text(Backend.row(list, 0), R.id.name));
        assertEquals("云上实验小学", text(Backend.row(list, 0), R.id.school));

        Backend.row(list, 0).findViewById(R.id.agree_btn).performClick();
        // After agreeing the list shrinks to 1, so the former second applicant is now row 0.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("陈小雨", text(Backend.row(list, 0), R.id.name));
        Backend.row(list, 0).findViewById(R.id.refuse_btn).performClick();
        Backend.waitFor(() -> Backend.shows(root, "暂无任何"));

        JsonObject c = backend.server.data().getAsJsonObject("edu").getAsJsonArray("classes").get(0).getAsJsonObject();
        // The accepted student's id is appended after the two existing ids, which is why the class
        // screen shows the student in row 2.
        assertEquals("[21,22,23]", c.get("studentIds").toString());
        assertEquals("[]", c.get("applyIds").toString());
        EduClassActivity classes = backend.open("edu_class", "isMaster", true);
        final RecyclerView students = classes.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> students.getAdapter().getItemCount() == 3);
        assertEquals("赵小刚", text(Backend.row(students, 2), R.id.name));
    }

    @Test
    public void notAMasterSeesTheServerError() throws Exception {
        backend.signIn("13900000002");
        EduClassApplyActivity activity = backend.open("edu_class_apply");
        final View root = activity.getWindow().getDecorView();
        // The same error text the classless account sees on the class screen.
        Backend.waitFor(() -> Backend.shows(root, "获取出错，请稍后再试！"));
    }
}
