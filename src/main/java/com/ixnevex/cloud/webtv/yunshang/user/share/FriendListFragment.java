/*
 * Shows the current user's invited friends in a RecyclerView covered by a LoadingLayout mask.
 * onCreateView builds the list and its adapter around the shared mDataList, creates the presenter
 * and starts the first fetch. Results come back through setList or setError, which move the mask
 * to its success, empty or error state. The reload button on the mask repeats the same fetch.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.InvitedUserBean;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享中心“好友列表”：当前用户邀请的好友。
 */
public class FriendListFragment extends BaseFragment implements FriendListContract.FriendListView {

    private LoadingLayout loadMask;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same object.
     */
    private List<InvitedUserBean> mDataList = new ArrayList<>();
    private CommonAdapter<InvitedUserBean> adapter;
    private FriendListPresenter mPresenter;

    public static FriendListFragment newInstance() {
        return new FriendListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_list, container, false);
        loadMask = view.findViewById(R.id.load_mask);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new CommonAdapter<InvitedUserBean>(getContext(), R.layout.item_friend_list, mDataList) {
            @Override
            protected void convert(ViewHolder holder, InvitedUserBean bean, int position) {
                holder.setText(R.id.user_nickname, bean.getNickName());
                holder.setText(R.id.time, bean.getTime());
                // Avatars show the default head image both while loading and when the load fails.
                Glide.with(getContext()).load(bean.getHeadicon()).apply(new RequestOptions()
                        .placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default)).into((ImageView) holder.getView(R.id.user_avatar));
            }
        });
        mPresenter = new FriendListPresenter(this);
        // The mask starts in the loading state before the request; setList or setError later moves
        // it on.
        loadMask.setStatus(LoadingLayout.Loading);
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getList();
            }
        });
        // The first fetch runs only after the adapter and presenter exist, since either callback
        // touches them.
        mPresenter.getList();
        return view;
    }

    @Override
    public void setList(List<InvitedUserBean> list) {
        loadMask.setStatus(LoadingLayout.Success);
        mDataList.clear();
        mDataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error) {
        // Messages containing 暂无 come from the model's no-friends case and show the empty view;
        // every other message shows the error view, which offers reload.
        if (error.contains("暂无")) {
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText(error);
        } else {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText(error);
        }
    }
}
