// Stand-in for the com.scwang.smartrefresh (SmartRefreshLayout) library, written for this project (own code, members as the app's callers use them).
package com.scwang.smartrefresh.layout.api;

/** The type the refresh and load-more callbacks receive; the app calls nothing on it. */
public interface RefreshLayout {
}
