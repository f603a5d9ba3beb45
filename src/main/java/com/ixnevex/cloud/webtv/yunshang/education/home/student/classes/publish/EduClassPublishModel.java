/*
 * Sends the publish and token requests. Each builds a JSON body with a "name" action, encrypts it
 * with a key from DESedeUtil.encodeMapUrl, and posts the bytes through OkHttpUtils.
 * DeCodeGenericsCallback decodes the reply with that same key. Results reach the presenter only
 * through its callbacks: a code of 200 counts as success, and any other code or a network error is
 * reported as failure.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.publish;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduClassPublishModel implements EduClassPublishContract.EduClassPublishModel {

    private EduClassPublishPresenter mPresenter;

    /**
     * Holds the presenter that created this model, so its callbacks can be invoked.
     */
    EduClassPublishModel(EduClassPublishPresenter presenter){
        mPresenter = presenter;
    }

    @Override
    public void doPublish(String username,String title,String content,String imgs) {
        // The returned map supplies the request "url" and the "codeKey" that both encrypts the
        // body and decodes the reply.
        Map<String,String> mapUrl = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject object = new JSONObject();
        // A JSONException is only logged, and the request is still sent with the fields already
        // added.
        try {
            object.put("siteId",21);
            object.put("version",MyConfig.eduVersion);
            object.put("name","sendNotice");
            object.put("username",username);
            object.put("title",title);
            object.put("content",content);
            // imgs is either the comma-joined upload URLs or an empty string.
            object.put("imgs",imgs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(mapUrl.get("url"))
                .content(DESedeUtil.encryptMode(mapUrl.get("codeKey"),object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(),mapUrl.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error gives the same generic message as a reply that is not
                        // 200.
                        mPresenter.publishError("发布失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if(response.getCode() == 200){
                            mPresenter.publishSuccess("发布成功！");
                        }else{
                            mPresenter.publishError("发布失败，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void getToken(final boolean isUpload) {
        Map<String,String> mapUrl = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId",21);
            object.put("version",MyConfig.eduVersion);
            object.put("name","getToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(mapUrl.get("url"))
                .content(DESedeUtil.encryptMode(mapUrl.get("codeKey"),object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(),mapUrl.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call reports nothing; any other error reports failure with
                        // the original isUpload flag.
                        if(!call.isCanceled()){
                            mPresenter.getTokenError(isUpload);
                        }
                    }

                    @Override
                    public void onResponse(JsonUpToken response, int id) {
                        if(response.getCode() == 200){
                            // The token data is passed on only when the code is 200.
                            mPresenter.getTokenSuccess(response.getData(),isUpload);
                        }else{
                            mPresenter.getTokenError(isUpload);
                        }
                    }
                });
    }
}
