// Stand-in for the com.scwang.smartrefresh (SmartRefreshLayout) library, written for this project (own code, members as the app's callers use them).
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

/** A spinner shown at the top while a refresh runs. */
public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        super(context);
    }
}
