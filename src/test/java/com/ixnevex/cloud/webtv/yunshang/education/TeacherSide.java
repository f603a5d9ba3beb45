package com.ixnevex.cloud.webtv.yunshang.education;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.Backend;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the teacher-side and registration tests. */
final class TeacherSide {

    private TeacherSide() {
    }

    static JsonArray list(Backend backend, String name) {
        return backend.server.data().getAsJsonObject("edu").getAsJsonArray(name);
    }

    /** The item of an "edu" list whose field has this value, or null. */
    static JsonObject item(Backend backend, String name, String field, Object value) {
        for (JsonElement e : list(backend, name)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first row of a list, after laying the list out. */
    static View first(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.getChildAt(0);
    }

    /** The row of a list whose view with this id shows the text, after laying the list out; null if none. */
    static View row(RecyclerView list, int id, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(Backend.text(list.getChildAt(i), id))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Answers the picker the activity opened with a file of these bytes. */
    static File pick(Activity activity, File file, byte[] bytes) throws Exception {
        Files.write(file.toPath(), bytes);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    /** Hands the result of a finished activity back to the one that started it. */
    static void result(Activity opener, Activity finished) {
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
