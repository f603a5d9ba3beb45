// Stand-in for the com.scwang.smartrefresh (SmartRefreshLayout) library, written for this project (own code, members as the app's callers use them).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A text shown at the bottom while a load-more runs. */
public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.parseColor("#666666"));
        setText("正在加载...");
    }
}
