/*
 * Shows one unit's figures and summary inside a tab page. On first view creation it reads id and
 * type from its arguments and requests the detail through StreetDetailPresenter. It then fills the
 * cached view with StreetDetailActivity.showDetail, or the load mask with showError. The reload
 * button repeats the same request.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail.StreetDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail.StreetDetailContract;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail.StreetDetailPresenter;
import com.weavey.loading.lib.LoadingLayout;

/**
 * One page of the sub-street tabs: the unit's figures and summary, as the unit page shows them. type 2: the
 * institution id, type 1: the unit id (the institution's id: its level-1 unit).
 */
public class SubStreetFragment extends BaseFragment implements StreetDetailContract.StreetDetailView {

    /**
     * Cached root; onCreateView builds it once and returns this same view afterwards.
     */
    private View view;
    private LoadingLayout loadMask;
    private StreetDetailPresenter mPresenter;
    private String id;
    private String type;

    public static SubStreetFragment newInstance(String id, String type) {
        SubStreetFragment fragment = new SubStreetFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read, the view is inflated and the request is sent only on the first call;
        // later calls return the cached view without reloading.
        if (view == null) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
                type = getArguments().getString("type");
            }
            // Inflated with no parent, so the layout's root parameters are not resolved against
            // the container.
            view = inflater.inflate(R.layout.fragment_sub_street, null);
            loadMask = view.findViewById(R.id.load_mask);
            loadMask.setStatus(LoadingLayout.Loading);
            loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    loadMask.setReloadButtonText("加载中...");
                    // mPresenter is assigned a few lines below; a reload click can only come after
                    // onCreateView has returned.
                    mPresenter.getDetail(id, type);
                }
            });
            mPresenter = new StreetDetailPresenter(this);
            mPresenter.getDetail(id, type);
        }
        return view;
    }

    @Override
    public void setDetail(PracticeListBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        StreetDetailActivity.showDetail(view, bean);
    }

    @Override
    public void setError(String error) {
        // This page has no back button, so only the load mask changes.
        StreetDetailActivity.showError(loadMask, error);
    }
}
