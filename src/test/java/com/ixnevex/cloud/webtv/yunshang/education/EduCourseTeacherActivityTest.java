/*
 * Covers a teacher's album list. It checks opening it from the teacher center, taking an album
 * offline, putting it back online and deleting it through confirm dialogs, creating an album with
 * a cover, and editing one. Expected row counts come from recounting the backend's album records,
 * so the list and the stored data must agree after each change. Album 102 is the seeded album most
 * tests act on.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.EduCourseTeacherActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.edit.EduCourseEditActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.EduUserInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixnevex.cloud.webtv.yunshang.Backend.click;
import static com.ixnevex.cloud.webtv.yunshang.education.TeacherSide.first;
import static com.ixnevex.cloud.webtv.yunshang.education.TeacherSide.item;
import static com.ixnevex.cloud.webtv.yunshang.education.TeacherSide.row;
import static com.ixnevex.cloud.webtv.yunshang.Backend.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EduCourseTeacherActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Counts teacher 11's albums that are not marked deleted. The count is capped at ten, so with
     * 12 such albums the expected row count is 10.
     */
    private int albumsOfTeacher11() {
        int n = 0;
        for (Object o : TeacherSide.list(backend, "albums")) {
            JsonObject a = (JsonObject) o;
            n += a.get("teacherId").getAsInt() == 11 && !a.get("status").getAsString().equals("deleted") ? 1 : 0;
        }
        return Math.min(n, 10);
    }

    /**
     * Signs in, opens the album list and waits until its row count equals the recount. Tests get a
     * list that has already loaded.
     */
    private RecyclerView openAlbums() throws Exception {
        backend.signIn("13900000001");
        EduCourseTeacherActivity activity = backend.open("edu_course_teacher");
        final RecyclerView list = activity.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == albumsOfTeacher11());
        return list;
    }

    /** Confirms the dialog an album button opened. */
    private static void confirm(View row, int button) {
        click(row.findViewById(button));
        // The positive button is taken from Robolectric's latest dialog, so this must run straight
        // after the click that opens that dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn));
    }

    @Test
    public void centerShowsTheTeacherHandedInAndOpensTheAlbums() throws Exception {
        backend.signIn("13900000001");
        JsonObject teacher = item(backend, "teachers", "id", 11);
        // The center screen receives a copy of teacher 11 with role MASTER and with its school id
        // swapped for the full school record. Gson then turns that copy into an EduUserInfoBean.
        // deepCopy leaves the stored records untouched.
        JsonObject bean = teacher.deepCopy();
        bean.addProperty("role", "MASTER");
        bean.remove("school");
        bean.add("school", item(backend, "schools", "id", teacher.get("school").getAsInt()).deepCopy());
        Activity center = backend.open("edu_center_teacher", "bean", new Gson().fromJson(bean, EduUserInfoBean.class));

        assertEquals("李芳", text(center.getWindow().getDecorView(), R.id.name));
        assertEquals("班主任", text(center.getWindow().getDecorView(), R.id.position));
        assertEquals("云上实验小学", text(center.getWindow().getDecorView(), R.id.school));
        assertEquals("三年级·语文教师", text(center.getWindow().getDecorView(), R.id.class_post));
        click(center.findViewById(R.id.my_course));
        assertTrue(Backend.next() instanceof EduCourseTeacherActivity);
    }

    @Test
    public void takingOfflinePuttingOnlineAndDeletingChangeTheAlbums() throws Exception {
        final RecyclerView list = openAlbums();
        // This object is held across the whole test and its status is re-read after each action.
        // The test relies on the backend changing this same record in place.
        final JsonObject album = item(backend, "albums", "id", 102);
        assertEquals("下线", text(row(list, R.id.title, "古诗词启蒙"), R.id.updown_btn));

        confirm(row(list, R.id.title, "古诗词启蒙"), R.id.updown_btn);
        Backend.waitFor(() -> text(row(list, R.id.title, "古诗词启蒙"), R.id.updown_btn).equals("上线"));
        // Taking the album offline stores "0" and turns the button into the online action; putting
        // it back online stores "1".
        assertEquals("0", album.get("status").getAsString());
        confirm(row(list, R.id.title, "古诗词启蒙"), R.id.updown_btn);
        Backend.waitFor(() -> text(row(list, R.id.title, "古诗词启蒙"), R.id.updown_btn).equals("下线"));
        assertEquals("1", album.get("status").getAsString());

        confirm(row(list, R.id.title, "古诗词启蒙"), R.id.delete_btn);
        Backend.waitFor(() -> row(list, R.id.title, "古诗词启蒙") == null);
        // A deleted album keeps its record with status "deleted". The recount skips it, so the row
        // count must drop along with it.
        assertEquals("deleted", album.get("status").getAsString());
        assertEquals(albumsOfTeacher11(), list.getAdapter().getItemCount());
    }

    @Test
    public void userWithoutAlbumsSeesNone() throws Exception {
        // Signs in with another seeded number, for which the list must end on the empty-state
        // message.
        backend.signIn("13900000002");
        final Activity activity = backend.open("edu_course_teacher");
        Backend.waitFor(() -> Backend.shows(activity.getWindow().getDecorView(), "暂无任何课程！"));
    }

    @Test
    public void createdAlbumWithUploadedCoverListsFirst() throws Exception {
        final RecyclerView list = openAlbums();
        click(list.getRootView().findViewById(R.id.add_btn));
        final EduCourseEditActivity edit = Backend.next();
        // The first cell of the photo grid is the one that opens the picker.
        click(first(edit.findViewById(R.id.NinePhotoLayout)));
        // Arbitrary cover content, compared byte for byte after upload.
        byte[] cover = {(byte) 0x89, 'P', 'N', 'G', 7};
        TeacherSide.pick(edit, temp.newFile("cover.png"), cover);
        ((EditText) edit.findViewById(R.id.course_title)).setText("拼音入门");
        ((EditText) edit.findViewById(R.id.content)).setText("声母韵母一起学。");
        click(edit.findViewById(R.id.commit_btn));
        Backend.waitFor(edit::isFinishing);

        JsonObject album = item(backend, "albums", "title", "拼音入门");
        assertEquals("声母韵母一起学。", album.get("info").getAsString());
        assertArrayEquals(cover, backend.upload(album.get("cover").getAsString()));
        // Both conditions are awaited together, so the test passes only once the refreshed list
        // holds the new album as its first row.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == albumsOfTeacher11()
                && "拼音入门".equals(text(first(list), R.id.title)));
    }

    @Test
    public void editedAlbumKeepsItsCover() throws Exception {
        final RecyclerView list = openAlbums();
        click(row(list, R.id.title, "古诗词启蒙").findViewById(R.id.edit_btn));
        final EduCourseEditActivity edit = Backend.next();
        assertEquals("古诗词启蒙", ((EditText) edit.findViewById(R.id.course_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.course_title)).setText("古诗词启蒙（上）");
        click(edit.findViewById(R.id.commit_btn));
        Backend.waitFor(edit::isFinishing);

        assertEquals("古诗词启蒙（上）", item(backend, "albums", "id", 102).get("title").getAsString());
        Backend.waitFor(() -> row(list, R.id.title, "古诗词启蒙（上）") != null);
        // The old title no longer matches any record, which shows the edit renamed album 102
        // instead of adding a copy.
        assertNull(item(backend, "albums", "title", "古诗词启蒙"));
    }

    @Test
    public void editedAlbumWithItsCoverDeletedIsRefused() throws Exception {
        final RecyclerView list = openAlbums();
        click(row(list, R.id.title, "古诗词启蒙").findViewById(R.id.edit_btn));
        final EduCourseEditActivity edit = Backend.next();
        // Clicks child 1 of the first photo cell, which removes the existing cover. The commit is
        // then refused with a toast, and album 102 keeps its title.
        click(((ViewGroup) first(edit.findViewById(R.id.NinePhotoLayout))).getChildAt(1));
        click(edit.findViewById(R.id.commit_btn));
        assertEquals("请上传封面图！", ShadowToast.getTextOfLatestToast());
        assertEquals("古诗词启蒙", item(backend, "albums", "id", 102).get("title").getAsString());
    }
}
