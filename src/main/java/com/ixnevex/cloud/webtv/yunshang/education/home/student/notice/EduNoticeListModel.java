/*
 * Fetches one page of class notices by posting an encrypted JSON request, then hands the outcome
 * to the presenter. The request names the list operation and carries the user name and the
 * lastTime cursor. The reply is decoded with the same key used to encrypt the request. Every
 * outcome is reported with loadMore set to whether lastTime was non-empty, so the view can tell a
 * first page from a next page.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.notice;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduNoticeList;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduNoticeListModel implements EduNoticeListContract.EduNoticeListModel {

    private EduNoticeListPresenter mPresenter;

    EduNoticeListModel(EduNoticeListPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getList(final String username, final String lastTime) {
        // This map supplies the request url and the codeKey, which encrypts the body here and
        // decodes the reply in the callback.
        Map<String, String> entityRequestMap = DESedeUtil.encodeMapUrl("http://service.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "classNoticeList");
            jsonObject.put("lastTime", lastTime);
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url(entityRequestMap.get("url"))
                .content(DESedeUtil.encryptMode(entityRequestMap.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduNoticeList>(new JsonGenericsSerializator(), entityRequestMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("获取失败，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                    }

                    @Override
                    public void onResponse(JsonEduNoticeList response, int id) {
                        if (response.getCode() == 200) {
                            // An empty page is reported as an error, not as an empty list, so
                            // setList never receives zero items. During a load-more, the view only
                            // stops the footer for it.
                            if (response.getData() != null && response.getData().size() > 0) {
                                mPresenter.setList(response.getData(), StringUtils.isNotEmpty(lastTime));
                            } else {
                                mPresenter.setError("暂无任何公告！", StringUtils.isNotEmpty(lastTime));
                            }
                        } else {
                            // Any response code other than 200 gets its own message, separate from
                            // the transport failure handled in onError.
                            mPresenter.setError("获取出错，请稍后再试！", StringUtils.isNotEmpty(lastTime));
                        }
                    }
                });
    }

}
