/*
 * Connects the views of a ShortVideoShoot2Activity layout to the activity's fields and sends
 * clicks on six views to its single onViewClicked handler. The constructor finds each view inside
 * the given source view and stores it on the target. For each clickable view it also keeps its own
 * reference, so unbind can remove the listener later. unbind clears everything and may run only
 * once after construction, because a second call finds target already null and throws.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;

public class ShortVideoShoot2Activity_ViewBinding<T extends ShortVideoShoot2Activity> implements Unbinder {
    /**
     * The activity whose fields are filled in. It becomes null at the end of unbind, and that null
     * is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These clickable views are held only so unbind can detach their listeners. The close and
     * shoot-layout views are kept here even though the activity has no field for them.
     */
    private View view2131297761;
    private View view2131297757;
    private View view2131297762;
    private View view2131296501;
    private View view2131296633;
    private View view2131297760;

    /**
     * Runs on the UI thread because it touches views and sets listeners. Each findRequired call
     * throws if its id is absent from source and names the field or method in the message. A
     * layout missing any of these ids therefore fails here, not at a later null access.
     */
    @UiThread
    public ShortVideoShoot2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.shootBtn = Utils.findRequiredViewAsType(source, R.id.shoot_btn, "field 'shootBtn'", RoundedImageView.class);
        target.shootTips = Utils.findRequiredViewAsType(source, R.id.shoot_tips, "field 'shootTips'", TextView.class);
        // shootLocal is both a field and a click target. It is found as a plain View first, then
        // cast for the field and kept uncast for the listener.
        View view = Utils.findRequiredView(source, R.id.shoot_local, "field 'shootLocal' and method 'onViewClicked'");
        target.shootLocal = Utils.castView(view, R.id.shoot_local, "field 'shootLocal'", TextView.class);
        view2131297761 = view;
        // Every clickable view shares the activity's one handler, which tells them apart by the
        // view passed in. The debouncing listener drops taps that follow another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoot_cancel, "field 'shootCancel' and method 'onViewClicked'");
        target.shootCancel = Utils.castView(view, R.id.shoot_cancel, "field 'shootCancel'", ImageView.class);
        view2131297757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoot_next, "field 'shootNext' and method 'onViewClicked'");
        target.shootNext = Utils.castView(view, R.id.shoot_next, "field 'shootNext'", ImageView.class);
        view2131297762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_switch, "field 'cameraSwitch' and method 'onViewClicked'");
        target.cameraSwitch = Utils.castView(view, R.id.camera_switch, "field 'cameraSwitch'", ImageView.class);
        view2131296501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The surface view is only stored with no listener, so unbind nulls it but has nothing to
        // detach.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
        // close_btn and shoot_layout get listeners but no activity field, so their description
        // names only the method.
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
        view2131296633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoot_layout, "method 'onViewClicked'");
        view2131297760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field the constructor set and removes each listener. Afterwards the activity no
     * longer holds the views, and the views no longer reach the activity through their listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Blocks a second unbind, since target is nulled at the very end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.progressBar = null;
        target.shootBtn = null;
        target.shootTips = null;
        target.shootLocal = null;
        target.shootCancel = null;
        target.shootNext = null;
        target.cameraSwitch = null;
        target.mSurfaceView = null;

        // Each listener is removed before its reference is dropped, because this field is the only
        // handle left to that view.
        view2131297761.setOnClickListener(null);
        view2131297761 = null;
        view2131297757.setOnClickListener(null);
        view2131297757 = null;
        view2131297762.setOnClickListener(null);
        view2131297762 = null;
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
        view2131296633.setOnClickListener(null);
        view2131296633 = null;
        view2131297760.setOnClickListener(null);
        view2131297760 = null;

        // Marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
