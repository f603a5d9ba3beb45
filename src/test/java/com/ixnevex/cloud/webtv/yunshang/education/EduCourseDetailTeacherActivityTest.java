/*
 * Exercises the teacher's lesson list for album 101 in Robolectric, against the Backend rule's
 * server and data. Each test signs in, opens the list and waits for a seeded lesson. It then acts
 * through a row's more button and popup, or through the add button and the edit screen. The result
 * is checked twice: in the stored course records and in the RecyclerView after it refreshes.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail.EduCourseDetailTeacherActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail.edit.EduCourseDetailEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import static com.ixnevex.cloud.webtv.yunshang.Backend.click;
import static com.ixnevex.cloud.webtv.yunshang.education.TeacherSide.first;
import static com.ixnevex.cloud.webtv.yunshang.education.TeacherSide.item;
import static com.ixnevex.cloud.webtv.yunshang.education.TeacherSide.row;
import static com.ixnevex.cloud.webtv.yunshang.Backend.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EduCourseDetailTeacherActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Shared setup for all four tests. It returns only once the seeded title is shown, so callers
     * can look rows up directly without waiting again.
     */
    private RecyclerView openLessonsOf101() throws Exception {
        backend.signIn("13900000001");
        EduCourseDetailTeacherActivity activity = backend.open("edu_course_detail_teacher", "id", 101);
        final RecyclerView list = activity.findViewById(R.id.recycle_view);
        Backend.waitFor(() -> row(list, R.id.title, "第一课 秋天") != null);
        return list;
    }

    @Test
    public void lessonTakenOfflineFromItsPopup() throws Exception {
        final RecyclerView list = openLessonsOf101();
        View lesson = row(list, R.id.title, "第一课 秋天");
        assertEquals("已上线", text(lesson, R.id.status));
        assertEquals("10:00", text(lesson, R.id.duration));

        click(lesson.findViewById(R.id.more_btn));
        // The popup sits outside the activity's view tree, so it is reached through the latest
        // popup window that Robolectric recorded for the application.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("下线", text(popup, R.id.on_offline_btn));
        click(popup.findViewById(R.id.on_offline_btn));
        // The row is looked up again inside the wait, because after a refresh the earlier view may
        // be rebound to other data.
        Backend.waitFor(() -> text(row(list, R.id.title, "第一课 秋天"), R.id.status).equals("已下线"));
        // Course 1001 is the stored record behind this row; taking it offline stores status "0".
        assertEquals("0", item(backend, "courses", "id", 1001).get("status").getAsString());
    }

    @Test
    public void createdLessonWithUploadedVideoShowsFirst() throws Exception {
        final RecyclerView list = openLessonsOf101();
        click(list.getRootView().findViewById(R.id.add_btn));
        final EduCourseDetailEditActivity edit = Backend.next();
        assertEquals("新建课件", text(edit.getWindow().getDecorView(), R.id.title));
        click(edit.findViewById(R.id.video_handle_imgbtn));
        File video = temp.newFile("lesson.mp4");
        // Robolectric's retriever returns only what is registered for a path. Here that is a
        // duration of 95500 ms, which must be stored as 95 seconds and shown as 01:35, that is 1
        // min 35 s.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "95500");
        // A 4x4 frame at time 1 is registered for the same path, so a frame read for the picked
        // video yields a bitmap.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Arbitrary file content; the test later checks that these exact bytes come back from the
        // backend's upload store.
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        TeacherSide.pick(edit, video, bytes);
        ((EditText) edit.findViewById(R.id.course_title)).setText("第三课 四季");
        click(edit.findViewById(R.id.commit_btn));
        // Commit completes asynchronously. Waiting for the edit screen to finish lets the record
        // lookups below see the saved lesson.
        Backend.waitFor(edit::isFinishing);

        JsonObject lesson = item(backend, "courses", "title", "第三课 四季");
        assertEquals(101, lesson.get("albumId").getAsInt());
        assertEquals(95, lesson.get("duration").getAsInt());
        assertArrayEquals(bytes, backend.upload(lesson.get("url").getAsString()));
        // The new lesson must land above the seeded ones, so the first row is compared once the
        // list has refreshed.
        Backend.waitFor(() -> "第三课 四季".equals(text(first(list), R.id.title)));
        assertEquals("01:35", text(first(list), R.id.duration));
    }

    @Test
    public void renamedLessonShowsItsNewTitle() throws Exception {
        final RecyclerView list = openLessonsOf101();
        click(row(list, R.id.title, "第二课 小小的船").findViewById(R.id.more_btn));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edit_btn));
        final EduCourseDetailEditActivity edit = Backend.next();
        // In edit mode the current title arrives as the hint, not as the text, so setText gives
        // the whole new title.
        assertEquals("第二课 小小的船", ((EditText) edit.findViewById(R.id.course_title)).getHint().toString());
        ((EditText) edit.findViewById(R.id.course_title)).setText("第二课 弯弯的月亮");
        click(edit.findViewById(R.id.commit_btn));
        Backend.waitFor(edit::isFinishing);

        // Renaming updates course 1002 in place rather than adding a record.
        assertEquals("第二课 弯弯的月亮", item(backend, "courses", "id", 1002).get("title").getAsString());
        Backend.waitFor(() -> row(list, R.id.title, "第二课 弯弯的月亮") != null);
    }

    @Test
    public void lessonLeftAfterADeleteIsTheOneTakenOffline() throws Exception {
        final RecyclerView list = openLessonsOf101();
        click(first(list).findViewById(R.id.more_btn));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete_btn));
        // Deleting the first of the two lessons leaves one. The second popup therefore acts on the
        // survivor, and that row's status must turn offline.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(first(list).findViewById(R.id.more_btn));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.on_offline_btn));
        Backend.waitFor(() -> text(first(list), R.id.status).equals("已下线"));
    }
}
