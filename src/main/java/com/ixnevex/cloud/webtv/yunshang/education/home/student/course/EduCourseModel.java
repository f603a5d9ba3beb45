/*
 * Sends the course album's three requests to the education API: load the album page, subscribe,
 * and cancel a subscription. Each method builds the same JSON body, varying only in its "name"
 * action, encrypts it with the key returned alongside the url, posts it as bytes, and decodes the
 * reply with that same key. Load results go to setData or setError, and both subscription calls
 * end in subscribeSuccess, cancelSuccess or subscribeError. A reply counts as success only when
 * its code is 200.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduCourse;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduCourseModel implements EduCourseContract.EduCourseModel {
    /**
     * The only receiver of results; set once by the presenter that creates this model.
     */
    private EduCoursePresenter mPresenter;

    EduCourseModel(EduCoursePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getData(String username, int albumId) {
        // The map supplies both "url" and "codeKey"; the same key encrypts the request and decodes
        // the reply, so both must come from this one map.
        Map<String, String> params = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            // The "name" value selects the server action; the three methods differ only in this
            // field and in how they report results.
            object.put("name", "albumHomePage");
            object.put("username", username);
            object.put("albumId", albumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the encrypted JSON text posted as bytes, labelled with a JSON media type.
        OkHttpUtils.postByte()
                .url(params.get("url"))
                .content(DESedeUtil.encryptMode(params.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourse>(new JsonGenericsSerializator(), params.get("codeKey")) {
                    // Covers network failures and replies the callback cannot decode; the message
                    // contains no "暂无", so the view shows its generic error image.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonEduCourse response, int id) {
                        // Any other code counts as failure even if data is present; for example a
                        // reply with code 500 leads to setError("获取出错，请稍后再试！").
                        if (response.getCode() == 200) {
                            mPresenter.setData(response.getData());
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void doSubscribe(String username, int albumId) {
        Map<String, String> params = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "subscribeAlbum");
            object.put("username", username);
            object.put("albumId", albumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(params.get("url"))
                .content(DESedeUtil.encryptMode(params.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), params.get("codeKey")) {
                    // Request failures and non-200 codes both reach subscribeError, which leaves
                    // the view's icon unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.subscribeError("订阅失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.subscribeSuccess("订阅成功！");
                        } else {
                            mPresenter.subscribeError("订阅出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void cancelSubscribe(String username, int albumId) {
        Map<String, String> params = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            // The action name is sent exactly as written.
            object.put("name", "cancleSubscribe");
            object.put("username", username);
            object.put("albumId", albumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(params.get("url"))
                .content(DESedeUtil.encryptMode(params.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), params.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancel failures share subscribeError because the view has one error path
                        // for both subscription actions.
                        mPresenter.subscribeError("取订失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            // cancelSuccess switches the view's icon back to "off".
                            mPresenter.cancelSuccess("取订成功！");
                        } else {
                            mPresenter.subscribeError("取订出错，请稍后再试！");
                        }
                    }
                });
    }
}
