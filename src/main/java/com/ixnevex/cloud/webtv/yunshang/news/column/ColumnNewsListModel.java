/*
 * Loads the sub-sections for a section key with one GET request and passes either the list or an
 * error message to the presenter given at construction. A cancelled request reports nothing.
 */
package com.ixnevex.cloud.webtv.yunshang.news.column;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ColumnNewsListModel implements ColumnNewsListContract.ColumnNewsListModel {

  private ColumnNewsListPresenter mPresenter;

  /**
   * The constructor is package-private, so only code in this package can create the model with its
   * presenter.
   */
  ColumnNewsListModel(ColumnNewsListPresenter mPresenter){
    this.mPresenter = mPresenter;
  }

  @Override
  public void getList(String mSetions) {
    OkHttpUtils.get()
        .url("http://config.newsplatform.example/App_Config/news/subSection")
            .addParams("siteId","21")
            .addParams("tagName",ChannelConfig.SITE_NAME)
            .addParams("type","0")
        .addParams("setions",mSetions)
        .tag(ContextUtilts.getInstance().getmContext())
        .build()
        .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()){
                    mPresenter.setError("网络异常，加载失败！");
                }
            }

            @Override
            public void onResponse(JsonUnion jsonUnion, int id) {
                if (jsonUnion.getCode() == 200){
                    // A 200 reply with a null or empty list and a 202 reply both end in the same
                    // no-content message, and any other code is a parse failure. For example, an
                    // empty array in a 200 reply calls setError, never setList.
                    if (jsonUnion.getData() != null && jsonUnion.getData().size() > 0){
                        mPresenter.setList(jsonUnion.getData());
                    }else {
                        mPresenter.setError("暂无任何内容！");
                    }
                }else if (jsonUnion.getCode() == 202){
                    mPresenter.setError("暂无任何内容！");
                }else {
                    mPresenter.setError("解析出错，加载失败！");
                }
            }
        });
  }
}
