/*
 * Sets up a session from system properties, opens one screen with typed extras, and runs the main
 * looper until the screen settles. It then prints the visible texts and list sizes of the window's
 * view tree and saves a PNG of the window. Signing in and placing the device both happen before
 * the screen opens, so the screen finds them when it is created.
 */
package com.ixnevex.cloud.webtv.yunshang;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test: surefire's patterns don't match it). Starts the back-end stand-in, signs in
 * -Dsignin=PHONE if given, places the device at -Dlocation=LAT,LNG if given, opens -Droute=KEY (default: the
 * launcher, "main") with -Dextras=k=v,k=v, lets the screen settle, prints it and writes target/screen-KEY.png. A
 * value Class@action (or Class@action#N) hands on the entity the stand-in gives for that action (see Backend.entity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        String route = System.getProperty("route", "main");
        if (System.getProperty("signin", "").length() > 0) {
            backend.signIn(System.getProperty("signin"));
        }
        // Only a value containing a comma is used: "30.5,114.3" gives latitude 30.5 and longitude
        // 114.3, and a part that is not a number throws from parseDouble.
        if (System.getProperty("location", "").contains(",")) {
            String[] position = System.getProperty("location").split(",");
            Backend.locate(Double.parseDouble(position[0]), Double.parseDouble(position[1]));
        }
        List<Object> extras = new ArrayList<>();
        // A comma splits only if an even number of single quotes follows it, so commas inside a
        // quoted value stay: "a='x,y',b=2" gives "a='x,y'" and "b=2".
        for (String pair : System.getProperty("extras", "").split(",(?=([^']*'[^']*')*[^']*$)")) {
            // Pieces without '=' are skipped, including the single empty piece when no extras are
            // given; extras alternate key then value, the form backend.open takes in every call
            // shown.
            if (pair.contains("=")) {
                String value = pair.substring(pair.indexOf('=') + 1);
                extras.add(pair.substring(0, pair.indexOf('=')));
                // Types are tried in order. true/false become Boolean. One to nine digits with an
                // optional minus become Integer, so the value always fits an int. Class@action
                // forms go to backend.entity. {key:Class@action} becomes a Bundle holding that
                // entity under key. A single-quoted value loses its quotes, and anything else
                // stays a String. For example, "n=12" gives Integer 12 and "s='a,b'" gives "a,b".
                extras.add(value.equals("true") || value.equals("false") ? (Object) Boolean.valueOf(value)
                        : value.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(value)
                        : value.matches("\\w+@[\\w/]+(#\\d+)?(\\?.*)?") ? backend.entity(value)
                        : value.matches("\\{\\w+:.*}") ? bundle(value.substring(1, value.indexOf(':')),
                        backend.entity(value.substring(value.indexOf(':') + 1, value.length() - 1)))
                        : value.matches("'.*'") ? value.substring(1, value.length() - 1) : value);
            }
        }
        Activity activity = backend.open(route, extras.toArray());
        // One hundred idles with 20 ms sleeps, about two seconds, give background work time to
        // post its results before the screen is read.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        print(root, "  ");
        // The bitmap takes the decor view's laid-out size, and the file name carries the route
        // key, so each route keeps its own picture.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen-" + route + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/screen-" + route + ".png");
    }

    /**
     * The cast throws ClassCastException if the entity is not Serializable.
     */
    private static Bundle bundle(String key, Object value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, (Serializable) value);
        return bundle;
    }

    /**
     * Depth-first walk. isShown also checks ancestors, so a hidden view's whole subtree is
     * skipped. List views print their item count and then their rows through the recursion, all at
     * the same indent.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "[list: " + ((RecyclerView) view).getAdapter().getItemCount() + " items]");
        }
        if (view instanceof AdapterView && ((AdapterView) view).getAdapter() != null) {
            System.out.println(indent + "[list: " + ((AdapterView) view).getAdapter().getCount() + " items]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
