/*
 * Drives the upload activity with a recorded video and cover, then checks the server's
 * "shortvideo" works. setUp writes a five-byte "video" file and a 6x4 PNG into a temporary folder.
 * send signs in, opens short_video_upload with both paths and the act id as extras, and types the
 * title, but leaves the submit tap to each test. The success test picks a tag through the select
 * screen's result and compares the stored uploads byte for byte. The failure test submits to act
 * "sv2" and checks that the works count stays the same.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.upload.ShortVideoUploadActivity;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.upload.select.ShortVideoTagSelectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;


import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** short_video_upload: a recorded video and its cover uploaded and registered with the activity. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoUploadTest {

    @Rule
    public Backend backend = new Backend();
    /**
     * TemporaryFolder creates a fresh directory before each test and deletes it afterwards, so the
     * two files never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File video;
    private File cover;

    @Before
    public void setUp() throws Exception {
        video = folder.newFile("work.mp4");
        // The video's content is the UTF-8 bytes of "video"; the byte comparison after upload
        // checks against exactly these bytes.
        Files.write(video.toPath(), "video".getBytes(StandardCharsets.UTF_8));
        cover = folder.newFile("work.png");
        // The cover is written as a real PNG, so code that decodes it as an image can read it.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", cover);
    }

    private JsonArray works() {
        return backend.server.data().getAsJsonObject("shortvideo").getAsJsonArray("works");
    }

    private ShortVideoUploadActivity send(String actId, String title) {
        // Signing in has to come before open, so the upload is stored under this user.
        backend.signIn("13900000002");
        ShortVideoUploadActivity activity = backend.open("short_video_upload", "path", video.getPath(),
                "cover", cover.getPath(), "id", actId);
        ((EditText) activity.findViewById(R.id.content)).setText(title);
        return activity;
    }

    @Test
    public void uploadRegistersTheWorkWithItsTheme() throws Exception {
        ShortVideoUploadActivity activity = send("sv1", "新拍的小吃");
        Backend.click(activity.findViewById(R.id.tag_name));
        // Tapping tag_name must start the tag select activity for a result. receiveResult then
        // delivers id 1 and its title back to the upload activity, as the select screen would.
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShortVideoTagSelectActivity.class.getName(), select.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(select.intent, Activity.RESULT_OK, new Intent().putExtra("id", 1).putExtra("title", "美食"));
        Backend.click(activity.findViewById(R.id.comment_btn));
        // The activity finishing is what marks the upload as done.
        Backend.waitFor(activity::isFinishing);

        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
        // The newest work is the last element of the array.
        JsonObject work = works().get(works().size() - 1).getAsJsonObject();
        assertEquals("新拍的小吃", work.get("title").getAsString());
        assertEquals("sv1", work.get("actId").getAsString());
        assertEquals("13900000002", work.get("userName").getAsString());
        assertEquals(1, work.get("tagId").getAsInt());
        // backend.upload maps a stored URL back to the uploaded bytes, so both the video and the
        // cover are compared with the local files.
        assertArrayEquals("video".getBytes(StandardCharsets.UTF_8), backend.upload(work.get("videoUrl").getAsString()));
        assertArrayEquals(Files.readAllBytes(cover.toPath()), backend.upload(work.get("logo").getAsString()));

        // the user's page draws the uploaded cover of the newest work, not the placeholder
        Activity user = backend.open("short_video_user", "userName", "13900000002", "id", "sv1");
        // The && chain guards each step: the cover view must exist, then hold a drawable, and only
        // then is the drawable checked not to be the placeholder resource.
        Backend.waitFor(() -> user.findViewById(R.id.cover) != null && ((ImageView) user.findViewById(R.id.cover)).getDrawable() != null
                && shadowOf(((ImageView) user.findViewById(R.id.cover)).getDrawable()).getCreatedFromResId() != R.drawable.cover_large_default);
    }

    @Test
    public void uploadToEndedActivityFails() throws Exception {
        // The count is taken before sending, so the check after the error toast shows that nothing
        // was added.
        int before = works().size();
        ShortVideoUploadActivity activity = send("sv2", "灯会");
        Backend.click(activity.findViewById(R.id.comment_btn));
        Backend.waitFor(() -> "上传出错，请重新上传！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, works().size());
    }
}
