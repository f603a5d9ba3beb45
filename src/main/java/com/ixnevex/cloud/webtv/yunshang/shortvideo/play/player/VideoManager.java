package com.ixnevex.cloud.webtv.yunshang.shortvideo.play.player;

/**
 * Holds the player view that was started last, so the screen can pause, resume and release it.
 */
public class VideoManager {
    private static ListVideoView sCurrent;

    static void setCurrent(ListVideoView videoView) {
        if (sCurrent != null && sCurrent != videoView) {
            sCurrent.release();
        }
        sCurrent = videoView;
    }

    public static void start() {
        if (sCurrent != null) {
            sCurrent.start();
        }
    }

    public static void pause() {
        if (sCurrent != null) {
            sCurrent.pause();
        }
    }

    public static void releaseAll() {
        if (sCurrent != null) {
            sCurrent.release();
            sCurrent = null;
        }
    }
}
