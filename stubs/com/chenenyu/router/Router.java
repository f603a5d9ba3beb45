// Stand-in for the com.chenenyu.router library, written for this project (own code, members as the app's callers use them).
package com.chenenyu.router;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Router {

    private static final Map<String, Class<?>> routeTable = new HashMap<>();

    public static void handleRouteTable(RouteTable table) {
        table.handle(routeTable);
    }

    public static RouteRequest build(String key) {
        return new RouteRequest(key);
    }

    static Class<?> find(String key) {
        Class<?> target = routeTable.get(key);
        if (target == null) {
            Log.w("Router", "no route for key: " + key);
        }
        return target;
    }
}
