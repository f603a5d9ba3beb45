/*
 * Shows a student's exam results for one term, sending each search through EduResultPresenter to
 * EduResultModel and getting the reply back in setResult or setError. The year and term fields
 * also hold the screen's state. When both are 0, the request is the first load, and its reply
 * fills the term spinner. Picking a spinner entry stores that entry's year and term and searches
 * again, and that reply fills the exam list below.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.result;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.EduResultBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(value = "edu_result")
public class EduResultActivity extends NewBaseActivity implements EduResultContract.EduResultView {

    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    private EduResultPresenter mPresenter;
    private CommonAdapter<EduResultBean.Exam> commonAdapter;

    /**
     * Both 0 marks the first, term-list request, and setResult and setError branch on that, so any
     * path that should rebuild the spinner must reset both to 0 before searching.
     */
    private int year = 0, term = 0;
    private List<EduResultBean.Exam> mDataList = new ArrayList<>();
    private List<EduResultBean.Term> termList = new ArrayList<>();

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_result;
    }

    private String username;

    @Override
    protected void init() {
        mPresenter = new EduResultPresenter(this);
        username = (String) AppContext.getApp().getConValue("userName");

        recycleView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter holds mDataList itself, so setResult refills that same list in place and
        // calls notifyDataSetChanged instead of building a new adapter.
        recycleView.setAdapter(commonAdapter = new CommonAdapter<EduResultBean.Exam>(this, R.layout.item_edu_result, mDataList) {
            @Override
            protected void convert(ViewHolder holder, EduResultBean.Exam exam, int pos) {
                holder.setText(R.id.title, exam.getTitle());
                // Concatenating with an empty string turns the result into text; the row then
                // reads, for example, "85" beside "/100".
                holder.setText(R.id.result, exam.getResult() + "");
                holder.setText(R.id.score, "/" + exam.getScore());
            }
        });

        // The first search uses year 0 and term 0, so its reply takes the term-spinner branch of
        // setResult.
        mPresenter.doSearch(username, year, term);
    }

    @Override
    protected void setListener() {

        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Resetting to 0 makes the retry a first load again, so its reply rebuilds the
                // spinner rather than the exam list.
                year = 0;
                term = 0;
                mPresenter.doSearch(username, year, term);
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes termList directly, which lines up because the spinner adapter
                // was filled from the same term list in the same order.
                year = termList.get(position).getYear();
                term = termList.get(position).getTerm();
                mPresenter.doSearch(username, year, term);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void setResult(EduResultBean data) {
        // The status is set to Success first and then replaced by Empty in the branches that find
        // no items.
        loadMask.setStatus(LoadingLayout.Success);

        // year and term both 0 means the initial load, which fills the term selector
        if (year == 0 && term == 0) {
            if (data.getTermList() != null && data.getTermList().size() > 0) {
                termList.clear();
                termList.addAll(data.getTermList());

                spinner.setVisibility(View.VISIBLE);
                ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, R.layout.edu_spinner_result_layout);
                for (int i = 0; i < data.getTermList().size(); i++)
                    mAdapter.add(data.getTermList().get(i).getShow());

                mAdapter.setDropDownViewResource(R.layout.edu_result_spinner_item_layout);
                spinner.setPopupBackgroundResource(R.color.edu_black_bg_color);
                // Moves the drop-down down by 30 dp, converted to pixels for the screen's density.
                spinner.setDropDownVerticalOffset(StringUtils.dip2px(this, 30));
                spinner.setBackgroundColor(Color.TRANSPARENT);
                spinner.setAdapter(mAdapter);
            } else {
                spinner.setVisibility(View.GONE);
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyImage(R.drawable.empty_content);
                loadMask.setEmptyText("暂无任何记录！");
            }
        } else {
            // An empty exam list leaves mDataList as it was and sets the mask to Empty with the
            // empty text.
            if (data.getExamList() != null && data.getExamList().size() > 0) {
                mDataList.clear();
                mDataList.addAll(data.getExamList());
                commonAdapter.notifyDataSetChanged();
            } else {
                loadMask.setStatus(LoadingLayout.Empty);
                loadMask.setEmptyText("暂无任何记录！");
            }
        }
    }

    @Override
    public void setError(String msg) {
        // Only the first load reports errors on the mask; a failed search after a term is picked
        // leaves the current list and mask unchanged.
        if (year == 0 && term == 0) {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");

            // The network check runs first, so a lost connection shows the network message
            // whatever msg says.
            if (!NetUtil.isNetworkAvalible(this)) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (msg.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(msg);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(msg);
            }
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
