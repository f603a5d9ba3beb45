/*
 * Shows a dialog whose content is inflated from a layout resource. setContentView must be called
 * first, because setText and setOnClickListener look up views inside that content. Click handlers
 * dismiss the dialog and then run the given listener.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * 以布局资源为内容的对话框，按 id 设置文字和点击
 */
public class OtherDialog extends Dialog {

    public OtherDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final OtherDialog dialog;
        /**
         * Stays null until setContentView runs, and every id-based setter depends on it.
         */
        private View contentView;

        public Builder(Context context) {
            dialog = new OtherDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        public Builder setContentView(int layoutRes) {
            contentView = LayoutInflater.from(dialog.getContext()).inflate(layoutRes, null);
            dialog.setContentView(contentView);
            return this;
        }

        /**
         * The view with this id must be a TextView or a subclass of it, or the cast throws.
         */
        public Builder setText(int viewId, String text) {
            ((TextView) contentView.findViewById(viewId)).setText(text);
            return this;
        }

        /**
         * With a null listener, the view only closes the dialog.
         */
        public Builder setDismissButton(int viewId) {
            return setOnClickListener(viewId, null);
        }

        /**
         * 点击后关闭对话框再回调
         */
        public Builder setOnClickListener(int viewId, final View.OnClickListener listener) {
            contentView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        public OtherDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
