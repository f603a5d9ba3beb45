package com.ixnevex.cloud.webtv.yunshang.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.user.share.ShareFacingtwo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareHomeTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void shareCenterShowsTheInviteCodeAndOpensTheQrPage() {
        backend.signIn("13900000001");
        Activity home = backend.open("share_Home");
        View root = home.getWindow().getDecorView();
        assertTrue(Backend.shows(root, "YS2025"));
        assertTrue(Backend.shows(root, "邀请教程"));
        assertTrue(Backend.shows(root, "好友列表"));
        Backend.click(home.findViewById(R.id.share_facinttow));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareFacingtwo.class.getName(), next.getComponent().getClassName());

        Activity qr = backend.open("share_Facingtwo");
        assertTrue(Backend.shows(qr.getWindow().getDecorView(), "李芳"));
        assertNotNull(((ImageView) qr.findViewById(R.id.qrimg)).getDrawable());
    }
}
