/*
 * Sends the two class-screen requests, class detail and pending applications, as encrypted JSON
 * posts and reports each outcome to the presenter. Both methods build the same body apart from the
 * name field. Each gets a url and codeKey from DESedeUtil.encodeMapUrl, encrypts the body with
 * that key and hands the key to the response callback. Results arrive asynchronously. Transport
 * failures and non-200 codes each produce a fixed message, and only code 200 passes data on.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduApplyList;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduClass;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduClassModel implements EduClassContract.EduClassModel {

    /**
     * Receives every result; set once in the constructor by the presenter that creates this model.
     */
    private EduClassPresenter mPresenter;

    EduClassModel(EduClassPresenter eduClassPresenter) {
        this.mPresenter = eduClassPresenter;
    }

    @Override
    public void getData(String username) {

        Map map = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        JSONObject jsonObject = new JSONObject();

        try {
            // Only name differs between the two request bodies: myClass here, applyStudentList in
            // getApplyList.
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "myClass");
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same codeKey encrypts the request body and is given to the callback that handles the
        // reply.
        OkHttpUtils.postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduClass>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view shows this as a load error unless the device is offline, in
                        // which case it shows its own network message.
                        mPresenter.setError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonEduClass response, int id) {
                        // Any other code becomes a generic error; the server's own message is not
                        // passed on.
                        if (response.getCode() == 200) {
                            mPresenter.setData(response.getData());
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！");
                        }
                    }
                });

    }

    @Override
    public void getApplyList(String username) {

        Map map = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "applyStudentList");
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduApplyList>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the view only hides the banner, so this text is not
                        // displayed.
                        mPresenter.setApplyError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonEduApplyList response, int id) {
                        if (response.getCode() == 200) {
                            // Raw cast to List; the view expects EduApplyListBean items and hides
                            // the banner when the list is null or empty.
                            mPresenter.setApplyList((List) response.getData());
                        } else {
                            mPresenter.setApplyError("获取出错，请稍后再试！");
                        }
                    }
                });

    }
}
