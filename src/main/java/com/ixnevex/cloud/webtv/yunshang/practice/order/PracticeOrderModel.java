/*
 * Makes the order screen's three HTTP calls through OkHttpUtils and reports each outcome to the
 * presenter. The calls are a GET for the list of order types, a POST that submits an order, and an
 * encrypted POST for an upload token. Each callback turns the response code into either a success
 * call or an error call with a fixed user-facing message. Every request sends siteId 21.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.order;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeOrderList;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class PracticeOrderModel implements PracticeOrderContract.PracticeOrderModel {

    /**
     * Receives every result and is set once, by the constructor.
     */
    private PracticeOrderPresenter mPresenter;

    PracticeOrderModel(PracticeOrderPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getTypeList(String instId) {
        OkHttpUtils
                .get()
                .url("http://orders.example/order/option")
                .addParams("instId", instId)
                .addParams("siteId", "21")
                .build()
                .execute(new GenericsCallback<JsonPracticeOrderList>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setTypeError("获取类型失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonPracticeOrderList bean, int id) {
                        // Code 200 passes the data on, 202 gives the "no types" message, and any
                        // other code gives a generic failure. Transport or parsing failures reach
                        // onError instead.
                        if (bean.getCode() == 200) {
                            mPresenter.setTypeList(bean.getData());
                        } else if (bean.getCode() == 202) {
                            mPresenter.setTypeError("暂无任何类型！");
                        } else {
                            mPresenter.setTypeError("获取类型出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void upload(String volId, String insId, String address, String detail, String name,
                       String creator, String type, String imgs, String phone) {
        OkHttpUtils
                .post()
                .url("http://orders.example/order/add")
                .addParams("siteId", "21")
                .addParams("volId", volId)
                .addParams("insId", insId)
                .addParams("address", address)
                .addParams("detail", detail)
                .addParams("name", name)
                .addParams("creator", creator)
                .addParams("type", type)
                .addParams("imgs", imgs)
                .addParams("phone", phone)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.uploadError("上传失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(BaseBean bean, int id) {
                        // Only code 200 counts as success. Every other code is reported the same
                        // way as a network error.
                        if (bean.getCode() == 200) {
                            mPresenter.uploadSuccess("上传成功，等待审核！");
                        } else {
                            mPresenter.uploadError("上传出错，请稍后再试！");
                        }
                    }
                });
    }

    @Override
    public void getToken(final boolean isUpload) {
        // The pattern gives a 17-digit millisecond timestamp, which is used in both the URL and
        // the key below.
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timeStamp = df.format(new Date());
        // DESede key: fixed prefix and suffix around the request timestamp
        final String key = "XX" + timeStamp + "YYYYY";
        String url = "http://token.example/api?timestamp=" + timeStamp;
        String input = "siteId=21&method=getUpToken&type=3";
        // The body is input encrypted with key. The DeCodeGenericsCallback gets the same key for
        // the reply, so both directions depend on this one timestamp.
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key, input))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), key) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A call that was cancelled, for example through the tag set above,
                        // produces no error callback.
                        if (!call.isCanceled()) {
                            mPresenter.getTokenError(isUpload);
                        }
                    }

                    @Override
                    public void onResponse(JsonUpToken response, int id) {
                        // A reply with any code other than 200 is reported as a token error, and
                        // isUpload is passed back unchanged.
                        if (response.getCode() == 200) {
                            mPresenter.getTokenSuccess(response.getData(), isUpload);
                        } else {
                            mPresenter.getTokenError(isUpload);
                        }

                    }
                });
    }
}
