/*
 * Class page data: the class master, the current notice and the students, each person being a
 * Member.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class EduClassbean {
    private Member master;
    private EduClassNoticeBean notice;
    private List<Member> studentList;

    public Member getMaster() {
        return master;
    }

    public EduClassNoticeBean getNotice() {
        return notice;
    }

    public List<Member> getStudentList() {
        return studentList;
    }

    /**
     * Shared by the master and the students; id, name and logo are read-only.
     */
    public static class Member {
        private int id;
        private String name;
        private String logo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
