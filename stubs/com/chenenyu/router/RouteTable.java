// Stand-in for the com.chenenyu.router library, written for this project (own code, members as the app's callers use them).
package com.chenenyu.router;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> routeTable);
}
