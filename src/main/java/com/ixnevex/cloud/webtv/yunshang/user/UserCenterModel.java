/*
 * Network model for the user center: each method starts an asynchronous request through
 * OkHttpUtils and reports the outcome to the presenter given at construction through a matching
 * success or error callback. sendCode issues a plain GET with query parameters and a JSON reply.
 * The other three build a JSON body, encrypt it with a key taken from DESedeUtil.encodeMapUrl,
 * POST it as bytes, and decode the reply with the same key. Requests tagged with TAG skip
 * reporting when they were cancelled.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.ExchangerRateClass;
import com.ixnevex.cloud.webtv.yunshang.entity.json.IntegralUserInfoBeanClass;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonLuckDrawAdv;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonString;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterModel implements UserCenterContract.UserCenterModel {
    /**
     * Receives every callback; it is fixed at construction, so each result goes back to the same
     * presenter.
     */
    private UserCenterPresenter mPresenter;
    /**
     * Shared tag for the tagged requests; a cancelled call reaches onError with isCanceled() true,
     * and those handlers then stay silent.
     */
    private final String TAG = "UserCenterTag";

    public UserCenterModel(UserCenterPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The network check runs first; with no connection, sendError is called at once and no request
     * is made.
     */
    @Override
    public void sendCode(String code) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())){
            final String userName = (String) AppContext.getApp().getConValue("userName");

            String url = "http://conf.webtv.example/App_Config/user/submitInviteCode";
            OkHttpUtils.get().url(url).addParams("username", userName)
                    .addParams("code", code).tag(TAG)
                    .build().execute(new GenericsCallback<JsonString>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call arg0, Exception e, int arg1) {
                    // Cancelled calls are ignored so a cancelled request does not surface as an
                    // error to the user.
                    if (!arg0.isCanceled()){
                        Log.e("error_http", e.getMessage()+"");
                        mPresenter.sendError("网络异常，提交失败！");
                    }
                }

                @Override
                public void onResponse(JsonString jsonString, int i) {
                    // Only code 200 counts as success; any other code passes the server's own
                    // message to sendError.
                    if (jsonString.getCode()==200){
                        mPresenter.sendSuccess("提交成功！");
                    }else{
                        mPresenter.sendError(jsonString.getMessage());
                    }
                }
            });
        }else{
            mPresenter.sendError("无网络连接，请检查您的网络...");
        }

    }

    @Override
    public void getIntegralData() {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())){
            String url = "http://mps.webtv.example/api";
            // The returned map supplies both the endpoint under "url" and the key under "codeKey".
            // That key encrypts the body and is also given to the callback to decrypt the reply,
            // so both must come from this same map.
            Map<String, String> stringStringMap = DESedeUtil.encodeMapUrl(url);
            JSONObject jsonObject = new JSONObject();
            String userName = (String) AppContext.getApp().getConValue("userName");
            try {
                jsonObject.put("name","userInfo");
                jsonObject.put("version",MyConfig.version);
                jsonObject.put("username",userName);
                jsonObject.put("siteId",21);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String result = jsonObject.toString();
            OkHttpUtils
                    .postByte()
                    .url(stringStringMap.get("url"))
                    .content(DESedeUtil.encryptMode(stringStringMap.get("codeKey"),result))
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .tag(TAG)
                    .build().execute(new DeCodeGenericsCallback<IntegralUserInfoBeanClass>(new JsonGenericsSerializator(),stringStringMap.get("codeKey")) {
                @Override
                public void onError(Call call, Exception e, int i) {
                    if (!call.isCanceled()){
                        mPresenter.integralError("网络异常，请检查您的网络...");
                    }
                }

                @Override
                public void onResponse(IntegralUserInfoBeanClass integralUserInfo, int i) {
                    // On code 200 only the data payload is handed on; other codes forward the
                    // server message to integralError.
                    if (integralUserInfo.getCode() == 200){
                        mPresenter.integralSuccess(integralUserInfo.getData());
                    }else {
                        mPresenter.integralError(integralUserInfo.getMessage());
                    }
                }
            });
        }else{
            mPresenter.integralError("无网络连接，请检查您的网络...");
        }

    }

    /**
     * Unlike the other methods, this one checks no network state and sets no tag. It is therefore
     * not cancelled through TAG, and its onError reports null even for a cancelled call.
     */
    @Override
    public void getAdvData() {
        Map<String, String> stringStringMap = DESedeUtil.encodeMapUrl("http://mps.webtv.example/api");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("siteId",21);
            // Version is sent as the literal "1" here, while the other requests send
            // MyConfig.version.
            jsonObject.put("version","1");
            jsonObject.put("name","queryLuckyAct");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = jsonObject.toString();
        OkHttpUtils.postByte()
                .url(stringStringMap.get("url"))
                .content(DESedeUtil.encryptMode(stringStringMap.get("codeKey"),result))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonLuckDrawAdv>(new JsonGenericsSerializator(),stringStringMap.get("codeKey")) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mPresenter.setAdvList(null);
            }

            @Override
            public void onResponse(JsonLuckDrawAdv luckDrawAdv, int i) {
                // Success requires both code 200 and a non-empty list. An empty list or any other
                // code becomes setAdvList(null), so the presenter receives null both for "no ads"
                // and for a failure.
                if (luckDrawAdv.getCode() == 200 && luckDrawAdv.getData().size() > 0){
                    // The list is passed through a raw List cast to match the presenter's
                    // parameter type.
                    mPresenter.setAdvList((List) luckDrawAdv.getData());
                }else {
                    mPresenter.setAdvList(null);
                }
            }
        });
    }

    /**
     * There is no network check here; a failure reaches exchangerRateError with no message, and
     * only the log records the reason.
     */
    @Override
    public void getExchangerRate() {
        Map<String, String> stringStringMap = DESedeUtil.encodeMapUrl("http://mps.webtv.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name","coinRate");
            jsonObject.put("version",MyConfig.version);
            // siteId is sent as the string "21" here, while the other requests send the number 21.
            jsonObject.put("siteId","21");
        } catch (JSONException e) {
            e.printStackTrace();
        }
       String result = jsonObject.toString();
        OkHttpUtils
                .postByte()
                .url(stringStringMap.get("url"))
                .content(DESedeUtil.encryptMode(stringStringMap.get("codeKey"),result))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .tag(TAG)
                .build().execute(new DeCodeGenericsCallback<ExchangerRateClass>(new JsonGenericsSerializator(),stringStringMap.get("codeKey")) {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!call.isCanceled()){
                    mPresenter.exchangerRateError();
                    Log.e("error_coin_rate", e.getMessage()+"");
                }
            }

            @Override
            public void onResponse(ExchangerRateClass exchangerRate, int i) {
                if (exchangerRate.getCode() == 200){
                    mPresenter.exchangerRateSuccess(exchangerRate.getData());
                }else {
                    mPresenter.exchangerRateError();
                    // Logs the code and message together so a non-200 reply can be told apart from
                    // a transport failure, which logs only the exception message.
                    Log.e("error_coin_rate", exchangerRate.getCode()+"--"+exchangerRate.getMessage());
                }
            }
        });
    }

}
