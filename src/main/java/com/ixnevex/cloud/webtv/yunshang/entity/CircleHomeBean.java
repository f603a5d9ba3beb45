/*
 * Data for one circle post as the circle item views use it: author, text, picture URLs, optional
 * video thumbnail, comment list, and like and comment counts. It also holds nested types for a
 * user, a comment and a topic tag. The item views choose between text, picture and video layouts
 * from urls and videoThumb alone.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

import java.util.List;

public class CircleHomeBean {
    private int id;
    private User user;
    private String content;
    /**
     * Null or empty means no pictures; ItemPictureView displays at most the first three.
     */
    private List<String> urls;
    /**
     * A non-empty value makes the post render as a video whatever urls holds.
     */
    private String videoThumb;
    /**
     * May be null, in which case ItemTextView shows no comments.
     */
    private List<PostList> postList;
    private int loveCount;
    /**
     * Displayed as the comment count; it is a separate field from postList, so each must be
     * updated on its own.
     */
    private int postCount;
    private boolean love;

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public List<String> getUrls() {
        return urls;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public List<PostList> getPostList() {
        return postList;
    }

    public void setPostList(List<PostList> postList) {
        this.postList = postList;
    }

    public int getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setLove(boolean love) {
        this.love = love;
    }

    public static class User {
        private String nickName;
        private String headIcon;
        private String username;
        private boolean follow;

        public User(String nickName, String headIcon, String username, boolean follow) {
            this.nickName = nickName;
            this.headIcon = headIcon;
            this.username = username;
            this.follow = follow;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUsername() {
            return username;
        }
    }

    /**
     * One comment on a post; ItemTextView displays it as the user's nickname followed by the
     * content.
     */
    public static class PostList {
        private String date;
        private int id;
        private int type;
        private String content;
        private User user;
        private User dstUser;

        public PostList(String date, int id, int type, String content, User user, User dstUser) {
            this.date = date;
            this.id = id;
            this.type = type;
            this.content = content;
            this.user = user;
            this.dstUser = dstUser;
        }

        public String getContent() {
            return content;
        }

        public User getUser() {
            return user;
        }
    }

    /**
     * A topic tag; TopicDetailActivity shows its name as the page title.
     */
    public static class TagList {
        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
