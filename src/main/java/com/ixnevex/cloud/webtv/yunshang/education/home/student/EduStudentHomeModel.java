/*
 * Fetches the student home page data over HTTP and reports the outcome to the presenter.
 * getHomeData builds a JSON request and passes it through DESedeUtil.encryptMode with a key. The
 * callback decodes the reply with that same key. Code 200 passes the data on, while any other code
 * or a request error sends a fixed message to setError.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonEduHomeStudent;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class EduStudentHomeModel implements EduStudentHomeContract.EduStudentHomeModel {


  private EduStudentHomePresenter mPresenter;

  EduStudentHomeModel(EduStudentHomePresenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public void getHomeData() {
    // The map supplies both the "url" and the "codeKey"; the same key encodes the body and decodes
    // the reply, so both must come from this one map.
    Map code = DESedeUtil.encodeMapUrl("http://eduapi.example/api");
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("siteId", 21);
      jsonObject.put("version", MyConfig.eduVersion);
      jsonObject.put("name", "homePage");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    OkHttpUtils.postByte().url((String) code.get("url")).content(
        DESedeUtil.encryptMode((String) code.get("codeKey"), jsonObject.toString()))
        .mediaType(MediaType.parse("application/json;charset=utf-8"))
        .build().execute(new DeCodeGenericsCallback<JsonEduHomeStudent>(
        new JsonGenericsSerializator(), (String) code.get("codeKey")) {
      // On a request or decode failure, the presenter gets a fixed retry message rather than the
      // exception.
      @Override
      public void onError(Call call, Exception e, int id) {
        mPresenter.setError("获取失败，请稍后再试！");
      }

      @Override
      public void onResponse(JsonEduHomeStudent response, int id) {
        // Only code 200 counts as success; a reply that parsed but carries code 500 still goes to
        // setError.
        if (response.getCode() == 200) {
          mPresenter.setData(response.getData());
        } else {
          mPresenter.setError("获取出错，请稍后再试！");
        }
      }
    });

  }
}
