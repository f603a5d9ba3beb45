package com.ixnevex.cloud.webtv.yunshang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.Router;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.orhanobut.hawk.Hawk;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import server.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the back-end stand-in for a test, signs users in and opens screens by route key. */
public class Backend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Exception {
        server = BackendServer.start(0, BackendServer.defaultData());
        System.setProperty("api.base", server.baseUrl());
    }

    @Override
    protected void after() {
        // runs what the test left posted, e.g. ButterKnife's re-arming of its click debouncing
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("api.base");
    }

    /** Sets the conf values a login stores (the invite code too, where the user has one), for a user of the stand-in's data. */
    public void signIn(String userName) {
        for (JsonElement e : server.data().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("userName").getAsString().equals(userName)) {
                AppContext.getApp().getConfData().put("userName", userName);
                AppContext.getApp().getConfData().put("nickName", user.get("nickName").getAsString());
                AppContext.getApp().getConfData().put("headicon", user.get("headicon").getAsString());
                if (user.has("code")) {
                    AppContext.getApp().getConfData().put("code", user.get("code").getAsString());
                }
                Hawk.put("login", userName);
                return;
            }
        }
        fail("no user " + userName);
    }

    /** The bytes the stand-in holds for an uploaded file's address (the stand-in's address and the key). */
    public byte[] upload(String url) {
        return server.uploads.get(url.substring(server.baseUrl().length() + 1));
    }

    /** Sets the device's position: the last location of the GPS provider, which the map's my-location reads. */
    public static void locate(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Opens a route through the app's Router, as the app does, and starts the screen it asked for. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(String route, Object... extras) {
        RouteRequest request = Router.build(route);
        for (int i = 0; i < extras.length; i += 2) {
            request.with((String) extras[i], extras[i + 1]);
        }
        request.go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on okhttp's threads), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * An entity the stand-in gives the signed-in user, as a screen's opener would hand it on: "Class@action" (the
     * reply's data: a list of a list reply) or "Class@action#N" (the Nth item of a list); Class is a simple name in
     * the app's entity package; "?k=v&k=v" after the action adds request parameters.
     */
    public Object entity(String spec) throws Exception {
        String[] query = spec.split("\\?", 2);
        String[] parts = query[0].split("[@#]");
        JsonObject body = new JsonObject();
        body.addProperty("name", parts[1]);
        body.addProperty("username", (String) AppContext.getApp().getConValue("userName"));
        for (String pair : query.length > 1 ? query[1].split("&") : new String[0]) {
            body.addProperty(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + "/api")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toString())).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            JsonElement data = new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject().get("data");
            Class<?> type = Class.forName("com.ixnevex.cloud.webtv.yunshang.entity." + parts[0]);
            if (parts.length > 2) {
                return new com.google.gson.Gson().fromJson(data.getAsJsonArray().get(Integer.parseInt(parts[2])), type);
            }
            return new com.google.gson.Gson().fromJson(data, data.isJsonArray()
                    ? com.google.gson.reflect.TypeToken.getParameterized(java.util.ArrayList.class, type).getType() : type);
        }
    }

    /** The text of the view with this id under root. */
    public static String text(android.view.View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a shown TextView under view has exactly this text. */
    public static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row view at a position of a list, after laying the list out. */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The activity the app started last, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    /** Lays a list out so its rows exist as child views. */
    public static void layout(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    /** Clicks, then lets the main looper run: ButterKnife's click debouncing re-enables clicks there. */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a route as open() does, but hands back the controller, to pause or destroy the screen later. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> start(String route, Object... extras) {
        RouteRequest request = Router.build(route);
        for (int i = 0; i < extras.length; i += 2) {
            request.with((String) extras[i], extras[i + 1]);
        }
        request.go(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the screen out (lists make their rows) and tells whether a shown text view reads text. */
    public static boolean shows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        return shows(root, text);
    }

    /** The class name of the next screen started (and not yet taken), or null. */
    public static String nextScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
