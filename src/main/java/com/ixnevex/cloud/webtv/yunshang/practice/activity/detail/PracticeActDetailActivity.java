/*
 * Shows one practice activity and lets the user like it, sign up as the public or as a volunteer,
 * sign in and upload service records. init reads the extras, sets up the horizontal volunteer list
 * and asks the presenter for both the detail and the user's volunteer record; the answers come
 * back through setDetail or getDetailError and setIsVolunteer. mBean stays null until the first
 * detail arrives, and until then every click except back is ignored. A successful volunteer
 * sign-up posts a refresh event and reloads the detail, so the join state and counts come from the
 * server again.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity.detail;

import android.annotation.SuppressLint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeActDetailBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.ShareUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.imagebrowser.MNImageBrowser;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A practice activity: its details, likes, the volunteers' and the public's sign-up, sign-in and service upload.
 * Extras: id, userName, instId, title.
 */
@Route("practice_act_detail")
public class PracticeActDetailActivity extends NewBaseActivity implements PracticeActDetailContract.PracticeActDetailView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.parameter)
    TextView parameter;
    @BindView(R.id.web_content)
    WebView webView;
    @BindView(R.id.act_address)
    TextView actAddress;
    @BindView(R.id.act_love)
    TextView actLove;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.join_num)
    TextView joinNum;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.act_like_btn)
    Button actLikeBtn;
    @BindView(R.id.sign_public)
    TextView signPublic;
    @BindView(R.id.sign_volunteer)
    TextView signVolunteer;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.content_layout)
    CardView contentLayout;
    @BindView(R.id.sign_off_layout)
    LinearLayout signOffLayout;
    @BindView(R.id.upload_picture)
    TextView uploadPicture;
    @BindView(R.id.live_cover)
    RoundedImageView liveCover;
    @BindView(R.id.live_layout)
    CardView liveLayout;
    @BindView(R.id.street)
    TextView street;
    @BindView(R.id.person_num)
    TextView personNum;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.person_layout)
    CardView personLayout;

    private PracticeActDetailPresenter mPresenter;
    /**
     * Extras kept for presenter calls and routes; userName is passed where the presenter expects
     * the phone argument.
     */
    private String id, userName, instId;
    /**
     * Latest detail from setDetail; null until the first load succeeds, which the click handler
     * checks before reading it.
     */
    private PracticeActDetailBean mBean;
    /**
     * Like state taken from each detail and set to true by praiseSuccess; while true, a like tap
     * only shows a toast.
     */
    private boolean isLove;
    /**
     * Same codes as the practice home: 1 passed, 2 awaiting review, 3 rejected, 4 deleted, 0 none.
     */
    private int volStatus = 0;
    /**
     * Volunteer id sent with sign-up and upload routes; it stays "0" until setIsVolunteer gets a
     * non-zero id, and a later answer without an id leaves the previous value.
     */
    private String volId = "0";
    /**
     * The adapter holds this list by reference, so setDetail refills this same instance and
     * notifies the adapter instead of replacing it.
     */
    private List<PracticeActDetailBean.Volunteer> volList = new ArrayList<>();
    private CommonAdapter<PracticeActDetailBean.Volunteer> volAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_act_detail;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        // The mask covers the page until setDetail or getDetailError changes its status.
        loadMask.setStatus(LoadingLayout.Loading);
        id = getIntent().getStringExtra("id");
        userName = getIntent().getStringExtra("userName");
        instId = getIntent().getStringExtra("instId");
        // The title extra shows at once and is replaced by the detail's name once setDetail runs.
        title.setText(getIntent().getStringExtra("title"));
        liveLayout.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each volunteer row shows the name and the logo, with the default icon both while the
        // logo loads and when it fails.
        recyclerView.setAdapter(volAdapter = new CommonAdapter<PracticeActDetailBean.Volunteer>(this, R.layout.item_practice_act_person, volList) {
            @Override
            protected void convert(ViewHolder holder, PracticeActDetailBean.Volunteer bean, int position) {
                holder.setText(R.id.name, bean.getName());
                Glide.with(PracticeActDetailActivity.this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.practice_vol_default_icon).placeholder(R.drawable.practice_vol_default_icon)).into((ImageView) holder.getView(R.id.cover));
            }
        });
        mPresenter = new PracticeActDetailPresenter(this);
        // The two requests are independent; the volunteer status may arrive before or after the
        // detail and is only read when the sign-up button is tapped.
        mPresenter.getDetail(id, userName);
        mPresenter.getIsVolunteer(userName);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows progress until setDetail or getDetailError sets the retry text
                // back.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getDetail(id, userName);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setDetail(PracticeActDetailBean bean) {
        mBean = bean;
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        title.setText(bean.getName());
        Glide.with(this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
        subTitle.setText("主办单位：" + bean.getSource());
        // Sign-in type 0 means location sign-in and any other value scan sign-in, the same split
        // the sign-in button uses to pick its route.
        parameter.setText(bean.getSigninType() == 0 ? "定位签到" : "扫码签到");
        actAddress.setText("地址：" + bean.getAddress());
        actLove.setText(bean.getScore() + "分");
        endTime.setText("招募截止：" + DateUtils.practiceSignFormat(bean.getEndTime()));
        // Empty start or deadline values are replaced by "" before formatting.
        serviceTime.setText("服务时间：" + DateUtils.practiceServiceFormat(StringUtils.isEmpty(bean.getRegistrationStart()) ? "" : bean.getRegistrationStart())
                + " -" + DateUtils.practiceServiceFormat(StringUtils.isEmpty(bean.getRegistrationDeadline()) ? "" : bean.getRegistrationDeadline()));
        // A demand of 0 means no limit; otherwise, for example, 12 volunteers against 30 wanted
        // shows 12/30.
        joinNum.setText(bean.getQuantityDemanded() != 0 ? bean.getVolunteerNum() + "/" + bean.getQuantityDemanded() : "不限");
        StringBuilder sb = new StringBuilder();
        if (bean.getTypes() != null) {
            for (int i = 0; i < bean.getTypes().size(); i++) {
                // The separator 、 goes only between items, so types a, b, c give a、b、c; a null
                // type list leaves the tag empty.
                sb.append(i == 0 ? "" : "、").append(bean.getTypes().get(i).getName());
            }
        }
        tag.setText(sb.toString());
        street.setText(bean.getStreetName());
        // Each load replaces the local like state with the server's value.
        isLove = bean.isLove();
        actLikeBtn.setText("" + bean.getLoveCount());
        actLikeBtn.setSelected(isLove);
        // Empty content hides the whole card instead of showing a blank web view.
        if (StringUtils.isNotEmpty(bean.getContent())) {
            contentLayout.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        // The list is cleared and refilled in place; a null volunteer list leaves it empty, and
        // the person card then hides.
        volList.clear();
        if (bean.getVolList() != null) {
            volList.addAll(bean.getVolList());
        }
        volAdapter.notifyDataSetChanged();
        personNum.setText("已报名" + bean.getVolunteerNum() + "人");
        personLayout.setVisibility(volList.isEmpty() ? View.GONE : View.VISIBLE);
        // Sign-up is open only while the activity recruits; otherwise the closed notice shows.
        boolean recruit = "RECRUIT".equals(bean.getStatus());
        signPublic.setVisibility(recruit ? View.VISIBLE : View.GONE);
        signVolunteer.setVisibility(recruit ? View.VISIBLE : View.GONE);
        signOffLayout.setVisibility(recruit ? View.GONE : View.VISIBLE);
        signVolunteer.setText(bean.isJoin() ? "已报名" : "志愿者报名");
        // isJoin sets both the button label and the upload entry, so only a joined user sees the
        // upload entry.
        uploadPicture.setVisibility(bean.isJoin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getDetailError(String msg) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // Network state is checked first, so when offline the network image shows whatever the
        // message says; a message containing 暂无 is shown as empty content rather than as a
        // failure.
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (msg.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(msg);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(msg);
        }
    }

    @Override
    public void praiseSuccess(int count) {
        isLove = true;
        // The count from the like response replaces the displayed number.
        actLikeBtn.setText("" + count);
        actLikeBtn.setSelected(true);
    }

    @Override
    public void praiseError(String msg) {
        showToast(msg);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {
        // Status goes back to 0 on each call; a null bean, a zero volId or a status outside the
        // four known strings all leave 0. For example, PASS with volId 57 gives volId "57" and
        // volStatus 1.
        volStatus = 0;
        if (bean != null && bean.getVolId() != 0) {
            volId = bean.getVolId() + "";
            switch (bean.getStatus()) {
                case "PASS":
                    volStatus = 1;
                    break;
                case "NOT_VERIFY":
                    volStatus = 2;
                    break;
                case "NOT_PASS":
                    volStatus = 3;
                    break;
                case "DEL":
                    volStatus = 4;
                    break;
            }
        }
    }

    @Override
    public void signResult(boolean isSuccess) {
        // This ends the loading dialog that the volunteer sign-up tap opened, whether the sign-up
        // worked or not.
        dismissLoading();
        if (isSuccess) {
            showToast("报名成功！");
            // The event lets other screens refresh, and the reload brings the new joined state and
            // volunteer count.
            BusFactory.getBus().post(new Event.PracticeActRefresh());
            mPresenter.getDetail(id, userName);
        } else {
            showToast("报名失败，请稍后再试！");
        }
    }

    /**
     * Runs the action for a signed-in user; anyone else is sent to the login.
     */
    private void afterLogin(final Runnable action) {
        // The action runs inside the login callback, so it can run after the tap has returned; a
        // check error only shows its message and runs nothing.
        LoginUtils.checkLogin(this, new LoginUtils.LoginCallBack() {
            @Override
            public void login(boolean isLogin) {
                if (isLogin) {
                    action.run();
                } else {
                    showToast("尚未登录或登录已失效！");
                    RouterManager.routerLogin(PracticeActDetailActivity.this, 0);
                }
            }

            @Override
            public void error(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Tapping the cover shows it full screen.
     */
    public void onViewClicked() {
        // Does nothing until a detail with a non-empty logo has loaded; the browser gets a
        // one-item list opened at index 0.
        if (mBean != null && StringUtils.isNotEmpty(mBean.getLogo())) {
            MNImageBrowser.showImageBrowser(this, cover, 0, new ArrayList<>(Collections.singletonList(mBean.getLogo())));
        }
    }

    @OnClick({R.id.back_btn, R.id.share_btn, R.id.comment, R.id.act_like_btn, R.id.sign_public, R.id.sign_volunteer,
            R.id.upload_picture, R.id.sign_enter_btn, R.id.cover_layout})
    public void onViewClicked(View view) {
        // Every action except back reads mBean, so taps before the first successful load are
        // dropped.
        if (mBean == null && view.getId() != R.id.back_btn) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.share_btn:
                // Only a share error is reported; start, result and cancel do nothing.
                ShareUtils.getInstance().doShare(this, "", mBean.getName(), "地址：" + mBean.getAddress(), mBean.getLogo(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showToast("分享失败！");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                });
                break;
            case R.id.comment:
                Router.build("practice_comment").with("id", id).go(this);
                break;
            case R.id.act_like_btn:
                afterLogin(new Runnable() {
                    @Override
                    public void run() {
                        // The isLove check stops a repeat like request after a like has succeeded
                        // or the detail says the user already liked it.
                        if (isLove) {
                            showToast("您已经赞过了！");
                        } else {
                            mPresenter.doPraise(id, userName);
                        }
                    }
                });
                break;
            case R.id.sign_public:
                // Public sign-up needs neither login nor volunteer status; the sign page is told
                // isVolunteer false.
                Router.build("practice_volunteer_sign").with("isVolunteer", false).with("id", id).with("instId", instId).go(this);
                break;
            case R.id.sign_volunteer:
                afterLogin(new Runnable() {
                    @Override
                    public void run() {
                        // The checks run in order: only status 1 gets through, 2 gets the review
                        // notice, and 0, 3 and 4 get the become-a-volunteer notice; a user who has
                        // already joined is stopped before any request.
                        if (volStatus != 1) {
                            showToast(volStatus == 2 ? "您的志愿者资格审核中，请耐心等待~" : "请先成为志愿者！");
                        } else if (mBean.isJoin()) {
                            showToast("您已报名该活动！");
                        } else {
                            showLoading("报名中...");
                            mPresenter.volunteerSign(id, volId);
                        }
                    }
                });
                break;
            case R.id.upload_picture:
                // Here the upload is tied to this activity's id, while the center screen passes an
                // empty actId.
                Router.build("practice_apply").with("volId", volId).with("userName", userName).with("actId", id).go(this);
                break;
            case R.id.sign_enter_btn:
                // Location sign-in (type 0) goes to the sign map, any other type to the code scanner.
                if (mBean.getSigninType() == 0) {
                    Router.build("practice_sign_home").with("id", id).go(this);
                } else {
                    Router.build("practice_scan").go(this);
                }
                break;
            default:
                break;
        }
    }
}
