/*
 * Binds EduClassActivity's annotated view fields to views found under the given source view, and
 * routes seven clickable views to onViewClicked. The constructor looks up each view as required,
 * so a missing id or a wrong type fails there with a message naming the field or method. For
 * master_headicon one lookup serves both the field and the click listener. Each clicked view is
 * kept in its own field so unbind can detach its listener. unbind clears the target's fields, the
 * listeners and the target, and can succeed only once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class EduClassActivity_ViewBinding<T extends EduClassActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  private View view2131296442;

  private View view2131297329;

  private View view2131297331;

  private View view2131297276;

  private View view2131296408;

  private View view2131297577;

  private View view2131297232;

  @UiThread
  public EduClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContent'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.announcementTitle = Utils.findRequiredViewAsType(source, R.id.announcement_title, "field 'announcementTitle'", TextView.class);
    target.announcementSummary = Utils.findRequiredViewAsType(source, R.id.announcement_summary, "field 'announcementSummary'", TextView.class);
    // master_headicon is found once and then cast, because the same view is both a bound field and
    // a click source.
    view = Utils.findRequiredView(source, R.id.master_headicon, "field 'masterHeadicon' and method 'onViewClicked'");
    target.masterHeadicon = Utils.castView(view, R.id.master_headicon, "field 'masterHeadicon'", ImageView.class);
    view2131297232 = view;
    // The debouncing listener forwards each accepted tap to onViewClicked, which dispatches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.masterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'masterName'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.announcementLayout = Utils.findRequiredViewAsType(source, R.id.announcement_layout, "field 'announcementLayout'", RelativeLayout.class);
    // The remaining click sources are needed only for their listener and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_cancel, "method 'onViewClicked'");
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_detail, "method 'onViewClicked'");
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.announcement_detail, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_announcement_btn, "method 'onViewClicked'");
    view2131297577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's view references so they can be released along with the view tree.
    target.noticeContent = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.announcementTitle = null;
    target.announcementSummary = null;
    target.masterHeadicon = null;
    target.masterName = null;
    target.recycleView = null;
    target.loadMask = null;
    target.announcementLayout = null;

    // Each listener is removed before its holder is cleared, so the views no longer call back into
    // the activity.
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131297577.setOnClickListener(null);
    view2131297577 = null;

    // Clearing the target last marks the binding as released.
    this.target = null;
  }
}
