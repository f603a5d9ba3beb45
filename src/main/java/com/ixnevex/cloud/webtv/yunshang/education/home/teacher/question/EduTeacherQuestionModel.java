/*
 * Fetches one page of question items for a user from the encrypted API and passes it to the
 * presenter as a list or an error. The body is encrypted with the codeKey paired with the URL, and
 * the reply is decrypted with the same key. On every outcome, isLoadMore comes from whether
 * lastTime is non-empty.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.question;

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

public class EduTeacherQuestionModel implements EduTeacherQuestionContract.EduTeacherQuestionModel {
    private EduTeacherQuestionPresenter mPresenter;

    /**
     * 创建
     */
    EduTeacherQuestionModel(EduTeacherQuestionPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * 获取列表
     */
    @Override
    public void getList(String username, final String lastTime) {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://api.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "myAnswer");
            object.put("lastTime", lastTime);
            object.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseAnswer>(new JsonGenericsSerializator(), map.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取失败，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                    }

                    @Override
                    public void onResponse(JsonEduCourseAnswer jsonCourse, int id) {
                        if (jsonCourse.getCode() == 200) {
                            // Null or empty data becomes the "暂无" error rather than an empty list,
                            // which is why the view can read the last element of any list it
                            // receives.
                            if (jsonCourse.getData() != null && jsonCourse.getData().size() > 0) {
                                mPresenter.setList(jsonCourse.getData(), StringUtils.isNotEmpty(lastTime));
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
