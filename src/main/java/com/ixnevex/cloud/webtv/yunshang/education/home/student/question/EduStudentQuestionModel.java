/*
 * Fetches one page of the user's questions with a single POST and reports the outcome to the
 * presenter. The JSON body names the request, the user and the time cursor. It is passed through
 * DESedeUtil.encryptMode with the key that encodeMapUrl returns alongside the URL, and the
 * callback gets the same key for the response. Every outcome is tagged as load-more exactly when
 * lastTime is non-empty.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.question;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduCourseAnswer;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduStudentQuestionModel implements EduStudentQuestionContract.EduStudentQuestionModel {

    EduStudentQuestionModel(EduStudentQuestionPresenter presenter) {
        this.mPresenter = presenter;
    }

    private EduStudentQuestionPresenter mPresenter;

    @Override
    public void getData(final String username, final String lastTime) {
        Map map = DESedeUtil.encodeMapUrl("http://edu.example/api");

        JSONObject jsonObject = new JSONObject();
        // A failed put is only printed, so the request still goes out with whichever fields were
        // set.
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "myQuestion");
            // Empty for a first page; otherwise the update time of the last row the view holds.
            jsonObject.put("lastTime", lastTime);
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseAnswer>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport or parse failure. The load-more flag decides whether the view
                        // shows a full error screen or only stops the footer.
                        mPresenter.setError("获取失败，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                    }

                    @Override
                    public void onResponse(JsonEduCourseAnswer response, int id) {
                        if (response.getCode() == 200) {
                            // A 200 with null or empty data becomes the no-data error instead of a
                            // setData call, which keeps setData's list non-empty. On a load-more,
                            // this is how the end of the list shows up.
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setData(response.getData(), StringUtils.isNotEmpty(lastTime));
                            } else {
                                mPresenter.setError("暂无任何提问！", StringUtils.isNotEmpty(lastTime));
                            }
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                        }
                    }
                });
    }
}
