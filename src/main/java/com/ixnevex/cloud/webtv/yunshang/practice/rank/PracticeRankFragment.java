/*
 * Shows one ranking page with three lists (practice units, teams and volunteers) whose headers and
 * value column depend on type 1, 2 or 3. Setup is lazy: onCreateView inflates and binds once, then
 * lazyLoad waits until the page is both created and visible. Only then does initView build the
 * adapters and send the first request through PracticeRankPresenter, and setListener wire reload,
 * pull-to-refresh and item clicks. The presenter answers through setData, which refills the three
 * backing lists in place and notifies the adapters, or through setError, which puts the loading
 * mask into an error state. instId and type go with every request; volId only marks the user's own
 * volunteer row and is passed on when navigating.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeRankBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PracticeRankFragment extends BaseFragment implements PracticeRankContract.PracticeRankView {
    @BindView(R.id.street_type)
    TextView streetType;
    @BindView(R.id.street_recyclerView)
    RecyclerView streetRecyclerView;
    @BindView(R.id.team_type)
    TextView teamType;
    @BindView(R.id.team_recyclerView)
    RecyclerView teamRecyclerView;
    @BindView(R.id.person_type)
    TextView personType;
    @BindView(R.id.person_recyclerView)
    RecyclerView personRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    /**
     * Cached root view. Once set, onCreateView returns it instead of inflating and binding again.
     */
    private View view;
    /**
     * mIsPrepared becomes true once views are bound and the presenter exists. mIsInited becomes
     * true once initView has run, so the lazy setup happens at most once per fragment instance.
     */
    private boolean mIsPrepared;
    private boolean mIsInited;
    private PracticeRankPresenter mPresenter;
    private int volId;
    private int type;
    private CommonAdapter<PracticeListBean> streetAdapter;
    private CommonAdapter<PracticeTeamBean> teamAdapter;
    private CommonAdapter<PracticeVolunteerBean> personAdapter;
    /**
     * Backing lists given to the adapters. setData refills them in place instead of replacing
     * them, and the click handlers index them by adapter position.
     */
    private List<PracticeListBean> streetList = new ArrayList<>();
    private List<PracticeTeamBean> teamList = new ArrayList<>();
    private List<PracticeVolunteerBean> personList = new ArrayList<>();
    private String instId;

    /**
     * Used only by newInstance. When arguments are present, onCreateView overwrites these fields
     * with the values stored there.
     */
    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setVolId(int volId) {
        this.volId = volId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the values both on the fields and in the arguments bundle. A fragment recreated by
     * the framework gets back only its arguments, and onCreateView reads them from there.
     */
    public static PracticeRankFragment newInstance(String instId, int id, int type) {
        PracticeRankFragment fragment = new PracticeRankFragment();
        fragment.setInstId(instId);
        fragment.setVolId(id);
        fragment.setType(type);
        Bundle args = new Bundle();
        args.putString("instId", instId);
        args.putInt("volId", id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Skips everything when the view already exists. This way a pager that asks for this
        // page's view again does not rebind it or create a second presenter.
        if (view == null) {
            if (getArguments() != null) {
                instId = getArguments().getString("instId");
                volId = getArguments().getInt("volId");
                type = getArguments().getInt("type");
            }
            // Inflated without a parent, which is why the inflate lint warning is suppressed on
            // this method.
            view = inflater.inflate(R.layout.fragment_practice_rank, null);
            ButterKnife.bind(this, view);
            mPresenter = new PracticeRankPresenter(this);
            mIsPrepared = true;
            // This call covers a page that was already visible before its view existed.
            lazyLoad();
        }
        return view;
    }

    /**
     * Initializes only when the page is visible, prepared and not yet initialized.
     * setUserVisibleHint can arrive before onCreateView, while mIsPrepared is still false; in that
     * case nothing happens here and the call from onCreateView does the work later.
     */
    public void lazyLoad() {
        if (!getUserVisibleHint())
            return;
        if (mIsPrepared) {
            if (mIsInited)
                return;
            loadData();
        }
    }

    private void loadData() {
        // The flag is set first so any later lazyLoad returns early. initView must run before
        // setListener, because setListener attaches click listeners to streetAdapter and
        // teamAdapter, which only initView creates; in the reverse order those fields would still
        // be null.
        mIsInited = true;
        initView();
        setListener();
    }

    /**
     * Only turning visible triggers loading. Hiding the page leaves its loaded data as it is.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Prepares the mask, refresh layout, headers and all three adapters, and ends by sending the
     * first request. The request goes last so that every adapter exists when setData notifies it.
     */
    private void initView() {
        // The mask stays in Loading until setData or setError replaces the status. Load-more is
        // off, so only pull-to-refresh fetches data again.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setEnableLoadMore(false);
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        // type picks the header wording for all three lists. Any other value leaves the headers as
        // the layout defines them.
        switch (type) {
            case 1:
                streetType.setText("实践单位服务时长排行（小时）");
                teamType.setText("团体服务时长排行（小时）");
                personType.setText("志愿者服务时长排行（小时）");
                break;
            case 2:
                streetType.setText("实践单位服务项目排行（个）");
                teamType.setText("团体服务项目排行（个）");
                personType.setText("志愿者服务项目排行（个）");
                break;
            case 3:
                streetType.setText("实践单位爱心积分排行");
                teamType.setText("团体爱心积分排行");
                personType.setText("志愿者爱心积分排行");
                break;
            default:
                break;
        }

        // One divider decoration is shared by all three lists.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_news_divider));
        //街道
        streetRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        streetRecyclerView.addItemDecoration(itemDecoration);
        streetRecyclerView.setAdapter(streetAdapter = new CommonAdapter<PracticeListBean>(getContext(), R.layout.item_practice_rank_street, streetList) {
            @Override
            protected void convert(ViewHolder holder, PracticeListBean item, int position) {
                holder.setText(R.id.title, item.getName());
                ImageView coverView = holder.getView(R.id.cover);
                // Glide is bound to this fragment, so loads follow its lifecycle. The default
                // cover shows while loading and when the logo fails to load.
                Glide.with(PracticeRankFragment.this).load(item.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default)).into(coverView);
                // The value column follows type. Type 1 formats getActTimes through
                // DateUtils.PracticeServiceTimeFormat, 2 shows getActNums and 3 shows getScore.
                // Any other type leaves value_num untouched.
                switch (type) {
                    case 1:
                        holder.setText(R.id.value_num, DateUtils.PracticeServiceTimeFormat(item.getActTimes()));
                        break;
                    case 2:
                        holder.setText(R.id.value_num, "" + item.getActNums());
                        break;
                    case 3:
                        holder.setText(R.id.value_num, "" + item.getScore());
                        break;
                    default:
                        break;
                }
                // The first three rows show a medal image in place of the rank text. Later rows
                // show text, for example No.4 at position 3. Each branch sets the visibility of
                // both views because rows are recycled and may still carry the other state.
                switch (position) {
                    case 0:
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no1_icon);
                        break;
                    case 1:
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no2_icon);
                        break;
                    case 2:
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no3_icon);
                        break;
                    default:
                        holder.setVisible(R.id.rank_num, true);
                        holder.setVisible(R.id.rank_num_tag, false);
                        holder.setText(R.id.rank_num, "No." + (position + 1));
                        break;
                }
            }
        });

        //团队
        teamRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        teamRecyclerView.addItemDecoration(itemDecoration);
        teamRecyclerView.setAdapter(teamAdapter = new CommonAdapter<PracticeTeamBean>(getContext(), R.layout.item_practice_rank_team, teamList) {
            @Override
            protected void convert(ViewHolder holder, PracticeTeamBean item, int position) {
                holder.setText(R.id.title, item.getName());
                // Same mapping as the unit list, except that type 3 reads getActScore.
                switch (type) {
                    case 1:
                        holder.setText(R.id.value_num, DateUtils.PracticeServiceTimeFormat(item.getActTimes()));
                        break;
                    case 2:
                        holder.setText(R.id.value_num, "" + item.getActNums());
                        break;
                    case 3:
                        holder.setText(R.id.value_num, "" + item.getActScore());
                        break;
                    default:
                        break;
                }
                // Same rule as the unit list: medals for the top three, No.n text below.
                switch (position) {
                    case 0:
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no1_icon);
                        break;
                    case 1:
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no2_icon);
                        break;
                    case 2:
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no3_icon);
                        break;
                    default:
                        holder.setVisible(R.id.rank_num, true);
                        holder.setVisible(R.id.rank_num_tag, false);
                        holder.setText(R.id.rank_num, "No." + (position + 1));
                        break;
                }
            }
        });

        //志愿者
        personRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        personRecyclerView.addItemDecoration(itemDecoration);
        personRecyclerView.setAdapter(personAdapter = new CommonAdapter<PracticeVolunteerBean>(getContext(), R.layout.item_practice_rank, personList) {
            @Override
            protected void convert(ViewHolder holder, PracticeVolunteerBean item, int position) {
                holder.setText(R.id.name, item.getName());
                // Volunteers use getServiceTimes, getServiceNums and getTotalScore for types 1, 2
                // and 3.
                switch (type) {
                    case 1:
                        holder.setText(R.id.value_num, DateUtils.PracticeServiceTimeFormat(item.getServiceTimes()));
                        break;
                    case 2:
                        holder.setText(R.id.value_num, "" + item.getServiceNums());
                        break;
                    case 3:
                        holder.setText(R.id.value_num, "" + item.getTotalScore());
                        break;
                    default:
                        break;
                }
                //头像
                RoundedImageView headIcon = holder.getView(R.id.head_icon);
                // The default head image shows while the avatar loads and when it fails.
                Glide.with(PracticeRankFragment.this).load(item.getLogo()).apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)).into(headIcon);
                //角标
                switch (position) {
                    // The top three rows also get a head_tag overlay matching their medal. Rows
                    // below the top three hide it.
                    case 0:
                        holder.setVisible(R.id.head_tag, true);
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no1_icon);
                        holder.setImageResource(R.id.head_tag, R.drawable.practice_rank_head_one_icon);
                        // Every position branch sets the highlight both ways. When item.getId()
                        // equals volId the texts turn the base colour and myself_tag shows;
                        // otherwise they are black and the tag is hidden. Setting both outcomes
                        // keeps a recycled row from keeping another row's highlight.
                        if (item.getId() == volId) {
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                        } else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                        }
                        break;
                    case 1:
                        holder.setVisible(R.id.head_tag, true);
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no2_icon);
                        holder.setImageResource(R.id.head_tag, R.drawable.practice_rank_head_two_icon);
                        if (item.getId() == volId) {
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                        } else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                        }
                        break;
                    case 2:
                        holder.setVisible(R.id.head_tag, true);
                        holder.setVisible(R.id.rank_num, false);
                        holder.setVisible(R.id.rank_num_tag, true);
                        holder.setImageResource(R.id.rank_num_tag, R.drawable.practice_rank_no3_icon);
                        holder.setImageResource(R.id.head_tag, R.drawable.practice_rank_head_three_icon);
                        if (item.getId() == volId) {
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                        } else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                        }
                        break;
                    // Only this branch shows rank_num, so only here is its colour switched as
                    // well. Its text becomes, for example, No.5 at position 4.
                    default:
                        holder.setVisible(R.id.head_tag, false);
                        holder.setVisible(R.id.rank_num, true);
                        holder.setVisible(R.id.rank_num_tag, false);
                        if (item.getId() == volId) {
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                            holder.setTextColorRes(R.id.rank_num, R.color.global_base);
                        } else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                            holder.setTextColorRes(R.id.rank_num, R.color.global_black_lv1);
                        }
                        holder.setText(R.id.rank_num, "No." + (position + 1));
                        break;
                }
            }
        });

        //请求接口
        mPresenter.getData(instId, type);
    }

    private void setListener() {
        // Retrying from the error mask swaps the button text to a loading label. setData and
        // setError set it back.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getData(instId, type);
            }
        });
        // Pull-to-refresh sends the same request. Both result callbacks call finishRefresh to end
        // the header animation.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getData(instId, type);
            }
        });

        //街道点击
        streetAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // i is the adapter position and is used to index streetList, which setData keeps
                // in step with what the adapter shows. instId goes under id, the unit id as a
                // string, and the name as the title.
                Router.build("practice_street_detail").with("id", instId).with("streetId", streetList.get(i).getId() + "").with("title", streetList.get(i).getName()).go(PracticeRankFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });

        //团队点击
        teamAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // Passes the team id and volId as strings, along with instId.
                Router.build("practice_team_detail").with("orgId", teamList.get(i).getId() + "").with("volId", volId + "").with("instId", instId).go(PracticeRankFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }

    /**
     * Each "more" button opens a full ranking that keeps this page's type. The volunteer button
     * passes volId as an int under id; the unit and team buttons pass instId instead.
     */
    @OnClick({R.id.person_more, R.id.street_more, R.id.team_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_more:
                Router.build("practice_score_rank").with("id", volId).with("type", type).go(this);
                break;
            case R.id.street_more:
                //实践街道
                Router.build("practice_rank_inst").with("type", type).with("instId", instId).go(this);
                break;
            case R.id.team_more:
                //团队排行
                Router.build("practice_rank_team").with("type", type).with("instId", instId).go(this);
                break;
            default:
                break;
        }
    }

    /**
     * Clears all three lists before refilling them, so a refresh replaces the old rows instead of
     * appending to them. The mask switches to Success and the retry button text is restored.
     */
    @Override
    public void setData(PracticeRankBean bean) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        personList.clear();
        teamList.clear();
        streetList.clear();
        personList.addAll(bean.getVolList());
        teamList.addAll(bean.getOrgList());
        streetList.addAll(bean.getInsList());
        personAdapter.notifyDataSetChanged();
        teamAdapter.notifyDataSetChanged();
        streetAdapter.notifyDataSetChanged();
    }

    /**
     * Ends any pull-to-refresh and shows the error state, with the retry text restored.
     */
    @Override
    public void setError(String msg) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // With no connection, the network image and fixed text are shown and msg is ignored.
        // Otherwise msg is shown, with the empty-content image when it contains the substring
        // checked below and the error image in every other case. On this path msg must not be
        // null, because contains is called on it.
        if (!NetUtil.isNetworkAvalible(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }
}
