/*
 * Sends course-detail requests for one student course to a single education API endpoint and hands
 * the results back to the presenter. Every public method builds a JSON body with siteId, version,
 * an action name, the token as username and the courseId. It encrypts that body with the codeKey
 * from DESedeUtil.encodeMapUrl and posts it as bytes to that map's url. A DeCodeGenericsCallback
 * holding the same codeKey receives the reply, and only a code of 200 counts as success. Detail,
 * like, question and comment outcomes go to mPresenter, while progress and completion reports only
 * log and post a refresh event on the bus.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.detail;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduCourseDetail;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model layer of the course-detail screen. It keeps no state besides mPresenter, so its request
 * methods do not depend on one another's order.
 */
public class EduCourseDetailModel implements EduCourseDetailContract.EduCourseDetailModel {

    /**
     * Set only in the constructor and never reassigned, so callbacks from every pending request
     * report to this one presenter.
     */
    private EduCourseDetailPresenter mPresenter;

    EduCourseDetailModel(EduCourseDetailPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getDetail(String token, int courseId) {
        // Supplies the request url and the codeKey. The same map's codeKey both encrypts the body
        // and is handed to the callback, so all three reads must come from this one map.
        Map<String, String> keyMap = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        // Built fresh per call. The name entry selects the server action, here courseHomePage, and
        // the token travels under the username key.
        JSONObject object = new JSONObject();

        try {
            object.put("siteId",21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "courseHomePage");
            object.put("username", token);
            object.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON string is encrypted and sent as a raw byte body labelled as JSON. execute
        // returns at once, and the result arrives later in one of the two callbacks below.
        OkHttpUtils.postByte()
                .url(keyMap.get("url"))
                .content(DESedeUtil.encryptMode(keyMap.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseDetail>(new JsonGenericsSerializator(), keyMap.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Covers transport failures and failures while turning the reply into a
                        // JsonEduCourseDetail; the view gets a generic retry message.
                        mPresenter.setError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonEduCourseDetail response, int id) {
                        // Only code 200 counts as success. Any other code is reported through
                        // setError, even if the reply carries data, and setDetail is not called.
                        if (response.getCode() == 200) {
                            mPresenter.setDetail(response.getData());
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void noticeProgress(String token, int courseId, int second) {
        // Reports playback position. second is sent exactly as given, with no check here for
        // negative values or values past the course length.
        Map<String, String> keyMap = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        JSONObject object = new JSONObject();

        try {
            object.put("siteId",21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "noticeProgress");
            object.put("username", token);
            object.put("courseId", courseId);
            object.put("second", second);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postByte()
                .url(keyMap.get("url"))
                .content(DESedeUtil.encryptMode(keyMap.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), keyMap.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Progress reports never reach the presenter. Failures are only logged, so
                        // the screen gets no signal to resend.
                        Log.e("error", "progress notice error!");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            Log.e("success", "progress notice success!");
                            // Posted only on a 200 reply, so subscribers refresh after the server
                            // has accepted the report. Failed reports post nothing.
                            BusFactory.getBus().post(new Event.EduCourseNoticeRefresh());
                        } else {
                            Log.e("error", "progress notice error!");
                        }
                    }
                });
    }

    @Override
    public void noticeComplete(String token, int courseId) {
        Map<String, String> keyMap = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        JSONObject object = new JSONObject();

        try {
            object.put("siteId",21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "noticePlayOver");
            object.put("username", token);
            object.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postByte()
                .url(keyMap.get("url"))
                .content(DESedeUtil.encryptMode(keyMap.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), keyMap.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("error", "progress notice complete error!");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            Log.e("success", "progress notice complete success!");
                            BusFactory.getBus().post(new Event.EduCourseNoticeRefresh());
                        } else {
                            Log.e("error", "progress notice complete error!");
                        }
                    }
                });
    }

    @Override
    public void doLove(String token, int courseId) {
        Map<String, String> keyMap = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        JSONObject object = new JSONObject();

        try {
            object.put("siteId",21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "loveCourse");
            object.put("username", token);
            object.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postByte()
                .url(keyMap.get("url"))
                .content(DESedeUtil.encryptMode(keyMap.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), keyMap.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.loveError("点赞失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.doLoveSuccess();
                        } else {
                            mPresenter.loveError("点赞失败，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void cancelLove(String token, int courseId) {
        Map<String, String> keyMap = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        JSONObject object = new JSONObject();

        try {
            object.put("siteId",21);
            object.put("version", MyConfig.eduVersion);
            // The action name is sent exactly as spelled here, and the server sees whatever string
            // is written.
            object.put("name", "cancleLove");
            object.put("username", token);
            object.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postByte()
                .url(keyMap.get("url"))
                .content(DESedeUtil.encryptMode(keyMap.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), keyMap.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Shares loveError with doLove, so the view can tell a failed cancel from
                        // a failed like only by the message text.
                        mPresenter.loveError("取消失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.cancelLoveSuccess();
                        } else {
                            mPresenter.loveError("取消失败，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void askQuestion(String token, String question, int courseId) {
        Map<String, String> keyMap = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        JSONObject object = new JSONObject();

        try {
            object.put("siteId",21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "makeQuestion");
            object.put("courseId", courseId);
            object.put("username", token);
            object.put("question", question);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postByte()
                .url(keyMap.get("url"))
                .content(DESedeUtil.encryptMode(keyMap.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), keyMap.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.askQuestionError("提问失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.askQuestionSuccess("提问成功，请等待回复！");
                        } else
                            mPresenter.askQuestionError(response.getMessage()
                                    + "，请重新尝试！");
                    }
                });
    }

    @Override
    public void sendComment(String token, String comment, int courseId) {
        Map<String, String> keyMap = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        JSONObject object = new JSONObject();

        try {
            object.put("siteId",21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "makeComment");
            object.put("courseId", courseId);
            object.put("username", token);
            object.put("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postByte()
                .url(keyMap.get("url"))
                .content(DESedeUtil.encryptMode(keyMap.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), keyMap.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.sendCommentError("评论失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.sendCommentSuccess("评论成功，等待审核！");
                        } else {
                            // Shows the server message without the suffix that askQuestion adds.
                            // Concatenating with an empty string turns a null message into the
                            // text null.
                            mPresenter.sendCommentError(response.getMessage() + "");
                        }
                    }
                });
    }
}
