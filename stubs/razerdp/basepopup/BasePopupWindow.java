// Stand-in for BasePopup's BasePopupWindow (razerdp.basepopup), written for this project: the
// subclass's view is shown full screen in an android.widget.PopupWindow over the activity.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Activity mContext;
    private final View mPopupView;
    private final View mAnimaView;
    private final PopupWindow mPopupWindow;
    private boolean dismissWhenTouchOutside = true;

    /**
     * Builds the popup at once: the view, its animated part and the view that closes it on a tap.
     */
    public BasePopupWindow(Activity context) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Taps on the animated part stay there; taps around it reach the full-screen root.
        if (mAnimaView != null && mAnimaView != mPopupView) {
            mAnimaView.setClickable(true);
            mPopupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissWhenTouchOutside) {
                        dismiss();
                    }
                }
            });
        }
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public void setDismissWhenTouchOuside(boolean dismiss) {
        dismissWhenTouchOutside = dismiss;
    }

    public void showPopupWindow() {
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animation show = initShowAnimation();
        if (show != null && mAnimaView != null) {
            mAnimaView.startAnimation(show);
        }
    }

    /**
     * Closes the popup, after the exit animation when there is one.
     */
    public void dismiss() {
        if (!mPopupWindow.isShowing()) {
            return;
        }
        Animation exit = initExitAnimation();
        if (exit == null || mAnimaView == null) {
            mPopupWindow.dismiss();
            return;
        }
        mAnimaView.startAnimation(exit);
        mContext.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
            }
        }, exit.getDuration());
    }

    protected Animation getDefaultScaleAnimation() {
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        return animation;
    }
}
