/*
 * Collects activity and volunteer totals, a catalog id, a list of recommended activities and a
 * NewsBean list. All fields stay at their defaults unless filled from outside the class.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;
import java.util.List;

public class PracticeNewHomeBean {
    private int actCount;
    private int volCount;
    private String catalogId;
    private List<RecActBean> recAct;
    private List<NewsBean> news;

    public int getActCount() {
        return actCount;
    }

    public int getVolCount() {
        return volCount;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public List<RecActBean> getRecAct() {
        return recAct;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    /**
     * Only this nested class is Serializable, so a single recommended activity can be serialized
     * while the outer bean cannot.
     */
    public static class RecActBean implements Serializable {
        private int id;
        private String name;
        private String logo;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }
    }
}
