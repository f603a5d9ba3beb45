/*
 * Builds invite actions around the stored invite code: copying it to the clipboard, sharing the
 * invite text through the system chooser, opening an SMS draft, and optionally drawing a QR code
 * of the same text. The constructor reads the code once and renders the QR bitmap when an
 * ImageView is given. onDestroy frees that bitmap and drops the activity, after which no other
 * method should be called.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

import java.util.Collections;

import es.dmoral.toasty.Toasty;

/**
 * 邀请分享：复制邀请码、分享邀请文字、短信邀请；传入ImageView时生成邀请二维码（size为dp）
 */
public class UserShareUtil {

    private Activity mActivity;
    private String mCode;
    private Bitmap mQrBitmap;

    public UserShareUtil(Activity activity, int size, ImageView qrImage) {
        mActivity = activity;
        // Read once at construction; a null code becomes an empty string wherever it is used.
        mCode = (String) AppContext.getApp().getConValue("code");
        if (qrImage != null) {
            // size is in dp and is converted to pixels so the square QR image matches the screen
            // density.
            int px = StringUtils.dip2px(activity, size);
            try {
                // The UTF-8 hint keeps the Chinese invite text encodable; on WriterException the
                // image stays unset.
                BitMatrix matrix = new QRCodeWriter().encode(getShareText(), BarcodeFormat.QR_CODE, px, px,
                        Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
                mQrBitmap = Bitmap.createBitmap(px, px, Bitmap.Config.RGB_565);
                for (int x = 0; x < px; x++) {
                    for (int y = 0; y < px; y++) {
                        // Copies the matrix into the bitmap module by module, which takes px times
                        // px setPixel calls on the calling thread; 600 px means 360000 calls.
                        mQrBitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
                qrImage.setImageBitmap(mQrBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    private String getShareText() {
        return "我在" + mActivity.getString(R.string.app_name) + "等你，邀请码：" + (mCode == null ? "" : mCode);
    }

    public void clipBoard() {
        ClipboardManager manager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("code", mCode == null ? "" : mCode));
        Toasty.normal(mActivity, "邀请码已复制").show();
    }

    /**
     * type: Circle、WeiXin、QQ、QZ
     */
    public void share(String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getShareText());
        try {
            // Any failure to start the chooser shows a toast instead of crashing.
            mActivity.startActivity(Intent.createChooser(intent, "分享到"));
        } catch (Exception e) {
            Toasty.normal(mActivity, "分享失败！").show();
        }
    }

    public void sendSMS() {
        // smsto: with no number opens the SMS app with an empty recipient and the invite text as
        // the body.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", getShareText());
        try {
            mActivity.startActivity(intent);
        } catch (Exception e) {
            Toasty.normal(mActivity, "无法发送短信！").show();
        }
    }

    /**
     * Clearing the activity stops this helper from holding it after the screen closes.
     */
    public void onDestroy() {
        if (mQrBitmap != null) {
            mQrBitmap.recycle();
            mQrBitmap = null;
        }
        mActivity = null;
    }
}
