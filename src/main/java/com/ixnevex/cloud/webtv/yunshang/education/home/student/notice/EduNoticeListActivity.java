/*
 * Shows a student's class notices in a pull-to-refresh list with paging, through a presenter that
 * asks a model for one page at a time. Every request carries the stored user name and lastTime,
 * which is the update time of the last notice shown. An empty lastTime asks for a fresh first
 * page, and a non-empty one asks for the next page. Results come back through setList or setError
 * with a loadMore flag. The flag decides whether the list is replaced or extended, and which
 * refresh animation to stop. Rows show the title, summary, date and up to three thumbnails that
 * open an image browser, and tapping a row routes to the notice detail screen.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.notice;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.EduClassNoticeBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.view.imagebrowser.MNImageBrowser;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route("edu_notice_list")
public class EduNoticeListActivity extends NewBaseActivity implements EduNoticeListContract.EduNoticeListView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    private EduNoticeListPresenter mPresenter;
    private List<EduClassNoticeBean> mDataList = new ArrayList<>();
    private CommonAdapter<EduClassNoticeBean> commonAdapter;
    private String username;
    /**
     * Paging cursor holding the update time of the last notice loaded. When it is empty, the next
     * request fetches the first page and its result replaces the list. Refresh and reload reset it
     * to empty, and setList moves it forward.
     */
    private String lastTime = "";

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_notice_list;
    }

    @Override
    protected void init() {
        // The loading mask stays up until the first setList or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new EduNoticeListPresenter(this);
        username = (String) AppContext.getApp().getConValue("userName");
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be assigned before the request at the end of init, because setList
        // notifies it when the response arrives.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduClassNoticeBean>(this, R.layout.item_edu_notice_list, mDataList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(ViewHolder holder, EduClassNoticeBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.summary, bean.getContent());
                holder.setText(R.id.date, bean.getUpdateTimeShow());
                // Rows are reused, so every branch sets the visibility of each picture view;
                // skipping one would leave pictures from an earlier notice showing.
                if (bean.getPicList() != null && bean.getPicList().length > 0) {
                    holder.setVisible(R.id.pic_layout, true);
                    final ImageView pic_one = holder.getView(R.id.pic_one);
                    final ImageView pic_two = holder.getView(R.id.pic_two);
                    final ImageView pic_three = holder.getView(R.id.pic_three);
                    RelativeLayout pic_three_layout = holder.getView(R.id.pic_three_layout);
                    TextView pic_num = holder.getView(R.id.pic_num);
                    switch (bean.getPicList().length) {
                        case 1:
                            pic_one.setVisibility(View.VISIBLE);
                            pic_two.setVisibility(View.INVISIBLE);
                            pic_three_layout.setVisibility(View.INVISIBLE);
                            pic_num.setVisibility(View.GONE);
                            setImage(pic_one, bean.getPicList()[0]);
                            break;
                        case 2:
                            pic_one.setVisibility(View.VISIBLE);
                            pic_two.setVisibility(View.VISIBLE);
                            pic_three_layout.setVisibility(View.INVISIBLE);
                            pic_num.setVisibility(View.GONE);
                            setImage(pic_one, bean.getPicList()[0]);
                            setImage(pic_two, bean.getPicList()[1]);
                            break;
                        case 3:
                            pic_one.setVisibility(View.VISIBLE);
                            pic_two.setVisibility(View.VISIBLE);
                            pic_three_layout.setVisibility(View.VISIBLE);
                            pic_num.setVisibility(View.GONE);
                            setImage(pic_one, bean.getPicList()[0]);
                            setImage(pic_two, bean.getPicList()[1]);
                            setImage(pic_three, bean.getPicList()[2]);
                            break;
                        // With four or more pictures, only the first three are drawn and the badge
                        // shows the total count, so five pictures show the first three plus +5.
                        default:
                            pic_one.setVisibility(View.VISIBLE);
                            pic_two.setVisibility(View.VISIBLE);
                            pic_three_layout.setVisibility(View.VISIBLE);
                            pic_num.setVisibility(View.VISIBLE);
                            setImage(pic_one, bean.getPicList()[0]);
                            setImage(pic_two, bean.getPicList()[1]);
                            setImage(pic_three, bean.getPicList()[2]);
                            pic_num.setText("+" + bean.getPicList().length);
                            break;
                    }

                    // Each thumbnail opens the browser at its own index (0, 1, 2) over the full
                    // picture list; the third listens on its surrounding layout rather than on the
                    // image.
                    pic_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MNImageBrowser.showImageBrowser(EduNoticeListActivity.this, pic_one, 0
                                    , getImageList(bean.getPicList()));
                        }
                    });
                    pic_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MNImageBrowser.showImageBrowser(EduNoticeListActivity.this, pic_two, 1
                                    , getImageList(bean.getPicList()));
                        }
                    });
                    pic_three_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MNImageBrowser.showImageBrowser(EduNoticeListActivity.this, pic_three_layout, 2
                                    , getImageList(bean.getPicList()));
                        }
                    });
                } else {
                    holder.setVisible(R.id.pic_layout, false);
                }
                // This listener is set on every bind, so a reused row opens the detail screen for
                // the id of the notice it currently shows.
                holder.setOnClickListener(R.id.to_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.build("edu_notice_detail").with("id", bean.getId()).go(EduNoticeListActivity.this);
                    }
                });
            }
        });
        // lastTime is still empty here, so this first result is handled as a refresh, not a
        // load-more.
        mPresenter.getList(username, lastTime);
    }

    /**
     * Loads a picture address with Glide and shows the default cover while loading and when
     * loading fails.
     */
    private void setImage(ImageView imageView, String cover) {
        Glide.with(EduNoticeListActivity.this).load(cover).apply(new RequestOptions()
                .error(R.drawable.cover_normal_default)
                .placeholder(R.drawable.cover_normal_default)).into(imageView);
    }

    @Override
    protected void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows a loading label until setList or setError sets it back to the
                // retry label.
                loadMask.setReloadButtonText("加载中...");
                lastTime = "";
                mPresenter.getList(username, lastTime);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the cursor makes the model report loadMore as false, so setList
                // replaces the list instead of appending to it.
                lastTime = "";
                mPresenter.getList(username, lastTime);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The cursor is kept, so this request asks for the notices after the last one
                // shown.
                mPresenter.getList(username, lastTime);
            }
        });
    }

    @Override
    public void setList(List<EduClassNoticeBean> data, boolean loadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // The model only calls setList with at least one item, so the last index exists. The
        // cursor moves to that item's update time, so the next load-more continues from there.
        lastTime = data.get(data.size() - 1).getUpdateTime();
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            // A refresh drops the old rows before the new page is added.
            mDataList.clear();
        }
        mDataList.addAll(data);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error, boolean loadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed or empty load-more only stops the footer. The rows already shown and the cursor
        // stay as they are, so pulling up again retries the same page.
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            // A failed first page or refresh covers the list with the error mask, even if rows
            // were shown before.
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // This check runs first, so being offline shows the network message whatever error
            // text arrived.
            if (!NetUtil.isNetworkAvalible(EduNoticeListActivity.this)) {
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

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Arrays.asList only gives a fixed-size view of the array; copying it into a new ArrayList
     * gives the browser the ArrayList type it takes.
     */
    private ArrayList<String> getImageList(String[] strings) {
        return new ArrayList<>(Arrays.asList(strings));
    }

}
