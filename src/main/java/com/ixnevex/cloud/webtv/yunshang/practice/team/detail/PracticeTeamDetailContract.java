/*
 * Declares the team detail roles: one request by orgId, answered by a team bean or an error text,
 * with the presenter mirroring both sides.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.team.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTeamBean;

public interface PracticeTeamDetailContract {

    interface PracticeTeamDetailView {

        void setDetail(PracticeTeamBean bean);

        void setError(String error);
    }

    interface PracticeTeamDetailModel {

        void getDetail(String orgId);
    }

    interface PracticeTeamDetailPresenter {

        void getDetail(String orgId);

        void setDetail(PracticeTeamBean bean);

        void setError(String error);
    }
}
