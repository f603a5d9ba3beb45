// Stand-in for the qinanyu banner library's SimpleHolder (com.qinanyu.bannerview), written for this
// project.
package com.qinanyu.bannerview.holder;

import android.content.Context;
import android.view.View;

public interface SimpleHolder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T item);
}
