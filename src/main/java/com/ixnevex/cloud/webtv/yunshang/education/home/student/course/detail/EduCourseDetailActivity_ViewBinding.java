/*
 * Binds the course-detail activity's fields and clicks after its layout is inflated. Each required
 * view is looked up in source by id and cast to the field's type. The five clickable views get
 * debouncing listeners that all forward to onViewClicked, which dispatches on the view id. unbind
 * nulls every bound field and detaches the stored listeners, and can run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.video.smallvideo.QYSVideoPlayer;
import com.weavey.loading.lib.LoadingLayout;

public class EduCourseDetailActivity_ViewBinding<T extends EduCourseDetailActivity> implements Unbinder {
	protected T target;
	/**
	 * Clickable views are kept here so that unbind can remove their listeners; share_btn and
	 * send_btn have no activity field, so these fields are their only references.
	 */
	private   View expandCollapseView;
	private   View likeBtnImgView;
	private   View inputTxtView;
	private   View shareBtnView;
	private   View sendBtnView;

	@UiThread
	public EduCourseDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// A view that is missing or of the wrong type makes the lookup throw, and the quoted
		// description names the field in that error.
		target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", QYSVideoPlayer.class);
		View view;
		view = Utils.findRequiredView(source, R.id.expand_collapse, "field 'expandCollapse' and method 'onViewClicked'");
		target.expandCollapse = Utils.castView(view, R.id.expand_collapse, "field 'expandCollapse'", ImageButton.class);
		expandCollapseView = view;
		// The debouncing listener drops rapid repeated clicks before they reach onViewClicked,
		// which protects requests such as like and send from double taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
		target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'toolbar'", Toolbar.class);
		view = Utils.findRequiredView(source, R.id.like_btn_img, "field 'likeBtnImg' and method 'onViewClicked'");
		target.likeBtnImg = Utils.castView(view, R.id.like_btn_img, "field 'likeBtnImg'", ImageButton.class);
		likeBtnImgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.likeBtnTxt = Utils.findRequiredViewAsType(source, R.id.like_btn_txt, "field 'likeBtnTxt'", TextView.class);
		view = Utils.findRequiredView(source, R.id.input_txt, "field 'inputTxt' and method 'onViewClicked'");
		target.inputTxt = Utils.castView(view, R.id.input_txt, "field 'inputTxt'", TextView.class);
		inputTxtView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", EditText.class);
		target.statusEdit = Utils.findRequiredViewAsType(source, R.id.status_edit, "field 'statusEdit'", RelativeLayout.class);
		target.statusNormal = Utils.findRequiredViewAsType(source, R.id.status_normal, "field 'statusNormal'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
		shareBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.send_btn, "method 'onViewClicked'");
		sendBtnView = view;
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
		// A second call finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.videoPlayer = null;
		target.expandCollapse = null;
		target.tabLayout = null;
		target.viewPager = null;
		target.loadMask = null;
		target.toolbar = null;
		target.likeBtnImg = null;
		target.likeBtnTxt = null;
		target.inputTxt = null;
		target.inputEdit = null;
		target.statusEdit = null;
		target.statusNormal = null;

		// Clearing the listeners drops the anonymous classes that still hold the final target
		// reference from the constructor.
		expandCollapseView.setOnClickListener(null);
		expandCollapseView = null;
		likeBtnImgView.setOnClickListener(null);
		likeBtnImgView = null;
		inputTxtView.setOnClickListener(null);
		inputTxtView = null;
		shareBtnView.setOnClickListener(null);
		shareBtnView = null;
		sendBtnView.setOnClickListener(null);
		sendBtnView = null;

		// Set last, so the null check above marks the bindings as cleared.
		this.target = null;
	}
}
