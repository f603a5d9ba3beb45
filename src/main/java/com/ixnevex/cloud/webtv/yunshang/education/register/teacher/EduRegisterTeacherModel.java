/*
 * Sends the four teacher-registration requests to one endpoint and turns each reply into a
 * presenter callback. Every method builds a JSON body holding siteId 21, the education version and
 * a name field that selects the operation. It encrypts that body with the codeKey that
 * encodeMapUrl returns alongside the url, and decodes the reply with the same key. Replies are
 * asynchronous, so results arrive later through the presenter given to the constructor, and none
 * of the methods return data.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.teacher;

import com.ixnevex.cloud.webtv.yunshang.base.BaseArrayBean;
import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduSubList;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduRegisterTeacherModel implements EduRegisterTeacherContract.EduRegisterTeacherModel {
    /**
     * Back-reference that receives every success and error callback, so it must be set before any
     * request completes.
     */
    private EduRegisterTeacherPresenter mPresenter;

    EduRegisterTeacherModel(EduRegisterTeacherPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getSubList() {
        // The map supplies both the request url and the codeKey, and the same key must encrypt the
        // body and decode the reply, so both are read from this one map.
        Map map = DESedeUtil.encodeMapUrl("http://api.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "subjectList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // postByte sends the encrypted content as the raw request body, labelled with a JSON media
        // type.
        OkHttpUtils.postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduSubList>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {

                    // Every transport failure, whatever its cause, maps to the same failure
                    // message here.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setSubError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonEduSubList response, int id) {
                        // Code 200 with a non-empty list is the only success path; 200 with an
                        // empty or missing list and code 202 both report that no subject is
                        // available, and any other code gives a generic error.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setSubList((List) response.getData());
                            } else {
                                mPresenter.setSubError("暂无任何可选科目！");
                            }
                        } else if (response.getCode() == 202) {
                            mPresenter.setSubError("暂无任何可选科目！");
                        } else {
                            mPresenter.setSubError("获取出错，请稍后再试！");
                        }
                    }

                });
    }

    @Override
    public void getGradeList(int schoolId) {
        Map map = DESedeUtil.encodeMapUrl("http://api.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "gradeList");
            // Grades are requested per school, so the returned list depends on this id.
            object.put("schoolId", schoolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseArrayBean>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setGradeError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseArrayBean response, int id) {
                        if (response.getCode() == 200) {
                            // The data is passed on even when empty, because the presenter turns
                            // an empty array into the no-grade error.
                            mPresenter.setGrade(response.getData());
                        } else if (response.getCode() == 202) {
                            mPresenter.setGradeError("暂无任何可选年级！");
                        } else {
                            mPresenter.setGradeError("获取出错，请稍后再试！");
                        }
                    }

                });
    }

    @Override
    public void getToken(final boolean isUpload) {
        Map map = DESedeUtil.encodeMapUrl("http://api.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "getToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call reports nothing, so the view gets no error for a
                        // request that was abandoned.
                        if (!call.isCanceled()) {
                            mPresenter.getTokenError(isUpload);
                        }
                    }

                    @Override
                    public void onResponse(JsonUpToken response, int id) {
                        if (response.getCode() == 200) {
                            // isUpload is captured from the caller and echoed back so the view can
                            // tell which token request this reply belongs to.
                            mPresenter.getTokenSuccess(response.getData(), isUpload);
                        } else {
                            // Any non-200 code is reported the same way as a failed call.
                            mPresenter.getTokenError(isUpload);
                        }
                    }

                });
    }

    @Override
    public void doRegister(String username, String realName, String logo, int schoolId, int subjectId, String grade) {
        Map map = DESedeUtil.encodeMapUrl("http://api.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "teacherRegister");
            // All registration fields travel in the same encrypted body as the routing fields, and
            // the logo value is sent exactly as given, with no checks here.
            object.put("subjectId", subjectId);
            object.put("logo", logo);
            object.put("realName", realName);
            object.put("username", username);
            object.put("schoolId", schoolId);
            object.put("grade", grade);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.registerError("注册失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only code 200 counts as registered; every other code, like any transport
                        // failure, produces an error message.
                        if (response.getCode() == 200) {
                            mPresenter.registerSuccess("注册成功，请等待审核！");
                        } else {
                            mPresenter.registerError("注册出错，请稍后再试！");
                        }
                    }

                });
    }

}
