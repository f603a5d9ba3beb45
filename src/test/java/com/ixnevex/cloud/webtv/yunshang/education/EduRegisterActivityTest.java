/*
 * Drives registration for the visitor number from the role choice to a finished form, for a
 * student and for a teacher. The helpers chain screens: the role screen leads to the form, the
 * form opens the school chooser and hands its result back, and popups pick the class, subject or
 * grade. Each test checks the record stored under the visitor's username, or that no record exists
 * when the form is refused.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.register.EduRegisterActivity;
import com.ixnevex.cloud.webtv.yunshang.education.register.school.EduSchoolChooseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ixnevex.cloud.webtv.yunshang.Backend.click;
import static com.ixnevex.cloud.webtv.yunshang.education.TeacherSide.item;
import static com.ixnevex.cloud.webtv.yunshang.education.TeacherSide.row;
import static com.ixnevex.cloud.webtv.yunshang.Backend.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EduRegisterActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Opens edu_register for the visitor and goes on as a student or a teacher. */
    private Activity register(int role) throws Exception {
        // The same number is both signed in and passed as userName, so the stored record can be
        // found by that username.
        backend.signIn("13900000009");
        EduRegisterActivity choice = backend.open("edu_register", "userName", "13900000009");
        ((RadioButton) choice.findViewById(role)).setChecked(true);
        click(choice.findViewById(R.id.next_btn));
        return Backend.next();
    }

    /** Picks the school through edu_school_choose. */
    private void chooseSchool(Activity form, String name) throws Exception {
        click(form.findViewById(R.id.school_choose_btn));
        EduSchoolChooseActivity schools = Backend.next();
        final RecyclerView list = schools.findViewById(R.id.recycle_view);
        // The school list loads asynchronously, so the wait makes sure the target row exists
        // before it is clicked.
        Backend.waitFor(() -> row(list, R.id.name, name) != null);
        click(row(list, R.id.name, name));
        click(schools.findViewById(R.id.commit_btn));
        // The chooser's result is handed back to the form, which then shows the chosen name on its
        // button.
        TeacherSide.result(form, schools);
        assertEquals(name, text(form.getWindow().getDecorView(), R.id.school_choose_btn));
    }

    /** Waits for the popup a button opened and commits its selection after clicking rows (list id, row text, ...). */
    private static void choose(Activity form, int button, Object... rows) throws Exception {
        click(form.findViewById(button));
        // The popup can appear after the click returns, so the wait requires it to exist and to be
        // showing.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // rows holds pairs of list id and row text, so i steps by 2. Pairs are clicked in the
        // given order, which is why a grade must come before its class.
        for (int i = 0; i < rows.length; i += 2) {
            click(row(popup.findViewById((Integer) rows[i]), R.id.name, (String) rows[i + 1]));
        }
        click(popup.findViewById(R.id.commit_btn));
    }

    @Test
    public void studentRegistersAndAppliesToTheClass() throws Exception {
        Activity form = register(R.id.role_student);
        chooseSchool(form, "云上实验小学");
        // the first grade's classes show first; a grade tapped shows its own
        choose(form, R.id.class_choose_btn, R.id.grade_rv, "三年级", R.id.class_rv, "(1)班");
        // The button text joins the grade and the class, for example "三年级" followed by "(1)班".
        assertEquals("三年级(1)班", text(form.getWindow().getDecorView(), R.id.class_choose_btn));
        ((EditText) form.findViewById(R.id.name_edt)).setText("刘小东");
        click(form.findViewById(R.id.add_head_btn));
        byte[] head = {(byte) 0x89, 'P', 'N', 'G', 9};
        TeacherSide.pick(form, temp.newFile("head.png"), head);
        click(form.findViewById(R.id.commit_btn));
        Backend.waitFor(form::isFinishing);

        JsonObject student = item(backend, "students", "username", "13900000009");
        assertEquals("刘小东", student.get("name").getAsString());
        assertEquals("三年级", student.get("grade").getAsString());
        assertArrayEquals(head, backend.upload(student.get("logo").getAsString()));
        // Registering as a student also adds the new student's id to the applyIds of class 1.
        JsonArray applicants = item(backend, "classes", "id", 1).getAsJsonArray("applyIds");
        assertTrue(applicants.contains(student.get("id")));
    }

    @Test
    public void studentWithoutNameIsRefused() throws Exception {
        Activity form = register(R.id.role_student);
        // Committing with no name shows a toast and leaves no student stored under the visitor
        // number.
        click(form.findViewById(R.id.commit_btn));
        assertEquals("请填写姓名！", ShadowToast.getTextOfLatestToast());
        assertNull(item(backend, "students", "username", "13900000009"));
    }

    @Test
    public void teacherRegistersWithSubjectAndGrade() throws Exception {
        Activity form = register(R.id.role_teacher);
        chooseSchool(form, "云上实验小学");
        choose(form, R.id.subject_choose_btn, R.id.recycle_view, "数学");
        choose(form, R.id.grade_choose_btn, R.id.recycle_view, "二年级");
        ((EditText) form.findViewById(R.id.name_edt)).setText("周老师");
        click(form.findViewById(R.id.add_head_btn));
        TeacherSide.pick(form, temp.newFile("head.png"), new byte[]{1, 2, 3});
        click(form.findViewById(R.id.commit_btn));
        Backend.waitFor(form::isFinishing);

        JsonObject teacher = item(backend, "teachers", "username", "13900000009");
        assertEquals("周老师", teacher.get("name").getAsString());
        assertEquals("数学", teacher.get("subject").getAsString());
        assertEquals("二年级", teacher.get("grade").getAsString());
        // The teacher record keeps the chosen school as id 1.
        assertEquals(1, teacher.get("school").getAsInt());
    }

    @Test
    public void noSchoolsShowsNone() throws Exception {
        // Removes the first school from the seeded data; the chooser is then expected to show its
        // empty-state message.
        TeacherSide.list(backend, "schools").remove(0);
        final Activity schools = backend.open("edu_school_choose");
        Backend.waitFor(() -> Backend.shows(schools.getWindow().getDecorView(), "暂无任何可选学校！"));
    }
}
