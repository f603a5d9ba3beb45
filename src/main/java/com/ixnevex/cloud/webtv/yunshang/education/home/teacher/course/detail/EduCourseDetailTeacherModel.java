/*
 * Loads the course list of one teacher album and deletes, brings online or takes offline a single
 * course through one shared service endpoint. Every method follows the same path. It asks
 * DESedeUtil.encodeMapUrl for a url and a codeKey, builds a JSON body whose "name" field picks the
 * server operation, and posts it encrypted with that key. It then decodes the reply with a
 * DeCodeGenericsCallback holding the same key. List results go back to the presenter through
 * setDetail or setError with a load-more flag. The three course actions report through
 * actionSuccess or actionError and carry the caller's list position back unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduCourseDetailList;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduCourseDetailTeacherModel implements EduCourseDetailTeacherContract.EduCourseDetailTeacherModel {

    /**
     * Receives every network callback; it is set only in the constructor, so the presenter must
     * exist before any request is made.
     */
    private EduCourseDetailTeacherPresenter mPresenter;

    EduCourseDetailTeacherModel(EduCourseDetailTeacherPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getDetail(final String username, final String lastTime, final int albumId) {
        // The url and codeKey must come from the same encodeMapUrl call, because the key both
        // encrypts the request body and is handed to the callback to decode the reply.
        Map<String, String> paramsMap = DESedeUtil.encodeMapUrl("http://edu-service.example/api");
        String url = paramsMap.get("url");
        String codeKey = paramsMap.get("codeKey");
        JSONObject jsonObject = new JSONObject();
        try {
            // siteId and version go into every request body; only "name" and the id fields differ
            // between the four methods.
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "teacherAlbumDetail");
            jsonObject.put("albumId", albumId);
            jsonObject.put("username", username);
            jsonObject.put("lastTime", lastTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted and posted as raw bytes, labelled with a JSON media type.
        OkHttpUtils.postByte()
                .url(url)
                .content(DESedeUtil.encryptMode(codeKey, jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseDetailList>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("@@@@@", e.toString());
                        // The load-more flag is true when lastTime is non-empty. For example, a
                        // first load with lastTime "" reports false, so the view treats the
                        // failure as an initial load error. A later page that sends a lastTime
                        // reports true.
                        mPresenter.setError("获取失败，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                    }

                    @Override
                    public void onResponse(JsonEduCourseDetailList response, int id) {
                        if (response.getCode() == 200) {
                            // A 200 reply with null or empty data goes to setError with its own
                            // message rather than to setDetail, so the view never receives an
                            // empty list.
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setDetail(response.getData(), StringUtils.isNotEmpty(lastTime));
                            } else {
                                mPresenter.setError("暂无任何课件！", StringUtils.isNotEmpty(lastTime));
                            }
                        } else {
                            // Any code other than 200 counts as a server-side failure, with a
                            // message distinct from a transport error.
                            mPresenter.setError("获取出错，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                        }
                    }
                });
    }

    @Override
    public void doDelte(String username, int courseId, final int position) {
        Map<String, String> paramsMap = DESedeUtil.encodeMapUrl("http://edu-service.example/api");
        String url = paramsMap.get("url");
        String codeKey = paramsMap.get("codeKey");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "deleteCourse");
            jsonObject.put("courseId", courseId);
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(url)
                .content(DESedeUtil.encryptMode(codeKey, jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport or decoding failure, as opposed to the non-200 branch below,
                        // which has its own message.
                        mPresenter.actionError("删除课件失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only code 200 counts as success. The position passed in earlier is
                        // handed back so the view can update that row.
                        if (response.getCode() == 200) {
                            mPresenter.actionSuccess("删除成功！", position);
                        } else {
                            mPresenter.actionError("删除课件出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void doOnline(String username, int courseId, final int position) {
        Map<String, String> paramsMap = DESedeUtil.encodeMapUrl("http://edu-service.example/api");
        String url = paramsMap.get("url");
        String codeKey = paramsMap.get("codeKey");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "onlineCourse");
            jsonObject.put("courseId", courseId);
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(url)
                .content(DESedeUtil.encryptMode(codeKey, jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.actionError("上线课件失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.actionSuccess("上线成功！", position);
                        } else {
                            mPresenter.actionError("上线课件出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void doOffline(String username, int courseId, final int position) {
        Map<String, String> paramsMap = DESedeUtil.encodeMapUrl("http://edu-service.example/api");
        String url = paramsMap.get("url");
        String codeKey = paramsMap.get("codeKey");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "offlineCourse");
            jsonObject.put("courseId", courseId);
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(url)
                .content(DESedeUtil.encryptMode(codeKey, jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.actionError("下线课件失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.actionSuccess("下线成功！",position);
                        } else {
                            mPresenter.actionError("下线课件出错，请稍后再试！");
                        }
                    }
                });
    }
}
