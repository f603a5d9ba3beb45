/*
 * Back-end stand-in: the short-video paths (plain GET/POST, dispatched by path), over the "shortvideo" part
 * of the data: acts (state, content = the introduction), tags (themes of an act, with summary and cover),
 * works (likes = the users who praised it; dayScore, weekScore, score = the heat the day, week and total
 * rankings sort by; a praise adds to each), comments (on a work, by a user of the data).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ShortVideoActions {

    private static final int PAGE_SIZE = 4;
    private static final int COMMENT_PAGE_SIZE = 10;

    private final JsonObject sv;
    private final JsonArray users;

    private ShortVideoActions(JsonObject data) {
        sv = data.getAsJsonObject("shortvideo");
        users = data.getAsJsonArray("users");
    }

    static void register(BackendServer server) {
        ShortVideoActions a = new ShortVideoActions(server.data());
        server.on("/act/isJoin", a::isJoin);
        server.on("/works/dayRanking", r -> a.ranking(r, "dayScore", "dRanking"));
        server.on("/works/weekRanking", r -> a.ranking(r, "weekScore", "wRanking"));
        server.on("/works/ranking", r -> a.ranking(r, "score", "mRanking"));
        server.on("/tag/hot", a::hotTags);
        server.on("/works/search", a::search);
        server.on("/works/detail", a::detail);
        server.on("/works/like", a::like);
        server.on("/works/share", a::share);
        server.on("/works/add", a::add);
        server.on("/works/userInfo", a::userInfo);
        server.on("/works/listByUser", a::listByUser);
        server.on("/works/userRanking", a::userRanking);
        server.on("/works/listByTime", r -> a.newest(a.worksOf(r.get("actId"), null), r.getInt("page")));
        server.on("/works/listByTag", a::listByTag);
        server.on("/tag/list", a::tags);
        server.on("/tag/detail", a::tagDetail);
        // the practice area answers /act/detail on its own host
        server.on("mvapi.channel.example/act/detail", a::introduction);
        server.on("/comment/list", a::comments);
        server.on("/comment/add", a::addComment);
    }

    private List<JsonObject> worksOf(String actId, String userName) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : sv.getAsJsonArray("works")) {
            JsonObject w = e.getAsJsonObject();
            if ((actId == null || w.get("actId").getAsString().equals(actId))
                    && (userName == null || w.get("userName").getAsString().equals(userName))) {
                list.add(w);
            }
        }
        return list;
    }

    /** The act's works by the given heat, highest first (ties: older first). */
    private List<JsonObject> ranked(String actId, String field) {
        List<JsonObject> list = worksOf(actId, null);
        list.sort((a, b) -> a.get(field).getAsInt() != b.get(field).getAsInt()
                ? b.get(field).getAsInt() - a.get(field).getAsInt() : a.get("id").getAsInt() - b.get("id").getAsInt());
        return list;
    }

    /** A work as ShortVideoBean reads it, its heat from the given field. */
    private JsonObject bean(JsonObject w, String scoreField) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "title", "logo", "videoUrl"}) {
            o.add(f, w.get(f));
        }
        JsonObject user = BackendServer.find(users, "userName", w.get("userName").getAsString());
        o.addProperty("userNickName", user.get("nickName").getAsString());
        o.addProperty("userLogo", user.get("headicon").getAsString());
        o.addProperty("thumbsCount", w.getAsJsonArray("likes").size());
        o.addProperty("commentNumber", commentsOf(w).size());
        o.add("score", w.get(scoreField));
        JsonObject tag = BackendServer.find(sv.getAsJsonArray("tags"), "id", w.get("tagId").getAsString());
        o.addProperty("tagName", tag == null ? "" : tag.get("name").getAsString());
        return o;
    }

    private static JsonObject list(JsonArray data) {
        return data.size() == 0 ? BackendServer.reply(202, "暂无数据", null) : BackendServer.reply(200, "success", data);
    }

    private JsonObject isJoin(BackendServer.Request r) {
        JsonObject act = BackendServer.find(sv.getAsJsonArray("acts"), "id", r.get("actId"));
        return act == null ? BackendServer.reply(202, "活动不存在", null)
                : BackendServer.reply(200, "success", act.get("state"));
    }

    private JsonObject ranking(BackendServer.Request r, String field, String rankField) {
        List<JsonObject> all = ranked(r.get("actId"), field);
        JsonArray data = new JsonArray();
        for (int i = (r.getInt("page") - 1) * PAGE_SIZE; i >= 0 && i < all.size() && data.size() < PAGE_SIZE; i++) {
            JsonObject o = bean(all.get(i), field);
            o.addProperty(rankField, i + 1);
            data.add(o);
        }
        return list(data);
    }

    /** The act's themes, those with the most works first. */
    private JsonObject hotTags(BackendServer.Request r) {
        List<JsonObject> tags = new ArrayList<>();
        for (JsonElement e : sv.getAsJsonArray("tags")) {
            if (e.getAsJsonObject().get("actId").getAsString().equals(r.get("actId"))) {
                tags.add(e.getAsJsonObject());
            }
        }
        List<JsonObject> works = worksOf(r.get("actId"), null);
        tags.sort((a, b) -> count(works, b) - count(works, a));
        JsonArray data = new JsonArray();
        for (JsonObject t : tags) {
            data.add(theme(t));
        }
        return list(data);
    }

    private static int count(List<JsonObject> works, JsonObject tag) {
        int n = 0;
        for (JsonObject w : works) {
            n += w.get("tagId").equals(tag.get("id")) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject theme(JsonObject tag) {
        JsonObject o = new JsonObject();
        o.add("id", tag.get("id"));
        o.add("name", tag.get("name"));
        return o;
    }

    /** Works whose title and themes whose name hold the key; type all, tag (themes) or works. */
    private JsonObject search(BackendServer.Request r) {
        String key = r.get("key") == null ? "" : r.get("key");
        String type = r.get("type");
        JsonObject data = new JsonObject();
        JsonArray works = new JsonArray();
        JsonArray tags = new JsonArray();
        if (!"tag".equals(type)) {
            for (JsonObject w : worksOf(r.get("actId"), null)) {
                if (w.get("title").getAsString().contains(key)) {
                    works.add(bean(w, "score"));
                }
            }
        }
        if (!"works".equals(type)) {
            for (JsonElement e : sv.getAsJsonArray("tags")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("actId").getAsString().equals(r.get("actId")) && t.get("name").getAsString().contains(key)) {
                    tags.add(theme(t));
                }
            }
        }
        data.add("works", works);
        data.add("tags", tags);
        return BackendServer.reply(200, "success", data);
    }

    private JsonObject work(BackendServer.Request r) {
        return BackendServer.find(sv.getAsJsonArray("works"), "id", r.get("id"));
    }

    private JsonObject detail(BackendServer.Request r) {
        JsonObject w = work(r);
        return w == null ? BackendServer.reply(202, "作品不存在", null) : BackendServer.reply(200, "success", bean(w, "score"));
    }

    /** A praise counts once per user and adds one to each heat. */
    private JsonObject like(BackendServer.Request r) {
        JsonObject w = work(r);
        String userName = r.get("userName");
        if (w == null || BackendServer.find(users, "userName", userName) == null) {
            return BackendServer.reply(400, "点赞失败！", null);
        }
        JsonArray likes = w.getAsJsonArray("likes");
        for (JsonElement e : likes) {
            if (e.getAsString().equals(userName)) {
                return BackendServer.reply(400, "您已经点过赞了！", null);
            }
        }
        likes.add(userName);
        for (String f : new String[]{"dayScore", "weekScore", "score"}) {
            w.addProperty(f, w.get(f).getAsInt() + 1);
        }
        return BackendServer.reply(200, "success", null);
    }

    /** A share of a work was made: counts it and answers the work's share count. */
    private JsonObject share(BackendServer.Request r) {
        JsonObject w = work(r);
        if (w == null) {
            return BackendServer.reply(202, "作品不存在", null);
        }
        w.addProperty("shares", w.get("shares").getAsInt() + 1);
        return BackendServer.reply(200, "success", w.get("shares"));
    }

    /** Registers an uploaded work with an act that is running; tagId 0 is no theme. */
    private JsonObject add(BackendServer.Request r) {
        JsonObject act = BackendServer.find(sv.getAsJsonArray("acts"), "id", r.get("actId"));
        if (act == null || !act.get("state").getAsString().equals("BEGINNING")
                || BackendServer.find(users, "userName", r.get("userName")) == null || r.get("title") == null) {
            return BackendServer.reply(400, "上传失败", null);
        }
        JsonArray works = sv.getAsJsonArray("works");
        int id = 0;
        for (JsonElement e : works) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject w = new JsonObject();
        w.addProperty("id", id + 1);
        w.addProperty("actId", r.get("actId"));
        w.addProperty("userName", r.get("userName"));
        w.addProperty("title", r.get("title"));
        w.addProperty("logo", r.get("logo"));
        w.addProperty("videoUrl", r.get("videoUrl"));
        w.addProperty("tagId", r.getInt("tagId"));
        w.add("likes", new JsonArray());
        for (String f : new String[]{"shares", "dayScore", "weekScore", "score"}) {
            w.addProperty(f, 0);
        }
        works.add(w);
        return BackendServer.reply(200, "success", null);
    }

    /** The work's place on its act's ranking by the given heat, 0 when it is not on the first page. */
    private int rank(JsonObject w, String field) {
        int rank = ranked(w.get("actId").getAsString(), field).indexOf(w) + 1;
        return rank <= PAGE_SIZE ? rank : 0;
    }

    private JsonObject userInfo(BackendServer.Request r) {
        JsonObject user = BackendServer.find(users, "userName", r.get("userName"));
        if (user == null) {
            return BackendServer.reply(202, "用户不存在", null);
        }
        List<JsonObject> works = worksOf(null, r.get("userName"));
        int likes = 0;
        int week = 0;
        int total = 0;
        for (JsonObject w : works) {
            likes += w.getAsJsonArray("likes").size();
            week += rank(w, "weekScore") > 0 ? 1 : 0;
            total += rank(w, "score") > 0 ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.add("nickName", user.get("nickName"));
        data.add("logo", user.get("headicon"));
        data.addProperty("worksCount", works.size());
        data.addProperty("likeCount", likes);
        data.addProperty("wRankingCount", week);
        data.addProperty("mRankingCount", total);
        return BackendServer.reply(200, "success", data);
    }

    /** The user's works (of every act, as the user card counts them), newest first. */
    private JsonObject listByUser(BackendServer.Request r) {
        List<JsonObject> works = worksOf(null, r.get("userName"));
        JsonArray data = new JsonArray();
        for (int i = works.size() - 1; i >= 0; i--) {
            data.add(bean(works.get(i), "score"));
        }
        return list(data);
    }

    /** The user's works on their act's total ranking (as the user card counts them), newest first. */
    private JsonObject userRanking(BackendServer.Request r) {
        List<JsonObject> works = worksOf(null, r.get("userName"));
        JsonArray data = new JsonArray();
        for (int i = works.size() - 1; i >= 0; i--) {
            int rank = rank(works.get(i), "score");
            if (rank > 0) {
                JsonObject o = bean(works.get(i), "score");
                o.addProperty("mRanking", rank);
                data.add(o);
            }
        }
        return list(data);
    }

    /** A page of the works, newest (last added) first. */
    private JsonObject newest(List<JsonObject> works, int page) {
        JsonArray data = new JsonArray();
        for (int i = works.size() - 1 - (page - 1) * PAGE_SIZE; page > 0 && i >= 0 && data.size() < PAGE_SIZE; i--) {
            data.add(bean(works.get(i), "score"));
        }
        return list(data);
    }

    private JsonObject listByTag(BackendServer.Request r) {
        List<JsonObject> works = new ArrayList<>();
        for (JsonObject w : worksOf(null, null)) {
            if (w.get("tagId").getAsString().equals(r.get("tagId"))) {
                works.add(w);
            }
        }
        return newest(works, r.getInt("page"));
    }

    /** A theme with its summary and cover. */
    private static JsonObject themeDetail(JsonObject tag) {
        JsonObject o = theme(tag);
        o.add("summary", tag.get("summary"));
        o.add("logo", tag.get("logo"));
        return o;
    }

    private JsonObject tags(BackendServer.Request r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : sv.getAsJsonArray("tags")) {
            if (e.getAsJsonObject().get("actId").getAsString().equals(r.get("actId"))) {
                data.add(themeDetail(e.getAsJsonObject()));
            }
        }
        return list(data);
    }

    private JsonObject tagDetail(BackendServer.Request r) {
        JsonObject tag = BackendServer.find(sv.getAsJsonArray("tags"), "id", r.get("id"));
        return tag == null ? BackendServer.reply(202, "主题不存在", null) : BackendServer.reply(200, "success", themeDetail(tag));
    }

    /** The act's introduction text. */
    private JsonObject introduction(BackendServer.Request r) {
        JsonObject act = BackendServer.find(sv.getAsJsonArray("acts"), "id", r.get("actId"));
        return act == null ? BackendServer.reply(202, "活动不存在", null) : BackendServer.reply(200, "success", act.get("content"));
    }

    private List<JsonObject> commentsOf(JsonObject w) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : sv.getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("workId").equals(w.get("id"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The work's comments, newest first, 10 a page, with their writers' names and avatars. */
    private JsonObject comments(BackendServer.Request r) {
        JsonObject w = work(r);
        List<JsonObject> all = w == null ? new ArrayList<>() : commentsOf(w);
        JsonArray data = new JsonArray();
        int page = r.getInt("page");
        for (int i = all.size() - 1 - (page - 1) * COMMENT_PAGE_SIZE; page > 0 && i >= 0 && data.size() < COMMENT_PAGE_SIZE; i--) {
            JsonObject c = all.get(i);
            JsonObject user = BackendServer.find(users, "userName", c.get("userName").getAsString());
            JsonObject o = new JsonObject();
            o.add("content", c.get("content"));
            o.add("time", c.get("time"));
            o.add("userNickName", user.get("nickName"));
            o.add("userLogo", user.get("headicon"));
            data.add(o);
        }
        return list(data);
    }

    /** A user of the data comments on a work; the reply is the work's comment count. */
    private JsonObject addComment(BackendServer.Request r) {
        JsonObject w = work(r);
        String content = r.get("content");
        if (w == null || BackendServer.find(users, "userName", r.get("userName")) == null
                || content == null || content.trim().isEmpty()) {
            return BackendServer.reply(400, "评论失败！", null);
        }
        JsonArray comments = sv.getAsJsonArray("comments");
        JsonObject c = new JsonObject();
        c.addProperty("id", comments.size() == 0 ? 1 : comments.get(comments.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
        c.add("workId", w.get("id"));
        c.addProperty("userName", r.get("userName"));
        c.addProperty("content", content);
        c.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comments.add(c);
        return BackendServer.reply(200, "success", commentsOf(w).size());
    }
}
