/*
 * Sends the add-circle screen's network requests and hands each outcome to the presenter given to
 * the constructor. Four methods post to one society API URL: each formats the current time, builds
 * a key from it, encrypts a form-style body with DESedeUtil under that key, and decodes the reply
 * with a DeCodeGenericsCallback given the same key. getCoin instead takes its URL and key from
 * DESedeUtil.encodeMapUrl and encrypts a JSON body. Replies with code 200 go to the matching
 * success callback, and other codes and errors go to failure callbacks, except in getCheckType,
 * which falls back to mode 0.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleAdd;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleCheckType;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleTopic;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCoin;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCircleModel implements AddCircleContract.AddCircleModel {

    /**
     * Receives every result; the model never touches the view directly.
     */
    private final AddCircleContract.AddCirclePresenter presenter;

    AddCircleModel(AddCircleContract.AddCirclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getTagList() {
        //时间格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String nowTime = dateFormat.format(date);
        // The key embeds the same 17-digit millisecond timestamp that the URL carries in its
        // timestamp query. Each request therefore gets its own key, and both the body encryption
        // and the reply decoding use it.
        String codeKey = "Z5" + nowTime + "I2863";
        String url = "http://society-api.example/api" + "?timestamp=" + nowTime;

        // Tagged with the app context so pending requests can be cancelled by tag; a cancelled
        // call reaches onError, where the isCanceled check keeps it from reporting an error.
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(codeKey, "siteId=21&method=tagList"))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleTopic>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            presenter.getTagError();
                        }
                    }

                    @Override
                    public void onResponse(JsonCircleTopic response, int id) {
                        // Only code 200 counts as success; the data is passed on through a raw
                        // List cast, so its element type is not checked here.
                        if (response.getCode() == 200) {
                            presenter.getTagSuccess((List) response.getData());
                        } else {
                            presenter.getTagError();
                        }
                    }
                });
    }

    @Override
    public void postData(HashMap<String, String> params) {

        //时间格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String nowTime = dateFormat.format(date);
        String codeKey = "Z5" + nowTime + "I2863";
        String url = "http://society-api.example/api" + "?timestamp=" + nowTime;

        // Joins the params as key=value pairs with &, each side URL-encoded: method=createTopic
        // and content "hi there" give method=createTopic&content=hi+there. Pair order follows
        // HashMap iteration, not insertion.
        Iterator entries = params.entrySet().iterator();

        StringBuilder builder = new StringBuilder();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(encodeFormValue(entry.getKey()));
            builder.append("=");
            builder.append(encodeFormValue(entry.getValue()));
        }

        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(codeKey, builder.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleAdd>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            presenter.postError("网络异常，提交失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonCircleAdd response, int id) {
                        // 200 passes on the new topic id, and 155 gets its own restricted-speech
                        // message; any other code is turned into text by
                        // LoginUtils.getCircleMessage.
                        if (response.getCode() == 200) {
                            //发布成功
                            presenter.postSuccess(response.getData().getTopicId());

                        }else if (response.getCode() == 155) {
                            presenter.postError("提交失败，您已被管理员限制言论！");
                        } else {
                            //发布失败
                            presenter.postError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }


    /**
     * URL-encodes any value as UTF-8 after String.valueOf, so a null becomes the text null. UTF-8
     * is always supported, so the catch only rethrows unchecked to satisfy the checked signature.
     */
    private static String encodeFormValue(Object value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Requests an upload token; preporte is carried through the callback unchanged so the receiver
     * knows which flow asked for it.
     */
    @Override
    public void getUpToken(final boolean preporte) {


        //时间格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String nowTime = dateFormat.format(date);
        String codeKey = "Z5" + nowTime + "I2863";
        String url = "http://society-api.example/api" + "?timestamp=" + nowTime;

        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(codeKey, "siteId=21&method=getUpToken&type=2"))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            presenter.getTokenError();
                        }
                    }

                    @Override
                    public void onResponse(JsonUpToken response, int id) {
                        if (response.getCode() == 200) {
                            presenter.getTokenSuccess(response.getData(), preporte);
                        } else {
                            presenter.getTokenError();
                        }
                    }
                });
    }

    /**
     * Fetches siteInfo and reports its mode; any failure, including a cancelled call, reports mode
     * 0, so setCheckType always gets a mode whatever the outcome.
     */
    @Override
    public void getCheckType(final boolean isUp) {
        //时间格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String nowTime = dateFormat.format(date);
        String codeKey = "Z5" + nowTime + "I2863";
        String url = "http://society-api.example/api" + "?timestamp=" + nowTime;

        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(codeKey, "siteId=21&method=siteInfo"))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleCheckType>(new JsonGenericsSerializator(), codeKey) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        presenter.setCheckType(0, isUp);
                    }

                    @Override
                    public void onResponse(JsonCircleCheckType response, int id) {
                        if (response.getCode() == 200) {
                            presenter.setCheckType(response.getData().getMode(), isUp);
                        } else {
                            presenter.setCheckType(0, isUp);
                        }
                    }
                });
    }

    @Override
    public void getCoin(String username) {
        // Here the URL and key come from encodeMapUrl's map under url and codeKey, and the body is
        // JSON rather than a form string; the same codeKey decodes the reply.
        Map<String, String> stringStringMap = DESedeUtil.encodeMapUrl("http://mps.example/api");
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only logged, so the request still goes out with whatever fields were
        // put.
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.version);
            jsonObject.put("name", "gainCoin");
            jsonObject.put("username", username);
            jsonObject.put("type", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No tag is set, so this request is not cancelled with the tagged ones, and onError
        // reports even a cancelled call as a network failure.
        OkHttpUtils.postByte()
                .url(stringStringMap.get("url"))
                .content(DESedeUtil.encryptMode(stringStringMap.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCoin>(new JsonGenericsSerializator(), stringStringMap.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                            presenter.getCoinFailure("网络异常！");
                    }

                    @Override
                    public void onResponse(JsonCoin response, int id) {
                        // Non-200 codes are turned into text by LoginUtils.getScoreMessage.
                        if(response.getCode()==200){
                            presenter.getCoinSuccess(response.getData());
                        }else{
                            presenter.getCoinFailure(LoginUtils.getScoreMessage(response.getCode()));
                        }

                    }
                });
    }
}
