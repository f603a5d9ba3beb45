/*
 * Builds the generated route table into a map, checks it holds 205 routes, then opens each key
 * through the router and checks that the started activity's component class is the class the table
 * maps that key to.
 */
package com.ixnevex.cloud.webtv.yunshang;

import android.content.Intent;

import com.chenenyu.router.AppRouteTable;
import com.chenenyu.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @Test
    public void everyKeyOpensItsClassThroughTheRouter() {
        Map<String, Class<?>> table = new HashMap<>();
        new AppRouteTable().handle(table);
        assertEquals(205, table.size());
        for (Map.Entry<String, Class<?>> route : table.entrySet()) {
            // The next started activity is read right after each go, so each assertion matches the
            // route just opened; the key is the failure message, which names the broken route.
            Router.build(route.getKey()).go(RuntimeEnvironment.getApplication());
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(route.getKey(), route.getValue().getName(), intent.getComponent().getClassName());
        }
    }
}
