/*
 * Robolectric tests that drive the account-cancellation screens against the Backend rule's fake
 * server. The first test checks that the tips screen's commit button is disabled until the rule
 * view is clicked, and that committing then starts UserCancelActivity. The second requests a code
 * and has a wrong one refused. It then submits the captcha the server stored and checks that the
 * user record is gone.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.user.setting.cancel.UserCancelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCancelTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void tipsLeadToTheCancellationOnceAgreed() {
        backend.signIn("13900000001");
        Activity tip = backend.open("user_cancel_tip");
        assertFalse(tip.findViewById(R.id.commit_btn).isEnabled());
        Backend.click(tip.findViewById(R.id.user_rule));
        assertTrue(tip.findViewById(R.id.commit_btn).isEnabled());
        Backend.click(tip.findViewById(R.id.commit_btn));
        // Robolectric records started activities instead of running them, so the next started
        // intent shows where the commit led.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserCancelActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefusedAndTheRightOneCancelsTheAccount() throws Exception {
        backend.signIn("13900000002");
        final Activity activity = backend.open("user_cancel");
        Backend.click(activity.findViewById(R.id.code_btn));
        Backend.waitFor(() -> "验证码已发送，请耐心等待...".equals(ShadowToast.getTextOfLatestToast()));
        EditText code = activity.findViewById(R.id.code);
        code.setText("x");
        Backend.click(activity.findViewById(R.id.commit_btn));
        Backend.waitFor(() -> "注销失败，验证码错误！".equals(ShadowToast.getTextOfLatestToast()));

        // The right code is read from the server's record for this user; if user() returned null
        // here, this line would throw.
        JsonObject user = user("13900000002");
        code.setText(user.get("captcha").getAsString());
        Backend.click(activity.findViewById(R.id.commit_btn));
        // A successful cancellation finishes the activity, so waiting on isFinishing marks the end
        // of the request before the toast and the data are checked.
        Backend.waitFor(activity::isFinishing);
        assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, user("13900000002"));
    }

    /**
     * Scans the server's users array and returns the first entry whose userName matches, or null
     * when none does; the last assertion relies on that null.
     */
    private JsonObject user(String userName) {
        for (JsonElement e : backend.server.data().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userName").getAsString().equals(userName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
