/*
 * Shows a bottom action sheet for one course item, offering edit, delete, share and an
 * online/offline toggle, and forwards each tap to an EduActionListener that the caller sets. The
 * constructor takes the course status and, through bindEvent, wires the four buttons and fits the
 * toggle's label and icon and the share button's visibility to that status. Tapping an action
 * first dismisses the popup and then calls the matching listener method, while the cancel button
 * only dismisses. Show and exit use the same vertical slide, reversed.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail.more;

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

public class EduCourseItemPopup extends BasePopupWindow implements View.OnClickListener{
    private EduActionListener actionListener;
    private Activity context;
    private View popupView;
    /**
     * Course status captured at construction; "ACTIVE" and "OFFLINE" pick the toggle layout in
     * bindEvent, and the same value is handed back through onOrOffline so the listener can decide
     * which way to switch.
     */
    private String status;
    /**
     * 回调接口
     */
    public interface EduActionListener{
        void doEdit();
        void doDelete();
        /**
         * Receives the status the popup was built with, not a newly chosen one.
         */
        void onOrOffline(String status);
        void doshare();
    }

    public void setActionListener(EduActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public EduCourseItemPopup(Activity context , String status) {
        super(context);
        this.status = status;
        // Runs after status is assigned because bindEvent switches on it.
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in from one full own-height below its resting place (Y from 1f to 0f, relative to
        // itself) over 500 ms.
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        // Reverse of the show animation: slides from rest down by its own height in 500 ms.
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.cancel_btn);
    }
    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * X stays at 0; the Y values are fractions of the animated view's own height, so 1f means one
     * full height.
     */
    private static Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);

        translateAnimation.setDuration(duration);
        return translateAnimation;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.edu_course_item_popup, null);
        return popupView;
    }

    private void bindEvent() {
        // Does nothing unless popupView has already been inflated, in which case the buttons get
        // no listeners and keep their layout's default text and visibility.
        if (popupView != null) {
            popupView.findViewById(R.id.on_offline_btn).setOnClickListener(this);
            popupView.findViewById(R.id.delete_btn).setOnClickListener(this);
            popupView.findViewById(R.id.edit_btn).setOnClickListener(this);
            popupView.findViewById(R.id.share_btn).setOnClickListener(this);
            final TextView onlineoffline = (TextView) popupView.findViewById(R.id.on_offline_btn);
            // ACTIVE shows share and labels the toggle 下线 with the offline icon above it; OFFLINE
            // hides share and labels the toggle 上线 with the online icon; any other status hides
            // both share and the toggle, leaving only edit and delete.
            switch (status){
                case "ACTIVE":
                    popupView.findViewById(R.id.share_btn).setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.on_offline_btn).setVisibility(View.VISIBLE);
                    onlineoffline.setText("下线");
                    onlineoffline.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(),R.drawable.edu_course_item_offline_icon), null, null);
                    break;
                case "OFFLINE":
                    popupView.findViewById(R.id.share_btn).setVisibility(View.INVISIBLE);
                    popupView.findViewById(R.id.on_offline_btn).setVisibility(View.VISIBLE);
                    onlineoffline.setText("上线");
                    onlineoffline.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(),R.drawable.edu_course_item_online_icon), null, null);
                    break;
                default:
                    popupView.findViewById(R.id.share_btn).setVisibility(View.INVISIBLE);
                    popupView.findViewById(R.id.on_offline_btn).setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Dismisses before dispatching, so the popup is already closing whichever action the
        // listener then runs.
        dismiss();
        switch (v.getId()){
            case R.id.on_offline_btn://上下线
                actionListener.onOrOffline(status);
                break;
            case R.id.delete_btn://删除
                actionListener.doDelete();
                break;
            case R.id.edit_btn://编辑
                actionListener.doEdit();
                break;
            case R.id.share_btn://分享
                actionListener.doshare();
                break;
        }
    }
}
