/*
 * Shows the logged-in user's pending class-join applications in a pull-to-refresh list, with agree
 * and refuse buttons on each row. init puts the loading mask up, creates the presenter (which
 * builds its own model), reads the username and asks for the list. Results come back through
 * setApplyList or setApplyError. A successful agree or refuse comes back as applySuccess and
 * refetches the whole list. A failed one only shows a toast.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.apply;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.EduApplyListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the screen with the router under "edu_class_apply", so other screens can open it by
 * that name.
 */
@Route("edu_class_apply")
public class EduClassApplyActivity extends NewBaseActivity implements EduClassApplyContract.EduClassApplyView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;


    /**
     * The adapter is built over this same list instance, so updates clear and refill it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<EduApplyListBean> mDataList = new ArrayList<>();
    private CommonAdapter<EduApplyListBean> commonAdapter;
    private EduClassApplyPresenter mPresenter;
    /**
     * Read once in init and sent with every list, agree and refuse request.
     */
    private String username;

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void init() {
        // The mask stays in Loading until the first setApplyList or setApplyError call.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduClassApplyPresenter(this);
        // The cast expects the stored value to be a String or null; any other type throws
        // ClassCastException here.
        username = (String) AppContext.getApp().getConValue("userName");
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Each fetch replaces the whole list, so load-more is turned off and the footer is never
        // triggered.
        refresh.setEnableLoadMore(false);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduApplyListBean>(EduClassApplyActivity.this, R.layout.item_edu_class_apply, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final EduApplyListBean bean, int position) {
                holder.setText(R.id.name, bean.getName());
                holder.setText(R.id.grade, bean.getGrade());
                // Reads the school's name directly, so every bean in the list must carry a school
                // object.
                holder.setText(R.id.school, bean.getSchool().getName());

                ImageView cover = holder.getView(R.id.cover);
                // The default head drawable is used both while loading and on failure, and the
                // logo is cropped to a circle.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default)
                        .circleCrop();
                Glide.with(EduClassApplyActivity.this)
                        .load(bean.getLogo()).apply(options)
                        .into(cover);

                // bean is final, so each listener keeps its own row's id; the row changes only
                // after the refetch that applySuccess starts.
                holder.setOnClickListener(R.id.agree_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.agreeApply(username, bean.getId());
                    }
                });
                holder.setOnClickListener(R.id.refuse_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.refuseApply(username, bean.getId());
                    }
                });
            }
        });
        // First fetch; until it answers, the list is empty and the mask shows Loading.
        mPresenter.getApplyList(username);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // The button shows in-progress text while the request runs; setApplyList and
                // setApplyError both set it back to the retry text.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getApplyList(username);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh refetches the full list, and both result callbacks call
                // finishRefresh to stop the header.
                mPresenter.getApplyList(username);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_class_apply;
    }

    /**
     * Stops the refresh header, shows the content and replaces the rows with the new list.
     */
    @Override
    public void setApplyList(List<EduApplyListBean> list) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        mDataList.clear();
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Without network, the mask shows the network image and text. Otherwise the message picks the
     * image: the model's empty-list text "暂无任何" contains "暂无", so it gets the empty-content image.
     * Any other message, such as "获取出错，请稍后再试！", gets the error image. In both cases the message
     * itself is shown.
     */
    @Override
    public void setApplyError(String msg) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        if (!NetUtil.isNetworkAvalible(EduClassApplyActivity.this)) {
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

    /**
     * The mask is not reset here, so the current rows stay visible until the refetch answers.
     */
    @Override
    public void applySuccess() {
        mPresenter.getApplyList(username);
    }

    /**
     * A failed agree or refuse only shows a toast; the list and mask are left as they were.
     */
    @Override
    public void applyError(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
