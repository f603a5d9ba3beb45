/*
 * Shows a spinner next to a text title in a dialog. The Builder stores the title and the cancel
 * flags. The first show builds the dialog, and later shows reuse it. dismiss acts only when the
 * dialog exists and is showing.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加标题
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        /**
         * Stays null until the first show, after which every show reuses it.
         */
        private LoadingDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public void show() {
            // The title is read only on this first build, so a setTitle call after the first show
            // does not change the text.
            if (dialog == null) {
                // Truncates the scaled value, whereas StringUtils.dip2px rounds.
                int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
                LinearLayout layout = new LinearLayout(context);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.setPadding(padding, padding, padding, padding);
                layout.addView(new ProgressBar(context));
                TextView titleView = new TextView(context);
                titleView.setPadding(padding, 0, 0, 0);
                titleView.setText(title);
                layout.addView(titleView);
                dialog = new LoadingDialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(layout);
            }
            // The cancel flags are applied on every show, so changes made between shows take
            // effect.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            dialog.show();
        }

        public void dismiss() {
            // A call before any show, or a second call, does nothing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
