package com.ixnevex.cloud.webtv.yunshang.shortvideo.play.comment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 短视频评论弹窗。The comment list and its requests are not in this source: the popup shows the
 * work's comment count and closes on its close button.
 */
public class ShortVideoCommentPopupWindow extends BasePopupWindow {

    public ShortVideoCommentPopupWindow(Activity context, String workId, int commentNumber) {
        super(context);
        ((TextView) findViewById(R.id.comment_title)).setText(commentNumber + "条评论");
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_short_video_comment, null);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public View getClickToDismissView() {
        return findViewById(R.id.close_btn);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }
}
