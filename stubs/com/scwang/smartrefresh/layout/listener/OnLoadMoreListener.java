// Stand-in for the com.scwang.smartrefresh (SmartRefreshLayout) library, written for this project (own code, members as the app's callers use them).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
