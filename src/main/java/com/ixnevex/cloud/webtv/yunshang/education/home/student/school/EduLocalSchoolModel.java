/*
 * Fetches the local school list. It builds a JSON request body, encrypts it with the key from
 * DESedeUtil.encodeMapUrl, posts the bytes, and lets the decoding callback turn the reply into a
 * JsonEduSchoolList. Each outcome reaches the presenter as exactly one setList or setError call.
 * An empty list is reported as an error whose text contains "暂无", which the activity shows as an
 * empty state.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.school;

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

public class EduLocalSchoolModel implements EduLocalSchoolContract.EduLocalSchoolModel {

    private EduLocalSchoolPresenter mPresenter;

    EduLocalSchoolModel(EduLocalSchoolPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getList() {
        // paramsMap supplies both "url" and "codeKey"; the same key encrypts the body and is
        // passed to the callback that decodes the reply.
        Map paramsMap = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
        JSONObject json = new JSONObject();
        try {
            json.put("siteId", 21);
            json.put("version", MyConfig.eduVersion);
            json.put("name", "schoolDetailList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte()
                .url((String) paramsMap.get("url"))
                .content(DESedeUtil.encryptMode((String) paramsMap.get("codeKey"), json.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonEduSchoolList>(new JsonGenericsSerializator(), (String) paramsMap.get("codeKey")) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This message has no "暂无", so the activity shows the error image rather
                        // than the empty state.
                        mPresenter.setError("获取失败，请稍后再试！");
                    }

                    @Override
                    public void onResponse(JsonEduSchoolList schoolList, int id) {
                        // Code 200 with at least one school calls setList. Code 200 with null or
                        // empty data gives the empty message. Any other code, for example 500,
                        // gives the generic failure text.
                        if (schoolList.getCode() == 200) {
                            if (schoolList.getData() != null && schoolList.getData().size() > 0) {
                                mPresenter.setList(schoolList.getData());
                            } else {
                                mPresenter.setError("暂无任何本地学校！");
                            }
                        } else {
                            mPresenter.setError("获取出错，请稍后再试！");
                        }
                    }
                });
    }

}
