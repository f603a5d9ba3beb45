/*
 * Fetches one class notice from the education API and reports the result to the presenter.
 * getDetail builds a JSON request that names the classNoticeDetail call and the notice id. It
 * sends the request encrypted as a byte POST, and the callback decodes the reply with the same
 * key. A code of 200 passes the data on; any other code, or a transport error, passes a fixed
 * failure message.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.notice.detail;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduNoticeDetail;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduNoticeDetailModel implements EduNoticeDetailContract.EduNoticeDetailModel {
    private EduNoticeDetailPresenter mPresenter;

    EduNoticeDetailModel(EduNoticeDetailPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getDetail(int noticeId) {
        // The request url and the codeKey both come from this one map. The same key therefore
        // encrypts the body and decodes the reply.
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", 21);
            object.put("version", MyConfig.eduVersion);
            object.put("name", "classNoticeDetail");
            object.put("noticeId", noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is encrypted with the key returned alongside the url
        OkHttpUtils
                .postByte()
                .url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduNoticeDetail>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonEduNoticeDetail response, int id) {
                        // Only code 200 counts as success. Every other code, like a transport
                        // error, ends in setError with its own fixed message.
                        if (response.getCode() == 200) {
                            mPresenter.setDetail(response.getData());
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！");
                        }
                    }
                });
    }
}
