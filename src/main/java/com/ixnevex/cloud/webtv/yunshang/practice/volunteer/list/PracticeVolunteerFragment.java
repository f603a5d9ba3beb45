package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Volunteer list of one team (orgId), or of the whole site when orgId is empty. A non-empty
 * keyword switches to search results within the same team.
 */
public class PracticeVolunteerFragment extends BaseFragment implements PracticeVolunteerContract.PracticeVolunteerView {

    private EditText searchTxt;
    private SmartRefreshLayout refresh;
    private LoadingLayout loadMask;
    private PracticeVolunteerPresenter mPresenter;
    private CommonAdapter<PracticeVolunteerBean> commonAdapter;
    private List<PracticeVolunteerBean> mDataList = new ArrayList<>();
    private String orgId;
    private String keyword = "";
    private int page = 1;

    public static PracticeVolunteerFragment newInstance(boolean isVolunteer, String id, String orgId) {
        PracticeVolunteerFragment fragment = new PracticeVolunteerFragment();
        fragment.orgId = orgId;
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_volunteer, null);
        searchTxt = view.findViewById(R.id.search_txt);
        refresh = view.findViewById(R.id.refresh);
        loadMask = view.findViewById(R.id.load_mask);
        RecyclerView recycleView = view.findViewById(R.id.recycle_view);
        mPresenter = new PracticeVolunteerPresenter(this);

        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeVolunteerBean>(getContext(), R.layout.item_practice_volunteer_new, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeVolunteerBean bean, int position) {
                holder.setText(R.id.name, "姓名：" + bean.getName());
                if (bean.getOrgs() != null && bean.getOrgs().size() > 0) {
                    StringBuilder orgName = new StringBuilder();
                    for (int i = 0; i < bean.getOrgs().size(); i++) {
                        if (i > 0) {
                            orgName.append(",");
                        }
                        orgName.append(bean.getOrgs().get(i).getName());
                    }
                    holder.setText(R.id.organization, "服务队：" + orgName.toString());
                } else {
                    holder.setText(R.id.organization, "服务队：无");
                }
                ImageView cover = holder.getView(R.id.cover);
                Glide.with(PracticeVolunteerFragment.this).load(bean.getLogo())
                        .apply(new RequestOptions().error(R.drawable.practice_vol_default_icon).placeholder(R.drawable.practice_vol_default_icon))
                        .into(cover);
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                load();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                load();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load();
            }
        });
        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        view.findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        load();
        return view;
    }

    /**
     * An empty keyword goes back to the full list.
     */
    private void search() {
        keyword = searchTxt.getText().toString().trim();
        page = 1;
        load();
    }

    private void load() {
        if (StringUtils.isNotEmpty(keyword)) {
            mPresenter.doSearch(keyword, page + "", StringUtils.isEmpty(orgId) ? "" : orgId);
        } else if (StringUtils.isEmpty(orgId)) {
            mPresenter.getList(page + "");
        } else {
            mPresenter.getOrgList(orgId, page + "");
        }
    }

    @Override
    public void setList(List<PracticeVolunteerBean> list, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        page++;
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchList(List<PracticeVolunteerBean> list, boolean isLoadMore) {
        setList(list, isLoadMore);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {

    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkAvalible(getContext())) {
                showToast("网络异常，请检查您的网络！", 4);
            } else if (error.contains("暂无")) {
                showToast("暂无更多志愿者！", 4);
            } else {
                showToast(error, 4);
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkAvalible(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }
}
