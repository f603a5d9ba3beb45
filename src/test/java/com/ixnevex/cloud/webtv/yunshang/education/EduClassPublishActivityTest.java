/*
 * Tests the master's notice publishing screen. The first test writes bytes to a temp file, picks
 * that file through the photo list's first cell, fills in title and content, and commits. It then
 * checks the stored notice title, that the uploaded file returns the written bytes, and that the
 * notice heads the notice list and becomes the class screen's announcement. The second test checks
 * that a cleared title disables commit and that a click shows the refusal toast without adding a
 * notice.
 */
package com.ixnevex.cloud.webtv.yunshang.education;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.EduClassActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.publish.EduClassPublishActivity;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.notice.EduNoticeListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.ixnevex.cloud.webtv.yunshang.Backend.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EduClassPublishActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Read again from the server data on each call, so counts and last entries reflect the latest
     * writes.
     */
    private JsonArray notices() {
        return backend.server.data().getAsJsonObject("edu").getAsJsonArray("notices");
    }

    @Test
    public void masterPublishesNoticeWithPictureThatHeadsTheLists() throws Exception {
        // These exact bytes must later come back unchanged from the upload.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = temp.newFile("photo.png");
        Files.write(file.toPath(), picture);
        backend.signIn("13900000001");
        final EduClassPublishActivity activity = backend.open("edu_class_publish");
        View root = activity.getWindow().getDecorView();

        RecyclerView photos = root.findViewById(R.id.NinePhotoLayout);
        Backend.row(photos, 0).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // A picked picture adds one cell to the single cell shown before picking.
        assertEquals(2, photos.getAdapter().getItemCount());
        ((EditText) root.findViewById(R.id.title)).setText("运动会通知");
        ((EditText) root.findViewById(R.id.content)).setText("下周三开运动会。");
        root.findViewById(R.id.commit_btn).performClick();
        // The screen finishing marks the commit as done, so the stored notices are read only after
        // it.
        Backend.waitFor(activity::isFinishing);

        JsonObject notice = notices().get(notices().size() - 1).getAsJsonObject();
        assertEquals("运动会通知", notice.get("title").getAsString());
        assertArrayEquals(picture, backend.upload(notice.getAsJsonArray("picList").get(0).getAsString()));
        EduNoticeListActivity list = backend.open("edu_notice_list");
        final RecyclerView rows = list.findViewById(R.id.recycle_view);
        // The two notices already stored plus the new one give 3 rows, with the new notice
        // expected first.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("运动会通知", text(Backend.row(rows, 0), R.id.title));
        final EduClassActivity classes = backend.open("edu_class", "isMaster", true);
        Backend.waitFor(() -> text(classes.getWindow().getDecorView(), R.id.announcement_title).length() > 0);
        assertEquals("运动会通知", text(classes.getWindow().getDecorView(), R.id.announcement_title));
    }

    @Test
    public void emptyTitleIsRefused() throws Exception {
        backend.signIn("13900000001");
        EduClassPublishActivity activity = backend.open("edu_class_publish");
        EditText title = activity.findViewById(R.id.title);
        // Typing and then clearing puts the title through a change that leaves it empty, the state
        // the commit button must react to.
        title.setText("标题");
        title.setText("");
        View commit = activity.findViewById(R.id.commit_btn);
        assertFalse(commit.isEnabled());
        // performClick runs the click listener even on a disabled view, so this still reaches the
        // screen's own empty-title check.
        commit.performClick();
        // lets ButterKnife's click debouncing re-arm, or the next test's clicks are dropped
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写标题！", ShadowToast.getTextOfLatestToast());
        // The notice count stays at the 2 already stored.
        assertEquals(2, notices().size());
    }
}
