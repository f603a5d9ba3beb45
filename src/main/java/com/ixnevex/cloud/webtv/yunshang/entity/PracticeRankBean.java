/*
 * Groups three ranking lists: volunteers, teams and entries typed as PracticeListBean. Each list
 * can be null.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class PracticeRankBean {
    private List<PracticeVolunteerBean> volList;
    private List<PracticeTeamBean> orgList;
    private List<PracticeListBean> insList;

    public List<PracticeVolunteerBean> getVolList() {
        return volList;
    }

    public List<PracticeTeamBean> getOrgList() {
        return orgList;
    }

    public List<PracticeListBean> getInsList() {
        return insList;
    }
}
