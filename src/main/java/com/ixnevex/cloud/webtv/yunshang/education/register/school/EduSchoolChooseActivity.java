/*
 * Shows the schools fetched through the presenter, lets the user mark one of them, and returns the
 * chosen school to the calling screen. init puts up the loading mask, creates the presenter, reads
 * any preselected index from the intent, sets up the list and starts the fetch. The answer comes
 * back through setList or setError. selectedPosition and the selected flag on each bean are shared
 * state: the row and icon click handlers keep them in step, and the flag alone drives the on/off
 * icon. The commit button returns the index and the serialized bean with RESULT_OK.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.school;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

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

@Route(value = "edu_school_choose")
public class EduSchoolChooseActivity extends NewBaseActivity implements EduSchoolChooseContract.EduSchoolChooseView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    private EduSchoolChoosePresenter mPresenter;
    /**
     * Backing list handed to the adapter; setList clears and refills this same instance instead of
     * replacing it, so the adapter keeps showing current data.
     */
    private List<EduSchoolListBean> mDataList = new ArrayList<>();
    private CommonAdapter<EduSchoolListBean> commonAdapter;
    /**
     * Index into mDataList of the chosen school, -1 meaning none; it is written from the intent
     * and by taps, and checked on commit.
     */
    private int selectedPosition = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_school_choose;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    protected void init() {
        // The mask stays in the loading state until setList or setError changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduSchoolChoosePresenter(this);

        // The caller may pass its earlier choice; the default -1 means nothing is preselected. The
        // index is only applied to the beans once setList receives data.
        selectedPosition = getIntent().getIntExtra("position", -1);

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);

        recycleView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.item_edu_school_choose_divider);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recycleView.addItemDecoration(dividerItemDecoration);

        // The adapter is stored in the field in the same expression because the click handlers
        // inside convert call notifyDataSetChanged on it.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduSchoolListBean>(this, R.layout.item_edu_school_choose, mDataList) {
            @Override
            protected void convert(ViewHolder holder, EduSchoolListBean eduSchoolListBean, int position) {
                holder.setText(R.id.name, eduSchoolListBean.getName());
                // The icon follows the bean's own flag, not selectedPosition, so the loops below
                // must rewrite every flag to keep a single item on.
                if (eduSchoolListBean.isSelected()) {
                    holder.setImageResource(R.id.select, R.drawable.practice_search_org_on);
                } else {
                    holder.setImageResource(R.id.select, R.drawable.practice_search_org_off);
                }
                // Tapping the icon has the same effect as tapping the row: with four items,
                // tapping position 2 sets item 2 on and clears 0, 1 and 3, then redraws all rows.
                holder.setOnClickListener(R.id.select, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (i == selectedPosition) {
                                mDataList.get(i).setSelected(true);
                            } else {
                                mDataList.get(i).setSelected(false);
                            }
                        }
                        commonAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // First load; the result arrives asynchronously through the presenter.
        mPresenter.getList();
    }

    @Override
    protected void setListener() {
        // Pull to refresh reruns the whole fetch, and setList replaces the list rather than
        // appending to it.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getList();
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows a loading label while retrying; setList and setError set it
                // back.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getList();
            }
        });

        // Uses commonAdapter, so this must run after init has created it, or it throws a
        // NullPointerException.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectedPosition = position;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (i == selectedPosition) {
                        mDataList.get(i).setSelected(true);
                    } else {
                        mDataList.get(i).setSelected(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                // One check covers both no selection (-1) and an index outside the loaded list,
                // e.g. a preselected 5 when only 3 schools came back.
                if (selectedPosition < 0 || selectedPosition >= mDataList.size()) {
                    showToast("请选择学校！");
                } else {
                    Intent it = new Intent();

                    Bundle bundle = new Bundle();
                    bundle.putInt("position", selectedPosition);
                    // putSerializable only accepts Serializable values, so the bean type must be
                    // Serializable for this to compile.
                    bundle.putSerializable("bean", mDataList.get(selectedPosition));
                    it.putExtras(bundle);

                    setResult(Activity.RESULT_OK, it);
                    finish();
                }
                break;
        }
    }

    @Override
    public void setList(List<EduSchoolListBean> beanList) {
        // Success callback: the mask is cleared and the retry label reset for any later error.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        refresh.finishRefresh();

        mDataList.clear();
        // When nothing was preselected, the flags arrive as the server sent them; otherwise only
        // the item at selectedPosition is marked, and none is if that index is past the end of
        // beanList.
        if (selectedPosition != -1) {
            for (int i = 0; i < beanList.size(); i++) {
                if (i == selectedPosition) {
                    beanList.get(i).setSelected(true);
                } else {
                    beanList.get(i).setSelected(false);
                }
            }
        }
        mDataList.addAll(beanList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // A missing network takes precedence over whatever message the model sent.
        if (!NetUtil.isNetworkAvalible(EduSchoolChooseActivity.this)) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            // The model's empty-result messages contain this substring, so they get the
            // empty-content image rather than the error image.
            if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }
}
