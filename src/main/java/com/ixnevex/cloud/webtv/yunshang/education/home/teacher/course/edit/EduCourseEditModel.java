/*
 * Sends a teacher's course create and edit requests, and a request for an upload token, to one API
 * endpoint, then reports each outcome back to the presenter. Every method builds a JSON body whose
 * "name" picks the server operation. It encrypts that body with the key paired with the endpoint
 * URL and posts it as bytes. A DeCodeGenericsCallback then decrypts and parses the reply with the
 * same key. A reply code of 200 counts as success; any other code, and any transport error, goes
 * to the presenter's error path.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.edit;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduCourseEditModel implements EduCourseEditContract.EduCourseEditModel {
    /**
     * Target of every success and error callback; it is set once in the constructor and never
     * replaced.
     */
    private EduCourseEditPresenter mPresenter;

    /**
     * 创建
     */
    EduCourseEditModel(EduCourseEditPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * 新建课程
     */
    @Override
    public void createCourse(String username, String title, String info, String cover) {
        // The returned map supplies the request URL under "url" and the key under "codeKey". The
        // same key encrypts the body here and decrypts the reply in the callback, so both uses
        // must read from this one map.
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://api.example/api");
        JSONObject object = new JSONObject();
        try {
            // siteId and version go out on every request in this file; only the operation name and
            // the course fields differ.
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "createAlbum");
            object.put("username", username);
            object.put("title", title);
            object.put("info", info);
            object.put("cover", cover);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), map.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.doError("新建课程失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean bean, int id) {
                        // Only code 200 is success; every other code shows the same message as a
                        // network error, so the view cannot tell the two apart.
                        if (bean.getCode() == 200) {
                            mPresenter.doSuccess("新建课程成功！");
                        } else {
                            mPresenter.doError("新建课程失败，请稍后再试！");
                        }
                    }
                });
    }

    /**
     * 编辑课程
     */
    @Override
    public void editCourse(String username, String title, String info, String cover, int albumId) {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://api.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            // Same body as createCourse plus albumId, which identifies the course being changed.
            object.put("name", "updateAlbumInfo");
            object.put("username", username);
            object.put("title", title);
            object.put("info", info);
            object.put("cover", cover);
            object.put("albumId", albumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), map.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.doError("编辑课程失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean bean, int id) {
                        if (bean.getCode() == 200) {
                            mPresenter.doSuccess("编辑课程成功！");
                        } else {
                            mPresenter.doError("编辑课程失败，请稍后再试！");
                        }
                    }
                });
    }

    /**
     * 获取token
     */
    @Override
    public void getToken(final boolean isUpload) {
        Map<String, String> mUrl = DESedeUtil.encodeMapUrl("http://api.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "getToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postByte()
                .url(mUrl.get("url"))
                .content(DESedeUtil.encryptMode(mUrl.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), mUrl.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call is not reported, so only real failures reach
                        // getTokenError.
                        if (!call.isCanceled()) {
                            mPresenter.getTokenError(isUpload);
                        }
                    }

                    @Override
                    public void onResponse(JsonUpToken upTokenBean, int id) {
                        if (upTokenBean.getCode() == 200) {
                            //得到token
                            mPresenter.getTokenSuccess(upTokenBean.getData(), isUpload);
                        } else {
                            mPresenter.getTokenError(isUpload);
                        }
                    }
                });
    }
}
