package com.ixnevex.cloud.webtv.yunshang.practice;

import com.google.gson.JsonPrimitive;
import com.ixnevex.cloud.webtv.yunshang.Backend;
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
        Field callback = PracticeScanActivity.class.getDeclaredField("analyzeCallback");
        callback.setAccessible(true);
        ((CodeUtils.AnalyzeCallback) callback.get(activity)).onAnalyzeSuccess(null, code);
        return activity;
    }

    @Test
    public void codeOfJoinedActivitySignsIn() throws Exception {
        final PracticeScanActivity activity = scan("ACT402-SIGN");
        Backend.waitFor(activity::isFinishing);
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(Views.find(backend.server, "activities", 402).getAsJsonArray("signs").contains(new JsonPrimitive(301)));
    }

    @Test
    public void refusedCodeShowsServerMessage() throws Exception {
        PracticeScanActivity activity = scan("ACT401-SIGN");
        Backend.waitFor(() -> "您未报名该活动！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
