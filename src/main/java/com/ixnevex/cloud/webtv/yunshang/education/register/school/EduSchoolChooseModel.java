/*
 * Fetches the school list from the server and reports the outcome to the presenter. It builds a
 * JSON body, encrypts it with the key that DESedeUtil returns alongside the URL, posts the bytes,
 * and hands the same key to the callback that decodes the reply. The reply code picks the outcome:
 * 200 with data goes to setList; 200 without data, or 202, gives the empty-list message; any other
 * code or a failed request gives an error message.
 */
package com.ixnevex.cloud.webtv.yunshang.education.register.school;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduSchoolList;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduSchoolChooseModel implements EduSchoolChooseContract.EduSchoolChooseModel {
    private EduSchoolChoosePresenter mPresenter;

    EduSchoolChooseModel(EduSchoolChoosePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getList() {
        // The map supplies both the request URL and codeKey, and one key serves both to encrypt
        // the request and to decode the response.
        Map map = DESedeUtil.encodeMapUrl("http://edu.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("siteId", 21);
            jsonObject.put("version", MyConfig.eduVersion);
            jsonObject.put("name", "schoolList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url((String) map.get("url"))
                .content(DESedeUtil.encryptMode((String) map.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonEduSchoolList>(new JsonGenericsSerializator(), (String) map.get("codeKey")) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed request reports a generic retry message rather than the exception.
                mPresenter.setError("获取失败，请稍后再试！");
            }

            @Override
            public void onResponse(JsonEduSchoolList response, int i) {
                // A 200 with null or empty data is reported the same way as 202.
                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        mPresenter.setList(response.getData());
                    } else {
                        mPresenter.setError("暂无任何可选学校！");
                    }
                } else if (response.getCode() == 202) {
                    mPresenter.setError("暂无任何可选学校！");
                } else {
                    mPresenter.setError("获取出错，请稍后再试！");
                }
            }
        });
    }
}
