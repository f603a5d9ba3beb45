/*
 * Performs the player screen's four HTTP requests: a work's detail, a like, a further page of the
 * list being played, and the work's follow count. Each request reports to the presenter through
 * its own success and error callbacks, except the follow count, which reports only on success. The
 * list request reuses the paging codes passed from the list screens, so the player can keep
 * loading the list it was opened from.
 */
package com.ixnevex.cloud.webtv.yunshang.shortvideo.play;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.BaseIntBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShortVideo;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShortVideoDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ShortVideoPlayModel implements ShortVideoPlayContract.ShortVideoPlayModel {

    private ShortVideoPlayPresenter mPresenter;

    ShortVideoPlayModel(ShortVideoPlayPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getDetail(String workId, String userName) {
        OkHttpUtils.get()
                .url(Url.GET_SHORT_VIDEO_DETAIL)
                .addParams("id", workId)
                .addParams("userName", userName)
                .build()
                .execute(new GenericsCallback<JsonShortVideoDetail>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("网络异常，获取详情失败！");
                    }

                    @Override
                    public void onResponse(JsonShortVideoDetail response, int id) {
                        // A 200 without data is treated like any other failing code and gives the
                        // same 获取详情出错 message.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mPresenter.setDetail(response.getData());
                        } else {
                            mPresenter.setError("获取详情出错！");
                        }
                    }
                });
    }

    @Override
    public void doPraise(String workId, String userName) {
        OkHttpUtils.get()
                .url(Url.GET_SHORT_VIDEO_PRAISE)
                .addParams("id", workId)
                .addParams("userName", userName)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.praiseError("网络异常，点赞失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // On a non-200 code the server's own message is passed on instead of a
                        // fixed text.
                        if (response.getCode() == 200) {
                            mPresenter.praiseSuccess();
                        } else {
                            mPresenter.praiseError(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getData(String activityId, String page, int type) {
        // The same ranking requests as ShortVideoRankModel, by the same type codes; 1 is the home
        // tab's newest works.
        String url = "";
        // Codes 2, 6 and 7 select fixed ranking addresses, while 1 reuses the home list's Url
        // constant.
        switch (type) {
            case 1:
                url = Url.GET_SHORT_VIDEO_HOME_LIST;
                break;
            case 6:
                url = "http://api.shortvideo.example/works/weekRanking";
                break;
            case 7:
                url = "http://api.shortvideo.example/works/ranking";
                break;
            case 2:
                url = "http://api.shortvideo.example/works/dayRanking";
                break;
            default:
                break;
        }
        // page arrives as a string naming the page the caller wants next; this method neither
        // tracks nor advances it.
        OkHttpUtils.get()
                .url(url)
                .addParams("actId", activityId)
                .addParams("page", page)
                .build()
                .execute(new GenericsCallback<JsonShortVideo>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setDataError("网络异常，请重新获取！");
                    }

                    @Override
                    public void onResponse(JsonShortVideo response, int id) {
                        // Unlike the home list, there is no load-more flag here. Every non-empty
                        // 200 page goes to setData, and a 200 with no items, or a 202, becomes
                        // 暂无更多内容, the end-of-list message.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            // The raw List cast hands the parsed list on as the presenter's
                            // List<ShortVideoBean>.
                            mPresenter.setData((List) response.getData());
                        } else if (response.getCode() == 200 || response.getCode() == 202) {
                            mPresenter.setDataError("暂无更多内容！");
                        } else {
                            mPresenter.setDataError("请求出错，请重新获取！");
                        }
                    }
                });
    }

    @Override
    public void getFollowNum(String workId) {
        // The follow count is fetched by work id alone, without the user name.
        OkHttpUtils.get()
                .url(Url.GET_SHORT_VIDEO_FOLLOW_NUM)
                .addParams("id", workId)
                .build()
                .execute(new GenericsCallback<BaseIntBean>(new JsonGenericsSerializator()) {
                    // Transport errors end here and call nothing, and non-200 codes are skipped in
                    // onResponse, so the presenter hears only about successful counts.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseIntBean response, int id) {
                        if (response.getCode() == 200) {
                            // The int data becomes text by concatenation, so for example 42
                            // becomes "42".
                            mPresenter.setFollowNum(response.getData() + "");
                        }
                    }
                });
    }
}
