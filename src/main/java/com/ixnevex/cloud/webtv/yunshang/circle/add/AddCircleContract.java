/*
 * Contract for the compose-post screen. The presenter interface holds both the requests the screen
 * makes and reply methods that match the view's callbacks, while the model holds only requests.
 * The boolean passed to getCheckType and getUpToken comes back in setCheckType and
 * getTokenSuccess, and the screen submits only when it is true.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;

import java.util.HashMap;
import java.util.List;

public interface AddCircleContract {

    interface AddCirclePresenter {
        void getTagList();

        void getTagError();

        void getTagSuccess(List<CircleHomeBean.TagList> list);

        /**
         * Two postData forms: a ready parameter map, or the text, tag ids, tag text and post type
         * from the screen.
         */
        void postData(HashMap<String, String> params);

        void postData(String edit, StringBuffer tagId, String tag, int mode);

        void postError(String content);

        void postSuccess(int topicId);

        void getToken();

        void getTokenError();

        void getTokenSuccess(UpTokenBean upTokenBean, boolean reporte);

        /**
         * Called after uploading with the uploaded entries; the video form takes the video entry
         * and the optional thumbnail entry.
         */
        void combinationData(String edit, String tagId, String tag, int mode, List<UploadBean> images);

        void combinationVideoData(String edit, String tagId, String tag, int mode, List<UploadBean> videoImages);

        void getCheckType(boolean isUp);

        void setCheckType(int mode, boolean isUp);

        void getCoin(String username);

        void getCoinSuccess(CoinBean coinBean);

        void getCoinFailure(String msg);
    }

    interface AddCircleModel {
        void getTagList();

        void postData(HashMap<String, String> params);

        void getUpToken(boolean preporte);

        void getCheckType(boolean isUp);

        void getCoin(String username);
    }

    interface AddCircleView {
        void getTagError();

        void getTagSuccess(List<CircleHomeBean.TagList> list);

        void postError(String content);

        void postSuccess(int topicId);

        void getTokenError();

        void getTokenSuccess(UpTokenBean upTokenBean, boolean reporte);

        void setCheckType(int mode, boolean isUp);

        void getCoinSuccess(CoinBean coinBean);

        void getCoinFailure(String msg);
    }
}
