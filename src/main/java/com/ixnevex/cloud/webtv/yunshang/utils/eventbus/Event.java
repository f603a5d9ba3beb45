/*
 * Groups the event types posted on the EventBus. Subscribers match on the nested class, so each
 * type is its own channel. Classes with fields carry data set once in the constructor with no
 * setters, and empty classes are pure signals.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.eventbus;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;

import java.util.List;

/**
 * EventBus 事件
 */
public class Event {

    /**
     * Carries whether the user is now logged in.
     */
    public static class LoginMessage {
        private boolean login;

        public LoginMessage(boolean login) {
            this.login = login;
        }

        public boolean isLogin() {
            return login;
        }
    }

    /**
     * Bundles a CircleHomeBean with two ints, postion and uPos, each read through its matching
     * getter.
     */
    public static class CommentEvent {
        private CircleHomeBean bean;
        private int postion;
        private int uPos;

        public CommentEvent(CircleHomeBean bean, int postion, int uPos) {
            this.bean = bean;
            this.postion = postion;
            this.uPos = uPos;
        }

        public CircleHomeBean getBean() {
            return bean;
        }

        public int getPostion() {
            return postion;
        }

        public int getuPos() {
            return uPos;
        }
    }

    /**
     * Carries two indexes, gPosition and cPosition, read through getgPosition and getcPosition.
     */
    public static class EduClassChoose {
        private int gPosition;
        private int cPosition;

        public EduClassChoose(int gPosition, int cPosition) {
            this.gPosition = gPosition;
            this.cPosition = cPosition;
        }

        public int getgPosition() {
            return gPosition;
        }

        public int getcPosition() {
            return cPosition;
        }
    }

    /**
     * Carries a position together with an int type.
     */
    public static class EduTeacherChoose {
        private int position;
        private int type;

        public EduTeacherChoose(int position, int type) {
            this.position = position;
            this.type = type;
        }

        public int getPosition() {
            return position;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * The classes with no fields only signal that something should refresh; a subscriber learns
     * nothing beyond the event type.
     */
    public static class EduClassRefresh {
    }

    public static class EduCourseListRefresh {
    }

    public static class EduCourseNoticeRefresh {
    }

    public static class EduCourseTeacherRefresh {
    }

    public static class EduQuestionTeacherRefresh {
    }

    public static class EduSearchHistroyRefresh {
    }

    public static class PracticeActRefresh {
    }

    /**
     * Holds a raw List with an unchecked element type, so subscribers must cast the elements
     * themselves.
     */
    public static class PracticeHomeActRefresh {
        private List list;

        public PracticeHomeActRefresh(List list) {
            this.list = list;
        }

        public List getList() {
            return list;
        }
    }

    /**
     * Carries a catalogId as a String.
     */
    public static class PracticeHomeNewsRefresh {
        private String catalogId;

        public PracticeHomeNewsRefresh(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getCatalogId() {
            return catalogId;
        }
    }

    /**
     * Classes whose names start in lower case are still distinct event types. Renaming one breaks
     * every subscriber method that takes it.
     */
    public static class backToTopEvent {
        private int type;

        public backToTopEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class circleRefresh {
        private int topicId;

        public circleRefresh(int topicId) {
            this.topicId = topicId;
        }

        public int getTopicId() {
            return topicId;
        }
    }

    /**
     * Carries a topicId together with an int type.
     */
    public static class praiseRefreshEvent {
        private int topicId;
        private int type;

        public praiseRefreshEvent(int topicId, int type) {
            this.topicId = topicId;
            this.type = type;
        }

        public int getTopicId() {
            return topicId;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * The count travels as a String, not a number.
     */
    public static class refreshCommentNum {
        private String commmentNum;

        public refreshCommentNum(String commmentNum) {
            this.commmentNum = commmentNum;
        }

        public String getCommmentNum() {
            return commmentNum;
        }
    }

    public static class finishActivity {
    }

    public static class shareSuccess {
    }
}
