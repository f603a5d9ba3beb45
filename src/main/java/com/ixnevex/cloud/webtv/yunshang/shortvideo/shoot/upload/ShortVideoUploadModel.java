/*
 * Makes the upload flow's two network calls and reports each result to the presenter. getToken
 * encrypts a fixed parameter string under a key built from the current timestamp, decrypts the
 * reply with that same key, and returns the token or a failure together with the caller's
 * checkData flag. upLoadData posts the work's fields as form parameters with site id 21 and turns
 * the reply code into a fixed success or error message.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.shoot.upload;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class ShortVideoUploadModel implements ShortVideoUploadContract.ShortVideoUploadModel {

    private ShortVideoUploadPresenter mPresenter;

    ShortVideoUploadModel(ShortVideoUploadPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The same upload-token request as AddCircleModel.getUpToken (a video and its cover).
     */
    @Override
    public void getToken(final boolean checkData) {
        // The timestamp is formatted to the millisecond (17 digits). The same value goes into
        // codeKey and into the timestamp query parameter.
        String nowTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // A new key is built for every request; it is passed to the callback below so the reply is
        // decrypted with the key that encrypted the request.
        String codeKey = "Z5" + nowTime + "I2863";
        String url = "http://society-api.example/api" + "?timestamp=" + nowTime;

        // The body is the parameter string encrypted by DESedeUtil.encryptMode and sent as raw
        // bytes, labeled with a JSON media type.
        OkHttpUtils.postByte()
                .url(url)
                .content(DESedeUtil.encryptMode(codeKey, "siteId=21&method=getUpToken&type=2"))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.getTokenError(checkData);
                    }

                    @Override
                    public void onResponse(JsonUpToken response, int id) {
                        // Only code 200 counts as success. Any other code and a network failure
                        // both go to getTokenError with no message, so the view cannot tell them
                        // apart.
                        if (response.getCode() == 200) {
                            mPresenter.getTokenSuccess(response.getData(), checkData);
                        } else {
                            mPresenter.getTokenError(checkData);
                        }
                    }
                });
    }

    @Override
    public void upLoadData(String title, String videoUrl, String coverUrl, String userName, String tagId, String activityId) {
        // Form field names differ from the parameter names: coverUrl is sent as "logo" and
        // activityId as "actId".
        OkHttpUtils.post()
                .url(Url.POST_SHORT_VIDEO_WORK)
                .addParams("title", title)
                .addParams("videoUrl", videoUrl)
                .addParams("logo", coverUrl)
                .addParams("userName", userName)
                .addParams("tagId", tagId)
                .addParams("actId", activityId)
                .addParams("siteId", "21")
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.upLoadError("网络异常，上传失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Both outcomes use fixed messages; any message in the server's reply is
                        // not used.
                        if (response.getCode() == 200) {
                            mPresenter.upLoadSuccess("上传成功！");
                        } else {
                            mPresenter.upLoadError("上传出错，请重新上传！");
                        }
                    }
                });
    }
}
