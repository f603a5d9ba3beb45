/*
 * Back-end stand-in: the circle, teletext and user actions.
 * Circle (protocol E3, form "method"): over the "circle" part of the data (tags, topics with their posts,
 * the site's check mode, muted users, coins). Teletext: /scene/liveList over "news"; news reads counted by
 * /App_Config/news/NewsCount. User: the SMS code
 * and the account cancellation (protocol E2, by path) over "users", and the users a user invited (those whose
 * "inviteCode" is the user's "code").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

class CircleActions {

    private static final int PAGE = 10;

    private final JsonObject data;
    private final JsonObject circle;

    private CircleActions(JsonObject data) {
        this.data = data;
        this.circle = data.getAsJsonObject("circle");
    }

    static void register(BackendServer server) {
        CircleActions a = new CircleActions(server.data());
        server.on("tagList", a::tagList);
        server.on("tagInfo", a::tagInfo);
        server.on("tagPage", a::tagPage);
        server.on("siteInfo", a::siteInfo);
        server.on("createTopic", a::createTopic);
        server.on("createPost", a::createPost);
        server.on("getUpToken", a::getUpToken);
        server.on("gainCoin", a::gainCoin);
        server.on("/scene/liveList", a::liveList);
        server.on("/App_Config/news/NewsCount", a::newsCount);
        server.on("/App_Config/user/newGetCaptcha", a::newGetCaptcha);
        server.on("/App_Config/user/destroyUser", a::destroyUser);
        server.on("/App_Config/user/invitedUserList", a::invitedUserList);
    }

    private static int nextId(JsonArray list) {
        int id = 0;
        for (JsonElement e : list) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    private boolean muted(String username) {
        return circle.getAsJsonArray("muted").contains(new JsonPrimitive(username));
    }

    /** A user as the circle beans carry it: nickName, headIcon, username, follow. */
    private JsonObject user(String username) {
        JsonObject u = BackendServer.find(data.getAsJsonArray("users"), "userName", username);
        JsonObject o = new JsonObject();
        o.addProperty("nickName", u == null ? username : u.get("nickName").getAsString());
        o.addProperty("headIcon", u == null ? "" : u.get("headicon").getAsString());
        o.addProperty("username", username);
        o.addProperty("follow", false);
        return o;
    }

    private JsonObject tagList(BackendServer.Request r) {
        return BackendServer.reply(200, "success", circle.getAsJsonArray("tags"));
    }

    private JsonObject tagInfo(BackendServer.Request r) {
        JsonObject tag = BackendServer.find(circle.getAsJsonArray("tags"), "id", r.get("tagId"));
        return tag == null ? BackendServer.reply(202, "话题不存在", null) : BackendServer.reply(200, "success", tag);
    }

    /** The topics of a tag, newest first, after lastTopicId ("0" = first page); the last four posts of each. */
    private JsonObject tagPage(BackendServer.Request r) {
        int last = r.getInt("lastTopicId");
        JsonArray page = new JsonArray();
        JsonArray topics = circle.getAsJsonArray("topics");
        for (int i = topics.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            JsonObject t = topics.get(i).getAsJsonObject();
            if (t.get("checked").getAsBoolean() && (last == 0 || t.get("id").getAsInt() < last)
                    && t.getAsJsonArray("tags").contains(new JsonPrimitive(r.getInt("tagId")))) {
                page.add(topic(t, r.get("username")));
            }
        }
        return BackendServer.reply(200, "success", page);
    }

    private JsonObject topic(JsonObject t, String username) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("user", user(t.get("username").getAsString()));
        o.add("content", t.get("content"));
        o.add("urls", t.get("urls"));
        o.add("videoThumb", t.get("videoThumb"));
        JsonArray loves = t.getAsJsonArray("loves");
        o.addProperty("loveCount", loves.size());
        o.addProperty("love", username != null && loves.contains(new JsonPrimitive(username)));
        JsonArray posts = t.getAsJsonArray("posts");
        o.addProperty("postCount", posts.size());
        JsonArray postList = new JsonArray();
        for (int i = posts.size() - 1; i >= 0 && postList.size() < 4; i--) {
            JsonObject p = posts.get(i).getAsJsonObject();
            JsonObject post = new JsonObject();
            post.add("date", p.get("date"));
            post.add("id", p.get("id"));
            boolean reply = !p.get("reply").getAsString().isEmpty();
            post.addProperty("type", reply ? 2 : 1);
            post.add("content", p.get("content"));
            post.add("user", user(p.get("username").getAsString()));
            post.add("dstUser", user(reply ? p.get("reply").getAsString() : t.get("username").getAsString()));
            postList.add(post);
        }
        o.add("postList", postList);
        return o;
    }

    private JsonObject siteInfo(BackendServer.Request r) {
        return BackendServer.reply(200, "success", circle.getAsJsonObject("site"));
    }

    /** A new topic; with check mode 1 it waits for the admin (not listed until checked). */
    private JsonObject createTopic(BackendServer.Request r) {
        if (muted(r.get("username"))) {
            return BackendServer.reply(155, "您已被管理员限制言论", null);
        }
        JsonArray topics = circle.getAsJsonArray("topics");
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId(topics));
        t.addProperty("username", r.get("username"));
        t.addProperty("content", r.get("content"));
        t.addProperty("position", r.get("position"));
        t.addProperty("type", r.getInt("type"));
        t.add("tags", list(r.get("tags"), true));
        t.add("urls", list(r.get("urls"), false));
        t.addProperty("videoThumb", r.get("videoThumb") == null ? "" : r.get("videoThumb"));
        t.addProperty("checked", circle.getAsJsonObject("site").get("mode").getAsInt() == 0);
        t.add("loves", new JsonArray());
        t.add("posts", new JsonArray());
        topics.add(t);
        JsonObject reply = new JsonObject();
        reply.add("topicId", t.get("id"));
        return BackendServer.reply(200, "success", reply);
    }

    private static JsonArray list(String commaList, boolean numbers) {
        JsonArray list = new JsonArray();
        for (String s : (commaList == null ? "" : commaList).split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(numbers ? new JsonPrimitive(Integer.parseInt(s.trim())) : new JsonPrimitive(s.trim()));
            }
        }
        return list;
    }

    /** A comment on a topic, or a reply to the user named in "reply". */
    private JsonObject createPost(BackendServer.Request r) {
        if (muted(r.get("username"))) {
            return BackendServer.reply(155, "您已被管理员限制言论", null);
        }
        JsonObject t = BackendServer.find(circle.getAsJsonArray("topics"), "id", r.get("topicId"));
        if (t == null) {
            return BackendServer.reply(202, "动态不存在", null);
        }
        int id = 1;
        for (JsonElement e : circle.getAsJsonArray("topics")) {
            id = Math.max(id, nextId(e.getAsJsonObject().getAsJsonArray("posts")));
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("username", r.get("username"));
        p.addProperty("content", r.get("content"));
        p.addProperty("reply", r.get("reply") == null ? "" : r.get("reply"));
        p.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        t.getAsJsonArray("posts").add(p);
        JsonObject reply = new JsonObject();
        reply.addProperty("postId", id);
        return BackendServer.reply(200, "success", reply);
    }

    /** An upload token in Qiniu's form, and the key prefix of the uploads. */
    private JsonObject getUpToken(BackendServer.Request r) {
        JsonObject token = new JsonObject();
        token.addProperty("uptoken", BackendServer.uploadToken("yunshang"));
        token.addProperty("prefix", "upload/" + r.getInt("type") + "/");
        return BackendServer.reply(200, "success", token);
    }

    /** Coins for a post (type 6) or a comment (type 7), added to the user's balance. */
    private JsonObject gainCoin(BackendServer.Request r) {
        JsonElement award = circle.getAsJsonObject("coinAwards").get(r.get("type"));
        if (award == null) {
            return BackendServer.reply(201, "无此积分类型", null);
        }
        JsonObject coins = circle.getAsJsonObject("coins");
        String username = r.get("username");
        coins.addProperty(username, (coins.has(username) ? coins.get(username).getAsInt() : 0) + award.getAsInt());
        JsonObject coin = new JsonObject();
        coin.add("coin", award);
        return BackendServer.reply(200, "success", coin);
    }

    /** A news page read: its count under news.views goes up. */
    private JsonObject newsCount(BackendServer.Request r) {
        JsonObject news = data.getAsJsonObject("news");
        if (!news.has("views")) {
            news.add("views", new JsonObject());
        }
        JsonObject views = news.getAsJsonObject("views");
        String id = r.get("newsId");
        views.addProperty(id, (views.has(id) ? views.get(id).getAsInt() : 0) + 1);
        return BackendServer.reply(200, "success", null);
    }

    private JsonObject liveList(BackendServer.Request r) {
        int last = r.getInt("sceneId");
        String type = r.get("type") == null ? "0" : r.get("type");
        JsonArray page = new JsonArray();
        JsonArray scenes = data.getAsJsonObject("news").getAsJsonArray("scenes");
        for (int i = scenes.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            JsonObject s = scenes.get(i).getAsJsonObject();
            if ((last == 0 || s.get("id").getAsInt() < last) && ("0".equals(type) || type.equals(s.get("type").getAsString()))) {
                page.add(s);
            }
        }
        return BackendServer.reply(200, "success", page);
    }

    /** Sends the SMS code: kept on the user as "captcha" and printed, as the phone would show it. */
    private JsonObject newGetCaptcha(BackendServer.Request r) {
        JsonObject u = BackendServer.find(data.getAsJsonArray("users"), "userName", r.get("telphone"));
        if (u == null) {
            return BackendServer.reply(201, "该手机号未注册", null);
        }
        String code = String.format("%06d", new Random().nextInt(1000000));
        u.addProperty("captcha", code);
        System.out.println("SMS to " + r.get("telphone") + ": " + code);
        return BackendServer.reply(200, "success", null);
    }

    private JsonObject destroyUser(BackendServer.Request r) {
        JsonArray users = data.getAsJsonArray("users");
        JsonObject u = BackendServer.find(users, "userName", r.get("userName"));
        if (u == null || !u.has("captcha") || !u.get("captcha").getAsString().equals(r.get("captcha"))) {
            return BackendServer.reply(201, "验证码错误", null);
        }
        users.remove(u);
        return BackendServer.reply(200, "success", null);
    }

    private JsonObject invitedUserList(BackendServer.Request r) {
        JsonObject u = BackendServer.find(data.getAsJsonArray("users"), "userName", r.get("username"));
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject f = e.getAsJsonObject();
            if (u != null && u.has("code") && f.has("inviteCode") && f.get("inviteCode").equals(u.get("code"))) {
                JsonObject o = new JsonObject();
                o.add("nickName", f.get("nickName"));
                o.add("headicon", f.get("headicon"));
                o.add("time", f.get("inviteTime"));
                list.add(o);
            }
        }
        return list.size() == 0 ? BackendServer.reply(202, "暂无邀请的好友", null) : BackendServer.reply(200, "success", list);
    }
}
