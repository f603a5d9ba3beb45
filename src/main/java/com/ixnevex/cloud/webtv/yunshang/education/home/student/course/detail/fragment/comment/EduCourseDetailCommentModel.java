/*
 * Fetches one page of a course's comments from the education service and passes the outcome to the
 * presenter. The request body is a JSON object encrypted with the key from DESedeUtil's map and
 * posted to the map's url. The callback decodes the reply with the same key. Every outcome carries
 * isLoadMore as lastId != 0, so a request with lastId 0 counts as a first page and any other as a
 * following page.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail.fragment.comment;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduCourseCommentList;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduCourseDetailCommentModel implements EduCourseDetailCommentContract.EduCourseDetailCommentModel {
    /*Presenter层*/
    private EduCourseDetailCommentPresenter mPresenter;
    /**
     * Model初始化
     * @param mPresenter
     */
    EduCourseDetailCommentModel(EduCourseDetailCommentPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
    /**
     * 获取评论列表
     * @param courseId 课程id
     * @param lastId 刷新标识
     * @param lastTime 刷新标识
     */
    @Override
    public void getList(int courseId, final int lastId, String lastTime) {
        /*获取地址*/
        Map map = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        // A JSONException from put is only logged; the request is still sent with whatever fields
        // were added before it.
        JSONObject post = new JSONObject();
        try {
            post.put("siteId", 21);
            post.put("version", MyConfig.eduVersion);
            post.put("name", "commentList");
            post.put("courseId", courseId);
            // lastId and lastTime are the cursor of the last comment the view holds. 0 and an
            // empty string ask for the first page.
            post.put("lastId", lastId);
            post.put("lastTime", lastTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /*创建请求*/
        OkHttpUtils
                .postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), post.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseCommentList>(
                        new JsonGenericsSerializator(), (String) map.get("codeKey")) {
                    // Network or decoding failure; the view shows a generic retry message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        /*获取评论列表失败回调*/
                        mPresenter.setError("获取失败，请稍后再试！", lastId != 0);
                    }

                    @Override
                    public void onResponse(JsonEduCourseCommentList response, int id) {
                        if (response.getCode() == 200) {
                            // A successful reply with no comments is reported as an error carrying
                            // the empty-result text that the fragment recognises. This means
                            // setList always receives at least one item.
                            if (response.getData() != null && response.getData().size() > 0) {
                                /*设置评论列表回调*/
                                mPresenter.setList(response.getData(), lastId != 0);
                            } else {
                                mPresenter.setError("暂无任何评论！", lastId != 0);
                            }
                        } else {
                            /*获取评论列表失败回调*/
                            mPresenter.setError("" + response.getMessage(), lastId != 0);
                        }
                    }
                });
    }
}
