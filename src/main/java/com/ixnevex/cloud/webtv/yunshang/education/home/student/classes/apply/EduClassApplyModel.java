/*
 * Sends the list, agree and refuse requests for class applications to the education API. Each
 * request is a JSON object with siteId, version, an action name and the username. It is passed
 * through DESedeUtil using the codeKey from encodeMapUrl and posted as bytes. The reply is decoded
 * by DeCodeGenericsCallback and reported to the presenter as a success or a message.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.classes.apply;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduApplyList;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduClassApplyModel implements EduClassApplyContract.EduClassApplyModel {
    /**
     * Every outcome goes back through this presenter; the model never touches the view directly.
     */
    private EduClassApplyPresenter mPresenter;

    EduClassApplyModel(EduClassApplyPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getApplyList(String username) {
        // The returned map supplies the "url" entry to post to and the "codeKey" entry, which is
        // used both to prepare the request body and to decode the reply.
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject object = new JSONObject();
        // If a put throws, the stack trace is printed and the request is still sent with whatever
        // fields were already added.
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "applyStudentList");
            object.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduApplyList>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setApplyError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonEduApplyList response, int id) {
                        // Only code 200 with a non-empty list reaches setApplyList. Code 200 with
                        // a null or empty list sends "暂无任何", which the activity shows as the empty
                        // state. Any other code, such as 500, sends the "获取出错" message.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setApplyList(response.getData());
                            } else {
                                mPresenter.setApplyError("暂无任何");
                            }
                        } else {
                            mPresenter.setApplyError("获取出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void agreeApply(String username, int studentId) {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "agreeApply");
            object.put("username", username);
            object.put("studentId", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.applyError("同意加入失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.applySuccess();
                        } else {
                            mPresenter.applyError("同意加入出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void refuseApply(String username, int studentId) {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "refuseApply");
            object.put("username", username);
            object.put("studentId", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.applyError("拒绝加入失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.applySuccess();
                        } else {
                            mPresenter.applyError("拒绝加入出错，请稍后再试！");
                        }
                    }
                });
    }
}
