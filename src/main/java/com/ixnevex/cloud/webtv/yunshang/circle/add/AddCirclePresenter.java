/*
 * Sits between the add-circle view and its model: it creates its own AddCircleModel with itself as
 * receiver, forwards each request from the view to the model, and passes each model result
 * straight to the view. Its three posting methods assemble the createTopic parameters and hand
 * them to model.postData. These are site, user name from AppContext, text, position, type and
 * tags, plus the uploaded URLs for images or video.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;

import java.util.HashMap;
import java.util.List;

public class AddCirclePresenter implements AddCircleContract.AddCirclePresenter {

    private final AddCircleContract.AddCircleView view;
    /**
     * Built in the constructor with this presenter, so model and presenter reference each other.
     */
    private final AddCircleModel model;

    AddCirclePresenter(AddCircleContract.AddCircleView view) {
        this.view = view;
        this.model = new AddCircleModel(this);
    }

    @Override
    public void getTagError() {
        view.getTagError();
    }

    @Override
    public void getTagSuccess(List<CircleHomeBean.TagList> list) {
        view.getTagSuccess(list);
    }

    @Override
    public void postError(String content) {
        view.postError(content);
    }

    @Override
    public void postSuccess(int topicId) {
        view.postSuccess(topicId);
    }

    @Override
    public void getTagList() {
        model.getTagList();
    }

    @Override
    public void postData(HashMap<String, String> stringStringHashMap) {
        model.postData(stringStringHashMap);
    }

    @Override
    public void getTokenError() {
        view.getTokenError();
    }

    @Override
    public void getTokenSuccess(UpTokenBean upTokenBean, boolean reporte) {
        view.getTokenSuccess(upTokenBean, reporte);
    }

    @Override
    public void combinationData(String edit, String tagId, String tag, int mode, List<UploadBean> images) {


        // Orders image URLs by each upload's index rather than by list order: for every position
        // i, all uploads are scanned for index i. Uploads indexed [2,0,1] with URLs a,b,c give
        // "b,c,a," with a trailing comma. An index outside 0..size-1 is skipped, and a repeated
        // index appends both URLs.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            for (int j = 0; j < images.size(); j++) {
                UploadBean upload = images.get(j);
                if (upload.getIndex() == i) {
                    sb.append(upload.getUrl() + ",");
                }
            }
        }

        // Read from app state and cast; the model sends it as text, so a missing name goes out as
        // null.
        String userName = (String) AppContext.getApp().getConValue("userName");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "createTopic");
        params.put("siteId", "21");
        params.put("username", userName);
        params.put("content", edit);
        params.put("position", tag);
        // mode is sent as its decimal text, so 2 becomes "2".
        params.put("type", mode + "");
        params.put("tags", tagId);
        params.put("urls", sb.toString());

        //动态发送
        model.postData(params);
    }

    @Override
    public void combinationVideoData(String edit, String tagId, String tag, int mode, List<UploadBean> videoImages) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Type 3 supplies the video URL and type 4 the thumbnail. Other types are ignored, a later
        // entry of the same type replaces an earlier one, and a missing type leaves its key out.
        for (int i = 0; i < videoImages.size(); i++) {
            UploadBean uploadBean = videoImages.get(i);
            String url = uploadBean.getUrl();
            if (uploadBean.getType() == 3) {
                params.put("urls", url);
            } else if (uploadBean.getType() == 4) {
                params.put("videoThumb", url);
            }
        }
        params.put("method", "createTopic");
        params.put("siteId", "21");
        params.put("username", (String) AppContext.getApp().getConValue("userName"));
        params.put("content", edit);
        params.put("position", tag);
        params.put("type", mode + "");
        params.put("tags", tagId);

        //动态发送
        model.postData(params);
    }

    @Override
    public void getCheckType(boolean isUp) {
        model.getCheckType(isUp);
    }

    @Override
    public void setCheckType(int mode, boolean isUp) {
        view.setCheckType(mode, isUp);
    }

    @Override
    public void getCoin(String username) {
        model.getCoin(username);
    }

    @Override
    public void getCoinSuccess(CoinBean coinBean) {
        view.getCoinSuccess(coinBean);
    }

    @Override
    public void getCoinFailure(String toString) {
        view.getCoinFailure(toString);
    }

    @Override
    public void getToken() {
        // Always asks for the token with preporte false; getTokenSuccess hands that flag back to
        // the view.
        model.getUpToken(false);
    }

    /**
     * Posts text and tags only, with no urls key; tagId is sent as its current text.
     */
    @Override
    public void postData(String edit, StringBuffer tagId, String tag, int mode)
    {
        String userName = (String) AppContext.getApp().getConValue("userName");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "createTopic");
        params.put("siteId", "21");
        params.put("username", userName);
        params.put("content", edit);
        params.put("position", tag);
        params.put("type", mode + "");
        params.put("tags", tagId.toString());

        //动态发送
        model.postData(params);
    }
}
