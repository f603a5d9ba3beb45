/*
 * Robolectric tests of two ways a volunteer signs in to an activity: scanning its code, and the
 * location sign-in screen. scan() bypasses the camera. It reads the scanner's private
 * analyzeCallback and calls onAnalyzeSuccess with the code text, the path a decoded frame would
 * take. signHome() sets the device position before opening the screen for activity 404. It waits
 * until both the title and the current position are shown, so the sign buttons act on a located
 * screen. Outcomes are checked on screen and in the backend's activity records.
 */
package com.ixnevex.cloud.webtv.yunshang.practice;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.practice.newhome.scan.PracticeScanActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PracticeScanTest {

    @Rule
    public Backend backend = new Backend();

    /** Opens the scanner and hands it a decoded code, as the capture fragment does. */
    private PracticeScanActivity scan(String code) throws Exception {
        backend.signIn("13900000001");
        PracticeScanActivity activity = backend.open("practice_scan");
        // The callback is found by field name, so renaming analyzeCallback in the activity breaks
        // these tests.
        Field callback = PracticeScanActivity.class.getDeclaredField("analyzeCallback");
        callback.setAccessible(true);
        ((CodeUtils.AnalyzeCallback) callback.get(activity)).onAnalyzeSuccess(null, code);
        return activity;
    }

    @Test
    public void codeOfJoinedActivitySignsIn() throws Exception {
        // The volunteer has joined activity 402, so this code signs in and closes the scanner.
        final PracticeScanActivity activity = scan("ACT402-SIGN");
        Backend.waitFor(activity::isFinishing);
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        // The server's sign list for activity 402 now holds 301, the signed-in volunteer's id.
        assertTrue(Views.find(backend.server, "activities", 402).getAsJsonArray("signs").contains(new JsonPrimitive(301)));
    }

    @Test
    public void refusedCodeShowsServerMessage() throws Exception {
        PracticeScanActivity activity = scan("ACT401-SIGN");
        // The volunteer has not joined activity 401, so the server's refusal text is shown as a
        // toast and the scanner stays open.
        Backend.waitFor(() -> "您未报名该活动！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    /** Places the device, then opens the location sign-in of activity 404 (joined by the volunteer) once it has located. */
    private View signHome(double latitude, double longitude) throws Exception {
        backend.signIn("13900000001");
        // Placing the device before the screen opens means the first position the screen reads is
        // already this one.
        Backend.locate(latitude, longitude);
        final View root = Views.root(backend.open("practice_sign_home", "id", "404"));
        Backend.waitFor(() -> "文明交通劝导".equals(Backend.text(root, R.id.title_name))
                && Backend.text(root, R.id.sign_in_location).startsWith("当前位置"));
        return root;
    }

    @Test
    public void signInNearThePlaceIsAcceptedAndSignOutFollows() throws Exception {
        // This point lies near the activity's place; the refused test's point is 0.0226 degrees
        // further north and 0.0268 further east, which falls outside the allowed range.
        final View root = signHome(38.5320, 106.2015);
        Backend.click(root.findViewById(R.id.sign_in_btn));
        Backend.waitFor(() -> Backend.text(root, R.id.sign_in_time).startsWith("签到时间："));
        JsonObject act = Views.find(backend.server, "activities", 404);
        assertTrue(act.getAsJsonArray("signs").contains(new JsonPrimitive(301)));

        Backend.click(root.findViewById(R.id.sign_out_btn));
        Backend.waitFor(() -> Backend.text(root, R.id.sign_out_time).startsWith("签退时间："));
        // signTimes keeps an entry per volunteer id; after sign-out, the entry for 301 gains an
        // out value.
        assertTrue(act.getAsJsonObject("signTimes").getAsJsonObject("301").has("out"));
    }

    @Test
    public void signInFarFromThePlaceIsRefused() throws Exception {
        final View root = signHome(38.5546, 106.2283);
        Backend.click(root.findViewById(R.id.sign_in_btn));
        Backend.waitFor(() -> Backend.text(root, R.id.sign_in_tip).contains("不在签到范围内"));
        // A refused sign-in leaves the time text at its not-signed value and adds nothing to the
        // server's sign list.
        assertEquals("未签到", Backend.text(root, R.id.sign_in_time));
        assertEquals(0, Views.find(backend.server, "activities", 404).getAsJsonArray("signs").size());
    }
}
