/*
 * Shows a vertical tab list beside a vertical pager of SubStreetFragment pages for one instId,
 * plus a search link. onCreateView inflates and binds the view once, then lazyLoad starts the
 * first load only when the fragment is both visible and prepared. The presenter answers with
 * setList, which builds the tabs and pages, or with setError, which fills the loading mask.
 * Selecting a tab moves the pager, and swiping a page moves the tab selection.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListPagerAdapter;
import com.ixnevex.cloud.webtv.yunshang.practice.substreet.fragment.SubStreetFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.QTabView;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.TabAdapter;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.TabView;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalTabLayout;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalViewPager;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SubStreetMainFragment extends BaseFragment implements
        SubStreetMainContract.SubStreetMainView {

    /**
     * MIN_SCALE and MIN_ALPHA bound how far off-centre pages shrink and fade in the page
     * transformer; because both are 0.75, a page's alpha always equals its scale.
     */
    private static final float MIN_SCALE = 0.75f;

    private static final float MIN_ALPHA = 0.75f;
    @BindView(R.id.verticalviewpager)
    VerticalViewPager verticalViewPager;
    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    private View view;
    /**
     * mIsPrepared becomes true once the view is bound; mIsInited makes the first load run only
     * once.
     */
    private boolean mIsPrepared, mIsInited;
    private SubStreetMainPresenter mPresenter;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    private String instId;
    /**
     * Tab titles built by setList; the tab listener loops over this list, so it must be set before
     * any tab is selected.
     */
    private List<String> nameList;

    public void setInstId(String instId) {
        this.instId = instId;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns it without inflating,
        // binding or starting another load.
        if (view == null) {
            if (getArguments() != null) {
                // When arguments exist, their instId replaces whatever setInstId stored.
                instId = getArguments().getString("instId");
            }
            view = inflater.inflate(R.layout.fragment_substreet_main, null);
            ButterKnife.bind(this, view);
            mIsPrepared = true;
            mPresenter = new SubStreetMainPresenter(this);
            lazyLoad();
        }
        return view;
    }

    /**
     * Stores the id both in the field and in the arguments, so onCreateView reads it again from
     * the arguments.
     */
    public static SubStreetMainFragment newInstance(String id) {
        SubStreetMainFragment fragment = new SubStreetMainFragment();
        fragment.setInstId(id);
        Bundle args = new Bundle();
        args.putString("instId", id);
        fragment.setArguments(args);
        return fragment;
    }

    public void lazyLoad() {
        // setUserVisibleHint can arrive before the view exists, so mIsPrepared blocks loading
        // until binding is done, and onCreateView then retries. mIsInited stops a later visibility
        // change from loading again.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getList(instId);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getList(instId);
            }
        });

        // Highlights the selected tab with the base colour and paints every other tab white;
        // position also serves as the pager index because tabs and pages are built in the same
        // order.
        tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                verticalViewPager.setCurrentItem(position);
                for (int i = 0; i < nameList.size(); i++) {
                    if (i == position) {
                        tab.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.global_base));
                    } else {
                        tablayout.getTabAt(i).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    }
                }
            }


            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // Keeps the tab selection in step when the user swipes the pager.
                tablayout.setTabSelected(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }


    @Override
    public void setList(List<PracticeListBean> list) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");

        // Builds parallel title and page lists: two fixed tabs for instId, with types "2" then
        // "1", then one tab per list item using that item's own id with type "1". With 3 items
        // there are 5 tabs, and item i lands at tab i+2; an empty list still gives the 2 fixed
        // tabs.
        nameList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        nameList.add("实践中心");
        nameList.add("实践所");
        fragmentList.add(SubStreetFragment.newInstance(instId, "2"));
        fragmentList.add(SubStreetFragment.newInstance(instId, "1"));
        for (int i = 0; i < list.size(); i++) {
            nameList.add(list.get(i).getName());
            fragmentList.add(SubStreetFragment.newInstance("" + list.get(i).getId(), "1"));
        }
        tablayout.setTabAdapter(new MyTabAdapter(nameList));
        try {
            // Paints the first tab as highlighted so that the initial page's tab matches the
            // colouring the listener applies on later selections.
            tablayout.getTabAt(0).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.global_base));
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < nameList.size(); i++) {
            // Adds 100 pixels of vertical padding inside each tab.
            tablayout.getTabAt(i).setPadding(0, 100, 0, 100);
        }
        // The adapter receives the same title list used for the tabs, so pages and tabs line up by
        // index.
        Town2ListPagerAdapter mAdapter = new Town2ListPagerAdapter(getChildFragmentManager(), fragmentList);
        mAdapter.setData(nameList);

        verticalViewPager.setAdapter(mAdapter);
        verticalViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pagemargin));
        verticalViewPager.setPageMarginDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white)));

        verticalViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                int pageWidth = view.getWidth();
                int pageHeight = view.getHeight();
                // Pages more than one page away are hidden. Within that range, scale falls from 1
                // at the centre to MIN_SCALE at a distance of 0.25 or more.
                if (position < -1.0f) {  // [-inf, -1)
                    // This page is way off-screen to the left.
                    view.setAlpha(0.0f);

                } else if (position <= 1.0f) { // [-1, 1]
                    // Modify the default slide side_transition to shrink the page as well
                    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    // Worked example for a 1000x2000 page at position 0.1: scaleFactor is 0.9,
                    // vertMargin 100 and horzMargin 50, so translationY is -100 + 25 = -75 and
                    // alpha is 0.9.
                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                    // Negative positions get vertMargin - horzMargin/2 and positive ones its
                    // negation, so pages on the two sides of centre move in opposite directions.
                    if (position < 0) {
                        view.setTranslationY(vertMargin - horzMargin / 2);
                    } else {
                        view.setTranslationY(-vertMargin + horzMargin / 2);
                    }

                    // Scale the page down (between MIN_SCALE and 1)
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);

                    // Fade the page relative to its size.
                    view.setAlpha(MIN_ALPHA +
                            (scaleFactor - MIN_SCALE) /
                                    (1 - MIN_SCALE) * (1 - MIN_ALPHA));

                } else {  // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.setAlpha(0.0f);
                }
            }
        });
    }

    @Override
    public void setError(String error) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // Same choice of image and text as the list screen: no network comes first, then a message
        // containing "暂无" gets the empty-content image, and otherwise the error image is shown.
        if (!NetUtil.isNetworkAvalible(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");

        } else {
            if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    @OnClick(R.id.search_txt)
    public void onViewClicked() {
        // Opens the search screen scoped to this fragment's instId.
        Router.build("practice_search")
                .with("id", instId)
                .go(this);
    }

    /**
     * Supplies tab titles from the given list, with no icon, background or badge; getCount follows
     * the list's current size.
     */
    class MyTabAdapter implements TabAdapter {
        List<String> titles;

        MyTabAdapter(List<String> titles) {
            this.titles = titles;
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public QTabView.TabTitle getTitle(int position) {
            return new QTabView.TabTitle.Builder(getActivity())
                    .setContent(titles.get(position))
                    .setTextColor(getResources().getColor(R.color.white), getResources().getColor(R.color.global_black_lv1))
                    .build();
        }


        @Override
        public QTabView.TabIcon getIcon(int position) {
            return null;
        }

        @Override
        public int getBackground(int position) {
            return 0;
        }

        @Override
        public int getBadge(int position) {
            return 0;
        }
    }
}
