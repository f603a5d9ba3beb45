// Stand-in for small-video-record's Log (com.mabeijianxi.smallvideorecord2), written for this
// project: it writes to android.util.Log.
package com.mabeijianxi.smallvideorecord2;

public final class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
