/*
 * Sends the "my courses" list request and the subscribe and cancel-subscribe requests to the
 * education service, then reports each outcome to the presenter that created this model. Every
 * request follows the same steps. It gets a URL and a key from DESedeUtil.encodeMapUrl, builds a
 * JSON body that names the action, encrypts the body with that key, posts it as bytes, and decodes
 * the reply in a callback given the same key. The list request treats a non-empty lastTime as a
 * load-more page. Subscribe and cancel pass the list position through to the presenter so the view
 * can update that row.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.course.mine;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduCourseList;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduMyCourseModel implements EduMyCourseContract.EduMyCourseModel {


    /**
     * Presenter that receives every result. It is set once in the constructor, which the presenter
     * calls with itself.
     */
    private EduMyCoursePresenter mPresenter;

    EduMyCourseModel(EduMyCoursePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getCourse(String mId, final String lastTime) {
        // The returned map supplies both the "url" to post to and the "codeKey" used to encrypt
        // the body and, in the callback, to decode the reply, so both must come from the same
        // call.
        Map<String, String> post = DESedeUtil.encodeMapUrl("http://edu-service.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            //规定值：myAlbum
            jsonObject.put("name","myAlbum");
            //用户上次获取的数据条目的 时间标识，首次请求此参数为空
            jsonObject.put("lastTime",lastTime);
            jsonObject.put("username",mId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reply handling: a transport failure, any code other than 200, or a 200 with a null or
        // empty data list all become setError, so setCourse only ever receives at least one item.
        OkHttpUtils.postByte()
                .url(post.get("url"))
                .content(DESedeUtil.encryptMode(post.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseList>(new JsonGenericsSerializator(), post.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The flag is true when lastTime is non-empty. A first request with
                        // lastTime "" gives false, a full-page error, while a lastTime taken from
                        // a previous page gives true, a load-more error.
                        mPresenter.setError("获取失败，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                    }

                    @Override
                    public void onResponse(JsonEduCourseList response, int id) {
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setCourse(response.getData(), StringUtils.isNotEmpty(lastTime));
                            } else {
                                mPresenter.setError("暂无任何课程！", StringUtils.isNotEmpty(lastTime));
                            }
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                        }
                    }
                });
    }

    /**
     * Subscribes the user to one album. The position is not sent to the server; it is only kept so
     * the presenter can tell the view which row changed.
     */
    @Override
    public void doSubscribe(String mId, int albumId, final int position) {
        Map<String, String> post = DESedeUtil.encodeMapUrl("http://edu-service.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name","subscribeAlbum");
            jsonObject.put("username",mId);
            //专辑id，表明当前的请求为哪个课程
            jsonObject.put("albumId",albumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(post.get("url"))
                .content(DESedeUtil.encryptMode(post.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), post.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.subscribeError("订阅失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Any code other than 200 is reported as a subscribe error, with no detail
                        // taken from the reply.
                        if (response.getCode() == 200) {
                            mPresenter.subscribeSuccess("订阅成功！", position);
                        } else {
                            mPresenter.subscribeError("订阅出错，请稍后再试！");
                        }
                    }
                });
    }

    /**
     * Mirrors doSubscribe with a different action name. Failures of either kind go through
     * subscribeError, and only success differs by going to cancelSuccess.
     */
    @Override
    public void cancelSubscribe(String mId, int albumId, final int position) {
        Map<String, String> post = DESedeUtil.encodeMapUrl("http://edu-service.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name","cancleSubscribe");
            jsonObject.put("username",mId);
            //专辑id，表明当前的请求为哪个课程
            jsonObject.put("albumId",albumId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(post.get("url"))
                .content(DESedeUtil.encryptMode(post.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), post.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.subscribeError("取订失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.cancelSuccess("取订成功！", position);
                        } else {
                            mPresenter.subscribeError("取订出错，请稍后再试！");
                        }
                    }
                });
    }
}
