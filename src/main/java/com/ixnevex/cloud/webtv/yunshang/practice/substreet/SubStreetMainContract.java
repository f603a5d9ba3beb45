package com.ixnevex.cloud.webtv.yunshang.practice.substreet;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;

import java.util.List;

public interface SubStreetMainContract {

    interface SubStreetMainView {

        void setList(List<PracticeListBean> list);

        void setError(String error);
    }

    interface SubStreetMainModel {

        void getList(String instId);
    }

    interface SubStreetMainPresenter {

        void getList(String instId);

        void setList(List<PracticeListBean> list);

        void setError(String error);
    }
}
