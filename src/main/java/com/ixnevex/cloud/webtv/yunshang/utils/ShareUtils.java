/*
 * Shares a title, a description and a link as plain text through the system chooser. It reports
 * start, result or error to a share listener, passing null as the platform.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.UMShareListener;

/**
 * 分享：本项目没有第三方分享 SDK，交给系统分享面板，平台参数为 null
 */
public class ShareUtils {
    private static final ShareUtils instance = new ShareUtils();

    public static ShareUtils getInstance() {
        return instance;
    }

    public void doShare(Activity activity, String url, String title, String desc, String image, UMShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text is the title, then the description and the url, each on a new line when
        // present. For example, title "A", no description and url "u" give "A\nu". With an empty
        // title and a description, the text starts with a newline.
        StringBuilder text = new StringBuilder(StringUtils.isEmpty(title) ? "" : title);
        if (StringUtils.isNotEmpty(desc)) {
            text.append("\n").append(desc);
        }
        if (StringUtils.isNotEmpty(url)) {
            text.append("\n").append(url);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        listener.onStart(null);
        try {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
            // onResult fires as soon as the chooser opens, not after the user actually shares.
            listener.onResult(null);
        } catch (ActivityNotFoundException e) {
            listener.onError(null, e);
        }
    }
}
