/*
 * Runs the short-video search screen: onCreate reads the "type" and "id" extras and asks the
 * presenter for hot themes, which return through setHotTheme or setHotError. Typing updates
 * keyWords and switches the button between confirm and cancel. Pressing confirm calls the
 * presenter's goSearch with the activity id, keyword and type, and results come back through
 * setSearch or setSearchError. In "tag" mode, tapping any theme chip returns that theme to the
 * caller and finishes; otherwise it routes to the theme detail page. markKeyWords highlights the
 * typed keyword in tag chips and work titles whenever they are bound.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoSearchBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ShortVideoThemeBean;
import com.ixnevex.cloud.webtv.yunshang.utils.SpanUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.view.GridDividerItemDecoration;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desction: 短视频搜索
 */
@Route("short_video_search")
public class ShortVideoSearchActivity extends BaseActivity implements ShortVideoSearchContract.ShortVideoSearchView {

    /**
     * Serves as both the cancel and the confirm button; the text watcher sets its label and
     * onViewClicked reads the label back to choose the action.
     */
    @BindView(R.id.commit_canel_btn)
    TextView commitCanelBtn;
    @BindView(R.id.input_edt)
    EditText inputEdt;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.hot_layout)
    LinearLayout hotLayout;
    @BindView(R.id.relative_flowlayout)
    TagFlowLayout relativeFlowlayout;
    @BindView(R.id.relative_theme_layout)
    LinearLayout relativeThemeLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.relative_works)
    LinearLayout relativeWorks;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Created in onCreate with this view, so the presenter's results land in the set* callbacks
     * below.
     */
    private ShortVideoSearchPresenter mPresenter;
    /**
     * Backs flowLayout's adapter; tag-click positions index straight into this list, so it is
     * refilled in place rather than replaced.
     */
    private List<ShortVideoThemeBean> hotTagList = new ArrayList<>();
    /**
     * Same role as hotTagList but for relativeFlowlayout, filled by setTag from search results.
     */
    private List<ShortVideoThemeBean> relativeTagList = new ArrayList<>();
    /**
     * The grid adapter holds this same list object, so setWorks must clear and refill it rather
     * than assign a new list; the whole list is also handed to the player on item click.
     */
    private List<ShortVideoBean> mDataList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * Taken from the "type" extra, compared against "tag" and "all" in the listeners and
     * setSearch, and sent unchanged as the search type parameter.
     */
    private String type;
    private String activityId;
    /**
     * Read by markKeyWords each time an item is bound, so highlighting always uses the current
     * input text.
     */
    private String keyWords = "";//用于记录搜索框里的关键字

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_search);
        ButterKnife.bind(this);
        // The light-status-bar flag needs API 23, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set for setStatusBarColor to take effect, giving a white bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mPresenter = new ShortVideoSearchPresenter(this);

        type = getIntent().getStringExtra("type");
        activityId = getIntent().getStringExtra("id");
        // initView must run before setListener, because setListener attaches the item click
        // listener to commonAdapter, which initView creates.
        initView();
        setListener();
        mPresenter.getHotTheme(activityId);
    }

    private void initView() {
        // Starts with content visible: only the hot-theme section is shown until a search result
        // arrives.
        loadMask.setStatus(LoadingLayout.Success);
        flowLayout.setMaxSelectCount(0);
        relativeFlowlayout.setMaxSelectCount(0);
        hotLayout.setVisibility(View.VISIBLE);
        relativeThemeLayout.setVisibility(View.GONE);
        relativeWorks.setVisibility(View.GONE);
        // Two-column grid of works with a 4-unit divider drawn in the short-video background
        // colour.
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.addItemDecoration(new GridDividerItemDecoration(4, getResources().getColor(R.color.short_video_bg)));
        // The adapter is kept in commonAdapter so that setWorks can notify it and setListener can
        // attach the click listener.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<ShortVideoBean>(this, R.layout.item_short_video_home, mDataList) {
            @Override
            protected void convert(ViewHolder holder, ShortVideoBean o, int position) {
                TextView textView = holder.getView(R.id.summary);
                // Work titles use the non-tag styles (isTag false), so no '#' wrapping is added.
                textView.setText(markKeyWords(o.getTitle(), false));
                holder.setText(R.id.user_nickname, o.getUserNickName());
                holder.setText(R.id.hot_value, o.getScore() + "");

                ImageView imageView = holder.getView(R.id.cover);
                // The placeholder and the error image are the same default cover, so a failed load
                // looks the same as one still loading.
                Glide.with(ShortVideoSearchActivity.this).load(o.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default)).into(imageView);
                RoundedImageView avatar = holder.getView(R.id.user_avatar);
                Glide.with(ShortVideoSearchActivity.this).load(o.getUserLogo()).apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)).into(avatar);
            }
        });
    }

    private void setListener() {
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // In "tag" mode, the screen acts as a picker: it returns the chosen theme as
                // Serializable "bean" with RESULT_OK and closes. Any other type opens the theme
                // detail page with the theme id as a string plus the activity id.
                if (type.equals("tag")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (Serializable) hotTagList.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Router.build("short_video_theme_detail").with("id", hotTagList.get(position).getId()+"").with("actId", activityId).go(ShortVideoSearchActivity.this);
                }
                return false;
            }
        });
        // Mirrors the hot-tag listener but indexes relativeTagList, the tags from the last search.
        relativeFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (type.equals("tag")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (Serializable) relativeTagList.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Router.build("short_video_theme_detail").with("id", relativeTagList.get(position).getId()+"").with("actId", activityId).go(ShortVideoSearchActivity.this);
                }
                return false;
            }
        });
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is recorded, including clearing the field, so keyWords can become
                // empty.
                keyWords = s.toString();//当关键字发生变化时才记录
                // The label is confirm only when the text has a non-whitespace character; for
                // example, "  " keeps the cancel label, so pressing the button closes the screen
                // instead of searching.
                if (StringUtils.isNotEmpty(s.toString()) && s.toString().trim().length() > 0) {//输入关键字
                    commitCanelBtn.setText("确定");
                } else {
                    commitCanelBtn.setText("取消");
                }
            }
        });
        // Tapping a work opens the player with the full result list and the tapped position,
        // always with page 0 and type 0.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) mDataList);
                Router.build("short_video_play").with("actId", activityId).with("list", bundle).with("position", position).with("page", 0).with("type", 0).go(ShortVideoSearchActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setHotTheme(final List<ShortVideoThemeBean> beans) {
        hotLayout.setVisibility(View.VISIBLE);
        hotTagList.clear();
        hotTagList.addAll(beans);
        flowLayout.setAdapter(new TagAdapter<ShortVideoThemeBean>(hotTagList) {
            @SuppressLint("SetTextI18n")
            @Override
            public View getView(FlowLayout parent, int position, ShortVideoThemeBean s) {
                TextView tv = (TextView) LayoutInflater.from(ShortVideoSearchActivity.this).inflate(R.layout.item_short_video_hot_tag, flowLayout, false);
                tv.setText("#" + s.getName() + "#");
                return tv;
            }
        });
    }

    @Override
    public void setHotError(final String str) {
        hotLayout.setVisibility(View.GONE);
        Log.d("sv_error:", str);
    }

    @Override
    public void setSearch(ShortVideoSearchBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        if (type.equals("tag")) {
            hotLayout.setVisibility(View.GONE);
            relativeThemeLayout.setVisibility(View.VISIBLE);
            relativeWorks.setVisibility(View.GONE);
            setTag(bean);
        } else if (type.equals("all")) {
            hotLayout.setVisibility(View.GONE);
            if (bean.getTags() != null && bean.getTags().size() > 0) {
                relativeThemeLayout.setVisibility(View.VISIBLE);
                setTag(bean);
            } else {
                relativeThemeLayout.setVisibility(View.GONE);
            }
            if (bean.getWorks() != null && bean.getWorks().size() > 0) {
                relativeWorks.setVisibility(View.VISIBLE);
                setWorks(bean);
            } else {
                relativeWorks.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the contents of the list the adapter already holds, then notifies it to rebind
     * every item.
     */
    private void setWorks(ShortVideoSearchBean bean) {
        mDataList.clear();
        mDataList.addAll(bean.getWorks());
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Tags may be null, in which case the list is left empty. A fresh adapter is set so the chips
     * are rebuilt, each highlighted with markKeyWords in tag style.
     */
    private void setTag(ShortVideoSearchBean bean) {
        relativeTagList.clear();
        if (bean.getTags() != null) {
            relativeTagList.addAll(bean.getTags());
        }
        relativeFlowlayout.setAdapter(new TagAdapter<ShortVideoThemeBean>(relativeTagList) {
            @SuppressLint("SetTextI18n")
            @Override
            public View getView(FlowLayout parent, int position, ShortVideoThemeBean s) {
                TextView tv = (TextView) LayoutInflater.from(ShortVideoSearchActivity.this).inflate(R.layout.item_short_video_hot_tag, relativeFlowlayout, false);
                tv.setText(markKeyWords(s.getName(), true));
                return tv;
            }
        });
    }

    //启用富文本方式标记搜关键字
    private SpannableStringBuilder markKeyWords(String originStr, boolean isTag) {
        if (isTag) {
            originStr = "#" + originStr + "#";
        }
        // keyword not contained in the text: nothing to highlight
        if (originStr.indexOf(keyWords) < 0) {
            return new SpannableStringBuilder(originStr);
        }
        // The index is recomputed with the same arguments each time, so prefix and suffix split at
        // the same match.
        String prefix = originStr.substring(0, originStr.indexOf(keyWords));//关键字前缀字符串
        String suffix = originStr.substring(originStr.indexOf(keyWords) + keyWords.length(), originStr.length());//关键字后缀字符串
        SpanUtils spanUtils = new SpanUtils(this);
        //添加前缀字符串
        if (StringUtils.isNotEmpty(prefix)) {
            if (isTag) {
                spanUtils.append(prefix).setSpans(new TextAppearanceSpan(this, R.style.short_video_search_tag_off));
            } else {
                spanUtils.append(prefix).setSpans(new TextAppearanceSpan(this, R.style.short_video_search_work_off));
            }
        }
        // The keyword itself is always appended, even when empty.
        spanUtils.append(keyWords).setSpans(new TextAppearanceSpan(this, R.style.short_video_search_on));
        //添加后缀字符串
        if (StringUtils.isNotEmpty(suffix)) {
            if (isTag) {
                spanUtils.append(suffix).setSpans(new TextAppearanceSpan(this, R.style.short_video_search_tag_off));
            } else {
                spanUtils.append(suffix).setSpans(new TextAppearanceSpan(this, R.style.short_video_search_work_off));
            }
        }
        return spanUtils.create();
    }

    @Override
    public void setSearchError(String string) {
        hotLayout.setVisibility(View.GONE);
        loadMask.setEmptyText(string);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setEmptyImage(R.drawable.empty_content);
    }

    @OnClick({R.id.commit_canel_btn, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_canel_btn:
                if (commitCanelBtn.getText().toString().equals("取消")) {
                    finish();
                } else {
                    mPresenter.goSearch(activityId, keyWords, type);
                }
                break;
            case R.id.clear:
                inputEdt.setText("");
                break;
        }
    }

}
