/*
 * Sends one paged request for recommended courses and sorts the reply into a list or an error. The
 * JSON body carries the cursor, is encrypted with a key from DESedeUtil.encodeMapUrl, and is
 * posted. The reply is decoded with the same key. Every outcome reaches the presenter with
 * isLoadMore set to lastId != 0.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.recommend;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduCourseList;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduRecommendCourseModel implements EduRecommendCourseContract.EduRecommendCourseModel {

    private EduRecommendCoursePresenter mPresenter;

    EduRecommendCourseModel(EduRecommendCoursePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getRecList(final int lastId, int lastPageView) {

        // The returned map supplies the "url" and "codeKey" entries that the request below reads.
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://api.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "recommentAlbumList");
            jsonObject.put("lastId", lastId);
            jsonObject.put("lastPageview", lastPageView);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseList>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // For example, a first-page request has lastId 0, so this reports false
                        // and the view shows its full error mask.
                        mPresenter.setError("获取失败，请稍后再试！", lastId != 0);
                    }

                    @Override
                    public void onResponse(JsonEduCourseList response, int id) {
                        if (response.getCode() == 200) {
                            // A null or empty list is sent as an error, so setList never receives
                            // an empty list.
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList(response.getData(), lastId != 0);
                            } else {
                                mPresenter.setError("暂无任何课程！", lastId != 0);
                            }
                        } else {
                            // Any code other than 200 is reported as a general fetch error.
                            mPresenter.setError("获取出错，请稍后再试！", lastId != 0);
                        }
                    }
                });
    }
}
