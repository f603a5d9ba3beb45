package com.ixnevex.cloud.webtv.yunshang.practice;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Small view and data look-ups the practice tests share. */
final class Views {

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Lays a list out so its rows exist as children. */
    static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, 4000);
        return view;
    }

    /** Drags upwards on the view, as a finger asking the list for more. */
    static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 800, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 100, 0));
    }

    /** Lets replies that need no visible change arrive. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static JsonObject find(BackendServer server, String list, int id) {
        for (JsonElement e : server.data().getAsJsonObject("practice").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Views() {
    }
}
