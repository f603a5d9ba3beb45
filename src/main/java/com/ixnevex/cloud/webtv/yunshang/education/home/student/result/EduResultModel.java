/*
 * Sends the exam-result query for one user, year and term, and passes the reply to the presenter.
 * It builds a JSON body and encrypts it with the codeKey that DESedeUtil.encodeMapUrl returns
 * along with the request URL. It then posts the result as bytes, and the callback decodes the
 * reply with that same key. Each reply or failure calls the presenter exactly once: setResult on
 * code 200 and setError otherwise.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.result;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduResult;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduResultModel implements EduResultContract.EduResultModel {

    private EduResultPresenter mPresenter;

    EduResultModel(EduResultPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void doSearch(String username, int year, int term) {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://api.edu.example/api");
        JSONObject json = new JSONObject();

        try {
            // A JSONException is only printed, so the request is still sent with whatever fields
            // were added before the failure.
            json.put("siteId", 21);
            json.put("version", MyConfig.eduVersion);
            json.put("name", "myExam");
            json.put("username", username);
            json.put("year", year);
            json.put("term", term);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), json.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduResult>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Covers failures before a decoded reply exists, such as a failed
                        // connection; the message lacks the text the activity checks for, so it
                        // shows the error image.
                        mPresenter.setError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonEduResult response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setResult(response.getData());
                        } else if (response.getCode() == 1022) {
                            mPresenter.setError("暂无任何成绩！");
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！");
                        }
                    }
                });
    }
}
