/*
 * Connects CircleHomeFragment's view fields to views in its inflated layout and clears them again.
 * The constructor looks up each id in the source view and stores the typed result on the target. A
 * view that is missing or of the wrong type makes the lookup throw, so the layout must contain all
 * thirteen ids. unbind nulls every field and then its own target, so the first call clears the
 * bindings and any later call throws IllegalStateException. The constructor must run before the
 * fragment touches these fields, and no field may be used after unbind.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class CircleHomeFragment_ViewBinding<T extends CircleHomeFragment> implements Unbinder {
  /**
   * The bound fragment. A null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public CircleHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each description string names the field, so a failed lookup reports which field and id were
    // missing.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.addTopic = Utils.findRequiredViewAsType(source, R.id.add_topic, "field 'addTopic'", ImageView.class);
    target.topicMore = Utils.findRequiredViewAsType(source, R.id.topic_more, "field 'topicMore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.topicLayout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'topicLayout'", LinearLayout.class);
    target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingLayout'", CollapsingToolbarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // mTitleTop is bound as a plain View without a type cast, since the fragment only changes its
    // visibility and layout params.
    target.mTitleTop = Utils.findRequiredView(source, R.id.circle_top, "field 'mTitleTop'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard is what makes a repeated unbind fail instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.addTopic = null;
    target.topicMore = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.topicLayout = null;
    target.collapsingLayout = null;
    target.viewPager = null;
    target.loadMask = null;
    target.appBar = null;
    target.titleLayout = null;
    target.mTitleTop = null;
    target.backBtn = null;

    // Dropping the reference lets the fragment be collected and marks this binding as used.
    this.target = null;
  }
}
