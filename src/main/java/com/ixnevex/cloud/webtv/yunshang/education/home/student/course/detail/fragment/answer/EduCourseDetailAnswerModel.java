/*
 * Fetches one page of a course's questions with an encrypted POST and reports the outcome to the
 * presenter. The request JSON carries the site, version, call name, course id and paging cursor.
 * It is encrypted with a key from DESedeUtil, and the same key is passed to the callback to decode
 * the reply. Every outcome passes isLoadMore as whether lastTime was non-empty, so an empty cursor
 * always counts as a refresh.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.fragment.answer;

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

public class EduCourseDetailAnswerModel implements EduCourseDetailAnswerContract.EduCourseDetailAnswerModel {
    private EduCourseDetailAnswerPresenter mPresenter;

    EduCourseDetailAnswerModel(EduCourseDetailAnswerPresenter presenter) {
        this.mPresenter = presenter;
    }

    // 获取问答列表数据
    @Override
    public void getList(int courseId, final String lastTime) {
        // Supplies both the request url and the codeKey used to encrypt the request and decode the
        // reply.
        Map<String, String> ciphermap = DESedeUtil.encodeMapUrl("http://eduapi.service.example/api");
        JSONObject questionListCodeJson = new JSONObject();
        try {
            questionListCodeJson.put("siteId", 21);
            questionListCodeJson.put("version", MyConfig.eduVersion);
            questionListCodeJson.put("name", "questionList");

            questionListCodeJson.put("courseId", courseId);
            questionListCodeJson.put("lastTime", lastTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(ciphermap.get("url"))
                .content(DESedeUtil.encryptMode(ciphermap.get("codeKey"), questionListCodeJson.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseAnswer>(new JsonGenericsSerializator(), ciphermap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or decode failure gets a generic try-later message.
                        mPresenter.setError("获取失败，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                    }

                    @Override
                    public void onResponse(JsonEduCourseAnswer response, int id) {
                        if (response.getCode() == 200) {
                            // Null or empty data is reported as an error with the 暂无 message,
                            // which the fragment shows as empty content; this also keeps setList
                            // from ever receiving an empty list.
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList(response.getData(), StringUtils.isNotEmpty(lastTime));
                            } else {
                                mPresenter.setError("暂无任何问答！", StringUtils.isNotEmpty(lastTime));
                            }
                        } else {
                            // Any response code other than 200 is reported as a fetch error.
                            mPresenter.setError("获取出错，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                        }
                    }
                });
    }
}
