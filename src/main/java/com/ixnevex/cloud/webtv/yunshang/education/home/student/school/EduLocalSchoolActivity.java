/*
 * Shows a pull-to-refresh list of local schools and opens a detail screen when one is tapped. init
 * puts the mask into its loading state, creates the presenter and the adapter over mDataList, then
 * asks for the list. The reload button and pull-to-refresh send the same request again. Results
 * come back through setList or setError; both end the refresh and reset the retry label. mDataList
 * is shared by the adapter and the click handler, so it is refilled in place rather than replaced.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.school;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.ixnevex.cloud.webtv.yunshang.entity.EduSchoolListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(value = "edu_local_school")
public class EduLocalSchoolActivity extends NewBaseActivity implements EduLocalSchoolContract.EduLocalSchoolView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    private EduLocalSchoolPresenter mPresenter;
    /**
     * The adapter keeps this exact list instance, so setList clears and refills it and then calls
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old
     * rows.
     */
    private List<EduSchoolListBean> mDataList = new ArrayList<>();
    private CommonAdapter<EduSchoolListBean> commonAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_local_school;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        // The mask covers the list until setList or setError switches it to Success or Error.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduLocalSchoolPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // The whole list arrives in one request, so only pull-down refresh is enabled and there is
        // no paging.
        refresh.setEnableLoadMore(false);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // commonAdapter has to be assigned here because setListener attaches the item click
        // listener to it; calling setListener before init would hit a null adapter.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduSchoolListBean>(this, R.layout.item_edu_local_school, mDataList) {
            @Override
            protected void convert(ViewHolder holder, EduSchoolListBean eduSchoolListBean, int position) {
                holder.setText(R.id.title, eduSchoolListBean.getName());
                holder.setText(R.id.summary, eduSchoolListBean.getDetail());
                holder.setText(R.id.address, "地址：" + eduSchoolListBean.getAddress());
                // Counts are joined to a fixed suffix, so a teacherCount of 35 shows as "35名教职工".
                holder.setText(R.id.teacher_num, eduSchoolListBean.getTeacherCount() + "名教职工");
                holder.setText(R.id.student_num, eduSchoolListBean.getStuCount() + "名学生");
                ImageView cover = holder.getView(R.id.cover);
                // The load is tied to this activity. The default cover shows while the logo loads
                // and stays if the load fails.
                Glide.with(EduLocalSchoolActivity.this).load(eduSchoolListBean.getLogo())
                        .apply(new RequestOptions()
                        .error(R.drawable.cover_normal_default)
                        .placeholder(R.drawable.cover_normal_default)).into(cover);
            }
        });
        mPresenter.getList();
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The label shows a loading text while the retry is running; setList and setError
                // both set it back to the retry text.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getList();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh fetches the full list again, and setList replaces the rows instead of
                // appending.
                mPresenter.getList();
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mDataList directly because it is the same list the adapter
                // draws. The tapped bean is passed to the detail route under the key "bean".
                Router.build("edu_school_detail").with("bean", mDataList.get(position)).go(EduLocalSchoolActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void setList(List<EduSchoolListBean> dataList) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // The refresh must be finished on both the success and the error path, or the header keeps
        // spinning.
        refresh.finishRefresh();
        mDataList.clear();
        mDataList.addAll(dataList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String text) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        refresh.finishRefresh();
        // The network check takes priority over the message text. Text containing "暂无" is the
        // model's empty-list message, for example "暂无任何本地学校！", and shows the empty-content image.
        // Any other text shows the error image.
        if (!NetUtil.isNetworkAvalible(this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (text.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(text);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(text);
        }
    }
}
