/*
 * A volunteer search screen: the user types a keyword, submits it from the keyboard or the search
 * button, and sees matching volunteers in a two-column grid. Every search, refresh, reload and
 * load-more goes through the presenter's doSearch with the current keyWord and page fields. The
 * presenter's answers come back to setSearchList or setError. Those two methods finish the refresh
 * or load-more animation and update the list or the loading mask. The page field is shared by all
 * of these paths: new searches reset it to 1, and only a successful result advances it.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(value = "practice_vol_search")
public class PracticeVolSearchActivity extends NewBaseActivity implements PracticeVolSearchContract.PracticeVolSearchView {

    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_txt)
    EditText searchTxt;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private CommonAdapter<PracticeVolunteerBean> commonAdapter;
    private List<PracticeVolunteerBean> mDataList = new ArrayList<>();
    private PracticeVolSearchPresenter mPresenter;
    /**
     * Next page to request, starting at 1. setSearchList is the only place that advances it, so a
     * failed load-more asks for the same page again next time.
     */
    private int page = 1;
    /**
     * Updated on every text change, not only on submit, so pull-to-refresh and load-more search
     * whatever text is in the box at that moment.
     */
    private String keyWord = "";

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        // The screen opens in the empty state with a prompt to type a keyword, so nothing is
        // requested until the first search.
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setEmptyText("输入关键字搜索志愿者");

        mPresenter = new PracticeVolSearchPresenter(this);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter holds mDataList itself, so setSearchList changes that list in place and then
        // notifies the adapter instead of building a new one.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<PracticeVolunteerBean>(this, R.layout.item_practice_volunteer_new, mDataList) {

            @Override
            protected void convert(ViewHolder holder, PracticeVolunteerBean bean, int position) {

                holder.setVisible(R.id.top_tag, false);
                holder.setText(R.id.name, "姓名：" + bean.getName());
                // Joins all team names with commas. For example, teams A and B give "服务队：A,B". A
                // null or empty list shows "无".
                if (bean.getOrgs() != null && bean.getOrgs().size() > 0) {
                    StringBuilder orgName = new StringBuilder();
                    for (int i = 0; i < bean.getOrgs().size(); i++) {
                        if (i == 0) {
                            orgName.append(bean.getOrgs().get(i).getName());
                        } else {
                            orgName.append(",");
                            orgName.append(bean.getOrgs().get(i).getName());
                        }
                    }
                    holder.setText(R.id.organization, "服务队：" + orgName.toString());

                } else {
                    holder.setText(R.id.organization, "服务队：无");
                }

                RoundedImageView coverImg = holder.getView(R.id.cover);
                Glide.with(PracticeVolSearchActivity.this)
                        .load(bean.getLogo())
                        .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(coverImg);

                // The tag is made visible again before the switch because row views are reused and
                // an earlier row may have hidden it. Level 0 hides it. A level outside 0 to 5
                // leaves it visible with whatever image the reused view last had.
                holder.setVisible(R.id.level_tag, true);
                switch (StringUtils.getPracticeLevel(bean.getServiceTimes())) {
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
                    case 0:
                        holder.setVisible(R.id.level_tag, false);
                        break;
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_practice_vol_search;
    }

    @Override
    protected void setListener() {

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Retrying from the error mask starts over at the first page.
                page = 1;
                mPresenter.doSearch(keyWord, "" + page);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.doSearch(keyWord, "" + page);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not reset page. It asks for the page that the last successful
                // result advanced to.
                mPresenter.doSearch(keyWord, "" + page);
            }
        });

        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyWord = editable.toString();
                // The button label holds the button's mode. Text with at least one non-space
                // character makes it a search button. Empty or whitespace-only text turns it into
                // a cancel button, which onViewClicked handles by closing the screen.
                if (StringUtils.isNotEmpty(editable.toString()) && editable.toString().trim().length() > 0) {
                    searchBtn.setText("搜索");
                } else {
                    searchBtn.setText("取消");
                }
            }
        });

        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike the button, the keyboard action searches even for empty or
                    // whitespace-only text. It returns false so the action is not marked as
                    // consumed.
                    keyWord = searchTxt.getText().toString();
                    page = 1;
                    mPresenter.doSearch(keyWord, "" + page);
                    hideKeyboard(textView.getWindowToken());
                }

                return false;
            }


        });
    }

    @OnClick({R.id.back_btn, R.id.search_btn, R.id.search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_btn:
                // The label set in afterTextChanged decides between searching and closing the
                // screen.
                if (searchBtn.getText().toString().equals("搜索")) {
                    if (StringUtils.isNotEmpty(keyWord)) {
                        page = 1;
                        mPresenter.doSearch(keyWord, "" + page);
                    } else {
                        showToast("搜索内容不能为空！");
                    }
                } else {
                    finish();
                }
                break;
            case R.id.search_delete:
                // Clearing the text fires afterTextChanged, which also empties keyWord and
                // switches the button to its cancel label.
                searchTxt.setText("");
                break;
        }
    }

    /**
     * A fresh result replaces the list and a load-more result is appended; either way page then
     * advances. For example, a new search sends page 1, and a successful answer sets page to 2.
     * The next load-more then requests page 2 and appends its rows.
     */
    @Override
    public void setSearchList(List<PracticeVolunteerBean> mList, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        page++;
        mDataList.addAll(mList);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 错误处理
     *
     * @param isLoadMore 是否加载更多
     */
    @Override
    public void setError(String e, boolean isLoadMore) {
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isNetworkAvalible(this)) {
                showToast("网络异常，请检查您的网络！");
            } else if (e.contains("暂无")) {
                // For load-more, an empty result means the list is already complete, so the toast
                // says there are no more volunteers rather than no results.
                showToast("暂无更多志愿者！");
            } else {
                showToast(e);
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (e.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(e);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(e);
            }
        }
    }

}
