/*
 * Fetches one page of a user's course comments and reports the outcome to the presenter. The JSON
 * body is encrypted with a key obtained together with the URL, and the reply is decoded by a
 * callback given the same key. The load-more flag comes only from the cursor passed in.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.comment;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduCourseCommentList;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduCommentModel implements EduCommentContract.EduCommentModel {

    private EduCommentPresenter mPresenter;

    EduCommentModel(EduCommentPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getComment(String name, final String lastTime) {
        // The map supplies both the request URL and the codeKey used to encrypt the body and
        // decode the reply.
        final Map map = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "myComment");
            jsonObject.put("lastTime", lastTime);
            jsonObject.put("username", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte().url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseCommentList>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A non-empty cursor marks a load-more; for example an empty lastTime
                        // gives false, so the view shows its error mask instead of only stopping
                        // the footer.
                        mPresenter.setError("获取失败，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                    }

                    @Override
                    public void onResponse(JsonEduCourseCommentList data, int id) {
                        if (data.getCode() == 200) {
                            // Success with no items is reported as an error with an empty-content
                            // message, so setComment never receives an empty list.
                            if (data.getData() != null && data.getData().size() > 0) {
                                mPresenter.setComment((List) data.getData(), StringUtils.isNotEmpty(lastTime));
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
