package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign;

import com.ixnevex.cloud.webtv.yunshang.entity.PracticeListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.PracticeTagBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;

import java.util.List;

public interface PracticeVolunteerSignContract {

    interface PracticeVolunteerSignView {

        void getTagSuccess(List<PracticeTagBean> tags);

        void getTagFailure(String msg);

        void setList(List<PracticeListBean> list);

        void setError(String msg);

        void signSuccess(String msg);

        void signFailure(List<PracticeVolunteerSignActivity.ContractBean> contracts, String msg);

        void getTokenSuccess(UpTokenBean bean, boolean isUpload);

        void getTokenError(boolean isUpload);

        void getTeamTagSuccess(List<PracticeTagBean> tags);

        void getTeamTagError(String msg);
    }

    interface PracticeVolunteerSignModel {

        void getTagList();

        void getInstList(String instId);

        void doSignForPublic(String name, String phone, String sex, String actId);

        void doSignForVolunteer(String sex, String permanentAddress, String politicalFace, String name, String phone,
                                String logo, String tagIds, String orgIds, String orgName, String orgDes, String orgInsId,
                                String orgType, String orgCon, String workAddress);

        void getToken(boolean isUpload);

        void getTeamTag();
    }

    interface PracticeVolunteerSignPresenter {

        void getTagList();

        void getInstList(String instId);

        void doSignForPublic(String name, String phone, String sex, String actId);

        void doSignForVolunteer(String sex, String permanentAddress, String politicalFace, String name, String phone,
                                String logo, String tagIds, String orgIds, String orgName, String orgDes, String orgInsId,
                                String orgType, String orgCon, String workAddress);

        void getToken(boolean isUpload);

        void getTeamTag();

        void getTagSuccess(List<PracticeTagBean> tags);

        void getTagFailure(String msg);

        void setList(List<PracticeListBean> list);

        void setError(String msg);

        void signSuccess(String msg);

        void signFailure(List<PracticeVolunteerSignActivity.ContractBean> contracts, String msg);

        void getTokenSuccess(UpTokenBean bean, boolean isUpload);

        void getTokenError(boolean isUpload);

        void getTeamTagSuccess(List<PracticeTagBean> tags);

        void getTeamTagError(String msg);
    }
}
