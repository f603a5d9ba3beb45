/*
 * Builds a list dialog pinned to the bottom of the screen at full width. The Builder starts with a
 * layout holding only a cancel row. setTitle inserts a title at the top, and addList inserts each
 * option just above cancel. Tapping an option dismisses the dialog and passes the option's text
 * and index to the listener, while cancel only dismisses.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

/**
 * 底部单选列表：标题、选项与“取消”
 */
public class SingleChoiceDialog extends Dialog {

    public interface OnItemClickListener {
        void OnItemClick(String item, int position);
    }

    public SingleChoiceDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final SingleChoiceDialog dialog;
        private final LinearLayout layout;
        private final TextView cancel;
        /**
         * Read when an item is tapped, not when it is added, so it can be set before or after
         * addList.
         */
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // newItem reads the context field, so the context must already be assigned before this
            // call.
            cancel = newItem("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            layout.addView(cancel);
            dialog = new SingleChoiceDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            // Gravity and layout are set on the window after setContentView, which places the
            // dialog along the bottom edge across the full width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private TextView newItem(String text) {
            TextView item = new TextView(context);
            item.setText(text);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            int padding = StringUtils.dip2px(context, 14);
            item.setPadding(0, padding, 0, padding);
            return item;
        }

        public Builder setTitle(String text, int colorRes) {
            TextView title = newItem(text);
            title.setTextSize(14);
            title.setTextColor(ContextCompat.getColor(context, colorRes));
            // Inserted at index 0, so the title sits above all options. A second setTitle call
            // puts the newer title above the older one.
            layout.addView(title, 0);
            return this;
        }

        public Builder addList(String[] items) {
            for (int i = 0; i < items.length; i++) {
                final String text = items[i];
                // The position counts only within this items array, so a second addList call
                // starts again at 0.
                final int position = i;
                TextView item = newItem(text);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.OnItemClick(text, position);
                        }
                    }
                });
                // Inserting at cancel's current index keeps cancel last and keeps options in array
                // order. For example, a title plus items "A" and "B" ends as title, A, B, cancel.
                layout.addView(item, layout.indexOfChild(cancel));
            }
            return this;
        }

        public Builder setCancelTextColor(int colorRes) {
            cancel.setTextColor(ContextCompat.getColor(context, colorRes));
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SingleChoiceDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
