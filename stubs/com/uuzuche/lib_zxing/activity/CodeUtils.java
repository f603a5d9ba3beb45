// Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing), written for this project.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class CodeUtils {
    static final String LAYOUT_ID = "layout_id";

    /**
     * Gives the scan screen the layout it shows.
     */
    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    /**
     * The torch belongs to the camera, which this host does not have, so nothing is switched.
     */
    public static void isLightEnable(boolean enable) {
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
