/*
 * Sends the teacher-homepage, subscribe and cancel-subscribe requests to the education API and
 * reports each outcome to the presenter. Each method builds a JSON body with siteId 21, the
 * configured eduVersion and a "name" field that selects the server action. It encrypts that body
 * with the key from DESedeUtil.encodeMapUrl and posts it to the URL from the same map. The
 * response is decoded and parsed by a DeCodeGenericsCallback holding that same key, and its
 * onError or onResponse calls back into the presenter given to the constructor, which is the only
 * state the model keeps.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.teacher;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduTeacherHome;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduTeacherHomeModel implements EduTeacherHomeContract.EduTeacherHomeModel {

    /**
     * Receiver for every result; set once in the constructor and never replaced.
     */
    private EduTeacherHomePresenter mPresenter;

    EduTeacherHomeModel(EduTeacherHomePresenter presenter) {
        this.mPresenter = presenter;
    }//end EduTeacherHomeModel

    /**
     * Requests one page of the teacher's homepage, sending lastId and lastTime as given. Every
     * callback passes lastId != 0 as its flag, so a call with lastId 0 reports false and one with
     * lastId 57 reports true.
     */
    @Override
    public void getData(String name, int teacherId, int lastId, String lastTime) {

        // The map supplies both the target "url" and the "codeKey"; the key used to encrypt the
        // body and the key given to the callback must come from this one map for encryption and
        // decoding to match.
        Map urlMap = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "teacherHomepage");
            jsonObject.put("lastId", lastId);
            jsonObject.put("username", name);
            jsonObject.put("teacherId", teacherId);
            jsonObject.put("lastTime", lastTime);

        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }

        OkHttpUtils
                .postByte()
                .url((String) urlMap.get("url"))
                .content(DESedeUtil.encryptMode((String) urlMap.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduTeacherHome>(new JsonGenericsSerializator(), (String) urlMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or decode failure, reported with the same lastId != 0 flag as
                        // the success path.
                        mPresenter.setError("\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", lastId != 0);
                    }

                    @Override
                    public void onResponse(JsonEduTeacherHome response, int id) {
                        // Success needs both code 200 and a non-null, non-empty album list; an
                        // empty list is reported through setError with its own message rather than
                        // as data, and any other code gets a third message.
                        if (response.getCode() == 200) {
                            if (response.getData().getAlbumList() != null && response.getData().getAlbumList().size() > 0) {
                                mPresenter.setData(response.getData(), lastId != 0);
                            } else {
                                mPresenter.setError("\u6682\u65e0\u4efb\u4f55\u8bfe\u7a0b\uff01", lastId != 0);
                            }
                        } else {
                            mPresenter.setError("\u83b7\u53d6\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", lastId != 0);
                        }
                    }
                });

    }//end getData

    /**
     * Asks the server to subscribe the user to album id; position is not sent, it is only passed
     * through to subscribeSuccess.
     */
    @Override
    public void doSubscribe(String name, int id, int position) {
        Map urlMap = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "subscribeAlbum");
            jsonObject.put("username", name);
            jsonObject.put("albumId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postByte()
                .url((String) urlMap.get("url"))
                .content(DESedeUtil.encryptMode((String) urlMap.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), (String) urlMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.subscribeError("\u8ba2\u9605\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only code 200 counts as success; any other code and onError both end in
                        // subscribeError.
                        if (response.getCode() == 200) {
                            mPresenter.subscribeSuccess("\u8ba2\u9605\u6210\u529f\uff01", position);
                        } else {
                            mPresenter.subscribeError("\u8ba2\u9605\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                        }
                    }
                });
    }

    /**
     * Same request shape as doSubscribe with a different action name; success goes to
     * cancelSuccess with the passed-through position.
     */
    @Override
    public void cancelSubscribe(String name, int id, int position) {

        Map urlMap = DESedeUtil.encodeMapUrl("http://eduapi.example/api");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "cancleSubscribe");
            jsonObject.put("username", name);
            jsonObject.put("albumId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postByte()
                .url((String) urlMap.get("url"))
                .content(DESedeUtil.encryptMode((String) urlMap.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), (String) urlMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancel failures reuse the presenter's subscribeError path, each with its
                        // own message.
                        mPresenter.subscribeError("\u53d6\u8ba2\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.cancelSuccess("\u53d6\u8ba2\u6210\u529f\uff01", position);
                        } else {
                            mPresenter.subscribeError("\u53d6\u8ba2\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                        }
                    }
                });

    }
}
