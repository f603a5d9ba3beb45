/*
 * Shows a two-column grid of news items for a practice study section, whose title and id arrive as
 * intent extras. Loading takes two steps: the id is first resolved to a section id through the
 * presenter, and setIdResult then requests the first page. Later pages use the ID of the last item
 * shown as a cursor, and the value "0" restarts from the first page. Replies come back through
 * setData or setError, which end the refresh or load-more gesture and switch the loading mask
 * between its loading, content and error states. Tapping an item converts the list to
 * GlobalNewsBean entries and hands the tapped one to ItemSkipUtils.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.study;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemSkipUtils;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(value = {"practice_study"})
public class PracticeStudyActivity extends NewBaseActivity implements PracticeStudyContract.PracticeStudyView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    // Backs the adapter directly, so it is changed in place and followed by notifyDataSetChanged
    // rather than replaced.
    private List<NewsBean> mDataList = new ArrayList<>();
    private String id;
    private PracticeStudyPresenter mPresenter;
    // Stays null until setIdResult runs, and becomes an empty string when the lookup fails. The
    // refresh and reload handlers test it to decide whether the lookup must be repeated.
    private String sectionId;
    // Paging cursor sent as the ID parameter. "0" asks for the first page, and the model also uses
    // it to tell a first-page reply from a load-more reply.
    private String lastId = "0";
    private CommonAdapter<NewsBean> commonAdapter;
    // Rebuilt from mDataList on every item click, so its positions line up one to one with the
    // adapter's.
    private List<GlobalNewsBean> indexList;

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_study;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        // The mask stays in its loading state until the first setData or error reply replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter = new PracticeStudyPresenter(this);

        String titleStr = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        title.setText(titleStr);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        commonAdapter = new CommonAdapter<NewsBean>(this, R.layout.item_practice_study_two, mDataList) {
            @Override
            protected void convert(ViewHolder holder, NewsBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                RoundedImageView cover = holder.getView(R.id.cover);
                Glide.with(PracticeStudyActivity.this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(cover);
            }
        };
        recycleView.setAdapter(commonAdapter);
        // Only the section lookup starts here. The list request follows from setIdResult once the
        // section id is known.
        mPresenter.getSectionId(id);
    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // If the first lookup failed, a pull-to-refresh retries the lookup instead of
                // requesting data with no section.
                if (StringUtils.isNotEmpty(sectionId)) {
                    lastId = "0";
                    mPresenter.getData(sectionId, lastId);
                } else {
                    mPresenter.getSectionId(id);
                }
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getData(sectionId, lastId);
            }
        });

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                if (StringUtils.isNotEmpty(sectionId)) {
                    lastId = "0";
                    mPresenter.getData(sectionId, lastId);
                } else {
                    mPresenter.getSectionId(id);
                }
            }
        });

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tap position indexes the freshly built indexList, which holds one entry per
                // item in mDataList in the same order.
                setNews(mDataList);
                ItemSkipUtils.getInstance().itemSkip(indexList.get(position), PracticeStudyActivity.this, view);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }


    // Maps each NewsBean to a GlobalNewsBean, converting its type code to a skip type and choosing
    // a display style. For example, type "1" with pluralPicsFlag 1 gives skipType "1" and
    // commonStyle 4.
    private void setNews(List<NewsBean> list) {
        indexList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int commonStyle = 0;
            String skipType = "";
            NewsBean bean = list.get(i);
            boolean isPictureSuccess = StringUtils.isPictureSuccess(bean.getLogo());
            // Type codes not listed here keep skipType "" and commonStyle 0.
            switch (bean.getType()) {
                case "1":
                    skipType = "1";
                    // Flag 0 and any unlisted flag keep the bean's own commonStyle; only flags 1
                    // and 2 override it.
                    switch (bean.getPluralPicsFlag()) {
                        case 0:
                            commonStyle = bean.getCommonStyle();
                            break;
                        case 1:
                            commonStyle = 4;
                            break;
                        case 2:
                            commonStyle = 3;
                            break;
                        default:
                            commonStyle = bean.getCommonStyle();
                            break;
                    }
                    break;
                case "2":
                    skipType = "2";
                    break;
                case "3":
                    skipType = "9";
                    break;
                case "4":
                    skipType = "8";
                    break;

                case "5":
                    skipType = "3";
                    commonStyle = bean.getVideoStyle();
                    break;

                case "8":
                    skipType = "5";
                    // Type "8" items are routed by room id, so the room id is written into the
                    // bean's ID before the entry is built.
                    bean.setID(bean.getRoomId());
                    break;

                case "101":
                    skipType = "10";
                    break;
            }

            // The hit count arrives as a string and is parsed to an int here.
            GlobalNewsBean globalNewsBean = new GlobalNewsBean(bean.getTitle(), bean.getID(), bean.getRedirectURL(), bean.getLogo(),
                    commonStyle, bean.getPublishDate(), skipType, Integer.parseInt(bean.getHitCount()), bean.getSource(), bean.getCatalogID(), isPictureSuccess, "", "", "", bean.getLivetype(), bean.getCommentCount());
            indexList.add(globalNewsBean);
        }
    }

    @Override
    public void setIdResult(String result) {
        // An empty result means the lookup failed or returned nothing. In that case the mask shows
        // an error, with the network message when there is no connection and the "no content"
        // message otherwise.
        sectionId = result;
        if (StringUtils.isNotEmpty(sectionId)) {
            lastId = "0";
            mPresenter.getData(sectionId, lastId);
        } else {
            loadMask.setReloadButtonText("点击重试~");
            // Ends any pull-to-refresh gesture that triggered the retry, so the header does not
            // keep spinning.
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText("暂无任何内容！");
            }
        }
    }

    @Override
    public void setData(List<NewsBean> list, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // A load-more reply appends to the list, while a first-page reply first clears the old
        // items.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        // The model only calls setData with a non-empty list, so the last element exists. Its ID
        // becomes the cursor for the next load-more.
        lastId = list.get(list.size() - 1).getID();
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more only ends the footer gesture and leaves the items already shown in
        // place. Only first-page failures replace the list with the error mask.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                // Messages containing "暂无" are the model's "no content" replies and get the
                // empty-content image. Any other message gets the error image.
                if (error.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                    loadMask.setErrorText(error);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                    loadMask.setErrorText(error);
                }
            }
        }
    }
}
