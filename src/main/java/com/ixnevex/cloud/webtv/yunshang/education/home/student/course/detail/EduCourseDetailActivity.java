/*
 * Shows one course video with a like counter and two tabs, comments and Q&A, which share a single
 * input bar. init reads the course id and the saved progress and duration from the intent, builds
 * both tab pages and asks the presenter for the course detail. The presenter answers through the
 * view callbacks: setDetail configures the player and starts playback, and setError fills the
 * loading mask. The send button routes text to a comment or a question depending on the selected
 * tab. onDestroy reports either completion or the playback position in seconds before releasing
 * all players.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.fragment.answer.EduCourseDetailAnswerFragment;
import com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.fragment.comment.EduCourseDetailCommentFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.EduCourseDetailBean;
import com.ixnevex.cloud.webtv.yunshang.home.AndroidBug5497Workaround;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.view.video.smallvideo.QYSVideoPlayer;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@Route("edu_course_detail")
public class EduCourseDetailActivity extends NewBaseActivity implements EduCourseDetailContract.EduCourseDetailView {
	@BindView(R.id.title_bar)
	Toolbar            toolbar;
	@BindView(R.id.load_mask)
	LoadingLayout      loadMask;
	@BindView(R.id.tabLayout)
	SlidingTabLayout   tabLayout;
	@BindView(R.id.viewPager)
	ViewPager          viewPager;
	@BindView(R.id.input_txt)
	TextView           inputTxt;
	@BindView(R.id.input_edit)
	EditText           inputEdit;
	@BindView(R.id.status_edit)
	RelativeLayout     statusEdit;
	@BindView(R.id.status_normal)
	RelativeLayout     statusNormal;
	@BindView(R.id.like_btn_img)
	ImageButton        likeBtnImg;
	@BindView(R.id.like_btn_txt)
	TextView           likeBtnTxt;
	@BindView(R.id.video_player)
	QYSVideoPlayer     videoPlayer;
	@BindView(R.id.expand_collapse)
	ImageButton        expandCollapse;
	private EduCourseDetailPresenter mPresenter;
	/**
	 * True while the player is visible; the expand_collapse click flips it after hiding or showing
	 * the player.
	 */
	private boolean                  isExpand = true;
	private String                   sendContent;
	/**
	 * loveCount and isLove come from setDetail and change afterwards only in doLoveSuccess and
	 * cancelLoveSuccess, so a failed like request leaves the counter and icon as they were.
	 */
	private int                      loveCount;
	private int                      courseId;
	private boolean                  isLove;
	private String                   username;
	private int                      progress;
	private int                      duration;

	@Override
	protected void setImmersionBar(ImmersionBar mImmersionBar) {
		mImmersionBar.statusBarDarkFont(true).titleBar(toolbar).statusBarColor(R.color.white).fullScreen(true).init();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_edu_course_detail;
	}

	@Override
	protected void init() {
		AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
		loadMask.setStatus(LoadingLayout.Loading);
		mPresenter = new EduCourseDetailPresenter(this);

		// A missing extra reads as 0; if progress or duration is 0, setDetail skips the seek and
		// playback starts from the beginning.
		courseId = getIntent().getIntExtra("id", 0);
		progress = getIntent().getIntExtra("progress", 0);
		duration = getIntent().getIntExtra("duration", 0);
		// Cast straight to String and passed unchanged as the user to every presenter request.
		username = (String) AppContext.getApp().getConValue("userName");

		setSupportActionBar(toolbar);

		List<String>   names         = new ArrayList<>();
		List<Fragment> fragmentLists = new ArrayList<>();

		// Titles and fragments are paired by index, with 0 for comments and 1 for Q&A;
		// onPageSelected and the send_btn case both rely on this order.
		names.add("评论");
		names.add("问答");
		fragmentLists.add(EduCourseDetailCommentFragment.newInstance(courseId));
		fragmentLists.add(EduCourseDetailAnswerFragment.newInstance(courseId));

		viewPager.setAdapter(new Adapter(getSupportFragmentManager(), fragmentLists, names));
		tabLayout.setViewPager(viewPager);
		// Only the first tab's title is bolded, once, at setup.
		tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

		// The Loading status set above stays until the presenter calls setDetail or setError.
		mPresenter.getDetail(username, courseId);
	}

	@Override
	protected void setListener() {
		loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View v) {
				// The reload button shows a loading text while the retry runs; setDetail and
				// setError both put the retry text back.
				loadMask.setReloadButtonText("加载中...");
				mPresenter.getDetail(username, courseId);
			}
		});

		videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				videoPlayer.startWindowFullscreen(EduCourseDetailActivity.this, true, true);
			}
		});

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Any tab change discards the draft and collapses the edit bar, so text typed
				// under one tab is never sent as the other kind; the hint then matches the new
				// tab.
				inputEdit.setText("");
				sendContent = "";
				statusNormal.setVisibility(View.VISIBLE);
				statusEdit.setVisibility(View.GONE);
				if (position == 0) {
					inputTxt.setText("写跟帖");
				} else {
					inputTxt.setText("提问");
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void setDetail(EduCourseDetailBean bean) {
		loadMask.setStatus(LoadingLayout.Success);
		loadMask.setReloadButtonText("点击重试~");

		loveCount = bean.getLoveCount();
		likeBtnTxt.setText(loveCount + "");
		isLove = bean.isLove();
		if (bean.isLove()) {
			likeBtnImg.setImageResource(R.drawable.edu_course_like_on_icon);
		} else {
			likeBtnImg.setImageResource(R.drawable.edu_course_like_off_icon);
		}

		// A new thumbnail view is built on each call; Glide shows the default cover while loading
		// and if loading fails.
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		Glide.with(this)
				.load(bean.getCover())
				.apply(new RequestOptions().placeholder(R.drawable.cover_video_default).error(R.drawable.cover_video_default).centerCrop())
				.into(imageView);
		videoPlayer.setThumbImageView(imageView);
		videoPlayer.setRotateViewAuto(false);
		videoPlayer.setLockLand(true);
		videoPlayer.setPlayTime("");
		//设置地址和标题
		videoPlayer.setUp(bean.getUrl(), true, bean.getTitle());
		//设置播放次数
		videoPlayer.setPlayNum("");

		// The back button is shown only when the player is already fullscreen.
		if (videoPlayer.isIfCurrentIsFullscreen()) {
			videoPlayer.getBackButton().setVisibility(View.VISIBLE);
		} else {
			videoPlayer.getBackButton().setVisibility(View.GONE);
		}
		//按上次观看进度（百分比）跳转播放位置
		if (progress != 0 && duration != 0) {
			// progress is a percentage of duration in seconds, and the result is in milliseconds.
			// For example, progress 40 and duration 300 give 40*300*1000/100 = 120000 ms, a start
			// two minutes in.
			int time = progress * duration * 1000 / 100;
			videoPlayer.setSeekOnStart(time);
		}
		videoPlayer.startPlayLogic();
	}

	@Override
	public void setError(String msg) {
		loadMask.setStatus(LoadingLayout.Error);
		loadMask.setReloadButtonText("点击重试~");
		// The network check comes first, so when offline the network message replaces whatever the
		// server returned.
		if (!NetUtil.isNetworkAvalible(this)) {
			loadMask.setErrorImage(R.drawable.error_network);
			loadMask.setErrorText("网络异常，请检查您的网络！");
		} else {
			// A message containing 暂无 gets the empty-content image instead of the error image,
			// with the message text kept in both cases.
			if (msg.contains("暂无")) {
				loadMask.setErrorImage(R.drawable.empty_content);
				loadMask.setErrorText(msg);
			} else {
				loadMask.setErrorImage(R.drawable.error_content);
				loadMask.setErrorText(msg);
			}
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void doLoveSuccess() {
		// The count is bumped locally from the value received in setDetail rather than fetched
		// again.
		likeBtnImg.setImageResource(R.drawable.edu_course_like_on_icon);
		loveCount++;
		isLove = true;
		likeBtnTxt.setText(loveCount + "");
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void cancelLoveSuccess() {
		likeBtnImg.setImageResource(R.drawable.edu_course_like_off_icon);
		loveCount--;
		isLove = false;
		likeBtnTxt.setText(loveCount + "");
	}

	@Override
	public void loveError(String msg) {
		showToast(msg);
	}

	@Override
	public void askQuestionSuccess(String msg) {
		showToast(msg);
		// The draft is cleared and the keyboard hidden, but the edit bar stays open until back is
		// pressed or the tab changes.
		inputEdit.setText("");
		sendContent = "";
		hideKeyboard(inputEdit.getWindowToken());
	}

	@Override
	public void askQuestionError(String msg) {
		showToast(msg);
	}

	@Override
	public void sendCommentSuccess(String msg) {
		showToast(msg);
		inputEdit.setText("");
		sendContent = "";
		hideKeyboard(inputEdit.getWindowToken());
	}

	@Override
	public void sendCommentError(String msg) {
		showToast(msg);
	}

	@OnClick({R.id.input_txt, R.id.like_btn_img, R.id.share_btn, R.id.send_btn, R.id.expand_collapse})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// Collapsing pauses the shared player manager before hiding the player, and expanding
			// resumes it; the icon swaps to match the new state.
			case R.id.expand_collapse:
				if (isExpand) {
					expandCollapse.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.edu_course_detail_expand_icon));
					GSYVideoManager.onPause();
					videoPlayer.setVisibility(View.GONE);
				} else {
					GSYVideoManager.onResume();
					videoPlayer.setVisibility(View.VISIBLE);
					expandCollapse.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.edu_course_detail_close_icon));
				}
				isExpand = !isExpand;

				break;
			// isLove decides whether the click cancels or adds the like; the state itself changes
			// only when the matching success callback arrives.
			case R.id.like_btn_img:
				//根据当前状态点赞或取消点赞
				if (isLove) mPresenter.cancelLove(username, courseId);
				else mPresenter.doLove(username, courseId);
				break;

			case R.id.input_txt:
				// Swaps the normal bar for the edit bar and focuses the field before asking for
				// the keyboard; the null check covers a missing input service.
				statusNormal.setVisibility(View.GONE);
				statusEdit.setVisibility(View.VISIBLE);
				inputEdit.setFocusable(true);
				inputEdit.setFocusableInTouchMode(true);
				inputEdit.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputManager != null) {
					inputManager.showSoftInput(inputEdit, 0);
				}
				break;

			case R.id.send_btn:
				// The text is read at send time; the current tab index selects a comment (0) or a
				// question (any other tab).
				sendContent = inputEdit.getText().toString();
				if (StringUtils.isNotEmpty(sendContent)) {
					if (tabLayout.getCurrentTab() == 0) {
						//发送评论
						mPresenter.sendComment(username, sendContent, courseId);
					} else {
						//提出问题
						mPresenter.askQuestion(username, sendContent, courseId);
					}
				} else {
					showToast("内容不能为空！");
				}
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The shared player manager pauses and resumes together with the activity.
		GSYVideoManager.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		GSYVideoManager.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A finished video is reported as complete; otherwise the position in milliseconds is sent
		// in whole seconds, for example 95500 ms becomes 95. All players are released afterwards.
		if (videoPlayer != null) {
			if (videoPlayer.isComplete()) {
				mPresenter.noticeComplete(username, courseId);
			} else {
				mPresenter.noticeProgress(username, courseId, videoPlayer.getCurrentPositionWhenPlaying() / 1000);
			}
		}
		GSYVideoManager.releaseAllVideos();
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open edit bar and drops the draft, then leaves fullscreen if the
		// player is fullscreen, and only after that closes the activity.
		if (statusNormal.getVisibility() == View.GONE) {
			statusNormal.setVisibility(View.VISIBLE);
			statusEdit.setVisibility(View.GONE);
			inputEdit.setText("");
			sendContent = "";
			return;
		}
		if (GSYVideoManager.backFromWindowFull(this)) {
			return;
		}
		super.onBackPressed();
	}

	/**
	 * Holds the two lists by reference; getCount uses the fragment list, so names must have at
	 * least as many entries.
	 */
	class Adapter extends FragmentPagerAdapter {

		private List<Fragment> fragmentList;
		private List<String>   names;


		Adapter(FragmentManager fm, List<Fragment> fragmentList, List<String> names) {
			super(fm);
			this.fragmentList = fragmentList;
			this.names = names;
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return names.get(position);
		}
	}
}
