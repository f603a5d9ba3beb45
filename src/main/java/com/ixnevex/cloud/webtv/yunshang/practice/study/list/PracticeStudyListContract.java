/*
 * Declares the view, presenter and model roles for the section list: the view asks the presenter,
 * the presenter asks the model, and results return through setData or setError.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.study.list;

import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;

import java.util.List;

public interface PracticeStudyListContract {

    interface PracticeStudyListView {

        void setData(List<UnionBean>list);

        void setError(String error);

    }

    interface PracticeStudyListPresenter {

        void getData(String sectionId);

        void setData(List<UnionBean> list);

        void setError(String error);
    }

    interface PracticeStudyListModel {

        void getData(String sectionId);
    }
}
