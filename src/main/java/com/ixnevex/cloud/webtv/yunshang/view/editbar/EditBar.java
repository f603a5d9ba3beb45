/*
 * Lays out a text field stretched by weight 1, followed by send, comment, collect and share text
 * buttons, all built in code. Each button click calls the matching method on whatever listener the
 * field holds at click time, so a listener set later takes effect on the next click. The field
 * starts as the no-op base listener, so clicks before any setEditBarOnClickListener call do
 * nothing.
 */
package com.ixnevex.cloud.webtv.yunshang.view.editbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

/**
 * 底部评论栏：输入框、发送，以及可隐藏的评论、收藏、分享按钮
 */
public class EditBar extends LinearLayout {
    private final EditText editText;
    private final TextView comment;
    private final TextView collect;
    private final TextView share;
    /**
     * Passing null to the setter stores null, and a later button click then throws
     * NullPointerException.
     */
    private EditBarOnClickListenerImpl listener = new EditBarOnClickListenerImpl();

    public EditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setTextSize(14);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Send stays a local variable because it can't be hidden; the other three are kept in
        // fields for the hide methods.
        TextView send = addButton("发送");
        comment = addButton("评论");
        collect = addButton("收藏");
        share = addButton("分享");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSend();
            }
        });
        comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComment();
            }
        });
        collect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCollect();
            }
        });
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare();
            }
        });
    }

    private TextView addButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(14);
        int padding = StringUtils.dip2px(getContext(), 10);
        button.setPadding(padding, padding, padding, padding);
        // Buttons are appended in call order, which fixes their left-to-right order after the text
        // field.
        addView(button);
        return button;
    }

    public void setEditBarOnClickListener(EditBarOnClickListenerImpl listener) {
        this.listener = listener;
    }

    public void hideShare(boolean hide) {
        // GONE frees the button's space, and the weighted text field takes it up.
        share.setVisibility(hide ? GONE : VISIBLE);
    }

    public void hideComment(boolean hide) {
        comment.setVisibility(hide ? GONE : VISIBLE);
    }

    public void hideCollect(boolean hide) {
        collect.setVisibility(hide ? GONE : VISIBLE);
    }

    public String getContent() {
        return editText.getText().toString();
    }

    public void clearContent() {
        editText.setText("");
    }

    public void setEditTextHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 进入输入状态：输入框获取焦点并弹出键盘
     */
    public void changeStateSend(Context context) {
        // The input method shows a keyboard only for the focused view, so focus comes first; the
        // request goes through the given context's service, not this view's.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
