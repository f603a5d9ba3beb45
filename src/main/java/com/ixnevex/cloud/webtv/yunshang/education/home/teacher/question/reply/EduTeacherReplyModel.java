/*
 * Sends a teacher's reply to the education API and reports the outcome through the presenter. It
 * builds a JSON body with a fixed siteId, the version from MyConfig, the action name
 * "replyQuestion" and the reply fields. The body is encrypted with a key obtained alongside the
 * URL and posted as bytes. The response is decoded with the same key, and its result code picks
 * which presenter callback runs and with what message.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question.reply;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduTeacherReplyModel implements EduTeacherReplyContract.EduTeacherReplyModel {

    private EduTeacherReplyPresenter mPresenter;

    EduTeacherReplyModel(EduTeacherReplyPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void doReply(String username, int id, String content ,boolean isOpen) {
        // The returned map supplies the request URL under "url" and the key under "codeKey". The
        // same key encrypts the body and is handed to the callback to decode the response.
        Map<String, String> encodeResult = DESedeUtil.encodeMapUrl("http://eduapi.edu-service.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "replyQuestion");
            jsonObject.put("questionId", id);
            jsonObject.put("username", username);
            jsonObject.put("reply", content);
            // "reply" carries the raw text from the field, and "open" carries the switch state.
            jsonObject.put("open", isOpen);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postByte()
                .url(encodeResult.get("url"))
                .content(DESedeUtil.encryptMode(encodeResult.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), encodeResult.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Network or decoding failures share the generic failure message with
                        // unexpected result codes.
                        mPresenter.replyError("回复提问失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean baseBean, int i) {
                        // Result code 200 maps to success. Code 1019 gets its own error text, and
                        // any other code gets the generic failure text. For example, a response
                        // with code 500 ends in replyError with the generic message.
                        if (baseBean.getCode() == 200) {
                            mPresenter.replySuccess("回复提问成功！");
                        } else if (baseBean.getCode() == 1019) {
                            mPresenter.replyError("问题已回复！");
                        } else {
                            mPresenter.replyError("回复提问失败，请稍后再试！");
                        }
                    }
                });
    }
}
