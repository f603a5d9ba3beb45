/*
 * Builds a confirm dialog in code. The Builder constructor creates the dialog and a vertical
 * layout holding an optional title, a message and a horizontal row of buttons. The setters fill
 * these views, and show displays that same dialog. Each button dismisses the dialog before calling
 * its listener. Colors are passed as resource ids and resolved through the context.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

/**
 * 标题、内容加“取消/确定”按钮的通用对话框，颜色为颜色资源 id
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * All views exist as soon as the Builder is constructed, so the setters can run in any order,
     * before or after show.
     */
    public static class Builder {
        private final Context context;
        private final CommonDialog dialog;
        private final LinearLayout buttons;
        private final TextView title;
        private final TextView message;

        public Builder(Context context) {
            this.context = context;
            int padding = StringUtils.dip2px(context, 16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(padding, padding, padding, 0);
            title = new TextView(context);
            title.setTextSize(17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            // The title stays hidden until setTitle makes it visible.
            title.setVisibility(View.GONE);
            layout.addView(title);
            message = new TextView(context);
            message.setTextSize(15);
            message.setGravity(Gravity.CENTER);
            message.setPadding(0, padding, 0, padding);
            layout.addView(message);
            buttons = new LinearLayout(context);
            layout.addView(buttons);
            dialog = new CommonDialog(context);
            // The no-title feature must be requested before setContentView, because Android
            // rejects feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
        }

        public Builder setTitle(String text, int colorRes) {
            title.setText(text);
            title.setTextColor(ContextCompat.getColor(context, colorRes));
            title.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessage(String text, int colorRes) {
            message.setText(text);
            message.setTextColor(ContextCompat.getColor(context, colorRes));
            return this;
        }

        /**
         * Adds the button at the right end of the row.
         */
        public Builder setPositiveButton(String text, View.OnClickListener listener, int colorRes) {
            addButton(text, listener, colorRes);
            return this;
        }

        /**
         * The button is added last and then moved to index 0, so a negative button ends up
         * leftmost even when it is set after the positive one.
         */
        public Builder setNegativeButton(String text, View.OnClickListener listener, int colorRes) {
            addButton(text, listener, colorRes);
            // 取消在左
            View button = buttons.getChildAt(buttons.getChildCount() - 1);
            buttons.removeView(button);
            buttons.addView(button, 0);
            return this;
        }

        /**
         * A null listener gives a button that only dismisses the dialog.
         */
        private void addButton(String text, final View.OnClickListener listener, int colorRes) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextSize(16);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(ContextCompat.getColor(context, colorRes));
            int padding = StringUtils.dip2px(context, 12);
            button.setPadding(0, padding, 0, padding);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            // Zero width with weight 1 splits the row evenly, so two buttons each take half.
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        public CommonDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
