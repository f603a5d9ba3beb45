/*
 * Drives the volunteer list screen: a page counter and the current keyword decide which of three
 * presenter requests load() sends, and each page that arrives advances the counter. Refresh,
 * reload and search reset the counter to 1 before loading, while load-more sends the current
 * counter. setSearchList takes the same path as setList, so search results page the same way. The
 * view tree and presenter are built once per fragment instance and reused on later onCreateView
 * calls.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeIsVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeVolunteerBean;
import com.ixnevex.cloud.webtv.yunshang.practice.volunteer.newlist.newvol.fragment.PracticeVolunteerNewFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * Volunteer list of one team (orgId), or of the whole site when orgId is empty, under a search box that
 * searches within the same team. The list is PracticeVolunteerNewFragment's (same beans, rows and error
 * handling), fed by this screen's requests instead of the rankings.
 */
public class PracticeVolunteerFragment extends PracticeVolunteerNewFragment implements PracticeVolunteerContract.PracticeVolunteerView {

    private View root;
    private EditText searchTxt;
    private PracticeVolunteerPresenter mPresenter;
    private String orgId;
    /**
     * Empty means no search is active; search() sets it from the box.
     */
    private String keyword = "";
    /**
     * Next page to request, starting at 1. Only setList raises it, so after a failed request a
     * retry asks for the same page again.
     */
    private int page = 1;

    public static PracticeVolunteerFragment newInstance(boolean isVolunteer, String id, String orgId) {
        PracticeVolunteerFragment fragment = new PracticeVolunteerFragment();
        fragment.orgId = orgId;
        Bundle args = new Bundle();
        // The field is for immediate use; the copy in the arguments survives the system recreating
        // the fragment, and onCreateView reads it back from there.
        args.putString("orgId", orgId);
        fragment.setArguments(args);
        // a type other than the three rankings: the list sends no request of its own
        fragment.setType(-1);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View list = super.onCreateView(inflater, container, savedInstanceState);
        // Built only on the first call, so a later call returns the same root and keeps the page,
        // keyword and rows instead of loading again.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_practice_volunteer, null);
            ((ViewGroup) root.findViewById(R.id.list_layout)).addView(list);
            searchTxt = root.findViewById(R.id.search_txt);
            mPresenter = new PracticeVolunteerPresenter(this);
            if (getArguments() != null) {
                orgId = getArguments().getString("orgId");
            }
            setListener(list);
            load();
        }
        return root;
    }

    private void setListener(View list) {
        final LoadingLayout loadMask = list.findViewById(R.id.load_mask);
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The retry starts over from the first page.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                load();
            }
        });
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                load();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: the counter already points at the page after the last one shown.
                load();
            }
        });
        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        root.findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * An empty keyword goes back to the full list.
     */
    private void search() {
        // Trimmed, so a box holding only spaces counts as empty and brings back the full list.
        keyword = searchTxt.getText().toString().trim();
        page = 1;
        load();
    }

    private void load() {
        // The keyword wins over orgId. For example, with keyword "" and orgId "12" at page 1 this
        // sends getOrgList("12", "1"); once that page arrives, the next load-more sends page "2".
        // A null orgId goes to doSearch as "".
        if (StringUtils.isNotEmpty(keyword)) {
            mPresenter.doSearch(keyword, page + "", StringUtils.isEmpty(orgId) ? "" : orgId);
        } else if (StringUtils.isEmpty(orgId)) {
            mPresenter.getList(page + "");
        } else {
            mPresenter.getOrgList(orgId, page + "");
        }
    }

    @Override
    public void setList(List<PracticeVolunteerBean> list, boolean isLoadMore) {
        // Raised before the superclass shows the rows, so the counter always names the next page
        // to fetch, including after a refresh has reset it to 1.
        page++;
        super.setList(list, isLoadMore);
    }

    @Override
    public void setSearchList(List<PracticeVolunteerBean> list, boolean isLoadMore) {
        // Search results go through setList so they advance the same counter.
        setList(list, isLoadMore);
    }

    @Override
    public void setIsVolunteer(PracticeIsVolunteerBean bean) {

    }
}
