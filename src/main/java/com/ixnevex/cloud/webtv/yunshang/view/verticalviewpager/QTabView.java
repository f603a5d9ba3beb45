/*
 * A tab that holds one centered TextView whose colour switches between a TabTitle's selected and
 * normal colours.
 */
package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字标签，选中与未选中用不同文字颜色
 */
public class QTabView extends TabView {
    private final TextView mTitleView;
    private TabTitle mTitle;

    public QTabView(Context context) {
        super(context);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Stores the title and shows it unselected, which is why VerticalTabLayout checks its first
     * tab after this call; a null title throws NullPointerException.
     */
    public void setTitle(TabTitle title) {
        mTitle = title;
        mTitleView.setText(title.content);
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        // Before setTitle there are no colours, so the call changes nothing.
        if (mTitle != null) {
            mTitleView.setTextColor(checked ? mTitle.colorSelected : mTitle.colorNormal);
        }
    }

    public static class TabIcon {
    }

    public static class TabTitle {
        private String content = "";
        /**
         * Defaults that apply when the builder's setTextColor isn't called.
         */
        private int colorSelected = Color.WHITE;
        private int colorNormal = Color.BLACK;

        public static class Builder {
            private final TabTitle title = new TabTitle();

            public Builder(Context context) {
            }

            public Builder setContent(String content) {
                title.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                title.colorSelected = colorSelected;
                title.colorNormal = colorNormal;
                return this;
            }

            /**
             * Returns the builder's single instance every time, so setters called after build also
             * change titles already built.
             */
            public TabTitle build() {
                return title;
            }
        }
    }
}
