/*
 * Loads a media list for a mix-live item and type, handing rows or coded errors to the presenter
 * given at construction. The single method sends an asynchronous GET, and its callback makes
 * exactly one presenter call. The newsId argument does double duty: it is sent as proId and, when
 * it equals "0", marks a first load rather than a follow-up page. Error codes split the same way:
 * 0/2/4 for a first load (network, empty, other server code) and 1/3/5 for a later page.
 */
package com.ixnevex.cloud.webtv.yunshang.news.mixlive;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonMixList;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class MixLiveListModel implements MixLiveListContract.MixLiveModel {

    private MixLiveListPresenter mPresenter;

    public MixLiveListModel(MixLiveListPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The type value is passed through unchanged; only newsId affects which presenter branch runs.
     */
    @Override
    public void getList(final String newsId, String type) {
        OkHttpUtils
                .get()
                .url("http://livenewsapi.i2863.com/media/list")
                .addParams("siteId", "21")
                .addParams("type", type)
                .addParams("proId",  newsId)
                .build()
                .execute(new GenericsCallback<JsonMixList>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure yields code 0 on a first load and 1 on a later page,
                        // with the same message text for both.
                        if ("0".equals(newsId)) {
                            mPresenter.setError(0, "网络异常，加载失败！");
                        } else {
                            mPresenter.setError(1, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonMixList response, int id) {

                        // First-load branch: a 200 with rows shows them, while an empty 200 and a
                        // 202 both report code 2.
                        if ("0".equals(newsId)){
                            if (response.getCode() == 200) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    mPresenter.setList(response.getData(), false);
                                } else {
                                    mPresenter.setError(2, "暂无任何内容！");
                                }

                            }else if (response.getCode() == 202){
                                mPresenter.setError(2, "暂无任何内容！");
                            }else{
                                // Any code other than 200 or 202 gets code 4 here and 5 on a later
                                // page.
                                mPresenter.setError(4, "解析异常，加载失败！");
                            }
                        }else{

                            // success
                            if (response.getCode() == 200) {
                                if (response.getData() != null && response.getData().size() > 0 ){
                                    // True tells the presenter these rows follow rows it already
                                    // holds.
                                    mPresenter.setList(response.getData(), true);

                                }else{
                                    // An empty 200 and a 202 both end paging with code 3 and the
                                    // English literal "no more", unlike the translated messages
                                    // elsewhere.
                                    mPresenter.setError(3, "no more");
                                }
                            }else if(response.getCode() == 202){

                                mPresenter.setError(3, "no more");

                            }else{
                                mPresenter.setError(5, "解析异常，加载失败！");
                            }
                        }
                    }
                });
    }

}
