/*
 * Wires the course edit screen's views into its activity. The constructor finds each view by id
 * under source, stores typed references in the activity's fields, and attaches click listeners
 * that all forward to the one onViewClicked handler. unbind reverses this and works only once per
 * binding, since it clears target and a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class EduCourseDetailEditActivity_ViewBinding<T extends EduCourseDetailEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listeners. The back button has no activity field, so
   * backBtnView is its only reference.
   */
  private View commitBtnView;
  private View videoCoverLayoutView;
  private View videoHandleImgbtnView;
  private View backBtnView;

  @UiThread
  public EduCourseDetailEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so such layout changes fail here at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    commitBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on commit does not
    // fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so onViewClicked has to
        // tell the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", EditText.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_cover_layout, "field 'videoCoverLayout' and method 'onViewClicked'");
    target.videoCoverLayout = Utils.castView(view, R.id.video_cover_layout, "field 'videoCoverLayout'", RelativeLayout.class);
    videoCoverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_handle_imgbtn, "field 'videoHandleImgbtn' and method 'onViewClicked'");
    target.videoHandleImgbtn = Utils.castView(view, R.id.video_handle_imgbtn, "field 'videoHandleImgbtn'", ImageButton.class);
    videoHandleImgbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    // The back button is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.commitBtn = null;
    target.courseTitle = null;
    target.videoCover = null;
    target.videoCoverLayout = null;
    target.videoHandleImgbtn = null;
    target.videoLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the activity.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    videoCoverLayoutView.setOnClickListener(null);
    videoCoverLayoutView = null;
    videoHandleImgbtnView.setOnClickListener(null);
    videoHandleImgbtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
