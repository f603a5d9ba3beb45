/*
 * Holds the filter choices: a list of types and a list of streets, each entry with a checked flag.
 * The outer class and both nested classes are Serializable, so the whole selection can be
 * serialized as one unit.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;
import java.util.List;

public class PracticeOrderListBean implements Serializable {
    private List<Type> types;
    private List<Street> streetList;

    public List<Type> getTypes() {
        return types;
    }

    public List<Street> getStreetList() {
        return streetList;
    }

    /**
     * Name is read-only and checked is mutable, so a filter can toggle a type without replacing
     * the entry.
     */
    public static class Type implements Serializable {
        private String name;
        private boolean checked;

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Sets only this entry's flag; other entries are not changed, so any single-choice rule
         * must be enforced by the caller.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Street entries add an int id next to the name and checked flag.
     */
    public static class Street implements Serializable {
        private int id;
        private String name;
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Like Type, this flips only this street's flag.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
