// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), written for this
// project: no player runs here, so there is nothing to pause, resume, release or leave full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public final class GSYVideoManager {
    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
    }

    /**
     * True when a full-screen player was closed; never the case here.
     */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
