/*
 * Shows a list of recommended activities, starting from a list handed in at creation and replaced
 * by later lists from the event bus. The list lives in mDataList, which the adapter reads
 * directly. A copy is kept in the arguments bundle so a recreated fragment rebuilds from the
 * newest list. Tapping a row opens the detail route with the row's id and name, the stored user
 * name, and instId.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome.fragment.act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeNewHomeBean;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The practice home's "实践活动" tab: the recommended activities it is given, replaced on each
 * PracticeHomeActRefresh; a tap opens the activity's detail.
 */
public class PracticeHomeActFragment extends Fragment {

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private final List<PracticeNewHomeBean.RecActBean> mDataList = new ArrayList<>();
    private String instId;
    private CommonAdapter<PracticeNewHomeBean.RecActBean> adapter;

    public static PracticeHomeActFragment newInstance(List<PracticeNewHomeBean.RecActBean> list, String instId) {
        PracticeHomeActFragment fragment = new PracticeHomeActFragment();
        if (list != null) {
            fragment.mDataList.addAll(list);
        }
        fragment.instId = instId;
        Bundle args = new Bundle();
        // A copy goes into the arguments because the framework rebuilds a recreated fragment from
        // them, not from its fields. A null list is stored as an empty one.
        args.putSerializable("list", new ArrayList<>(fragment.mDataList));
        args.putString("instId", instId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments take priority over the fields, so the view always starts from the last
        // list saved there. newInstance always stores a non-null list under "list".
        if (getArguments() != null) {
            mDataList.clear();
            mDataList.addAll((List<PracticeNewHomeBean.RecActBean>) getArguments().getSerializable("list"));
            instId = getArguments().getString("instId");
        }
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps a reference to mDataList, so every change is made to that same list
        // and then followed by a notify.
        recyclerView.setAdapter(adapter = new CommonAdapter<PracticeNewHomeBean.RecActBean>(getContext(), R.layout.item_practice_home_act, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PracticeNewHomeBean.RecActBean bean, int position) {
                holder.setText(R.id.title, bean.getName());
                holder.setText(R.id.address, "地址：" + bean.getAddress());
                // Loads with the application context, so the request is not bound to this
                // fragment's lifecycle. The default cover shows while loading and on failure.
                Glide.with(getContext().getApplicationContext()).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into((ImageView) holder.getView(R.id.cover));
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The id is sent as text. The extras are id, userName from the stored config,
                // instId, and the row's name as title.
                Router.build("practice_act_detail")
                        .with("id", "" + mDataList.get(position).getId())
                        .with("userName", (String) AppContext.getApp().getConValue("userName"))
                        .with("instId", instId)
                        .with("title", mDataList.get(position).getName())
                        .go(PracticeHomeActFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Registered together with the view and unregistered in onDestroyView, so refresh only
        // runs while the adapter exists.
        BusFactory.getBus().register(this);
        return recyclerView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeHomeActRefresh event) {
        mDataList.clear();
        // A null event list leaves the tab empty.
        if (event.getList() != null) {
            mDataList.addAll(event.getList());
        }
        // Writing the new list back into the arguments keeps a later recreation from showing the
        // older list.
        if (getArguments() != null) {
            getArguments().putSerializable("list", new ArrayList<>(mDataList));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusFactory.getBus().unregister(this);
    }
}
