/*
 * Back-end stand-in: the education course actions (albums, lessons, comments, questions, subscriptions; protocol E1),
 * over the "edu" part of the data. Albums and lessons are shown when their status is "1"; history "progress" holds
 * the seconds watched, replies give it as a percentage of the lesson's duration. Times go out as
 * "yyyy-MM-dd HH:mm:ss" (China time), and the lastTime/lastId/lastPageview cursors the app sends back page on them.
 * The bean builders (album, course, comment, question) and the paging helpers are meant for the teacher side too.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

class EduCourseActions {

    static final int PAGE = 10;

    final JsonObject edu;

    EduCourseActions(JsonObject edu) {
        this.edu = edu;
    }

    static void register(BackendServer server) {
        EduCourseActions a = new EduCourseActions(server.data().getAsJsonObject("edu"));
        server.on("homePage", a::homePage);
        server.on("albumHomePage", a::albumHomePage);
        server.on("subscribeAlbum", a::subscribeAlbum);
        server.on("cancleSubscribe", a::cancleSubscribe);
        server.on("courseHomePage", a::courseHomePage);
        server.on("noticeProgress", a::noticeProgress);
        server.on("noticePlayOver", a::noticePlayOver);
        server.on("loveCourse", a::loveCourse);
        server.on("cancleLove", a::cancleLove);
        server.on("makeQuestion", a::makeQuestion);
        server.on("makeComment", a::makeComment);
        server.on("questionList", a::questionList);
        server.on("commentList", a::commentList);
        server.on("myAlbum", a::myAlbum);
        server.on("lastAlbumList", a::lastAlbumList);
        server.on("recommentAlbumList", a::recommentAlbumList);
        server.on("lastAlbumSearch", a::lastAlbumSearch);
        server.on("recommendAlbumSearch", a::recommendAlbumSearch);
        server.on("myHistory", a::myHistory);
        server.on("myComment", a::myComment);
        server.on("teacherHomepage", a::teacherHomepage);
    }

    // ---- data helpers

    List<JsonObject> all(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : edu.getAsJsonArray(list)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject find(String list, String field, String value) {
        return BackendServer.find(edu.getAsJsonArray(list), field, value);
    }

    JsonObject student(BackendServer.Request r) {
        return find("students", "username", r.get("username"));
    }

    static int id(JsonObject o, String field) {
        return o.get(field).getAsInt();
    }

    static boolean online(JsonObject o) {
        return "1".equals(o.get("status").getAsString());
    }

    int nextId(String list) {
        int max = 0;
        for (JsonObject o : all(list)) {
            max = Math.max(max, id(o, "id"));
        }
        return max + 1;
    }

    static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format;
    }

    static String time(long ms) {
        return format("yyyy-MM-dd HH:mm:ss").format(ms);
    }

    /** A lastTime cursor in seconds; empty (the first page) is after everything. */
    static long cursor(String lastTime) {
        try {
            return lastTime == null || lastTime.isEmpty() ? Long.MAX_VALUE
                    : format("yyyy-MM-dd HH:mm:ss").parse(lastTime).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException("lastTime " + lastTime);
        }
    }

    /** The items after the cursor (key, id), ordered by key then id, both descending; lastId 0: from the start. */
    static List<JsonObject> page(List<JsonObject> items, String key, long lastKey, int lastId) {
        items.sort(Comparator.comparingLong((JsonObject o) -> key(o, key)).thenComparingInt(o -> id(o, "id")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            long k = key(o, key);
            if (out.size() < PAGE && (lastId == 0 || k < lastKey || k == lastKey && id(o, "id") < lastId)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Time keys in whole seconds, as the cursors the app sends back carry them. */
    private static long key(JsonObject o, String key) {
        long k = o.get(key).getAsLong();
        return key.equals("updateTime") ? k / 1000 : k;
    }

    /** The items older than lastTime, newest first. */
    static List<JsonObject> pageByTime(List<JsonObject> items, String lastTime) {
        return page(items, "updateTime", cursor(lastTime), lastTime == null || lastTime.isEmpty() ? 0 : Integer.MIN_VALUE);
    }

    static JsonObject ok(Object data) {
        return BackendServer.reply(200, "success", data);
    }

    // ---- beans

    List<JsonObject> coursesOf(int albumId, boolean onlineOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all("courses")) {
            if (id(c, "albumId") == albumId && (!onlineOnly || online(c))) {
                out.add(c);
            }
        }
        return out;
    }

    int commentCount(Predicate<JsonObject> course) {
        int n = 0;
        for (JsonObject c : all("comments")) {
            JsonObject lesson = find("courses", "id", c.get("courseId").getAsString());
            n += lesson != null && course.test(lesson) ? 1 : 0;
        }
        return n;
    }

    boolean subscribed(JsonObject student, int albumId) {
        for (JsonObject s : all("subscriptions")) {
            if (student != null && id(s, "studentId") == id(student, "id") && id(s, "albumId") == albumId) {
                return true;
            }
        }
        return false;
    }

    /** An album as EduCourseListBean; "subscribe" for the student given (or none). */
    JsonObject album(JsonObject a, JsonObject student) {
        int albumId = id(a, "id");
        JsonObject teacher = find("teachers", "id", a.get("teacherId").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("id", albumId);
        o.add("title", a.get("title"));
        o.add("cover", a.get("cover"));
        o.add("info", a.get("info"));
        o.addProperty("courseCount", coursesOf(albumId, true).size());
        o.addProperty("commentCount", commentCount(c -> id(c, "albumId") == albumId));
        o.add("pageview", a.get("pageview"));
        o.add("status", a.get("status"));
        o.add("teacher_id", a.get("teacherId"));
        o.add("teacher_name", teacher.get("name"));
        o.addProperty("updateTime", time(a.get("updateTime").getAsLong()));
        o.addProperty("updateTimeShow", time(a.get("updateTime").getAsLong()).substring(0, 10));
        o.addProperty("subscribe", subscribed(student, albumId));
        return o;
    }

    JsonObject history(JsonObject student, int courseId) {
        for (JsonObject h : all("history")) {
            if (student != null && id(h, "studentId") == id(student, "id") && id(h, "courseId") == courseId) {
                return h;
            }
        }
        return null;
    }

    /** A lesson as EduCourseDetailBean; progress (percent) and "love" for the student given (or none). */
    JsonObject course(JsonObject c, JsonObject student) {
        int courseId = id(c, "id");
        JsonObject h = history(student, courseId);
        int duration = c.get("duration").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", courseId);
        o.add("title", c.get("title"));
        o.add("cover", c.get("cover"));
        o.add("url", c.get("url"));
        o.addProperty("duration", duration);
        o.addProperty("progress", h == null || duration == 0 ? 0 : Math.min(100, id(h, "progress") * 100 / duration));
        o.addProperty("loveCount", c.getAsJsonArray("loves").size());
        o.addProperty("love", student != null && c.getAsJsonArray("loves").contains(student.get("id")));
        o.addProperty("commentCount", commentCount(x -> id(x, "id") == courseId));
        o.add("pageview", c.get("pageview"));
        o.add("status", c.get("status"));
        o.addProperty("updateTime", time(c.get("updateTime").getAsLong()));
        o.addProperty("updateTimeShow", time(c.get("updateTime").getAsLong()).substring(0, 10));
        return o;
    }

    private JsonObject teacherOfCourse(JsonObject lesson) {
        JsonObject a = find("albums", "id", lesson.get("albumId").getAsString());
        return find("teachers", "id", a.get("teacherId").getAsString());
    }

    /** A comment as EduCourseCommentBean. "albumId" carries the lesson's id: the app opens edu_course_detail with it. */
    JsonObject comment(JsonObject c) {
        JsonObject s = find("students", "id", c.get("studentId").getAsString());
        JsonObject lesson = find("courses", "id", c.get("courseId").getAsString());
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("name", s.get("name"));
        o.add("logo", s.get("logo"));
        o.add("comment", c.get("comment"));
        o.addProperty("albumId", lesson.get("id").getAsString());
        o.add("courseTitle", lesson.get("title"));
        o.add("courseCover", lesson.get("cover"));
        o.add("studentName", s.get("name"));
        o.add("studentLogo", s.get("logo"));
        o.add("teacherName", teacherOfCourse(lesson).get("name"));
        o.addProperty("updateTime", time(c.get("updateTime").getAsLong()));
        return o;
    }

    /** A question as EduCourseAnswerBean. "albumId" carries the lesson's id, as for comments. */
    JsonObject question(JsonObject q) {
        JsonObject s = find("students", "id", q.get("studentId").getAsString());
        JsonObject lesson = find("courses", "id", q.get("courseId").getAsString());
        JsonObject teacher = teacherOfCourse(lesson);
        JsonObject o = new JsonObject();
        o.add("id", q.get("id"));
        o.add("name", s.get("name"));
        o.add("title", lesson.get("title"));
        o.add("cover", lesson.get("cover"));
        o.add("question", q.get("question"));
        o.add("reply", q.get("reply"));
        o.add("studentName", s.get("name"));
        o.add("studentLogo", s.get("logo"));
        o.add("teacherName", teacher.get("name"));
        o.add("teacherLogo", teacher.get("logo"));
        o.add("courseId", lesson.get("id"));
        o.add("courseTitle", lesson.get("title"));
        o.add("courseCover", lesson.get("cover"));
        o.addProperty("albumId", lesson.get("id").getAsString());
        o.addProperty("updateTime", time(q.get("updateTime").getAsLong()));
        return o;
    }

    JsonArray albums(List<JsonObject> list, JsonObject student) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            out.add(album(a, student));
        }
        return out;
    }

    /** Online albums matching the filter. */
    List<JsonObject> onlineAlbums(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : all("albums")) {
            if (online(a) && filter.test(a)) {
                out.add(a);
            }
        }
        return out;
    }

    // ---- reads

    private JsonObject homePage(BackendServer.Request r) {
        JsonObject data = new JsonObject();
        data.add("recommendList", albums(page(onlineAlbums(a -> a.get("recommend").getAsBoolean()), "pageview", 0, 0), null));
        List<JsonObject> latest = page(onlineAlbums(a -> true), "updateTime", 0, 0);
        data.add("latestList", albums(latest.subList(0, Math.min(3, latest.size())), null));
        data.add("schoolList", edu.get("schools"));
        return ok(data);
    }

    private JsonObject albumHomePage(BackendServer.Request r) {
        JsonObject a = find("albums", "id", r.get("albumId"));
        if (a == null) {
            return BackendServer.reply(202, "暂无此专辑", null);
        }
        JsonObject student = student(r);
        JsonArray list = new JsonArray();
        List<JsonObject> lessons = coursesOf(id(a, "id"), true);
        lessons.sort(Comparator.comparingLong(c -> c.get("updateTime").getAsLong()));
        for (JsonObject c : lessons) {
            list.add(course(c, student));
        }
        JsonObject data = new JsonObject();
        data.add("courseList", list);
        data.add("info", a.get("info"));
        data.addProperty("subscribe", subscribed(student, id(a, "id")));
        return ok(data);
    }

    private JsonObject courseHomePage(BackendServer.Request r) {
        JsonObject c = find("courses", "id", r.get("courseId"));
        if (c == null) {
            return BackendServer.reply(202, "暂无此课程", null);
        }
        c.addProperty("pageview", c.get("pageview").getAsInt() + 1);
        return ok(course(c, student(r)));
    }

    private JsonObject commentList(BackendServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all("comments")) {
            if (c.get("courseId").getAsString().equals(r.get("courseId"))) {
                list.add(c);
            }
        }
        JsonArray out = new JsonArray();
        page(list, "updateTime", cursor(r.get("lastTime")), r.getInt("lastId")).forEach(c -> out.add(comment(c)));
        return ok(out);
    }

    private JsonObject questionList(BackendServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : all("questions")) {
            if (q.get("courseId").getAsString().equals(r.get("courseId")) && q.get("public").getAsBoolean()) {
                list.add(q);
            }
        }
        JsonArray out = new JsonArray();
        pageByTime(list, r.get("lastTime")).forEach(q -> out.add(question(q)));
        return ok(out);
    }

    private JsonObject myAlbum(BackendServer.Request r) {
        JsonObject student = student(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : all("albums")) {
            if (subscribed(student, id(a, "id"))) {
                list.add(a);
            }
        }
        return ok(albums(pageByTime(list, r.get("lastTime")), student));
    }

    private JsonObject lastAlbumList(BackendServer.Request r) {
        return ok(albums(page(onlineAlbums(a -> true), "updateTime", cursor(r.get("lastTime")), r.getInt("lastId")), null));
    }

    private JsonObject recommentAlbumList(BackendServer.Request r) {
        return ok(albums(page(onlineAlbums(a -> a.get("recommend").getAsBoolean()), "pageview",
                r.getInt("lastPageview"), r.getInt("lastId")), null));
    }

    /** Albums whose title holds the keyword; "local": only those of teachers of the user's own school, if the user has one. */
    private Predicate<JsonObject> search(BackendServer.Request r) {
        JsonObject user = student(r) != null ? student(r) : find("teachers", "username", r.get("username"));
        boolean local = "true".equals(r.get("local")) && user != null && user.has("school");
        String keyword = r.get("keyword") == null ? "" : r.get("keyword").trim();
        return a -> a.get("title").getAsString().contains(keyword) && (!local
                || find("teachers", "id", a.get("teacherId").getAsString()).get("school").equals(user.get("school")));
    }

    private JsonObject lastAlbumSearch(BackendServer.Request r) {
        return ok(albums(page(onlineAlbums(search(r)), "updateTime", cursor(r.get("lastTime")), r.getInt("lastId")), student(r)));
    }

    private JsonObject recommendAlbumSearch(BackendServer.Request r) {
        Predicate<JsonObject> search = search(r);
        return ok(albums(page(onlineAlbums(a -> a.get("recommend").getAsBoolean() && search.test(a)), "pageview",
                r.getInt("lastPageview"), r.getInt("lastId")), student(r)));
    }

    /** The albums of the lessons the student watched, by the last watch; their updateTime is that watch. */
    private JsonObject myHistory(BackendServer.Request r) {
        JsonObject student = student(r);
        List<JsonObject> watched = new ArrayList<>();
        for (JsonObject h : all("history")) {
            if (student != null && id(h, "studentId") == id(student, "id")) {
                JsonObject a = find("albums", "id", find("courses", "id", h.get("courseId").getAsString()).get("albumId").getAsString());
                JsonObject seen = null;
                for (JsonObject w : watched) {
                    seen = id(w, "id") == id(a, "id") ? w : seen;
                }
                if (seen == null) {
                    seen = a.deepCopy();
                    seen.addProperty("updateTime", 0);
                    watched.add(seen);
                }
                seen.addProperty("updateTime", Math.max(seen.get("updateTime").getAsLong(), h.get("updateTime").getAsLong()));
            }
        }
        return ok(albums(pageByTime(watched, r.get("lastTime")), student));
    }

    private JsonObject myComment(BackendServer.Request r) {
        JsonObject student = student(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all("comments")) {
            if (student != null && id(c, "studentId") == id(student, "id")) {
                list.add(c);
            }
        }
        JsonArray out = new JsonArray();
        pageByTime(list, r.get("lastTime")).forEach(c -> out.add(comment(c)));
        return ok(out);
    }

    private JsonObject teacherHomepage(BackendServer.Request r) {
        JsonObject t = find("teachers", "id", r.get("teacherId"));
        if (t == null) {
            return BackendServer.reply(202, "暂无此教师", null);
        }
        JsonObject teacher = new JsonObject();
        teacher.add("name", t.get("name"));
        teacher.add("logo", t.get("logo"));
        teacher.add("grade", t.get("grade"));
        teacher.add("subject", t.get("subject"));
        JsonObject school = new JsonObject();
        school.add("name", find("schools", "id", t.get("school").getAsString()).get("name"));
        teacher.add("school", school);
        JsonObject data = new JsonObject();
        data.add("teacher", teacher);
        data.add("albumList", albums(page(onlineAlbums(a -> a.get("teacherId").equals(t.get("id"))), "updateTime",
                cursor(r.get("lastTime")), r.getInt("lastId")), student(r)));
        return ok(data);
    }

    // ---- writes

    private JsonObject subscribeAlbum(BackendServer.Request r) {
        JsonObject student = student(r);
        if (student == null || find("albums", "id", r.get("albumId")) == null) {
            return BackendServer.reply(400, "仅学生可订阅", null);
        }
        if (!subscribed(student, r.getInt("albumId"))) {
            JsonObject s = new JsonObject();
            s.add("studentId", student.get("id"));
            s.addProperty("albumId", r.getInt("albumId"));
            edu.getAsJsonArray("subscriptions").add(s);
        }
        return ok(null);
    }

    private JsonObject cancleSubscribe(BackendServer.Request r) {
        JsonObject student = student(r);
        JsonArray list = edu.getAsJsonArray("subscriptions");
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject s = list.get(i).getAsJsonObject();
            if (student != null && id(s, "studentId") == id(student, "id") && id(s, "albumId") == r.getInt("albumId")) {
                list.remove(i);
            }
        }
        return ok(null);
    }

    private JsonObject watched(BackendServer.Request r, boolean over) {
        JsonObject student = student(r);
        JsonObject c = find("courses", "id", r.get("courseId"));
        if (student == null || c == null) {
            return BackendServer.reply(400, "仅学生记录进度", null);
        }
        JsonObject h = history(student, id(c, "id"));
        if (h == null) {
            h = new JsonObject();
            h.add("studentId", student.get("id"));
            h.add("courseId", c.get("id"));
            edu.getAsJsonArray("history").add(h);
        }
        h.addProperty("progress", over ? c.get("duration").getAsInt() : r.getInt("second"));
        h.addProperty("updateTime", System.currentTimeMillis());
        return ok(null);
    }

    private JsonObject noticeProgress(BackendServer.Request r) {
        return watched(r, false);
    }

    private JsonObject noticePlayOver(BackendServer.Request r) {
        return watched(r, true);
    }

    private JsonObject love(BackendServer.Request r, boolean love) {
        JsonObject student = student(r);
        JsonObject c = find("courses", "id", r.get("courseId"));
        if (student == null || c == null) {
            return BackendServer.reply(400, "仅学生可点赞", null);
        }
        JsonArray loves = c.getAsJsonArray("loves");
        loves.remove(student.get("id"));
        if (love) {
            loves.add(student.get("id"));
        }
        return ok(null);
    }

    private JsonObject loveCourse(BackendServer.Request r) {
        return love(r, true);
    }

    private JsonObject cancleLove(BackendServer.Request r) {
        return love(r, false);
    }

    /** A question or comment of the signed-in student on a lesson, under the given text field. */
    private JsonObject post(BackendServer.Request r, String list, String field) {
        JsonObject student = student(r);
        JsonObject c = find("courses", "id", r.get("courseId"));
        String text = r.get(field);
        if (student == null || c == null || text == null || text.trim().isEmpty()) {
            return BackendServer.reply(400, student == null ? "仅学生可发表" : "内容不能为空", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(list));
        o.add("courseId", c.get("id"));
        o.add("studentId", student.get("id"));
        o.addProperty(field, text);
        if (field.equals("question")) {
            o.addProperty("reply", "");
            o.addProperty("public", true);
        }
        o.addProperty("updateTime", System.currentTimeMillis());
        edu.getAsJsonArray(list).add(o);
        return ok(null);
    }

    private JsonObject makeQuestion(BackendServer.Request r) {
        return post(r, "questions", "question");
    }

    private JsonObject makeComment(BackendServer.Request r) {
        return post(r, "comments", "comment");
    }
}
