/*
 * Builds a bottom popup in code: a row of five equal-width share targets above a cancel item,
 * shown at the bottom of the activity window by showPopupWindow. Tapping a target closes the popup
 * and starts a share of the title, description and image through ShareUtils, with a new listener
 * made for each tap. Only that listener's result callback acts, posting a share-success event on
 * the app bus; start, error and cancel post nothing. The activity is kept in mActivity because
 * newItem and showPopupWindow also need it.
 */
package com.ixnevex.cloud.webtv.yunshang.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.utils.ShareUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 底部分享面板：选择分享目标后经 ShareUtils 分享，成功时发出 Event.shareSuccess。
 * 分享链接的格式不在本源码中，type 与 flag 未使用，分享内容为标题与描述。
 */
public class MShareBoard extends PopupWindow {
    /**
     * Labels only: each one makes one item in the row, and the share call is not told which item
     * was tapped.
     */
    private static final String[] TARGETS = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};
    private final Activity mActivity;

    public MShareBoard(final Activity activity, String id, final String title, final String image, final String desc,
                       int type, boolean flag) {
        super(activity);
        // Assigned before the first newItem call, which reads mActivity to build each item.
        mActivity = activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        LinearLayout targets = new LinearLayout(activity);
        for (String target : TARGETS) {
            TextView item = newItem(target);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first closes the board whether or not the share that follows
                    // succeeds.
                    dismiss();
                    ShareUtils.getInstance().doShare(activity, "", title, desc, image, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            BusFactory.getBus().post(new Event.shareSuccess());
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                        }
                    });
                }
            });
            // Width 0 with weight 1 splits the row evenly, so each of the five targets gets a
            // fifth of its width.
            targets.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(targets);
        TextView cancel = newItem("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(cancel);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets PopupWindow handle outside touches on older platform
        // versions; with outside-touchable and focusable set, a tap outside or the back key
        // dismisses the board.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private TextView newItem(String text) {
        TextView item = new TextView(mActivity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // The padding goes above and below only; the row's weights decide the horizontal space.
        int padding = StringUtils.dip2px(mActivity, 16);
        item.setPadding(0, padding, 0, padding);
        return item;
    }

    public void showPopupWindow() {
        // Anchored at the decor view with zero offsets, so the board sits flush with the bottom of
        // the window across its full width.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
