/*
 * A bottom popup that slides in and out vertically and shows share buttons plus an optional
 * subscribe toggle. Its layout is inflated in onCreatePopupView; the constructor then calls
 * bindEvent, which wires clicks and sets the subscribe label and icon from the two flags. Every
 * button click dismisses the popup, and only the subscribe button reports to the listener, passing
 * the state the popup was opened with.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.teacher.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;

import razerdp.basepopup.BasePopupWindow;

public class EduCourseSharePopup extends BasePopupWindow implements View.OnClickListener {

    private Activity context;
    private View popupView;
    private EduShareListener shareListener;
    /**
     * Subscription state shown by the subscribe button and reported back on click; set by the
     * constructor.
     */
    private boolean isSubscribe = false;
    /**
     * When false, tool_layout is hidden and isSubscribe does not affect the label or icon.
     */
    private boolean hasSubscribe = true;


    public EduCourseSharePopup(Activity context, boolean isSubscribe, boolean hasSubscribe) {
        super(context);
        this.isSubscribe = isSubscribe;
        this.hasSubscribe = hasSubscribe;
        // Runs after both flags are assigned, so bindEvent reads the values given here.
        bindEvent();
    }

    public void setShareListener(EduShareListener listener) {
        this.shareListener = listener;
    }

    @Override
    protected Animation initShowAnimation() {
        // Relative to its own height: starts one full height below its place and moves up into it
        // over 500 ms; the exit animation reverses this.
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.cancel_btn);
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.edu_course_share_popup, null);
        return popupView;
    }


    private static Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        translateAnimation.setDuration(duration);
        return translateAnimation;
    }

    private void bindEvent() {
        // Without an inflated view nothing is bound and no clicks are handled.
        if (popupView != null) {
            popupView.findViewById(R.id.share_qq).setOnClickListener(this);
            popupView.findViewById(R.id.share_wechat).setOnClickListener(this);
            popupView.findViewById(R.id.share_circle).setOnClickListener(this);
            popupView.findViewById(R.id.share_link).setOnClickListener(this);
            popupView.findViewById(R.id.share_subscribe).setOnClickListener(this);
            TextView subscribeTv = (TextView) popupView.findViewById(R.id.share_subscribe);
            if (hasSubscribe) {
                popupView.findViewById(R.id.tool_layout).setVisibility(View.VISIBLE);
                if (isSubscribe) {
                    subscribeTv.setText("\u5df2\u8ba2\u9605");
                    subscribeTv.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), R.drawable.edu_share_subscribe_on_icon), null, null);
                } else {
                    subscribeTv.setText("\u8ba2\u9605");
                    subscribeTv.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), R.drawable.edu_share_subscribe_off_icon), null, null);
                }
            } else {
                popupView.findViewById(R.id.tool_layout).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.share_subscribe:
                // Passes the state from before the click, e.g. true when the popup showed it as
                // subscribed, leaving the toggle itself to the listener.
                shareListener.subscribeChange(isSubscribe);
                break;

            default:
                break;
        }
    }


    public interface EduShareListener {
        void subscribeChange(boolean isSubscribe);
    }


}
