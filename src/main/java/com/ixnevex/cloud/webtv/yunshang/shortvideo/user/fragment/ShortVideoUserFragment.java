/*
 * Loads a user's works into a two-column grid without a presenter: getData issues the GET request
 * itself and updates the mask and the list directly. The type passed to newInstance chooses the
 * endpoint, and both endpoints feed the same adapter and card layout. Tapping a work opens the
 * player on the whole loaded list, and scrolling is reported to the host so that it can hide its
 * bottom bar.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShortVideo;
import com.ixnevex.cloud.webtv.yunshang.shortvideo.user.ShortVideoUserActivity;
import com.ixnevex.cloud.webtv.yunshang.view.GridDividerItemDecoration;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 短视频个人中心的“作品”(4)/“榜单”(5)页：用户的作品，或其中上了总榜的作品。
 */
public class ShortVideoUserFragment extends BaseFragment {

    private String activityId;
    private String userName;
    /**
     * getData sends type 5 to the rank request and any other value to the plain list request.
     */
    private int type;
    private LoadingLayout loadMask;
    /**
     * Shared with the adapter and refilled in place after each successful load.
     */
    private List<ShortVideoBean> mDataList = new ArrayList<>();
    private CommonAdapter<ShortVideoBean> commonAdapter;

    public static ShortVideoUserFragment newInstance(String activityId, String userName, int type) {
        ShortVideoUserFragment fragment = new ShortVideoUserFragment();
        fragment.activityId = activityId;
        fragment.userName = userName;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        args.putString("userName", userName);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments take precedence over the fields set in newInstance, so a recreated fragment
        // still knows its user and type.
        Bundle args = getArguments();
        if (args != null) {
            activityId = args.getString("activityId");
            userName = args.getString("userName");
            type = args.getInt("type");
        }
        View view = inflater.inflate(R.layout.fragment_short_video_user, container, false);
        loadMask = view.findViewById(R.id.load_mask);
        RecyclerView recycleView = view.findViewById(R.id.recycle_view);
        // The mask shows loading until getData's callback sets success or an error.
        loadMask.setStatus(LoadingLayout.Loading);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.addItemDecoration(new GridDividerItemDecoration(4, getResources().getColor(R.color.short_video_bg)));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<ShortVideoBean>(getContext(), R.layout.item_short_video_home, mDataList) {
            @Override
            protected void convert(ViewHolder holder, ShortVideoBean bean, int position) {
                holder.setText(R.id.summary, bean.getTitle());
                holder.setText(R.id.user_nickname, bean.getUserNickName());
                holder.setText(R.id.hot_value, bean.getScore() + "");
                // Unlike the theme detail grid, each card here also shows the work's tag name.
                holder.setText(R.id.tagName, bean.getTagName());
                ImageView rankTag = holder.getView(R.id.rank_tag);
                // Rankings 1 to 3 get a top badge. Any other value clears the image, which matters
                // because a recycled holder would otherwise keep the badge of an earlier card.
                switch (bean.getmRanking()) {
                    case 1:
                        rankTag.setImageResource(R.drawable.short_video_total_rank_top1);
                        break;
                    case 2:
                        rankTag.setImageResource(R.drawable.short_video_total_rank_top2);
                        break;
                    case 3:
                        rankTag.setImageResource(R.drawable.short_video_total_rank_top3);
                        break;
                    default:
                        rankTag.setImageDrawable(null);
                        break;
                }
                Glide.with(getContext()).load(bean.getLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.cover_large_default)
                        .error(R.drawable.cover_large_default)).into((ImageView) holder.getView(R.id.cover));
                Glide.with(getContext()).load(bean.getUserLogo()).apply(new RequestOptions()
                        .placeholder(R.drawable.comment_head_default)
                        .error(R.drawable.comment_head_default)).into((ImageView) holder.getView(R.id.user_avatar));
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Passes the whole list with the tapped index, the same extras the theme detail
                // screen sends to the player.
                bundle.putSerializable("bean", (Serializable) mDataList);
                Router.build("short_video_play").with("actId", activityId).with("list", bundle).with("position", position)
                        .with("page", 0).with("type", 0).go(ShortVideoUserFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The cast requires this fragment to be hosted by a ShortVideoUserActivity.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ((ShortVideoUserActivity) getActivity()).showHideBottombar(dy);
            }
        });
        // Reload runs the same full request again; there is no paging state to reset.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getData();
            }
        });
        // First load; afterwards only the error page's reload requests again.
        getData();
        return view;
    }

    private void getData() {
        // Only the URL depends on type, e.g. type 5 uses the rank URL and type 4 the list URL; the
        // userName parameter is the same for both.
        OkHttpUtils.get()
                .url(type == 5 ? Url.GET_SHORT_VIDEO_USER_RANK : Url.GET_SHORT_VIDEO_USER_LIST)
                .addParams("userName", userName)
                .build()
                .execute(new GenericsCallback<JsonShortVideo>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setError("网络异常，请重新获取！", R.drawable.error_network);
                    }

                    @Override
                    public void onResponse(JsonShortVideo response, int id) {
                        // A non-empty list with code 200 replaces the list in full; 200 without
                        // items or 202 shows the empty page, and any other code shows the request
                        // error.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            loadMask.setStatus(LoadingLayout.Success);
                            mDataList.clear();
                            mDataList.addAll(response.getData());
                            commonAdapter.notifyDataSetChanged();
                        } else if (response.getCode() == 200 || response.getCode() == 202) {
                            setError("暂无任何内容！", R.drawable.empty_content);
                        } else {
                            setError("请求出错，请重新获取！", R.drawable.error_content);
                        }
                    }
                });
    }

    /**
     * Unlike the other screens, callers pass the image directly instead of deriving it from the
     * message text.
     */
    private void setError(String error, int image) {
        // There is no refresh layout here, so the mask is the only thing to update.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(error);
        loadMask.setErrorImage(image);
    }
}
