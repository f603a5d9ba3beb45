/*
 * Checks the local school list and the school detail screen opened from a row. It also checks that
 * a stopped server ends in the failure message. No sign-in is done, so both screens load without a
 * user.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.school.EduLocalSchoolActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.school.detail.EduSchoolDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixnevex.cloud.webtv.yunshang.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EduSchoolActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsLocalSchoolsAndTapShowsTheSchool() throws Exception {
        EduLocalSchoolActivity activity = backend.open("edu_local_school");
        final RecyclerView list = activity.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = Backend.row(list, 0);
        assertEquals("云上实验小学", text(row, R.id.title));
        assertEquals("地址：云上区学府路1号", text(row, R.id.address));
        // The counts on the row are formatted text, here 1 staff member and 3 students.
        assertEquals("1名教职工", text(row, R.id.teacher_num));
        assertEquals("3名学生", text(row, R.id.student_num));

        row.performClick();
        // Idling the main looper lets the click's activity start happen before Backend.next()
        // fetches the detail screen.
        shadowOf(Looper.getMainLooper()).idle();
        EduSchoolDetailActivity detail = Backend.next();
        assertEquals("区属公办小学", text(detail.getWindow().getDecorView(), R.id.summary));
        assertEquals("云上区学府路1号", text(detail.getWindow().getDecorView(), R.id.address));
    }

    @Test
    public void unreachableServerShowsTheFailure() throws Exception {
        // Stopping the server before the screen opens makes its request fail, which must end in
        // the failure message.
        backend.server.stop();
        EduLocalSchoolActivity activity = backend.open("edu_local_school");
        final View root = activity.getWindow().getDecorView();
        Backend.waitFor(() -> Backend.shows(root, "获取失败，请稍后再试！"));
    }
}
