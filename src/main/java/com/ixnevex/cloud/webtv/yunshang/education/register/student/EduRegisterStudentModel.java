/*
 * Sends three encrypted JSON requests for the student registration screen: the class list for a
 * school, an upload token, and the registration itself. Each outcome goes to the presenter. Every
 * method follows the same steps. It takes a map holding "url" and "codeKey" from
 * DESedeUtil.encodeMapUrl and builds a JSON body with siteId, version and an operation "name". It
 * encrypts that body with codeKey, posts it as bytes, and lets DeCodeGenericsCallback decode the
 * reply with the same key. The presenter given to the constructor is the only receiver of results,
 * and the callbacks run after the method has returned.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.student;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduClassList;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduRegisterStudentModel implements EduRegisterStudentContract.EduRegisterStudentModel {

    /**
     * Receives every request outcome; set once in the constructor and used from the asynchronous
     * callbacks.
     */
    private EduRegisterStudentPresenter mPresenter;

    EduRegisterStudentModel(EduRegisterStudentPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getClassList(int schoolId) {

        // The map supplies both the endpoint under "url" and the key under "codeKey". The same key
        // must encrypt the body and decode the reply, so both calls below read it from this one
        // map.
        Map map = DESedeUtil.encodeMapUrl("http://service.example/api");

        JSONObject obj = new JSONObject();
        // If a put throws, the trace is printed and the request still goes out with the fields
        // added so far.
        try {
            obj.put("siteId", 21);
            obj.put("version", MyConfig.eduVersion);
            // The "name" field selects the server operation; the other two methods send "getToken"
            // and "stuRegister" to the same url.
            obj.put("name", "classList");
            obj.put("schoolId", schoolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), obj.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduClassList>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonEduClassList response, int id) {
                        // There are three outcomes. Code 200 with at least one class passes the
                        // list on. Code 200 with a null or empty list, and code 202, both give the
                        // no-class message. Any other code gives the general error. So the view
                        // only ever receives a non-empty list.
                        if (response.getCode() == 200) {//成功
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setClassList((List) response.getData());
                            } else {
                                mPresenter.setError("暂无任何可选班级！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setError("暂无任何可选班级！");
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void getToken(final boolean isUpload) {

        Map map = DESedeUtil.encodeMapUrl("http://service.example/api");

        JSONObject obj = new JSONObject();
        try {
            obj.put("siteId", 21);
            obj.put("version", MyConfig.eduVersion);
            obj.put("name", "getToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), obj.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call is not reported, so cancelling a pending token request
                        // shows nothing. Every other failure is passed on with the same isUpload
                        // flag.
                        if (!call.isCanceled()) {
                            mPresenter.getTokenError(isUpload);
                        }
                    }

                    @Override
                    public void onResponse(JsonUpToken response, int id) {
                        // Any code other than 200 counts as failure; on 200 the token data is
                        // passed on without checks.
                        if (response.getCode() == 200) {//成功
                            mPresenter.getTokenSuccess(response.getData(), isUpload);
                        } else {
                            mPresenter.getTokenError(isUpload);
                        }
                    }
                });

    }

    @Override
    public void doRegister(String username, String realName, int schoolId, int classId, String logo) {
        Map map = DESedeUtil.encodeMapUrl("http://service.example/api");

        JSONObject obj = new JSONObject();
        try {
            obj.put("siteId", 21);
            obj.put("version", MyConfig.eduVersion);
            obj.put("name", "stuRegister");
            obj.put("classId", classId);
            obj.put("logo", logo);
            obj.put("realName", realName);
            obj.put("username", username);
            obj.put("schoolId", schoolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), obj.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures and non-200 codes both end in registerError, but with
                        // different messages.
                        mPresenter.registerError("注册失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Success means the server accepted the request; the message passed on
                        // tells the user to wait for review.
                        if (response.getCode() == 200) {//成功
                            mPresenter.registerSuccess("注册成功，请等待审核！");
                        } else {
                            mPresenter.registerError("注册出错，请稍后再试！");
                        }
                    }
                });
    }
}
