/*
 * Performs the network actions of the circle detail screen: loading a topic and its comments,
 * following, liking and unliking, posting and deleting comments, deleting the topic, and checking
 * whether messaging another user is allowed. Every method repeats one pattern. It stamps the
 * current time into both an encryption key and the URL, and encrypts an &-joined string carrying
 * siteId 21, a method name and the stored userName. It then posts that string asynchronously and
 * decodes the reply with the same key. Results go only to the presenter passed to the constructor,
 * and code 200 is the success test throughout.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.detail;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleDetail;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCirclePost;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonShieldResult;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleDetailModel implements CircleDetailContract.CircleDetailModel {
    /**
     * Sole receiver of results; each request's outcome arrives later, from its callback, through
     * one of the matching success or error methods.
     */
    private CircleDetailPresenter mPresenter;

    public CircleDetailModel(CircleDetailPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getDetail(String id) {
        Date d = new Date();
        String key;
        String url;
        // d is formatted twice so that the key and the URL share one timestamp; the callback below
        // gets the same key to decode the reply.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        key = "KEY_PREFIX" + sdf.format(d) + "KEY_SUFFIX";
        url = "http://societyapi.example/api?timestamp=" + sdf.format(d);
        // The acting user is read from app-wide config under "userName" rather than passed in, so
        // each request acts as whichever user is currently stored.
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext()).content(DESedeUtil.encryptMode(key, "siteId=21&method=topicInfo&username=" + userName +
                "&topicId=" + id)).mediaType(MediaType
                .parse("application/json;charset=utf-8")).build().execute(new DeCodeGenericsCallback<JsonCircleDetail>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Canceled calls are ignored here, so a request dropped before completing shows
                // nothing.
                if (!call.isCanceled()) {
                    // The first argument tells the presenter which failure occurred: 0 for a
                    // network or decoding failure of the detail, 1 for a non-200 detail code, 2
                    // for the comment list.
                    mPresenter.setError(0, "网络异常，解析失败！");
                }
            }

            @Override
            public void onResponse(JsonCircleDetail jsonCircleDetail, int i) {
                // Only the data part is handed on; the status code is consumed here.
                if (jsonCircleDetail.getCode() == 200) {
                    mPresenter.setDetail(jsonCircleDetail.getData());
                } else {
                    mPresenter.setError(1, LoginUtils.getCircleMessage(jsonCircleDetail.getCode()));
                }
            }
        });
    }

    @Override
    public void getComment(String id, String lastId) {
        Date d = new Date();
        String key;
        String url;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        key = "KEY_PREFIX" + sdf.format(d) + "KEY_SUFFIX";
        url = "http://societyapi.example/api?timestamp=" + sdf.format(d);
        String userName = (String) AppContext.getApp().getConValue("userName");
        // The comment request carries the topic id plus lastId as lastPostId, so the caller
        // chooses where the returned list starts.
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext()).content(DESedeUtil.encryptMode(key, "siteId=21&method=getPostInfo&username=" + userName +
                "&topicId=" + id + "&lastPostId=" + lastId)).mediaType(MediaType
                .parse("application/json;charset=utf-8")).build().execute(new DeCodeGenericsCallback<JsonCirclePost>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // There is no cancel check here, unlike getDetail, so a canceled comment request
                // still reports error slot 2.
                mPresenter.setError(2, "网络异常，加载失败！");
            }

            @Override
            public void onResponse(JsonCirclePost jsonCirclePost, int i) {
                if (jsonCirclePost.getCode() == 200) {
                    // The data is passed on as a raw List, leaving the element type to the
                    // presenter.
                    mPresenter.setComment((List) jsonCirclePost.getData());
                } else {
                    mPresenter.setError(2, LoginUtils.getCircleMessage(jsonCirclePost.getCode()));
                }
            }
        });
    }

    @Override
    public void doFollow(String username) {
        Date d = new Date();
        String key;
        String url;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        key = "KEY_PREFIX" + sdf.format(d) + "KEY_SUFFIX";
        url = "http://societyapi.example/api?timestamp=" + sdf.format(d);
        String userName = (String) AppContext.getApp().getConValue("userName");
        // The username argument is the account to follow, sent as dstUsername; the follower is the
        // stored userName.
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext()).content(DESedeUtil.encryptMode(key, "siteId=21&method=follow&username="
                + userName +
                "&dstUsername=" + username)).mediaType(MediaType
                .parse("application/json;charset=utf-8")).build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mPresenter.followError("网络异常，关注失败！");
            }

            @Override
            public void onResponse(BaseBean baseBean, int i) {
                // A 200 code yields a fixed success text; any other code is mapped through
                // LoginUtils.getCircleMessage.
                if (baseBean.getCode() == 200) {
                    mPresenter.followSuccess("关注成功！");
                } else {
                    mPresenter.followError(LoginUtils.getCircleMessage(baseBean.getCode()));
                }
            }
        });
    }

    @Override
    public void doLove(String postId) {
        Date d = new Date();
        String key;
        String url;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        key = "KEY_PREFIX" + sdf.format(d) + "KEY_SUFFIX";
        url = "http://societyapi.example/api?timestamp=" + sdf.format(d);
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext()).content(DESedeUtil.encryptMode(key, "siteId=21&method=loveTopic&username="
                + userName +
                "&topicId=" + postId)).mediaType(MediaType
                .parse("application/json;charset=utf-8")).build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mPresenter.doLoveError("网络异常，点赞失败！");
            }

            @Override
            public void onResponse(BaseBean baseBean, int i) {
                // Success carries no message here, unlike follow; only failures pass text to the
                // presenter.
                if (baseBean.getCode() == 200) {
                    mPresenter.doLoveSuccess();
                } else {
                    mPresenter.doLoveError(LoginUtils.getCircleMessage(baseBean.getCode()));
                }
            }
        });
    }

    /**
     * Mirrors doLove with the same parameters, sending method cancleLove and reporting through the
     * undoLove callbacks instead.
     */
    @Override
    public void undoLove(String postId) {
        Date d = new Date();
        String key;
        String url;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        key = "KEY_PREFIX" + sdf.format(d) + "KEY_SUFFIX";
        url = "http://societyapi.example/api?timestamp=" + sdf.format(d);
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext()).content(DESedeUtil.encryptMode(key, "siteId=21&method=cancleLove&username="
                + userName +
                "&topicId=" + postId)).mediaType(MediaType
                .parse("application/json;charset=utf-8")).build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mPresenter.undoLoveError("网络异常，取消失败！");
            }

            @Override
            public void onResponse(BaseBean baseBean, int i) {
                if (baseBean.getCode() == 200) {
                    mPresenter.undoLoveSuccess();
                } else {
                    mPresenter.undoLoveError(LoginUtils.getCircleMessage(baseBean.getCode()));
                }
            }
        });
    }

    /**
     * Here id is the topic, message is the comment text, and username is a reply target that may
     * be empty for a top-level comment.
     */
    @Override
    public void sendMessage(String id, String message, String username) {
        Date d = new Date();
        String key;
        String url;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        key = "KEY_PREFIX" + sdf.format(d) + "KEY_SUFFIX";
        url = "http://societyapi.example/api?timestamp=" + sdf.format(d);
        String user = (String) AppContext.getApp().getConValue("userName");
        // Only message is URI-encoded, as it is free text; the reply target goes in as the reply
        // parameter unchanged.
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext()).content(DESedeUtil.encryptMode(key, "siteId=21&method=createPost&username="
                + user
                + "&topicId=" + id + "&content=" + Uri.encode(message) + "&reply=" + username)).mediaType(MediaType
                .parse("application/json;charset=utf-8")).build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mPresenter.commentError("网络异常，评论失败！");
            }

            @Override
            public void onResponse(BaseBean baseBean, int i) {
                if (baseBean.getCode() == 200) {
                    // The second argument tells the presenter what kind of comment was posted: 1
                    // when a reply target was given, 0 otherwise. For example, replying to a user
                    // passes 1, while a plain comment (null or empty username) passes 0.
                    if (StringUtils.isNotEmpty(username)) {
                        mPresenter.commentSuccess("评论成功！", 1);
                    } else {
                        mPresenter.commentSuccess("评论成功！", 0);
                    }
                } else if (baseBean.getCode() == 155) {
                    mPresenter.commentError("您已经被管理员限制言论！");
                } else {
                    mPresenter.commentError(LoginUtils.getCircleMessage(baseBean.getCode()));
                }
            }
        });
    }

    @Override
    public void deleteComment(String id) {
        Date d = new Date();
        String key;
        String url;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        key = "KEY_PREFIX" + sdf.format(d) + "KEY_SUFFIX";
        url = "http://societyapi.example/api?timestamp=" + sdf.format(d);
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext()).content(DESedeUtil.encryptMode(key, "siteId=21&method=deletePost&username="
                + userName +
                "&postId=" + id)).mediaType(MediaType
                .parse("application/json;charset=utf-8")).build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mPresenter.deleteError("网络异常，删除失败！");
            }

            @Override
            public void onResponse(BaseBean baseBean, int i) {
                if (baseBean.getCode() == 200) {
                    mPresenter.deleteSuccess();
                } else {
                    // Any non-200 reply shows a fixed message that the comment may already be
                    // deleted and to refresh, instead of the code-based text used elsewhere.
                    mPresenter.deleteError("评论或已删除，请刷新后重试！");
                }
            }
        });
    }

    @Override
    public void deleteTopic(String id) {
        Date d = new Date();
        String key;
        String url;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        key = "KEY_PREFIX" + sdf.format(d) + "KEY_SUFFIX";
        url = "http://societyapi.example/api?timestamp=" + sdf.format(d);
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext()).content(DESedeUtil.encryptMode(key, "siteId=21&method=deleteTopic&username="
                + userName +
                "&topicId=" + id)).mediaType(MediaType
                .parse("application/json;charset=utf-8")).build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int i) {
                mPresenter.deleteTopicError("网络异常，删除失败！");
            }

            @Override
            public void onResponse(BaseBean baseBean, int i) {
                if (baseBean.getCode() == 200) {
                    mPresenter.deleteTopicSuccess();
                } else {
                    // Like deleteComment, any non-200 code yields a fixed "topic may already be
                    // deleted" message rather than a code lookup.
                    mPresenter.deleteTopicError("该主题或已删除，删除失败！");
                }
            }
        });
    }

    /**
     * Asks the server whether the stored user may send a message to username, reporting 1 for
     * allowed and 0 with a reason otherwise.
     */
    @Override
    public void checkShield(String username) {
        Date d = new Date();
        String key;
        String url;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        key = "KEY_PREFIX" + sdf.format(d) + "KEY_SUFFIX";
        url = "http://societyapi.example/api?timestamp=" + sdf.format(d);
        String user = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext()).content(DESedeUtil.encryptMode(key, "siteId=21&method=mailPermit&username="
                + user +
                "&dstUsername=" + username)).mediaType(MediaType
                .parse("application/json;charset=utf-8")).build().execute(new DeCodeGenericsCallback<JsonShieldResult>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Result 0 covers every outcome where messaging is not allowed, network failure
                // included.
                mPresenter.checkResult(0, "网络异常，稍后再试！");
            }

            @Override
            public void onResponse(JsonShieldResult jsonShieldResult, int i) {
                if (jsonShieldResult.getCode() == 200) {
                    // The flags are checked in order, refusal by the other user first and then an
                    // administrator gag; 1 with "success" is sent only when neither is set. For
                    // example, isDefriend true and isGag true yields the refusal message, not the
                    // gag one.
                    if (jsonShieldResult.getData().isDefriend()) {
                        mPresenter.checkResult(0, "对不起，对方拒绝和你聊天！");
                    } else {
                        if (jsonShieldResult.getData().isGag()) {
                            mPresenter.checkResult(0, "对不起，管理员禁言了你！");
                        } else {
                            mPresenter.checkResult(1, "success");
                        }
                    }
                } else {
                    mPresenter.checkResult(0, LoginUtils.getCircleMessage(jsonShieldResult.getCode()));
                }
            }
        });
    }
}
