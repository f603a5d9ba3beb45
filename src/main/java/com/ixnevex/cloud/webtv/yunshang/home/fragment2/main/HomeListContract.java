/*
 * Declares the MVP roles of the home list screen. The view calls HomeListViewPresenter, which
 * forwards to HomeListModel. The model answers asynchronously through HomeListModelPresenter, and
 * the presenter turns those answers into HomeListView calls. HomeListPresenterImpl fills both
 * presenter roles and HomeListModelImpl the model.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment2.main;

import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.EduUserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.GatherBean;
import com.ixnevex.cloud.webtv.yunshang.entity.HomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;

import java.util.List;

/**
 * MVP契约类
 */
public interface HomeListContract {

    interface HomeListViewPresenter {
        void getConfig();

        void getAdvData();

        void getGatherData(int page, int id, String ids);

        void getEduInfo(String id);

        void onDestroy();
    }

    interface HomeListModelPresenter {
        /**
         * The code selects the presenter's reaction. The model sends 1 for config failures, 2 or 3
         * for first-page or later-page news failures, and 5 for a failed or empty news result.
         */
        void setError(int code, String error_msg);

        void setConfig(HomeBean bean);

        void setAdvBanner(boolean state,List<AdvHomeBean> data);

        /**
         * The flag is true when the model loaded a page after the first.
         */
        void setGatherNews(JsonGather jsonGather, boolean state);

        void setEduInfo(EduUserInfoBean bean);

        void setEduError(String error_msg);
    }

    interface HomeListModel {
        void getConfig();

        void getAdvData();

        void getGatherData(int page, int id, String ids);

        void getEduInfo(String username);
    }

    interface HomeListView {
        /**
         * A false state comes with a null list.
         */
        void setNavigation(boolean state, List<HomeBean.SecMenus> menusList);

        void setBanner(boolean state, List<HomeBean.TopNews> topNewsList);

        void setAdvBanner(boolean state,List<AdvHomeBean> topNewsList);

        void setGatherNews(List<GatherBean> gatherBeanList, boolean state);

        void setEduInfo(EduUserInfoBean bean);

        void setEduError(String error_msg);

        void showMessage(String msg);

        void showError(String msg);

        void showEmpty(String msg);
    }
}
