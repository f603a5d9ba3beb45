/*
 * Sits between the home list view and HomeListModelImpl, acting both as the presenter the view
 * calls and as the callback target the model reports to. The constructor creates the model with
 * this object as its callback. The four get methods forward straight to the model. Results come
 * back asynchronously through the set methods, which turn them into view calls. Error codes decide
 * the view's reaction. For config failures, the Hawk "home" entry decides whether the full error
 * state is shown as well.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment2.main;

import com.orhanobut.hawk.Hawk;
import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.EduUserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.HomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;

import java.util.List;

public class HomeListPresenterImpl implements HomeListContract.HomeListViewPresenter, HomeListContract.HomeListModelPresenter {

    private HomeListContract.HomeListModel model;
    private HomeListContract.HomeListView homeListView;

    public HomeListPresenterImpl(HomeListContract.HomeListView homeListView) {
        this.model = new HomeListModelImpl(this);
        this.homeListView = homeListView;
    }

    @Override
    public void getConfig() {
        model.getConfig();
    }

    @Override
    public void getAdvData() {
        model.getAdvData();
    }

    @Override
    public void getGatherData(int page, int id, String ids) {
        model.getGatherData(page, id, ids);
    }

    @Override
    public void getEduInfo(String id) {
        model.getEduInfo(id);
    }

    @Override
    public void setError(int code, String error_msg) {
        // For code 1, showError runs only when no config is cached, and a message always follows.
        // Offline on first launch, the user gets both; with a cached config, only the message.
        // Codes 2 to 4 only show the message. Code 5 replaces the text with a fixed empty-state
        // message. Any other code is ignored.
        if (code == 1) {
            //首页配置信息加载失败
            if(!Hawk.contains("home")){
                homeListView.showError(error_msg);
            }
            homeListView.showMessage(error_msg);
        } else if (code == 2) {
            homeListView.showMessage(error_msg);
        } else if (code == 3) {
            homeListView.showMessage(error_msg);
        } else if (code == 4) {
            homeListView.showMessage(error_msg);
        }else if(code == 5){
            homeListView.showEmpty("无结果！");
        }
    }

    @Override
    public void setConfig(HomeBean home) {
        List<HomeBean.TopNews> topNewsList = home.getTopNews();
        List<HomeBean.SecMenus> secMenuList = home.getSecMenus();
        //如果数据为空
        if (topNewsList == null || topNewsList.size() == 0) {
            homeListView.setBanner(false, null);
        } else {
            homeListView.setBanner(true, topNewsList);
        }
        if (secMenuList == null || secMenuList.size() == 0) {
            homeListView.setNavigation(false, null);
        } else {
            homeListView.setNavigation(true, secMenuList);
        }
    }

    @Override
    public void setAdvBanner(boolean state, List<AdvHomeBean> data) {
        // When state is false, null is passed whatever data holds.
        if(state){
            homeListView.setAdvBanner(true, data);
        }else{
            homeListView.setAdvBanner(false, null);
        }
    }

    @Override
    public void setGatherNews(JsonGather jsonGather, boolean state) {
        try {
            // state passes through unchanged; the model sets it to true for pages after the first.
            homeListView.setGatherNews(jsonGather.getData(), state);
        } catch (Exception e) {
            Hawk.delete("home");
        }
    }

    @Override
    public void setEduInfo(EduUserInfoBean bean) {
        homeListView.setEduInfo(bean);
    }

    @Override
    public void setEduError(String error_msg) {
        homeListView.setEduError(error_msg);
    }

    @Override
    public void onDestroy() {

    }
}
