/*
 * Loads and shows a news list for a catalog id. It requests the list each time the view is created
 * and whenever a refresh event supplies a new id. The id comes from newInstance, with a copy in
 * the arguments that restores it after recreation. getData fetches the list and replaces the
 * contents of mDataList, which the adapter reads directly.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNotGather;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The practice home's "实践动态" tab: the latest news of the catalog, by the channel request of
 * PracticeStudyModel.getData; reloaded on each PracticeHomeNewsRefresh.
 */
public class PracticeHomeNewsFragment extends Fragment {

    /**
     * Shared with the adapter, so it is changed in place and then followed by a notify.
     */
    private final List<NewsBean> mDataList = new ArrayList<>();
    private String catalogId;
    private CommonAdapter<NewsBean> adapter;

    public static PracticeHomeNewsFragment newInstance(String catalogId) {
        PracticeHomeNewsFragment fragment = new PracticeHomeNewsFragment();
        fragment.catalogId = catalogId;
        Bundle args = new Bundle();
        args.putString("catalogId", catalogId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new CommonAdapter<NewsBean>(getContext(), R.layout.item_practice_home_news, mDataList) {
            @Override
            protected void convert(ViewHolder holder, NewsBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.time, bean.getPublishDate());
            }
        });
        // Paired with the unregister in onDestroyView, so refresh only runs while the adapter
        // exists.
        BusFactory.getBus().register(this);
        // After recreation the field is null, so the id is read back from the arguments. A value
        // already set by newInstance or refresh is kept.
        if (catalogId == null && getArguments() != null) {
            catalogId = getArguments().getString("catalogId");
        }
        getData();
        return recyclerView;
    }

    private void getData() {
        OkHttpUtils.get().url("http://conf.example/App_Config/app/homeNews")
                .addParams("siteId", "21")
                .addParams("InnerCode", catalogId == null ? "" : catalogId)
                .addParams("ID", "0")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .build().execute(new GenericsCallback<JsonNotGather>(new JsonGenericsSerializator()) {
            // A failed request changes nothing, so the previous list stays on screen.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(JsonNotGather response, int id) {
                // Any reply clears the list first, so a non-200 code or null data leaves the tab
                // empty.
                mDataList.clear();
                if (response.getCode() == 200 && response.getData() != null) {
                    mDataList.addAll(response.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeHomeNewsRefresh event) {
        // Only the field is replaced; the arguments keep the id given to newInstance.
        catalogId = event.getCatalogId();
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusFactory.getBus().unregister(this);
    }
}
