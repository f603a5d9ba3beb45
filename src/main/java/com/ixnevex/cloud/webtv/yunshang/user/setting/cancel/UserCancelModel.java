/*
 * Sends the two network requests of account deletion: one asks the server to text a verification
 * code, and the other deletes the account using that code. Each request builds a query-style
 * string and encrypts it with the key that DESedeUtil.encodeMapUrl returns along with the request
 * URL. It then posts the result, and the callback decodes the reply with the same key. Outcomes
 * are reported only through the presenter's success and error methods.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.cancel;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class UserCancelModel implements UserCancelContract.UserCancelModel {

    /**
     * Every outcome is passed back through this presenter; the callbacks run after the request
     * completes, so the presenter must still be usable at that point.
     */
    private UserCancelPresenter mPresenter;

    UserCancelModel(UserCancelPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getCode(String phone) {
        String url = "http://conf.host.example/App_Config/user/newGetCaptcha";
        // The map supplies both the URL that is actually posted to ("url") and the key ("codeKey")
        // that encrypts the body and decodes the reply; both must come from the same map.
        Map<String, String> data = DESedeUtil.encodeMapUrl(url);
        // Values are joined without URL encoding; the phone number comes from the disabled field
        // in UserCancelActivity.
        String p = "siteId=21&type=5&telphone=" + phone;
        String param = DESedeUtil.encryptMode(data.get("codeKey"), p);
        OkHttpUtils.postByte().url(data.get("url"))
                .content(param)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), data.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.codeError("网络繁忙，请稍后再试");

                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only a body code of 200 counts as success; any other code becomes an
                        // error that includes the server's message.
                        if (response.getCode() == 200) {
                            mPresenter.codeSuccess();

                        } else {
                            mPresenter.codeError("获取验证码失败," + response.getMessage() + "！");

                        }
                    }
                });
    }


    @Override
    public void cancelAccount(String phone, String code) {
        String url = "http://conf.host.example/App_Config/user/destroyUser";
        Map<String, String> data = DESedeUtil.encodeMapUrl(url);
        // The account to delete is identified by the phone number, sent as userName, together with
        // the captcha the user typed.
        String p = "siteId=21&captcha=" + code + "&userName=" + phone;

        String param = DESedeUtil.encryptMode(data.get("codeKey"), p);
        OkHttpUtils.postByte().url(data.get("url"))
                .content(param)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), data.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.cancelError("网络繁忙，请稍后再试");

                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.cancelSuccess();

                        } else {
                            mPresenter.cancelError("注销失败，" + response.getMessage() + "！");

                        }
                    }
                });
    }

}
