/*
 * Sends a scanned code and a phone number to the sign-in endpoint and turns the reply into
 * presenter callbacks.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.newhome.scan;

import com.ixnevex.cloud.webtv.yunshang.base.BaseStringBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PracticeScanModel implements PracticeScanContract.PracticeScanModel {

    private PracticeScanPresenter mPresenter;

    PracticeScanModel(PracticeScanPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void doSign(String phone, String result) {
        // Posts the code as qrCode, along with the phone and a fixed siteId, and parses the JSON
        // reply into a BaseStringBean.
        OkHttpUtils.post().url("http://api.example/vol/volSignHL")
                .addParams("qrCode", result)
                .addParams("phone", phone)
                .addParams("siteId", "21")
                .build().execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or parse failures give a fixed generic message, not the exception text.
                mPresenter.signError("签到出错，请稍后再试！");
            }

            @Override
            public void onResponse(BaseStringBean baseStringBean, int id) {
                // Only code 200 counts as success. Any other code passes on the server message;
                // the "" prefix turns a null message into the text "null".
                if (baseStringBean.getCode() == 200) {
                    mPresenter.signSuccess("签到成功！");
                } else {
                    mPresenter.signError("" + baseStringBean.getMessage());
                }
            }
        });
    }

}
