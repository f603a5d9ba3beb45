/*
 * Robolectric tests of the practice order form. One test taps submit with no category and expects
 * a refusal toast. The other fills the whole form and expects the screen to finish and the order
 * to appear in the backend's data. open() signs a volunteer in, opens the form and waits for
 * loading to end. pick() drives each picker screen: it builds the picker from the intent the form
 * started, taps a row, and hands the result back to the form, so both screens run inside one test.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.practice.order.PracticeOrderActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.order.type.PracticeOrderTypeActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PracticeOrderTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Signs in before opening, so the form runs as a known volunteer; the id 301 passed here comes
     * back as the saved order's volId.
     */
    private PracticeOrderActivity open() throws Exception {
        backend.signIn("13900000001");
        PracticeOrderActivity activity = backend.open("practice_order", "id", "301", "instId", "1", "userName", "13900000001");
        // Waits until the mask reports Success, so later taps act on a loaded form rather than one
        // still fetching its data.
        final LoadingLayout mask = activity.findViewById(R.id.load_mask);
        Backend.waitFor(() -> mask.getStatus() == LoadingLayout.Success);
        return activity;
    }

    @Test
    public void missingTypeIsRefused() throws Exception {
        // No category has been picked, so submit must stop at validation and show the toast
        // checked below.
        open().findViewById(R.id.upload_btn).performClick();
        assertEquals("请选择类别！", ShadowToast.getTextOfLatestToast());
        // the click debouncer takes clicks again once the main thread has run (it is shared by all tests)
        Views.settle();
    }

    /** Taps the field, taps the row of that name on the picker it opens, and hands the picker's result back. */
    private static void pick(PracticeOrderActivity activity, int field, String name) {
        // The shadow records the activity the form starts for a result instead of launching it,
        // which lets the test take that intent and run the picker itself.
        ShadowActivity shadow = shadowOf(activity);
        Backend.click(activity.findViewById(field));
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // Builds the picker from the exact intent the form sent, so whatever extras the form set
        // reach the picker unchanged.
        Activity picker = Robolectric.buildActivity(PracticeOrderTypeActivity.class, request).setup().get();
        RecyclerView list = Views.laidOut((RecyclerView) picker.findViewById(R.id.recycle_view));
        // Clicks each laid-out row whose name view matches; a name not shown among the rows leaves
        // the picker open, and the assertion below fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(Backend.text(list.getChildAt(i), R.id.name))) {
                list.getChildAt(i).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // Answers the form's original request with the picker's own result code and intent, as
        // onActivityResult would receive them.
        shadow.receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void orderPickedOnThePickerWithPictureIsSent() throws Exception {
        PracticeOrderActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // The category comes first, then the matter through a second picker opened from its own
        // field.
        pick(activity, R.id.type, "助老助残");
        pick(activity, R.id.matter, "和平社区文明实践站");
        File picture = File.createTempFile("order", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        // Calls the add-photo callback directly at position 0; the form is expected to start an
        // image request, which the next line answers with the temp file's URI.
        activity.onClickAddNinePhotoItem(null, null, 0, null);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) activity.findViewById(R.id.address)).setText("和平社区3号楼");
        ((EditText) activity.findViewById(R.id.content)).setText("楼道堆放杂物需要清理");
        ((EditText) activity.findViewById(R.id.name)).setText("李芳");
        ((EditText) activity.findViewById(R.id.phone)).setText("13900000001");
        // the click debouncer takes clicks again once the main thread has run
        Views.settle();
        activity.findViewById(R.id.upload_btn).performClick();
        Backend.waitFor(activity::isFinishing);

        assertEquals("上传成功，等待审核！", ShadowToast.getTextOfLatestToast());
        JsonObject order = backend.server.data().getAsJsonObject("practice").getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("助老助残", order.get("type").getAsString());
        // open() passed only instId 1, so insId 102 has to come from the matter picked on the
        // second picker.
        assertEquals("102", order.get("insId").getAsString());
        assertEquals("301", order.get("volId").getAsString());
        // The stored upload holds the four bytes written above, which ties the imgs value to this
        // picture.
        assertEquals(4, backend.upload(order.get("imgs").getAsString()).length);
    }
}
