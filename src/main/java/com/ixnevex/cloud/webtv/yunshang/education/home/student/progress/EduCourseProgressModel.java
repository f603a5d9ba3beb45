/*
 * Fetches one page of the user's course progress history from the education API. getList sends an
 * encrypted JSON request that names the myHistory call and carries the username and the cursor. A
 * 200 reply with at least one item goes to setList. A 200 reply with no items, any other code and
 * a transport error each go to setError with their own fixed message. Every path passes isLoad,
 * which is true when the cursor was non-empty.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.progress;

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

public class EduCourseProgressModel implements EduCourseProgressContract.EduCourseProgressModel {
    private EduCourseProgressPresenter mPresenter;

    EduCourseProgressModel(EduCourseProgressPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getList(String username, String lastTime) {
        // The url and the codeKey come from one map, so the key that encrypts the body also
        // decodes the reply.
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "myHistory");
            object.put("username", username);
            object.put("lastTime", lastTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A non-empty lastTime means the next page is being loaded
        OkHttpUtils
                .postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduCourseList>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // lastTime here is this method's parameter, captured by the callback.
                        // isLoad therefore reflects the cursor the request was sent with, even if
                        // the activity's field has changed since.
                        mPresenter.setError("获取失败，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                    }

                    @Override
                    public void onResponse(JsonEduCourseList response, int id) {
                        if (response.getCode() == 200) {
                            // Null data and an empty list are both treated as empty. This
                            // guarantees that setList never receives an empty list.
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList(response.getData(), StringUtils.isNotEmpty(lastTime));
                            } else {
                                // This message contains the marker the activity checks before
                                // showing the empty-content image.
                                mPresenter.setError("暂无任何课程进度！", StringUtils.isNotEmpty(lastTime));
                            }
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                        }
                    }
                });
    }
}
