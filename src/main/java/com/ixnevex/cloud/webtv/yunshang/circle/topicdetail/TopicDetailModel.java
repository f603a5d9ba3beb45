/*
 * Sends encrypted POST requests for one circle tag and routes each reply to the presenter: a page
 * of topics, the tag's own info, and posting a comment. Each call formats a timestamp, wraps it
 * into a per-request key, and encrypts a key=value body with that key through DESedeUtil. It then
 * hands the same key to the DeCodeGenericsCallback that parses the reply. The timestamp also goes
 * into the URL query, and every request is tagged with the shared context from ContextUtilts. For
 * topic pages, a lastTopicId of "0" means a first load, which chooses between replace and append
 * and between paired error codes.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.topicdetail;

import android.net.Uri;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleHome;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleTag;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class TopicDetailModel implements TopicDetailContract.TopicDetailModel{

    /**
     * The presenter that every callback in this class reports to.
     */
    private TopicDetailPresenter mPresenter;

    public TopicDetailModel(TopicDetailPresenter presenter){
        this.mPresenter = presenter;
    }

    @Override
    public void getDatas(String tagId, final String lastTopicId) {
        // The pattern yields a 17-character string of digits down to milliseconds. Two calls made
        // in the same millisecond therefore build identical keys.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // request key: fixed prefix + timestamp + fixed suffix
        final String tmp = "KEY_PREFIX" + timestamp + "KEY_SUFFIX";
        // The query carries the same timestamp that went into the key, so each request's key and
        // URL stay paired.
        String url = "http://societyapi.example/api?timestamp=" + timestamp;
        // Reads the logged-in name from app config and joins it into the body as is. By Java
        // string rules, a null value would appear as the text "null".
        String name = (String) AppContext.getApp().getConValue("userName");
        // The body is the encrypted key=value string sent as raw bytes under a JSON media type;
        // the tag ties the request to the shared context.
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(tmp, "siteId=21" + "&method=tagPage&username=" + name +
                "&lastTopicId=" + lastTopicId + "&tagId=" + tagId))
                .mediaType(MediaType.parse("application/json;charset=utf-8")).build().execute(
                new DeCodeGenericsCallback<JsonCircleHome>(new JsonGenericsSerializator(), tmp) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures report code 0 on a first load and code 1 when paging.
                        if ("0".equals(lastTopicId)) {
                            mPresenter.setError(0, "网络异常，加载失败！");
                        } else {
                            mPresenter.setError(1, "网络异常，获取失败！");
                        }

                    }

                    @Override
                    public void onResponse(JsonCircleHome response, int id) {
                        if (response.getCode() == 200) {
                            // A non-empty page is replaced on a first load and appended otherwise.
                            if (response.getData() != null && response.getData().size() > 0) {
                                if ("0".equals(lastTopicId)) {
                                    mPresenter.setDatas((List) response.getData(), false);
                                } else {
                                    mPresenter.setDatas((List) response.getData(), true);
                                }
                            } else {
                                // An empty first page still goes to setDatas with append false, so
                                // the view replaces its list, with the data passed as it is even
                                // if null. Only an empty later page reports code 3.
                                if ("0".equals(lastTopicId)){
                                    mPresenter.setDatas((List) response.getData(),false);
                                } else {
                                    mPresenter.setError(3, "no more");
                                }
                            }
                        } else {
                            // LoginUtils.getCircleMessage turns non-200 codes into text, reported
                            // with code 4 on a first load and code 5 on a later page.
                            if ("0".equals(lastTopicId)) {
                                mPresenter.setError(4, LoginUtils.getCircleMessage(response.getCode()));
                            } else {
                                mPresenter.setError(5, LoginUtils.getCircleMessage(response.getCode()));
                            }
                        }

                    }
                });
    }

    /**
     * Fetches the tag header info. The body has no username and no paging, and every failure goes
     * through the single setBaseError path.
     */
    @Override
    public void getBaseInfo(String tagId) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String tmp = "KEY_PREFIX" + timestamp + "KEY_SUFFIX";
        String url = "http://societyapi.example/api?timestamp=" + timestamp;
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(tmp, "siteId=21" + "&method=tagInfo&tagId=" +
                tagId)).mediaType(MediaType.parse("application/json;charset=utf-8")).build()
                .execute(new DeCodeGenericsCallback<JsonCircleTag>(new JsonGenericsSerializator(), tmp) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setBaseError("网络异常，信息获取失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleTag response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.setBase(response.getData());
                        } else {
                            mPresenter.setBaseError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

    /**
     * Only the comment text passes through Uri.encode. That escaping keeps characters such as & or
     * = in the text from splitting the key=value body. topicId, the user name and dstUsername are
     * joined without escaping.
     */
    @Override
    public void sendComment(String topicId, String content, final String dstUsername) {
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        final String tmp = "KEY_PREFIX" + timestamp + "KEY_SUFFIX";
        String url = "http://societyapi.example/api?timestamp=" + timestamp;
        String name = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(tmp, "siteId=21" + "&method=createPost&username=" +
                name + "&topicId=" + topicId + "&content=" + Uri.encode(content) + "&reply=" + dstUsername))
                .mediaType(MediaType.parse("application/json;charset=utf-8")).build().execute(
                new DeCodeGenericsCallback<JsonCircleComment>(new JsonGenericsSerializator(), tmp) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.commentError("网络异常，评论失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleComment response, int id) {
                        if (response.getCode() == 200){
                            // When StringUtils.isNotEmpty accepts dstUsername, the comment counts
                            // as a reply and is reported with position 1; otherwise it uses 0. For
                            // example, an empty dstUsername gives commentSuccess(postId, ..., 0).
                            if (StringUtils.isNotEmpty(dstUsername)){
                                mPresenter.commentSuccess(response.getData().getPostId(),"评论成功！",1);
                            } else {
                                mPresenter.commentSuccess(response.getData().getPostId(),"评论成功！",0);
                            }
                        } else {
                            mPresenter.commentError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }
}
