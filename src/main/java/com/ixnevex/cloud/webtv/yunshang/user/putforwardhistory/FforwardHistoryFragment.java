/*
 * Shows the cash withdrawal history for the username stored in AppContext as a paged list with
 * pull-to-refresh and load-more. initView runs on the first-visible callback; it wires the loading
 * mask, the refresh layout and the adapter, then requests the first page. getData builds a JSON
 * request, encrypts it and posts it, and its callback hands the result to getDataSuccess or
 * getDataError. Paging state lives in lastdate: an empty string means the first page, and after
 * each non-empty page it holds the last row's gmtCreate, which the next load-more sends as
 * lastDate.
 */
package com.ixnevex.cloud.webtv.yunshang.user.putforwardhistory;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.ActivityBaseFragment;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.FforwarkHistoryClass;
import com.ixnevex.cloud.webtv.yunshang.entity.FrowarkHistoryBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现历史
 */
public class FforwardHistoryFragment extends ActivityBaseFragment {

    private CommonAdapter<FrowarkHistoryBean> adapter;

    /**
     * The adapter renders this list directly, so every change must be followed by
     * notifyDataSetChanged. It is created in initView, so it stays null until the fragment first
     * becomes visible.
     */
    private List<FrowarkHistoryBean> mdata;
    @BindView(R.id.load_mask)
    LoadingLayout loadingMask;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The paging cursor. Both result handlers branch on whether it is empty: when empty they use
     * the full-screen loading mask, otherwise they show a toast.
     */
    private String lastdate="";

    /**
     * Attached to every request so this fragment's calls can be identified by tag in OkHttpUtils.
     */
    private final String tag="FforwardHistoryFragmentTag";
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fforward_history,container,false);
    }

    @Override
    protected void create() {

    }

    @Override
    protected void onFristVisible() {
        // This is the only caller of initView, so views are wired and the first request is sent
        // from here alone.
        initView();
    }

    @Override
    protected void onHide() {

    }

    @Override
    protected void onVisible() {

    }

    private void initView(){
        loadingMask.setStatus(LoadingLayout.Loading);
        loadingMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying from the error page clears the cursor, so the reload starts again at
                // the first page.
                loadingMask.setStatus(LoadingLayout.Loading);
                lastdate="";
                getData(lastdate);
            }
        });

        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        // Content ignores touches while a refresh runs.
        refresh.setDisableContentWhenRefresh(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the cursor before the request makes the next successful result replace
                // mdata instead of appending to it.
                lastdate="";
                getData(lastdate);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends the gmtCreate of the last row received so far, or an empty string if no
                // page has loaded yet.
                getData(lastdate);
            }
        });
        mdata=new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        adapter=new CommonAdapter<FrowarkHistoryBean>(getContext(),R.layout.fforwardhistory_layout,mdata) {
            @Override
            protected void convert(ViewHolder holder, FrowarkHistoryBean item, int position) {
                // Each row shows the amount wrapped in the cash and yuan text, the creation time,
                // and the status label from getProcess.
                holder.setText(R.id.cashnum,"现金"+item.getMoney()+"元");
                holder.setText(R.id.cashtime,item.getGmtCreate());
                holder.setText(R.id.cashstatus,getProcess(item.getProcess()));
            }
        };
        recyclerView.setAdapter(adapter);
        getData(lastdate);
    }


    /**
     * The parameter shadows the field: the request sends the value passed in, while getDataSuccess
     * and getDataError read the field.
     */
    private void getData(String lastdate){
        if (NetUtil.isNetworkAvalible(AppContext.getApp())){
            // The map supplies the request url and the codeKey. The codeKey both encrypts the body
            // and is handed to the response callback.
            Map tempMap= DESedeUtil.encodeMapUrl("http://service.example/api");
            JSONObject tempObj=new JSONObject();
            try {
                String username= (String) AppContext.getApp().getConValue("userName");
                tempObj.put("name","cashHistory");
                tempObj.put("version", MyConfig.version);
                tempObj.put("username",username);
                tempObj.put("siteId",21);
                tempObj.put("lastDate",lastdate);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            OkHttpUtils.postByte()
                    .url((String) tempMap.get("url"))
                    .content(DESedeUtil.encryptMode((String) tempMap.get("codeKey"),tempObj.toString()))
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .tag(tag)
                    .build()
                    .execute(new DeCodeGenericsCallback<FforwarkHistoryClass>(new JsonGenericsSerializator(),(String) tempMap.get("codeKey")) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A call cancelled through its tag produces no error page or toast.
                            if (!call.isCanceled()){
                                getDataError("获取数据失败");
                                Log.e("fewafw",e.toString());
                            }
                        }

                        @Override
                        public void onResponse(FforwarkHistoryClass response, int id) {
                            // Only code 200 counts as success. Any other code shows the server
                            // message, or a generic failure text when the message is empty.
                            if (response.getCode()==200){
                                getDataSuccess((List) response.getData());
                            }else {
                                getDataError(TextUtils.isEmpty(response.getMessage())?"请求失败":response.getMessage());
                            }
                        }
                    });
        }else {
            // With no network no request is sent; the error path runs at once with the current
            // cursor.
            getDataError("无网络连接，请检查您的网络...");
        }
    }

    private void getDataSuccess(List<FrowarkHistoryBean> data){
        loadingMask.setStatus(LoadingLayout.Success);
        // Both indicators are finished whichever of refresh or load-more started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // An empty page means different things by cursor: with lastdate "" and 0 rows the
        // no-record image is shown; during a load-more it only toasts that there is nothing more.
        if (data==null||data.isEmpty()){
            if (lastdate.equals("")){
                loadingMask.setEmptyText("");
                loadingMask.setEmptyImage(R.drawable.takoutrecord_norecord_pic);
                loadingMask.setStatus(LoadingLayout.Empty);
            }else {
                Toasty.normal(getContext(),"没有更多了").show();
            }
        }else {
            if (lastdate.equals("")){
                // The first page replaces the list; later pages append to it.
                mdata.clear();
            }
            mdata.addAll(data);
            adapter.notifyDataSetChanged();
            // The cursor is updated only here, so it stays empty after a failed first load. For
            // example, a page of 10 rows sets it to the 10th row's gmtCreate, which the next
            // load-more sends.
            lastdate=data.get(data.size()-1).getGmtCreate();
        }
    }

    private void getDataError(String err){
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Refresh and retry clear lastdate before requesting, so a failed refresh shows the full
        // error page even when rows were on screen, while a failed load-more only shows a toast.
        if (lastdate.equals("")){
            loadingMask.setErrorText(err);
            loadingMask.setReloadButtonText("点击重试");
            loadingMask.setErrorImage(R.drawable.error_content);
            loadingMask.setStatus(LoadingLayout.Error);
        }else {
            Toasty.normal(getContext(),err).show();
        }
    }

    /**
     * Maps the process code to a status label: 1 pending review, 2 in progress, 3 rejected, 4
     * succeeded, 5 failed, 6 refunded. Any other value, including 0, shows the processing label.
     */
    private String getProcess(int p){
        switch (p){
            case 1:
                return "待审核";
            case 2:
                return "提现中";
            case 3:
                return "审核不通过";
            case 4:
                return "提现成功";
            case 5:
                return "提现失败";
            case 6:
                return "已退款";
                default:
                    return  "处理中";
        }
    }


}
