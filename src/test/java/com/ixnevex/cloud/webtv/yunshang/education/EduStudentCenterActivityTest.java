/*
 * Opens the student center with a user bean from the backend rule. It checks the name and the
 * school-with-grade text, and that the questions entry starts the student question screen.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.app.Activity;
import android.os.Looper;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.question.EduStudentQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixnevex.cloud.webtv.yunshang.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EduStudentCenterActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheStudentHandedInAndOpensTheirQuestions() throws Exception {
        backend.signIn("13900000002");
        // The center gets its user from the bean extra rather than loading it.
        Activity activity = backend.open("edu_center_stu", "bean", backend.entity("EduUserInfoBean@userInfo"));

        assertEquals("张小明", text(activity.getWindow().getDecorView(), R.id.name));
        assertEquals("云上实验小学·三年级", text(activity.getWindow().getDecorView(), R.id.school_class));
        activity.findViewById(R.id.my_question).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the started intent is checked; the question screen itself is not created here.
        assertEquals(EduStudentQuestionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
