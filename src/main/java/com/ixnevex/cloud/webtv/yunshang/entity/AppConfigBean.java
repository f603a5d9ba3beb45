package com.ixnevex.cloud.webtv.yunshang.entity;

public class AppConfigBean {
    public static class ThreeMenus {
        private String menuName;
        private int typeId;
        private int styleId;
        private int secondId;
        private String url;

        public String getMenuName() {
            return menuName;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getStyleId() {
            return styleId;
        }

        public int getSecondId() {
            return secondId;
        }

        public String getUrl() {
            return url;
        }
    }
}
