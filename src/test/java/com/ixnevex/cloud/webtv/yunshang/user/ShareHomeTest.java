/*
 * Tests the share center screens for a signed-in user: the invite code and labels, the list of
 * friends who used the invite code, and the tap that starts the QR page. The QR page is opened
 * directly and its image is decoded with ZXing and checked against the expected share text. The
 * second test checks the empty-list message for a user who invited nobody.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixnevex.cloud.webtv.yunshang.Backend;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.user.share.ShareFacingtwo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareHomeTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void shareCenterShowsTheInviteCodeAndOpensTheQrPage() throws Exception {
        backend.signIn("13900000001");
        Activity home = backend.open("share_Home");
        View root = home.getWindow().getDecorView();
        // The invite code and labels are asserted right after opening; only the friend list below
        // is waited for.
        assertTrue(Backend.shows(root, "YS2025"));
        assertTrue(Backend.shows(root, "邀请教程"));
        assertTrue(Backend.shows(root, "好友列表"));
        // the friend list holds the users who signed up with the user's invite code
        Backend.waitFor(() -> Backend.shows(root, "张小明") && Backend.shows(root, "王小红")
                && Backend.shows(root, "2025-10-12 18:05"));
        // The tap is only checked by the intent it starts. That intent is not run, so the QR page
        // is then opened separately through backend.open.
        Backend.click(home.findViewById(R.id.share_facinttow));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareFacingtwo.class.getName(), next.getComponent().getClassName());

        Activity qr = backend.open("share_Facingtwo");
        assertTrue(Backend.shows(qr.getWindow().getDecorView(), "李芳"));
        // the QR code reads as the share text with the invite code
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrimg)).getDrawable()).getBitmap();
        // Copies the bitmap's ARGB pixels row by row. RGBLuminanceSource turns them into
        // luminance, HybridBinarizer into black and white, and QRCodeReader.decode throws
        // NotFoundException if it finds no code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Result text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
        // The expected text is built from the app_name resource, so the check follows whatever
        // name the app has.
        assertEquals("我在" + qr.getString(R.string.app_name) + "等你，邀请码：YS2025", text.getText());
    }

    @Test
    public void userWhoInvitedNobodyHasAnEmptyFriendList() throws Exception {
        // This user has invited nobody, so the friend list shows the empty message.
        backend.signIn("13900000002");
        Activity home = backend.open("share_Home");
        Backend.waitFor(() -> Backend.shows(home.getWindow().getDecorView(), "暂无邀请的好友！"));
    }
}
