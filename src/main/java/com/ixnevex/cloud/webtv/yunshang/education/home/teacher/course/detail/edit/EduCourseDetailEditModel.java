/*
 * Sends the course create, course edit and upload-token requests to the education API and routes
 * each outcome to the presenter. Each method follows the same steps. It gets a map holding the
 * request url and a codeKey from DESedeUtil.encodeMapUrl, and fills a JSONObject whose name field
 * selects the operation. It then encrypts the JSON string with codeKey, posts it as bytes, and
 * decodes the reply with a callback given the same codeKey. Results arrive later in the callbacks,
 * which call back into mPresenter.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail.edit;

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

public class EduCourseDetailEditModel implements EduCourseDetailEditContract.EduCourseDetailEditModel {
    /**
     * Set once in the constructor; every callback below reports through it.
     */
    private EduCourseDetailEditPresenter mPresenter;

    EduCourseDetailEditModel(EduCourseDetailEditPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void doCreate(String android_id, int albumId, String title, String key, String url, int duration) {
        // The url and the codeKey both come from this one map, so the body encryption and the
        // response decoding use the same key for this request.
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://edu.example/api");
        JSONObject obj = new JSONObject();
        // If a put throws, the trace is printed and the request is still sent with the fields
        // added so far.
        try {
            obj.put("siteId", 21);
            obj.put("version", MyConfig.eduVersion);
            obj.put("name", "uploadCourse");
            obj.put("username", android_id);
            obj.put("albumId", albumId);
            obj.put("title", title);
            // The key argument goes into the url field, and the url argument goes into cover.
            obj.put("url", key);
            obj.put("cover", url);
            obj.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"),
                        obj.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any failure reports an error here, including a cancelled call, unlike in
                        // getToken.
                        mPresenter.setError("新建失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only a code of 200 in the decoded body counts as success. Any other code
                        // reports an error, even though a response was delivered.
                        if (200 == response.getCode()) {
                            mPresenter.setSuccess("新建成功！");
                        } else {
                            mPresenter.setError("新建出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void doEdit(String android_id, String title, int courseId) {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://edu.example/api");
        JSONObject obj = new JSONObject();
        try {
            obj.put("siteId", 21);
            obj.put("version", MyConfig.eduVersion);
            obj.put("name", "updateCourse");
            obj.put("username", android_id);
            // The request carries only the course id and the new title; no album, file key or
            // cover is sent on edit.
            obj.put("courseId", courseId);
            obj.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"),
                        obj.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("编辑失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Same rule as doCreate: code 200 succeeds, and every other code falls to
                        // the default error.
                        switch (response.getCode()) {
                            case 200:
                                mPresenter.setSuccess("编辑成功！");
                                break;
                            default:
                                mPresenter.setError("编辑出错，请稍后再试！");
                                break;
                        }
                    }
                });
    }

    @Override
    public void getToken(final boolean isUpload) {
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://edu.example/api");
        JSONObject obj = new JSONObject();
        try {
            obj.put("siteId", 21);
            obj.put("version", MyConfig.eduVersion);
            obj.put("name", "getToken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"),
                        obj.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call is silent here, so cancelling a token request shows no
                        // error to the view.
                        if (!call.isCanceled()) {
                            mPresenter.getTokenError(isUpload);
                        }
                    }

                    @Override
                    public void onResponse(JsonUpToken response, int id) {
                        // On 200, the token bean and the original isUpload are forwarded. Other
                        // codes go to getTokenError with the same flag.
                        if (response.getCode() == 200) {
                            mPresenter.getTokenSuccess(response.getData(), isUpload);
                        } else {
                            mPresenter.getTokenError(isUpload);
                        }
                    }
                });
    }
}
