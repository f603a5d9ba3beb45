package com.ixnevex.cloud.webtv.yunshang.shortvideo.play.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stand-in for the list player view: it keeps the path and the play state that VideoManager
 * drives, and plays nothing, so no frame is rendered and the item's cover stays shown.
 */
public class ListVideoView extends View {
    private String mPath;
    private boolean mPlaying;
    private IMediaPlayer mMediaPlayer = new IMediaPlayer() {
        @Override
        public void setOnInfoListener(OnInfoListener listener) {
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
        }
    };

    public interface OnVideoProgressListener {
        void onProgress(float percent, long duration);
    }

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        mPath = path;
    }

    public IMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void setOnVideoProgressUpdateListener(OnVideoProgressListener listener) {
        // nothing plays, so there is no progress to report
    }

    public void setLooping(boolean looping) {
    }

    public void prepareAsync() {
        VideoManager.setCurrent(this);
        mPlaying = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    void start() {
        mPlaying = mPath != null;
    }

    void pause() {
        mPlaying = false;
    }

    void release() {
        mPlaying = false;
        mPath = null;
    }
}
