/*
 * Sends the teacher-course requests to the education API and reports results to the presenter.
 * Every method builds a JSON body with siteId, version, an action name and the username, encrypts
 * it with the codeKey from DESedeUtil.encodeMapUrl, posts it as bytes to the URL from the same
 * map, and decodes the reply with that key. getList answers through setList or setError; the three
 * course-change methods answer through changeSuccess or changeError, after which the view reloads
 * on success.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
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

public class EduCourseTeacherModel implements EduCourseTeacherContract.EduCourseTeacherModel {

    /**
     * Receives every outcome; the model keeps no other state, so each call stands alone.
     */
    private EduCourseTeacherPresenter mPresenter;

    /**
     * Package-private and built with the presenter it reports to.
     */
    EduCourseTeacherModel(EduCourseTeacherPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getList(String username, final int lastId, final String lastTime) {
        // The map supplies both the request URL and codeKey; the same key encrypts the body and is
        // handed to the callback to decode the reply.
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://edu-api.example/api");
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("siteId", 21);
            mObject.put("version", MyConfig.eduVersion);
            mObject.put("name", "teacherMyAlbum");
            mObject.put("username", username);
            // lastId and lastTime form the paging cursor; 0 and an empty string request the first
            // page.
            mObject.put("lastId", lastId);
            mObject.put("lastTime", lastTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), mObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseList>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // lastId != 0 tells the view whether this was a load-more; for example
                        // lastId 0 gives false, so a failure shows the error mask instead of only
                        // closing the footer.
                        mPresenter.setError("获取失败，请稍后再试！", lastId != 0);
                    }

                    @Override
                    public void onResponse(JsonEduCourseList response, int id) {
                        // Only code 200 counts as success; any other code is reported as a fetch
                        // error.
                        if (response.getCode() == 200) {
                            // Only a non-empty page goes to setList, which reads the page's last
                            // item to advance the cursor; null or empty data becomes the "暂无任何课程！"
                            // error, which on a first page shows the empty-content image and on
                            // load-more just ends loading.
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList(response.getData(), lastId != 0);
                            } else {
                                mPresenter.setError("暂无任何课程！", lastId != 0);
                            }
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！", lastId != 0);
                        }
                    }
                });
    }

    @Override
    public void deleteCourse(String username, int courseId) {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://edu-api.example/api");
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("siteId", 21);
            mObject.put("version", MyConfig.eduVersion);
            // Delete, offline and online requests differ only in the action name and messages, and
            // identify the course as albumId.
            mObject.put("name", "deleteAlbum");
            mObject.put("username", username);
            mObject.put("albumId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), mObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure and a non-200 code both go to changeError, with
                        // different messages, and neither triggers a reload.
                        mPresenter.changeError("删除课程失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only code 200 reports success, which makes the view reload the first
                        // page.
                        if (response.getCode() == 200) {
                            mPresenter.changeSuccess("删除成功！");
                        } else {
                            mPresenter.changeError("删除课程出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void offlineCourse(String username, int courseId) {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://edu-api.example/api");
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("siteId", 21);
            mObject.put("version", MyConfig.eduVersion);
            // Same request shape as deleteCourse, with the "offlineAlbum" action name.
            mObject.put("name", "offlineAlbum");
            mObject.put("username", username);
            mObject.put("albumId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), mObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.changeError("下线课程失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.changeSuccess("下线成功！");
                        } else {
                            mPresenter.changeError("下线课程出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void onlineCourse(String username, int courseId) {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://edu-api.example/api");
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("siteId", 21);
            mObject.put("version", MyConfig.eduVersion);
            // Counterpart of offlineCourse; the view only sends it for courses whose status is
            // "OFFLINE".
            mObject.put("name", "onlineAlbum");
            mObject.put("username", username);
            mObject.put("albumId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), mObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.changeError("上线课程失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            // On success the view reloads, so the row's status and button label
                            // come from the fresh list.
                            mPresenter.changeSuccess("上线成功！");
                        } else {
                            mPresenter.changeError("上线课程出错，请稍后再试！");
                        }
                    }
                });
    }
}
