/*
 * A black FrameLayout that stacks a thumbnail container under three white text views placed by
 * gravity: back at the top start, the title at the top centre and fullscreen at the bottom end.
 * setUp only sets the title text, and startPlayLogic copies the position given to setSeekOnStart,
 * which getCurrentPositionWhenPlaying then returns. Callers attach their own click handling
 * through getBackButton and getFullscreenButton, because the view sets none itself.
 */
package com.ixnevex.cloud.webtv.yunshang.view.video.smallvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 视频播放器的替身：本项目不播放视频，只显示封面、标题、返回与全屏按钮。
 * 播放位置停在 setSeekOnStart 给出的位置，不会播完。
 */
public class QYSVideoPlayer extends FrameLayout {
    private final FrameLayout mThumbLayout;
    private final TextView mTitle;
    private final TextView mBackButton;
    private final TextView mFullscreenButton;
    private long mSeekOnStart;
    private int mCurrentPosition;

    public QYSVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mThumbLayout = new FrameLayout(context);
        // Added first so it draws beneath the buttons added after it.
        addView(mThumbLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBackButton = newButton("返回", Gravity.TOP | Gravity.START);
        mTitle = newButton("", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFullscreenButton = newButton("全屏", Gravity.BOTTOM | Gravity.END);
    }

    private TextView newButton(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // Raw pixels, not scaled by screen density.
        view.setPadding(20, 20, 20, 20);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setThumbImageView(View view) {
        // Replaces any previous thumbnail, so only one is shown.
        mThumbLayout.removeAllViews();
        mThumbLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mTitle.setText(title);
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setPlayTime(String playTime) {
    }

    public void setPlayNum(String playNum) {
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void startPlayLogic() {
        // Call setSeekOnStart first, or the position copied is 0; the int cast keeps only the low
        // 32 bits, so values above Integer.MAX_VALUE milliseconds wrap.
        mCurrentPosition = (int) mSeekOnStart;
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    }

    public boolean isIfCurrentIsFullscreen() {
        return false;
    }

    public boolean isComplete() {
        return false;
    }

    /**
     * 毫秒
     */
    public int getCurrentPositionWhenPlaying() {
        return mCurrentPosition;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }
}
