/*
 * Drives the post-composing screen against the Backend rule. The first test types text, feeds a
 * picture back through the activity-result path, and submits. It then checks the stored topic, the
 * reward toast and the coin count, and checks that the topic screen later shows the post with its
 * uploaded image rather than the placeholder. The second test checks that a restricted account's
 * submit shows the refusal toast and adds no topic.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddCircleTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void postsTextAndPictureIntoTheTopic() throws Exception {
        backend.signIn("13900000002");
        final Activity activity = backend.open("circle_add", "type", 5, "id", "1");
        ((EditText) activity.findViewById(R.id.add_circle_content)).setText("河边的银杏黄了");
        RecyclerView images = activity.findViewById(R.id.add_circle_image);
        // The picture list has no child views until laid out; clicking its first cell starts the
        // picker activity for result.
        Backend.layout(images);
        images.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(activity);
        File picture = File.createTempFile("ginkgo", ".png");
        // A real 6x4 image file is written, and it is returned with RESULT_OK as the result
        // intent's data Uri, the way a picker's answer arrives.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Backend.click(activity.findViewById(R.id.add_circle_submit));
        // The screen finishing marks the submit as done, so the server data is read only after it.
        Backend.waitFor(activity::isFinishing);

        JsonObject circle = backend.server.data().getAsJsonObject("circle");
        JsonArray topics = circle.getAsJsonArray("topics");
        // The new topic is taken as the last entry of the stored topics array.
        JsonObject topic = topics.get(topics.size() - 1).getAsJsonObject();
        assertEquals("河边的银杏黄了", topic.get("content").getAsString());
        // The tag comes from the "id" extra "1" given when the screen was opened.
        assertEquals(1, topic.getAsJsonArray("tags").get(0).getAsInt());
        assertTrue(topic.getAsJsonArray("urls").get(0).getAsString().startsWith(backend.server.baseUrl() + "/upload/2/"));
        Backend.waitFor(() -> "成功发布，获得5金币！".equals(ShadowToast.getTextOfLatestToast()));
        // The coin count is keyed by the signed-in account and must equal the 5 coins the toast
        // announces.
        assertEquals(5, circle.getAsJsonObject("coins").get("13900000002").getAsInt());

        final RecyclerView list = backend.open("circle_topic", "id", "1").findViewById(R.id.recycle_view);
        // Once loaded, topic 1's list has 3 items, and the new post is expected in the first row.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        Backend.layout(list);
        assertTrue(Backend.shows(list.getChildAt(0), "河边的银杏黄了"));
        // Child 0 of the first row's image layout is the post's first picture.
        ImageView image = (ImageView) ((ViewGroup) list.getChildAt(0).findViewById(R.id.image_layout)).getChildAt(0);
        // the uploaded picture, not the placeholder
        Backend.waitFor(() -> image.getDrawable() != null
                && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.cover_normal_default);
    }

    @Test
    public void mutedUserCannotPost() throws Exception {
        backend.signIn("13900000003");
        // The topic count is taken before submitting so the test can show that a refused post
        // leaves it unchanged.
        int topics = backend.server.data().getAsJsonObject("circle").getAsJsonArray("topics").size();
        Activity activity = backend.open("circle_add", "type", 1);
        ((EditText) activity.findViewById(R.id.add_circle_content)).setText("你好");
        Backend.click(activity.findViewById(R.id.add_circle_submit));
        Backend.waitFor(() -> "提交失败，您已被管理员限制言论！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(topics, backend.server.data().getAsJsonObject("circle").getAsJsonArray("topics").size());
    }
}
