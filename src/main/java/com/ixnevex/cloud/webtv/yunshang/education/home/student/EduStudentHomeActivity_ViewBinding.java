/*
 * Binds the student home screen's views to EduStudentHomeActivity and wires its click targets,
 * then undoes both in unbind. The constructor looks up eight views by id and stores them in the
 * activity's fields. It also attaches a debounced listener to five views, all calling the
 * activity's single onViewClicked(View), which must branch on the view's id. Each clicked view is
 * also kept in a private field so unbind can detach it later, after which the activity's bound
 * fields are null.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.gridviewpager.GridViewPager;
import com.weavey.loading.lib.LoadingLayout;

public class EduStudentHomeActivity_ViewBinding<T extends EduStudentHomeActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  private View view2131296442;

  private View view2131297556;

  private View view2131296577;

  private View view2131297141;

  private View view2131297638;

  /**
   * Must run on the main thread with the inflated layout as source. Every lookup here is required,
   * so a missing id or a view of another type throws at once, with the quoted field or method text
   * in the message.
   */
  @UiThread
  public EduStudentHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", GridViewPager.class);
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", RelativeLayout.class);
    target.latestRv = Utils.findRequiredViewAsType(source, R.id.latest_rv, "field 'latestRv'", RecyclerView.class);
    target.latestLayout = Utils.findRequiredViewAsType(source, R.id.latest_layout, "field 'latestLayout'", RelativeLayout.class);
    target.schoolRv = Utils.findRequiredViewAsType(source, R.id.school_rv, "field 'schoolRv'", RecyclerView.class);
    target.schoolLayout = Utils.findRequiredViewAsType(source, R.id.school_layout, "field 'schoolLayout'", RelativeLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    // The local is reused for each click target; unbind relies on the per-view field, not this
    // local.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296442 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_more, "method 'onViewClicked'");
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.latest_more, "method 'onViewClicked'");
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_more, "method 'onViewClicked'");
    view2131297638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_enter, "method 'onViewClicked'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the already-null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommend = null;
    target.pointLayout = null;
    target.recommendLayout = null;
    target.latestRv = null;
    target.latestLayout = null;
    target.schoolRv = null;
    target.schoolLayout = null;
    target.loadMask = null;

    // Each anonymous listener captured target, so removing it drops the view's reference to the
    // activity.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;

    // Cleared last, so the null check above marks this binder as spent.
    this.target = null;
  }
}
