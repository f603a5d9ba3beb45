/*
 * Sends the volunteer sign-up screen's network requests and turns each reply into a presenter
 * callback. Most calls send a fixed siteId of 21, parse a JSON reply with a status code, and treat
 * only code 200 as success; anything else, or a transport error, is reported to the presenter as a
 * message string. The volunteer join request can also return codes 305 or 306, whose data is
 * parsed into a list of ContractBean and passed back with the server message. getToken builds an
 * encrypted request body from a timestamped string, and the same string is given to the decoding
 * callback for the reply.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.BaseStringBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeTag;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeTeamTag;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonStreetListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class PracticeVolunteerSignModel implements PracticeVolunteerSignContract.PracticeVolunteerSignModel {

  /**
   * Receives every result; no method returns a value, so all outcomes reach the screen through
   * these presenter calls, on success and failure alike.
   */
  private PracticeVolunteerSignPresenter mPresenter;

  PracticeVolunteerSignModel(PracticeVolunteerSignPresenter presenter) {
    mPresenter = presenter;
  }

  @Override public void getTagList() {
    OkHttpUtils.get().url("http://civilized.example/vol/option")
        .addParams("siteId", "21")
        .build().execute(new GenericsCallback<JsonPracticeTag>(new JsonGenericsSerializator()) {
      @Override public void onError(Call call, Exception e, int id) {
        mPresenter.getTagFailure("获取服务类型失败！");
      }

      @Override public void onResponse(JsonPracticeTag response, int id) {
        // A non-200 code and a network error give different messages: the error path reports a
        // fetch failure, while this branch also covers the case of no service types.
        if (response.getCode() == 200) {
          mPresenter.getTagSuccess(response.getData());
        } else {
          mPresenter.getTagFailure("暂无服务类型或获取失败！");
        }
      }
    });
  }

  @Override public void getInstList(String instId) {
    OkHttpUtils.get().url("http://civilized.example/street/simpleList")
        .addParams("instId", instId).build()
        .execute(new GenericsCallback<JsonStreetListBean>(new JsonGenericsSerializator()) {
          @Override public void onError(Call call, Exception e, int id) {
            mPresenter.setError("机构获取失败，请重新尝试！");
          }

          @Override public void onResponse(JsonStreetListBean response, int id) {
            if (response.getCode() == 200) {
              // A 200 reply with a null or empty list is shown as an error rather than passed on,
              // so setList always gets at least one entry.
              if (response.getData() != null && response.getData().size() > 0) {
                mPresenter.setList((List) response.getData());
              } else {//响应成功但data数据为空
                mPresenter.setError("暂无任何机构！");
              }
            } else if (response.getCode() == 202) {
              mPresenter.setError("暂无任何内容！");
            } else {//error
              mPresenter.setError("机构获取失败，请重新尝试！");
            }
          }
        });
  }

  /**
   * Public sign-up sends four fields plus siteId; any failure passes a null list to signFailure,
   * which the volunteer join path uses for contract data.
   */
  @Override public void doSignForPublic(String name, String phone, String sex, String actId) {
    OkHttpUtils.post().url("http://civilized.example/vol/mass")
        .addParams("name", name).addParams("phone", phone)
        .addParams("sex", sex).addParams("actId", actId)
        .addParams("siteId", "21")
        .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
      @Override public void onError(Call call, Exception e, int id) {
        mPresenter.signFailure(null, "提交失败，请重新尝试！");
      }

      @Override public void onResponse(BaseBean response, int id) {
        if (response.getCode() == 200) {
          mPresenter.signSuccess("报名成功！");
        } else {
          mPresenter.signFailure(null, "提交失败，请重新尝试！");
        }
      }
    });
  }

  /**
   * All fourteen arguments are sent unchanged as form parameters alongside siteId, so their order
   * here must match the callers' argument order.
   */
  @Override public void doSignForVolunteer(String sex, String permanentAddress, String
      politicalFace, String name, String phone, String logo, String tagIds, String orgIds, String
      orgName, String orgDes, String orgInsId, String orgType, String orgCon, String workAddress) {
    OkHttpUtils.post().url("http://civilized.example/vol/join")
        .addParams("siteId", "21")
        .addParams("sex", sex)
        .addParams("permanentAddress", permanentAddress)
        .addParams("politicalFace", politicalFace)
        .addParams("name", name)
        .addParams("phone", phone)
        .addParams("logo", logo)
        .addParams("tagIds", tagIds)
        .addParams("orgIds", orgIds)
        .addParams("orgName", orgName)
        .addParams("orgDes", orgDes)
        .addParams("orgInsId", orgInsId)
        .addParams("orgType", orgType)
        .addParams("orgCon", orgCon)
        .addParams("workAddress", workAddress).build()
        .execute(
            new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
              @Override public void onError(Call call, Exception e, int id) {
                mPresenter.signFailure(null, "提交出错，请重新尝试！");
              }

              @Override public void onResponse(BaseStringBean response, int id) {
                if (response.getCode() == 200) {
                  // With code 200 the data string selects the message: "0" gives the
                  // registered-now text, and any other value gives the awaiting-review text; both
                  // go through signSuccess.
                  if (response.getData().equals("0")) {
                    mPresenter.signSuccess("恭喜你，已成功注册成为志愿者！");
                  } else {
                    mPresenter.signSuccess("志愿者申请提交成功，请等待审核！");
                  }
                } else if (response.getCode() == 305 || response.getCode() == 306) {
                  // For 305 and 306 the data field holds a JSON array, which Gson parses into
                  // ContractBean objects; the TypeToken keeps the generic List element type.
                  Type listType = new TypeToken<List<PracticeVolunteerSignActivity.ContractBean>>() {}.getType();
                  Gson gson = new Gson();
                  List<PracticeVolunteerSignActivity.ContractBean> contractList = gson.fromJson(response.getData(), listType);
                  mPresenter.signFailure(contractList, response.getMessage());
                } else {//error
                  mPresenter.signFailure(null, "提交失败，请重新尝试！");
                }
              }
            });
  }

  /**
   * isUpload is not used to build the request; it is handed back unchanged in both the success and
   * error callbacks so the presenter knows what the token was for.
   */
  @Override public void getToken(boolean isUpload) {
    // The pattern gives a 17-digit string: 4 year, 2 month, 2 day, 2 hour, 2 minute, 2 second and
    // 3 millisecond digits. The same value goes into the URL and into randomString.
    String timeString =
        new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    String randomString = "KEY_PREFIX" + timeString + "KEY_SUFFIX";
    String url = "http://society.example/api?timestamp=" + timeString;
    // These parameters are never sent as plain text; they are passed through
    // DESedeUtil.encryptMode with randomString and sent as the byte body.
    String params = "siteId=21&method=getUpToken&type=3";
    OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext())
        .content(DESedeUtil.encryptMode(randomString, params))
        .mediaType(MediaType.parse("application/json;charset=utf-8"))
        .build()
        .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), randomString) {
          @Override public void onError(Call call, Exception e, int id) {
            // A cancelled call reports nothing, so the presenter only hears about real failures.
            if (!call.isCanceled()) {
              mPresenter.getTokenError(isUpload);
            }
          }

          @Override public void onResponse(JsonUpToken response, int id) {
            if (response.getCode() == 200) {
              mPresenter.getTokenSuccess(response.getData(), isUpload);
            } else {
              mPresenter.getTokenError(isUpload);
            }
          }
        });
  }

  @Override public void getTeamTag() {
    OkHttpUtils.get().url("http://civilized.example/org/tags")
        .addParams("siteId", "21")
        .build()
        .execute(new GenericsCallback<JsonPracticeTeamTag>(new JsonGenericsSerializator()) {
          @Override public void onError(Call call, Exception e, int id) {
            mPresenter.getTeamTagError("获取服务类型失败！");
          }

          // Only code 200 passes the data on; the raw List cast hands the team tags to the
          // presenter without element type checks.
          @Override public void onResponse(JsonPracticeTeamTag response, int id) {
            if (response.getCode() == 200) {
              mPresenter.getTeamTagSuccess((List) response.getData());
            } else {
              mPresenter.getTeamTagError("暂无服务类型或获取失败！");
            }
          }
        });
  }
}
