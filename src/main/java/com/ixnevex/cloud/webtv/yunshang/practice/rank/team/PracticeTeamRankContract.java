/*
 * Declares the view, model and presenter roles of the team ranking: one paged request by type,
 * answered by a list or an error, each flagged with isLoadMore.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.rank.team;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

import java.util.List;

public interface PracticeTeamRankContract {

    interface PracticeTeamRankView {

        void setList(List<PracticeTeamBean> list, boolean isLoadMore);

        void setError(String errorMsg, boolean isLoadMore);
    }

    interface PracticeTeamRankModel {

        void getList(String page, int type);
    }

    interface PracticeTeamRankPresenter {

        void getList(String page, int type);

        void setList(List<PracticeTeamBean> list, boolean isLoadMore);

        void setError(String errorMsg, boolean isLoadMore);
    }
}
