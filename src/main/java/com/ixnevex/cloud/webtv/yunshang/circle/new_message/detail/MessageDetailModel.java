/*
 * Requests one page of messages for a phone number with an HTTP GET and reports the result to the
 * presenter as either a list or a numbered error. The msgId argument picks the page. "0" means a
 * first load and any other value means a later page. That choice sets the append flag and decides
 * which code of each error pair is sent.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.new_message.detail;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonMessageDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class MessageDetailModel implements MessageDetailContract.MessageDetailModel {

    /**
     * Receives every result and error from the request callbacks below.
     */
    private MessageDetailPresenter mPresenter;

    MessageDetailModel(MessageDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Returns at once because the request runs asynchronously and the outcome arrives through the
     * callback. siteId and devType are fixed values; every other parameter comes from the caller.
     */
    @Override
    public void getMessageList(String phone, String time, final String msgId, String type) {
        OkHttpUtils.get().url("http://conf.example/App_Config/message/list")
                .addParams("siteId", "21")
                .addParams("devType", "Android")
                .addParams("phone", phone)
                .addParams("time", time)
                .addParams("msgId", msgId)
                .addParams("type", type)
                .build().execute(new GenericsCallback<JsonMessageDetail>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures come in pairs: code 0 for a first load and code 1 for a later page.
                if (msgId.equals("0")) {
                    mPresenter.setError(0, "网络或数据异常！");
                } else {
                    mPresenter.setError(1, "网络或数据异常！");
                }
            }

            @Override
            public void onResponse(JsonMessageDetail response, int id) {
                // A 200 reply with data delivers the list. A 200 reply with a null or empty list,
                // and any 202 reply, both map to the empty codes 2 or 3. Every other code gives 4
                // or 5. For example, msgId "57" with code 202 yields setError(3, ...).
                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        if (msgId.equals("0")) {
                            // The append flag is false on a first load, so the list replaces what
                            // is shown; later pages pass true.
                            mPresenter.setMessageList((List) response.getData(), false);
                        } else {
                            mPresenter.setMessageList((List) response.getData(), true);
                        }
                    } else {
                        if (msgId.equals("0")) {
                            mPresenter.setError(2, "暂无任何消息！");
                        } else {
                            mPresenter.setError(3, "暂无更多消息！");
                        }
                    }
                } else if (response.getCode() == 202){
                    if (msgId.equals("0")) {
                        mPresenter.setError(2, "暂无任何消息！");
                    } else {
                        mPresenter.setError(3, "暂无更多消息！");
                    }
                }else {
                    if (msgId.equals("0")) {
                        mPresenter.setError(4, "请求消息失败！");
                    } else {
                        mPresenter.setError(5, "请求消息失败！");
                    }
                }
            }
        });
    }
}
