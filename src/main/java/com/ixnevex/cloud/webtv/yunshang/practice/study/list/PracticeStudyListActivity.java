/*
 * Shows a pull-to-refresh list of items for one fixed section, fetched through a presenter and
 * model that report back through setData or setError. init puts up the loading mask, builds the
 * presenter and the adapter over mDataList, then requests data. Refresh, reload and later
 * responses all reuse that same list instance, which the adapter reads directly. Tapping a row
 * routes to the "practice_study" screen with that row's id and name.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.study.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route("practice_study_list")
public class PracticeStudyListActivity extends NewBaseActivity implements PracticeStudyListContract.PracticeStudyListView{

    /**
     * Section id sent with every request; init, pull-to-refresh and reload all pass this same
     * value.
     */
    private String sectionId = "10383";
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private CommonAdapter<UnionBean> commonAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * reassigned, so the adapter always sees the current data.
     */
    private List<UnionBean> mDataList = new ArrayList<>();
    private PracticeStudyListPresenter mPresenter;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_study_list;
    }

    @Override
    protected void init() {
        loadMask.setStatus(LoadingLayout.Loading);
        // Created before the data request below, because the presenter builds the model that the
        // request runs through.
        mPresenter = new PracticeStudyListPresenter(this);

        String title2 = getIntent().getStringExtra("title");
        title.setText(title2);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-down refresh is used; with load-more disabled the footer never triggers a
        // further fetch.
        refresh.setEnableLoadMore(false);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<UnionBean>(this, R.layout.item_union_special, mDataList) {
            @Override
            protected void convert(ViewHolder holder, UnionBean o, int position) {
                holder.setText(R.id.title, o.getName());
                ImageView view = holder.getView(R.id.cover);
                Glide.with(PracticeStudyListActivity.this)
                        .load(o.getLogo())
                        .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default))
                        .into(view);
            }
        });

        mPresenter.getData(sectionId);
    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getData(sectionId);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows a loading label on the reload button; setData and setError both put the
                // retry label back.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getData(sectionId);
            }
        });

        // Needs commonAdapter, which only init creates, so this must run after init.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mDataList directly, which matches the adapter's rows because
                // both use the same list.
                Router.build("practice_study")
                        .with("id", mDataList.get(position).getId())
                        .with("title", mDataList.get(position).getName())
                        .go(PracticeStudyListActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setData(List<UnionBean> list) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        // Stops the refresh spinner; setError does the same, so a pull always ends whether the
        // fetch succeeds or fails.
        refresh.finishRefresh();
        mDataList.clear();
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        refresh.finishRefresh();
        // The image and text are chosen in order: no network wins regardless of the message, then
        // a message containing "暂无" (the model's empty-result text) gets the empty-content image,
        // and anything else gets the error image. For example, a 202 response while online shows
        // the empty-content image.
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");

        } else {
            if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }

    }
}
