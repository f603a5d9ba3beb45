/*
 * Requests one page of the latest-course list from the education service and reports the result to
 * the presenter. The JSON body names the action and carries the paging cursor lastId and lastTime.
 * It is encrypted with the key from DESedeUtil.encodeMapUrl, and the reply is decoded with the
 * same key. Whether a reply belongs to a load-more is decided only by lastId being non-zero.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.latest;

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

public class EduLatestCourseModel implements EduLatestCourseContract.EduLatestCourseModel {

    private EduLatestCoursePresenter mPresenter;

    EduLatestCourseModel(EduLatestCoursePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getList(final int lastId, String lastTime) {
        Map<String, String> post = DESedeUtil.encodeMapUrl("http://edu-service.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            //规定值：lastAlbumList
            jsonObject.put("name","lastAlbumList");
            //用户上次获取的数据条目的 id 标识，首次请求此参数为0
            jsonObject.put("lastId",lastId);
            //用户上次获取的数据条目的 时间标识，首次请求此参数为空
            jsonObject.put("lastTime",lastTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(post.get("url"))
                .content(DESedeUtil.encryptMode(post.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseList>(new JsonGenericsSerializator(), post.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // For example, a first request sends lastId 0, so a failure gives false
                        // and the view shows the error mask. A later page with lastId 57 gives
                        // true, and only the footer stops.
                        mPresenter.setError("获取失败，请稍后再试！", lastId != 0);
                    }

                    @Override
                    public void onResponse(JsonEduCourseList response, int id) {
                        if (response.getCode() == 200) {
                            // A 200 reply with a null or empty list becomes the "暂无" message
                            // instead of setList, which keeps setList's input non-empty.
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList(response.getData(), lastId != 0);
                            } else {
                                mPresenter.setError("暂无任何课程！", lastId == 0 ? false : true);
                            }
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！", lastId == 0 ? false : true);
                        }
                    }
                });
    }
}
