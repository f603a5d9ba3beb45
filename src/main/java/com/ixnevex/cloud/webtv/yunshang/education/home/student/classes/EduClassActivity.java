/*
 * Shows a class's detail screen: the head teacher, the latest announcement and a grid of student
 * members. Data is requested through EduClassPresenter and its model, and comes back
 * asynchronously in setData or setError. For a class master it also fetches pending join
 * applications on resume and summarises them in the top banner. Data reloads on a retry tap or on
 * an EduClassRefresh bus event. mDataList is the one list the grid adapter reads, so it is
 * refilled in place. The activity registers with the event bus in init and unregisters in
 * onDestroy.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.EduApplyListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.EduClassbean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.SpanUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级详情
 */
@Route("edu_class")
public class EduClassActivity extends NewBaseActivity implements EduClassContract.EduClassView {

    @BindView(R.id.notice_content)
    TextView noticeContent;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.announcement_title)
    TextView announcementTitle;
    @BindView(R.id.announcement_summary)
    TextView announcementSummary;
    @BindView(R.id.master_headicon)
    ImageView masterHeadicon;
    @BindView(R.id.master_name)
    TextView masterName;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.announcement_layout)
    RelativeLayout announcementLayout;

    /**
     * Read once in init from AppContext and passed to every class and apply-list request, reloads
     * included.
     */
    private String username;//当前用户

    private EduClassPresenter mPresenter;

    /**
     * Taken from the "isMaster" intent extra, false when absent; decides whether the banner and
     * bottom bar show, whether apply lists are fetched, and whether tapping the teacher's avatar
     * navigates.
     */
    private boolean isMaster;//是否是班级负责人

    /**
     * Last bean passed to setData; click handlers read notice and master ids from it, so it stays
     * null until the first successful load.
     */
    private EduClassbean mBean;//班主任和学生信息，公告信息

    private CommonAdapter<EduClassbean.Member> commonAdapter;
    /**
     * Backing list handed to the adapter below; setData clears and refills this same instance so
     * the adapter keeps reading it.
     */
    private List<EduClassbean.Member> mDataList = new ArrayList<>();

    @Override
    protected void setImmersionBar(ImmersionBar mImmerBar) {
        mImmerBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_class;
    }

    @Override
    protected void init() {

        // The mask stays in Loading until setData or setError switches it.
        loadMask.setStatus(LoadingLayout.Loading);

        BusFactory.getBus().register(this);

        isMaster = getIntent().getBooleanExtra("isMaster", false);

        username = (String) AppContext.getApp().getConValue("userName");

        mPresenter = new EduClassPresenter(this);

        // Non-masters never see the application banner or the bottom bar; masters get the banner
        // shown so that the visibility check in onResume passes and the apply list is requested.
        if (!isMaster) {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
        }

        // Five member cells per row.
        recycleView.setLayoutManager(new GridLayoutManager(this, 5));

        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduClassbean.Member>(this, R.layout.item_edu_class_member, mDataList) {
            @Override
            protected void convert(ViewHolder viewHolder, EduClassbean.Member member, int postion) {
                // Each cell shows the member's name and a circle-cropped logo, using the default
                // head image while loading or when the load fails.
                viewHolder.setText(R.id.name, member.getName());

                ImageView imageView = viewHolder.getView(R.id.cover);

                Glide.with(EduClassActivity.this).load(member.getLogo())
                        .apply(new RequestOptions()
                                .error(R.drawable.comment_head_default)
                                .placeholder(R.drawable.comment_head_default)
                                .circleCrop())
                        .into(imageView);
            }
        });

        // First load; the result arrives later in setData or setError.
        mPresenter.getData(username);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows a loading label on the retry button while the request runs; setData and
                // setError both put the retry label back.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getData(username);
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.notice_cancel, R.id.more, R.id.notice_detail, R.id.announcement_detail, R.id.release_announcement_btn, R.id.master_headicon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.notice_cancel:
                topLayout.setVisibility(View.GONE);
                break;
            case R.id.notice_detail:
                //申请通知
                RouterManager.router("edu_class_apply", this);
                break;
            case R.id.more:
                //公告列表
                RouterManager.router("edu_notice_list", this);
                break;
            case R.id.announcement_detail:
                // Uses the notice id from the last loaded bean; setData shows the announcement
                // block only when that notice exists with a non-zero id.
                Router.build("edu_notice_detail").with("id", mBean.getNotice().getId()).go(this);
                break;
            case R.id.release_announcement_btn:
                //发布公告
                RouterManager.router("edu_class_publish", this);
                break;
            case R.id.master_headicon:
                //查看老师
                if (!isMaster) {
                    Router.build("edu_teacher_home").with("id", mBean.getMaster().getId()).go(this);
                }
                break;
        }
    }

    @Override
    public void setData(EduClassbean bean) {
        mBean = bean;

        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        // A missing notice or one with id 0 counts as no announcement and hides the whole block; a
        // notice with id 7, for example, shows its title and content.
        if (bean.getNotice() == null || bean.getNotice().getId() == 0) {
            announcementLayout.setVisibility(View.GONE);
        } else {
            announcementLayout.setVisibility(View.VISIBLE);
            announcementTitle.setText(bean.getNotice().getTitle());
            announcementSummary.setText(bean.getNotice().getContent());
        }

        // Same rule for the head teacher: null or id 0 hides both the name and the avatar.
        if (bean.getMaster() == null || bean.getMaster().getId() == 0) {
            masterName.setVisibility(View.GONE);
            masterHeadicon.setVisibility(View.GONE);
        } else {
            masterName.setVisibility(View.VISIBLE);
            masterHeadicon.setVisibility(View.VISIBLE);

            masterName.setText(bean.getMaster().getName());

            Glide.with(this).load(bean.getMaster().getLogo())
                    .apply(new RequestOptions()
                            .error(R.drawable.comment_head_default)
                            .placeholder(R.drawable.comment_head_default)
                            .circleCrop())
                    .into(masterHeadicon);
        }

        // Replaces the member list wholesale and redraws the grid.
        mDataList.clear();

        mDataList.addAll(bean.getStudentList());
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg) {
        // Chooses the error art. Lost connectivity overrides the server message. Otherwise a
        // message containing 暂无 is treated as empty content and anything else as a load error, and
        // the message itself is shown.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");

        if (!NetUtil.isNetworkAvalible(EduClassActivity.this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
            }
            loadMask.setErrorText(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only masters whose banner is still showing refresh the applications. Once the banner is
        // dismissed, or hidden by an empty or failed result, later resumes skip the request.
        if (isMaster && topLayout.getVisibility() == View.VISIBLE) {
            mPresenter.getApplyList(username);
        }
    }

    @Override
    public void setApplyList(List<EduApplyListBean> beans) {

        // A null or empty list hides the banner.
        if (beans != null && beans.size() > 0) {
            topLayout.setVisibility(View.VISIBLE);

            SpanUtils spanUtils = new SpanUtils(this);

            // Builds the banner text with the names in bold. One applicant shows one name, and two
            // show both joined by 、. Three or more show the first two names plus a count, so 5
            // applicants gives the two names followed by 等5人申请进入班级.
            switch (beans.size()) {
                case 1:
                    spanUtils.append(beans.get(0).getName()).setBold().append("申请进入班级");
                    break;
                case 2:
                    spanUtils.append(beans.get(0).getName() + "、" + beans.get(1).getName()).setBold().append("申请进入班级");
                    break;
                default:
                    spanUtils.append(beans.get(0).getName() + "、" + beans.get(1).getName()).setBold().append("等" + beans.size() + "人申请进入班级");
                    break;
            }

            noticeContent.setText(spanUtils.create());
        } else topLayout.setVisibility(View.GONE);
    }

    @Override
    public void setApplyError(String msg) {
        // Any failure just hides the banner; the message is not shown.
        topLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void refresh(Event.EduClassRefresh refresh) {
        // Delivered on the main thread; any non-null event triggers a full reload of the class
        // data.
        if (refresh != null) {
            mPresenter.getData(username);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init so the bus stops delivering refresh events to this
        // destroyed activity.
        BusFactory.getBus().unregister(this);
    }
}
