/*
 * Fetches one page of teletext live items over HTTP and reports the outcome to the presenter. Each
 * call sends sceneId and type as query parameters. Every outcome carries an isLoadMore flag, which
 * is true whenever sceneId is anything other than "0".
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonTeleTextList;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class TeleTextListModel implements TeleTextListContract.TeleTextListModel {
    private TeleTextListPresenter mPresenter;

    public TeleTextListModel(TeleTextListPresenter presenter) {
        mPresenter = presenter;
    }

    // Error types passed to the presenter: 0 network error, 1 parse error, 2 empty
    @Override
    public void getDatas(final String sceneId, String type) {
        // The request is tagged with the shared context object from ContextUtilts and parsed into
        // JsonTeleTextList by the generic serializer.
        OkHttpUtils.get().url("http://api.example/scene/liveList")
                .addParams("siteId", "21")
                .addParams("sceneId", sceneId)
                .addParams("type", type)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonTeleTextList>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A canceled request reports nothing, so the view stays as it was.
                        if (!call.isCanceled()) {
                            mPresenter.setError(0, "网络异常，加载失败！", !sceneId.equals("0"));
                        }
                    }

                    @Override
                    public void onResponse(JsonTeleTextList response, int id) {
                        // Code 200 with a non-empty list is the only path to setDatas. Code 200
                        // with no data and code 202 both map to the empty type; any other code
                        // maps to the parse-error type.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setDatas(response.getData(), !sceneId.equals("0"));
                            } else {
                                mPresenter.setError(2, "暂无任何内容！", !sceneId.equals("0"));
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError(2, "暂无任何内容！", !sceneId.equals("0"));
                        } else {
                            mPresenter.setError(1, "解析出错，加载失败！", !sceneId.equals("0"));
                        }
                    }
                });
    }

}
