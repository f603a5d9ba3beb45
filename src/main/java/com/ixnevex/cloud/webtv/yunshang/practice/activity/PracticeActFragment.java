/*
 * Shows a paged, pull-to-refresh list of practice activities and loads it lazily, only once the
 * fragment is both visible to the user and has its view bound. The fromType value decides the
 * presenter query, the row layout and whether a header row is added. Type 0 calls getList with
 * page and type, 1 calls getStreetList with streetId, page and userName, and 2 calls getOrgList
 * with streetId and page. The presenter answers through setList or setError, which advance the
 * page counter, replace or append mDataList and settle the loading mask. A login event on the bus
 * re-reads the user name and reloads from page 1.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeAcitivityBean;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.detail.StreetDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.practice.team.detail.PracticeTeamDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.ResizableImageView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PracticeActFragment extends BaseFragment implements PracticeActContract.PracticeActView{

    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The inflated root is cached, so a later onCreateView returns the same view with its adapter,
     * data and listeners intact instead of rebuilding them.
     */
    private View view;
    private PracticeActPresenter mPresenter;
    /**
     * Set by loadData and never cleared, so lazyLoad builds the list and sends the first request
     * at most once per fragment instance.
     */
    private boolean mIsInited;
    /**
     * Becomes true only after the view is bound, so lazyLoad cannot touch the bound views before
     * they exist.
     */
    private boolean mIsPrepared;
    private String streetId;//从街道详情过来的id
    private String instId;//从机构过来的id
    private String type;//从志联帮的还是街道的进来的
    private String userName;
    /**
     * Next page to request. Reload, refresh and login reset it to 1, and each setList call adds
     * one. For example, the first load asks for "1", success makes it 2, and load-more then asks
     * for "2".
     */
    private int page = 1;

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The switch statements treat 0, 1 and 2. Any other value sends no request, uses the
     * item_practice_activity row layout and gets no header.
     */
    private int fromType = 0;//0：普通；1：街道；2：机构

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * The values are set both on the fields and in the arguments Bundle, because onCreateView
     * reads the Bundle back. That way they survive when the system re-creates the fragment with
     * only its arguments. Here flag becomes fromType and id becomes streetId.
     */
    public static PracticeActFragment newInstance(String id,int flag,String instId,String type){
        PracticeActFragment fragment = new PracticeActFragment();
        fragment.setStreetId(id);
        fragment.setFromType(flag);
        fragment.setInstId(instId);
        fragment.setType(type);
        Bundle args = new Bundle();
        args.putString("streetId", id);
        args.putInt("fromType", flag);
        args.putString("instId", instId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private CommonAdapter commonAdapter;
    private HeaderAndFooterWrapper<PracticeAcitivityBean> headerAndFooterWrapper;
    /**
     * The adapter is built over this same list object, so it is cleared and appended in place and
     * never replaced. Replacing it would leave the adapter showing the old list.
     */
    private List<PracticeAcitivityBean> mDataList = new ArrayList<>();
    /**
     * Both values are used only by the loading mask's touch listener, to measure a vertical swipe
     * from press to release.
     */
    private float startY;//按下时的Y轴
    private float offsetY;//滑动的Y轴偏移量

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(view == null){
            // When arguments exist, they overwrite whatever the setters stored.
            if(getArguments() != null){
                streetId = getArguments().getString("streetId");
                fromType = getArguments().getInt("fromType");
                instId = getArguments().getString("instId");
                type = getArguments().getString("type");
            }
            view = inflater.inflate(R.layout.fragment_practice_activity, null);
            ButterKnife.bind(this, view);
            mIsPrepared = true;
            // Registration happens once, together with the one-time inflation, and is undone in
            // onDestroy rather than on view teardown. The subscription therefore lasts for the
            // whole fragment lifetime.
            BusFactory.getBus().register(this);
            mPresenter = new PracticeActPresenter(this);
            // The user name comes from the app's config store and is cast to String. getStreetList
            // sends it, and the detail screen receives it.
            userName = (String) AppContext.getApp().getConValue("userName");
            // This covers a fragment that is already visible when its view is created. In that
            // case setUserVisibleHint ran earlier, while mIsPrepared was still false.
            lazyLoad();
        }
        return view;
    }

    /**
     * The method returns early unless three things hold: the fragment is visible, its view is
     * ready, and it has not initialised yet. It is called both from onCreateView and from
     * setUserVisibleHint, whichever of the two comes last.
     */
    public void lazyLoad() {
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited)
            return;

        loadData();
    }

    private void loadData() {
        // The flag is set before any work begins, so a second lazyLoad call during this setup
        // returns at once.
        mIsInited = true;
        initView();
        setListener();

        // The first request always uses page 1, because page has not been changed at this point.
        switch (fromType){
            case 0:
                mPresenter.getList(""+page,type);
                break;
            case 1:
                mPresenter.getStreetList(streetId, ""+page, userName);
                break;
            case 2:
                mPresenter.getOrgList(streetId, ""+page);
                break;
        }
    }

    /**
     * Pager-style containers call this when the page is shown. Only a change to visible triggers a
     * load attempt. Becoming hidden does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        // The mask shows the loading state until setList or setError changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setEnableLoadMore(true);
        refresh.setNestedScrollingEnabled(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recycleView.setLayoutManager(manager);

        int layoutId = R.layout.item_practice_act;

        // Type 0 and any unknown type use the item_practice_activity rows. Street (1) and
        // organisation (2) lists use item_practice_act, so the initial value above is always
        // overwritten.
        switch (fromType){
            case 0:
                layoutId = R.layout.item_practice_activity;
                break;
            case 1:
                layoutId = R.layout.item_practice_act;
                break;
            case 2:
                layoutId = R.layout.item_practice_act;
                break;
            default:
                layoutId = R.layout.item_practice_activity;
                break;
        }

        commonAdapter = new CommonAdapter<PracticeAcitivityBean>(getContext(),layoutId, mDataList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(ViewHolder holder, PracticeAcitivityBean practiceAcitivityBean, int position) {
                RoundedImageView cover = holder.getView(R.id.cover);
                // The image loads with the application context and shows the default cover both
                // while loading and when loading fails.
                Glide.with(getContext().getApplicationContext()).load(practiceAcitivityBean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
                TextView title = holder.getView(R.id.title);
                TextView address = holder.getView(R.id.address);
                TextView endTime = holder.getView(R.id.end_time);
                TextView serviceTime = holder.getView(R.id.service_time);
                TextView loveCount = holder.getView(R.id.love_counts);
                TextView personTxt = holder.getView(R.id.person_txt);
                TextView personNum = holder.getView(R.id.person_num);
                TextView host = holder.getView(R.id.host);
                ImageView status = holder.getView(R.id.status);
                TextView tag = holder.getView(R.id.tag);
                // Type names are joined with "、", so types A, B and C give "A、B、C". A null or
                // empty list sets the tag to INVISIBLE, which hides it but keeps its space in the
                // row layout.
                if(practiceAcitivityBean.getTypes() != null && practiceAcitivityBean.getTypes().size() > 0){
                    tag.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < practiceAcitivityBean.getTypes().size(); i++) {
                        if(i == 0){
                            sb.append(practiceAcitivityBean.getTypes().get(i).getName());
                        } else {
                            sb.append("、");
                            sb.append(practiceAcitivityBean.getTypes().get(i).getName());
                        }
                    }
                    holder.setText(R.id.tag, sb.toString());
                } else {
                    tag.setVisibility(View.INVISIBLE);
                }
                // A signinType of 0 means location sign-in. Every other value shows scan-code
                // sign-in.
                if(practiceAcitivityBean.getSigninType() == 0){
                    holder.setText(R.id.sign_type,"定位签到");
                }else {
                    holder.setText(R.id.sign_type,"扫码签到");
                }
                title.setText(practiceAcitivityBean.getName());
                address.setText("地址：" + practiceAcitivityBean.getAddress());
                endTime.setText("招募截止：" + DateUtils.practiceSignFormat(practiceAcitivityBean.getEndTime()));
                // A null or empty registration start or deadline is replaced with "" before
                // DateUtils formats it. The two formatted parts are joined with " -".
                serviceTime.setText("服务时间："+DateUtils.practiceServiceFormat(StringUtils.isEmpty(practiceAcitivityBean.getRegistrationStart()) ? "" : practiceAcitivityBean.getRegistrationStart())+" -"+DateUtils.practiceServiceFormat(StringUtils.isEmpty(practiceAcitivityBean.getRegistrationDeadline()) ? "" : practiceAcitivityBean.getRegistrationDeadline()));
                loveCount.setText(practiceAcitivityBean.getScore()+"分");
                // A quantityDemanded of 0 shows "不限". Any other value shows volunteers over
                // demand, such as "3/10".
                if(practiceAcitivityBean.getQuantityDemanded() != 0){
                    personNum.setText(practiceAcitivityBean.getVolunteerNum()+"/"+practiceAcitivityBean.getQuantityDemanded());
                }else {
                    personNum.setText("不限");
                }

                // When type is "1", the source is labelled as the love-donation match. Every other
                // type, including null, labels it as the host unit.
                if("1".equals(type)){
                    host.setText("爱心对接：" + practiceAcitivityBean.getSource());
                }else {
                    host.setText("主办单位：" + practiceAcitivityBean.getSource());
                }
                // A switch on a String dereferences it, so getStatus must not return null here.
                // Each case sets all eight text colours and the status icon. A recycled row that
                // last showed an END item would otherwise keep its dimmed colours.
                switch (practiceAcitivityBean.getStatus()){
                    // Ended activities dim the title and every detail text to the 60% colour
                    // variants.
                    case "END":
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1_60per));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        personNum.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color_60per));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_end_icon).into(status);
                        break;
                    case "BEGINNING":
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_on_icon).into(status);
                        break;
                    case "SERVICE":
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_service_icon).into(status);
                        break;
                    // This case has the same colours as BEGINNING and differs only in its icon.
                    case "NOT_BEGIN":
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_forecast_icon).into(status);
                        break;
                    case "RECRUIT":
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_join_icon).into(status);
                        break;
                    // An unknown status is styled like BEGINNING and shows the same icon.
                    default:
                        title.setTextColor(getResources().getColor(R.color.global_black_lv1));
                        address.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        endTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        serviceTime.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personTxt.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        personNum.setTextColor(getResources().getColor(R.color.global_base));
                        tag.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        host.setTextColor(getResources().getColor(R.color.practice_normal_color));
                        Glide.with(getContext().getApplicationContext()).load(R.drawable.practice_act_on_icon).into(status);
                        break;
                }
            }
        };
        // Only type 0 gets the header image, added through HeaderAndFooterWrapper. The wrapper
        // shifts every row position by one, which the item click handler and setList both account
        // for.
        if(fromType == 0){
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_practice_act_headview,null);
            ResizableImageView headCover = headerView.findViewById(R.id.head_cover);
            headCover.setImageResource(R.drawable.practice_act_head_cover_icon);
            headerAndFooterWrapper = new HeaderAndFooterWrapper<>(commonAdapter);
            headerAndFooterWrapper.addHeaderView(headerView);
            recycleView.setAdapter(headerAndFooterWrapper);
        }else {
            recycleView.setAdapter(commonAdapter);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        // Retrying from the error mask restarts at page 1 with the query for the current fromType.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                switch (fromType){
                    case 0:
                        mPresenter.getList(""+page,type);
                        break;
                    case 1:
                        mPresenter.getStreetList(streetId, ""+page, userName);
                        break;
                    case 2:
                        mPresenter.getOrgList(streetId, ""+page);
                        break;
                }
            }
        });

        // Pull-to-refresh resets to page 1. Its setList answer has isLoadMore false, so the old
        // rows are cleared.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                switch (fromType){
                    case 0:
                        mPresenter.getList(""+page,type);
                        break;
                    case 1:
                        mPresenter.getStreetList(streetId, ""+page, userName);
                        break;
                    case 2:
                        mPresenter.getOrgList(streetId, ""+page);
                        break;
                }
            }
        });

        // Load-more keeps the current page, which setList has already advanced past the last
        // loaded page.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                switch (fromType){
                    case 0:
                        mPresenter.getList(""+page,type);
                        break;
                    case 1:
                        mPresenter.getStreetList(streetId, ""+page, userName);
                        break;
                    case 2:
                        mPresenter.getOrgList(streetId, ""+page);
                        break;
                }
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With the header wrapper, the reported position counts the header row. It is
                // reduced by one to index mDataList, so the first activity, at position 1, becomes
                // index 0.
                if(fromType == 0){//志联帮才有headerView
                    position--;
                }
                // Opens the activity detail route, passing id, userName, instId, type and the
                // activity name as extras.
                Router.build("practice_act_detail")
                        .with("id","" + mDataList.get(position).getId())
                        .with("userName",userName)
                        .with("instId",instId)
                        .with("type",type)
                        .with("title",mDataList.get(position).getName())
                        .go(PracticeActFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // While the mask's status is not Success, the mask takes the whole gesture. It has to return
        // true on ACTION_DOWN, or it would never receive ACTION_UP.
        loadMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(loadMask.getStatus()!=LoadingLayout.Success){
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            startY = event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            // Y grows downward, so a positive offset is a downward swipe. For
                            // example, a press at 100 and a release at 150 give an offset of 50.
                            offsetY = event.getY()-startY;
                            if(loadMask.getStatus()!=LoadingLayout.Success){
                                // A downward swipe of more than 30 pixels collapses the host, but
                                // only if the host is a StreetDetailActivity or a
                                // PracticeTeamDetailActivity. Other hosts ignore the swipe.
                                if(offsetY>30){
                                    if(getActivity() instanceof StreetDetailActivity){
                                        ((StreetDetailActivity)getActivity()).collapsed();
                                    }else if(getActivity() instanceof PracticeTeamDetailActivity){
                                        ((PracticeTeamDetailActivity) getActivity()).collapsed();
                                    }
                                }
                            }
                            break;
                    }
                    return true;
                }
                // Once the list has loaded, the touch is left unconsumed so the list and refresh
                // layout receive it.
                return false;
            }
        });
    }

    @Override
    public void setList(List<PracticeAcitivityBean> list,boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        page ++;
        // A load-more result is appended. A first-page result clears the old rows first, so the
        // list holds only the new page.
        if(isLoadMore){
            refresh.finishLoadMore();
        }else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        mDataList.addAll(list);
        // The notification must go to the adapter the RecyclerView actually holds. That is the
        // header wrapper for type 0, or the wrapper's positions would go stale.
        if(fromType == 0){
            headerAndFooterWrapper.notifyDataSetChanged();
        } else{
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setError(String error,boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        if(isLoadMore){
            refresh.finishLoadMore();
        }else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            // A missing network is checked first. If the network is up, a message containing "暂无"
            // is treated as an empty result and gets the empty-content image. Anything else gets
            // the generic error image. On that path, error must not be null.
            if (!NetUtil.isNetworkAvalible(getContext())) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the one-time registration in onCreateView, so a later call to
        // onCreateView does not register the fragment a second time.
        BusFactory.getBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        if (message != null) {
            userName = (String) AppContext.getApp().getConValue("userName");
            if (!mIsInited) {
                return;
            }
            page = 1;
            // The same query is chosen as in loadData. Only the street query (1) sends the
            // refreshed userName.
            switch (fromType){
                case 0:
                    mPresenter.getList(""+page,type);
                    break;
                case 1:
                    mPresenter.getStreetList(streetId, ""+page, userName);
                    break;
                case 2:
                    mPresenter.getOrgList(streetId, ""+page);
                    break;
            }
        }
    }
}
