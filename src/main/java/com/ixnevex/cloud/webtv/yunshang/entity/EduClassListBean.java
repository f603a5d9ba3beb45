/*
 * A grade together with its classes. Both the grade and each class carry a selected flag that can
 * change after loading; all other fields are read-only.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class EduClassListBean {
    private String grade;
    private List<EduClass> classDetail;
    /**
     * Stored independently of the classes' own flags; nothing here keeps the two in step.
     */
    private boolean selected;

    public String getGrade() {
        return grade;
    }

    public List<EduClass> getClassDetail() {
        return classDetail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class EduClass {
        private int id;
        private String name;
        private boolean selected;

        /**
         * The only constructor takes name before id; selected starts out false.
         */
        public EduClass(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
