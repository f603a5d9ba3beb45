/*
 * Declares the result screen's three roles. The model runs doSearch, the presenter forwards
 * doSearch and relays setResult or setError, and the view displays the outcome.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.student.result;

import com.ixnevex.cloud.webtv.yunshang.entity.EduResultBean;

public interface EduResultContract {

    interface EduResultView {

        void setResult(EduResultBean data);

        void setError(String msg);
    }

    interface EduResultPresenter {

        void setResult(EduResultBean data);

        void setError(String msg);

        void doSearch(String username, int year, int term);
    }

    interface EduResultModel {

        void doSearch(String username, int year, int term);
    }



}
