/*
 * Shows one page of the volunteer list as a two-column grid, with pull-to-refresh, load-more and a
 * loading mask for errors. The type field selects getListByAct (0), getListByTime (1) or
 * getListByScore (2) on PracticeVolunteerNewPresenter. Like its parent, it waits until it is
 * visible and its view is bound. Then initView builds the adapter and requests the first page, and
 * setListener wires reload, refresh and load-more to the same type dispatch. Results arrive
 * through setList and setError, the view-interface callbacks. All requests share one page counter:
 * each successful setList advances it, and refresh or reload resets it to 1.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.newvol.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PracticeVolunteerNewFragment extends BaseFragment implements PracticeVolunteerNewContract.PracticeVolunteerNewView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private boolean mIsPrepared;
    private boolean mIsInited;
    private View view;

    /**
     * Chooses which presenter request every load makes. setType sets it, and onCreateView reads it
     * back from the arguments.
     */
    private int type;
    /**
     * Next page to request, starting at 1. setList advances it after each success, refresh and
     * reload reset it to 1, and load-more sends it unchanged, so a failed load-more retries the
     * same page.
     */
    private int page = 1;

    /**
     * Backing list shared with commonAdapter. setList clears it on a fresh load, appends on
     * load-more, then notifies the adapter.
     */
    private List<PracticeVolunteerBean> mDataList = new ArrayList<>();
    private CommonAdapter<PracticeVolunteerBean> commonAdapter;
    private PracticeVolunteerNewPresenter mPresenter;

    private static final String ARG_TYPE = "type";

    /**
     * Writes the type into the arguments bundle as well as the field, so it survives the system
     * recreating the fragment from its arguments. Without arguments, only the field changes.
     */
    public void setType(int type) {
        this.type = type;
        if (getArguments() != null) {
            getArguments().putInt(ARG_TYPE, type);
        }
    }

    public static PracticeVolunteerNewFragment newInstance(int type) {
        PracticeVolunteerNewFragment fragment = new PracticeVolunteerNewFragment();
        // An empty bundle is attached first so that setType has arguments to write into.
        fragment.setArguments(new Bundle());
        fragment.setType(type);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            if (getArguments() != null) {
                // The current field value is the fallback, so the type is kept if the key is
                // missing.
                type = getArguments().getInt(ARG_TYPE, type);
            }
            view = inflater.inflate(R.layout.fragment_practice_volunteer_new, null);
            ButterKnife.bind(this, view);
            // initView and the listeners call the presenter, so they must run after this line. The
            // mIsPrepared check in lazyLoad ensures that.
            mPresenter = new PracticeVolunteerNewPresenter(this);
            mIsPrepared = true;
            lazyLoad();
        }
        return view;
    }

    public void lazyLoad() {
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        }
        loadData();
    }

    private void loadData() {
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        // The mask stays in Loading until setList or setError answers the first request.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);//开启加载功能

        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        commonAdapter = new CommonAdapter<PracticeVolunteerBean>(getContext(), R.layout.item_practice_volunteer_new, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeVolunteerBean bean, int position) {
                // Holders are recycled, so the top tag is hidden explicitly for every position
                // except 0. Only the first item shows it.
                if (position == 0) {
                    holder.setVisible(R.id.top_tag, true);
                } else {
                    holder.setVisible(R.id.top_tag, false);
                }
                //设置志愿者姓名和服务队
                holder.setText(R.id.name, "姓名：" + bean.getName());

                // Team names are joined with commas: teams A, B and C give "A,B,C" after the
                // label. A null or empty team list shows the label with the fallback text.
                if (bean.getOrgs() != null && bean.getOrgs().size() > 0){
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < bean.getOrgs().size(); i++) {
                        if (i == 0) {
                            stringBuilder.append(bean.getOrgs().get(i).getName());
                        } else {
                            stringBuilder.append(",");
                            stringBuilder.append(bean.getOrgs().get(i).getName());
                        }
                    }

                    holder.setText(R.id.organization, "服务队：" + stringBuilder.toString());
                }else {
                    holder.setText(R.id.organization, "服务队：无");
                }

                //设置志愿者头像
                RoundedImageView roundedImageView = holder.getView(R.id.cover);
                // The default icon serves as both placeholder and error image, so a missing or
                // failing logo still shows an avatar. Glide.with(this fragment) ties the request
                // to the fragment's lifecycle.
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.practice_vol_default_icon)
                        .placeholder(R.drawable.practice_vol_default_icon);
                Glide.with(PracticeVolunteerNewFragment.this).load(bean.getLogo()).apply(options).into(roundedImageView);

                // Shown first because a recycled holder may have been hidden by level 0. Levels 1
                // to 5 then pick an icon; any other value leaves the tag visible with its previous
                // image.
                holder.setVisible(R.id.level_tag, true);
                //设置志愿者等级
                switch (StringUtils.getPracticeLevel(bean.getServiceTimes())) {
                    case 0:
                        holder.setVisible(R.id.level_tag, false);
                        break;
                    case 1:
                        holder.setImageResource(R.id.level_tag, R.drawable.practice_vol_lv1_icon);
                        break;
                    case 2:
                        holder.setImageResource(R.id.level_tag, R.drawable.practice_vol_lv2_icon);
                        break;
                    case 3:
                        holder.setImageResource(R.id.level_tag, R.drawable.practice_vol_lv3_icon);
                        break;
                    case 4:
                        holder.setImageResource(R.id.level_tag, R.drawable.practice_vol_lv4_icon);
                        break;
                    case 5:
                        holder.setImageResource(R.id.level_tag, R.drawable.practice_vol_lv5_icon);
                        break;
                }
            }
        };
        recycleView.setAdapter(commonAdapter);

        //进行加载数据的分发操作
        switch (type) {
            // Type 0, 1 and 2 map to the act, time and score requests. Any other type sends
            // nothing, and the mask stays in Loading.
            case 0:
                mPresenter.getListByAct("" + page);
                break;
            case 1:
                mPresenter.getListByTime("" + page);
                break;
            case 2:
                mPresenter.getListByScore("" + page);
                break;
        }

    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The reload button shows a busy label until setList or setError restores the
                // retry label. page is reset so the result replaces the list.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                switch (type) {
                    case 0:
                        mPresenter.getListByAct("" + page);
                        break;
                    case 1:
                        mPresenter.getListByTime("" + page);
                        break;
                    case 2:
                        mPresenter.getListByScore("" + page);
                        break;
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the model flag the response as not load-more, so setList
                // clears the old items instead of appending.
                page = 1;

                //进行加载数据的分发操作
                switch (type) {
                    case 0:
                        mPresenter.getListByAct("" + page);
                        break;
                    case 1:
                        mPresenter.getListByTime("" + page);
                        break;
                    case 2:
                        mPresenter.getListByScore("" + page);
                        break;
                }

            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Sends page unchanged because it already points past the last loaded page. After
                // page 1 loads, page is 2, and the model flags a request for "2" as load-more.
                switch (type) {
                    case 0:
                        mPresenter.getListByAct("" + page);
                        break;
                    case 1:
                        mPresenter.getListByTime("" + page);
                        break;
                    case 2:
                        mPresenter.getListByScore("" + page);
                        break;
                }
            }
        });
    }

    @Override
    public void setList(List<PracticeVolunteerBean> list, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        // Only a fresh load clears the list; load-more appends. Either way page advances, for
        // example from 2 to 3 after page 2 arrives.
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
    public void setError(String error, boolean isLoadMore) {
        // A failed load-more keeps the loaded items and only shows a toast. page does not advance,
        // so the next pull asks for the same page again.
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
            // A failed first load or refresh puts the mask in its error state. The image depends
            // on whether the network is down, the result was empty, or the request failed.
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
