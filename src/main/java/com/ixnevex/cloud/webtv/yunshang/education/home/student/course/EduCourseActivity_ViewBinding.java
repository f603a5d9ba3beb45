/*
 * Binds the course activity's views by id and sends clicks on the back, collect and more buttons
 * to its onViewClicked. The constructor looks up each required view in the source hierarchy, casts
 * it into the matching activity field, and keeps the three clickable views so unbind can detach
 * their listeners. unbind nulls every field the constructor set and works only once; a second call
 * throws.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class EduCourseActivity_ViewBinding<T extends EduCourseActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are gone.
   */
  protected T target;

  private View collectionView;

  private View backBtnView;

  private View moreView;

  @UiThread
  public EduCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that failure.
    view = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    // colleciton is both a field and a click target, so it is cast into the activity and also kept
    // in collectionView.
    view = Utils.findRequiredView(source, R.id.colleciton, "field 'colleciton' and method 'onViewClicked'");
    target.colleciton = Utils.castView(view, R.id.colleciton, "field 'colleciton'", ImageButton.class);
    collectionView = view;
    // All three listeners forward to the one handler, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover, "field 'mCover'");
    target.mCover = Utils.castView(view, R.id.cover, "field 'mCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = Utils.castView(view, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.load_mask, "field 'loadMask'");
    target.loadMask = Utils.castView(view, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    // back_btn and more have no fields; only their views are kept, for detaching listeners.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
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
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.colleciton = null;
    target.mCover = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loadMask = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    collectionView.setOnClickListener(null);
    collectionView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    moreView.setOnClickListener(null);
    moreView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
