/*
 * Back-end stand-in: the education teacher and registration actions (protocol E1), over the "edu" part of the
 * data. A teacher's albums and lessons are held with status "1" (online, shown to students), "0" (offline) or
 * "deleted"; replies give them as the app's "ACTIVE" and "OFFLINE". Times are held as epoch milliseconds and
 * sent as "yyyy-MM-dd HH:mm:ss" (Beijing time); the lastTime/lastId cursors the app sends back page on them.
 * Registration reads the new keys "subjects" and "grades" (a school's grades and their classes, by class id).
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

class EduTeacherActions {

    private static final int PAGE = 10;

    private final JsonObject edu;

    private EduTeacherActions(JsonObject edu) {
        this.edu = edu;
    }

    static void register(BackendServer server) {
        EduTeacherActions a = new EduTeacherActions(server.data().getAsJsonObject("edu"));
        server.on("teacherMyAlbum", a::teacherMyAlbum);
        server.on("deleteAlbum", r -> a.setAlbumStatus(r, "deleted"));
        server.on("offlineAlbum", r -> a.setAlbumStatus(r, "0"));
        server.on("onlineAlbum", r -> a.setAlbumStatus(r, "1"));
        server.on("createAlbum", a::createAlbum);
        server.on("updateAlbumInfo", a::updateAlbumInfo);
        server.on("teacherAlbumDetail", a::teacherAlbumDetail);
        server.on("deleteCourse", r -> a.setCourseStatus(r, "deleted"));
        server.on("offlineCourse", r -> a.setCourseStatus(r, "0"));
        server.on("onlineCourse", r -> a.setCourseStatus(r, "1"));
        server.on("uploadCourse", a::uploadCourse);
        server.on("updateCourse", a::updateCourse);
        server.on("myAnswer", a::myAnswer);
        server.on("replyQuestion", a::replyQuestion);
        server.on("schoolList", a::schoolList);
        server.on("classList", a::classList);
        server.on("subjectList", a::subjectList);
        server.on("gradeList", a::gradeList);
        server.on("stuRegister", a::stuRegister);
        server.on("teacherRegister", a::teacherRegister);
    }

    // ---- data helpers

    private List<JsonObject> all(String list, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : edu.getAsJsonArray(list)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject find(String list, String field, String value) {
        return BackendServer.find(edu.getAsJsonArray(list), field, value);
    }

    private int nextId(String list) {
        int max = 0;
        for (JsonObject o : all(list, o -> true)) {
            max = Math.max(max, o.get("id").getAsInt());
        }
        return max + 1;
    }

    private JsonObject teacher(BackendServer.Request r) {
        return find("teachers", "username", r.get("username"));
    }

    private static boolean deleted(JsonObject o) {
        return "deleted".equals(o.get("status").getAsString());
    }

    /** The album, when it is the signed-in teacher's and not deleted. */
    private JsonObject ownAlbum(BackendServer.Request r, String albumId) {
        JsonObject teacher = teacher(r);
        JsonObject album = find("albums", "id", albumId);
        return teacher == null || album == null || deleted(album) || !album.get("teacherId").equals(teacher.get("id"))
                ? null : album;
    }

    private JsonObject ownCourse(BackendServer.Request r) {
        JsonObject course = find("courses", "id", r.get("courseId"));
        return course == null || deleted(course) || ownAlbum(r, course.get("albumId").getAsString()) == null ? null : course;
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format;
    }

    private static long cursor(String lastTime) {
        try {
            return lastTime == null || lastTime.isEmpty() ? Long.MAX_VALUE
                    : format("yyyy-MM-dd HH:mm:ss").parse(lastTime).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException("lastTime " + lastTime);
        }
    }

    /** The page after the cursor: newest first (seconds, then id); lastId 0 compares on the time alone. */
    private static List<JsonObject> page(List<JsonObject> items, String lastTime, int lastId) {
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get("updateTime").getAsLong() / 1000)
                .thenComparingInt(o -> o.get("id").getAsInt()).reversed());
        long last = cursor(lastTime);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            long time = o.get("updateTime").getAsLong() / 1000;
            if (out.size() < PAGE && (time < last || time == last && lastId != 0 && o.get("id").getAsInt() < lastId)) {
                out.add(o);
            }
        }
        return out;
    }

    private static void times(JsonObject from, JsonObject to) {
        long time = from.get("updateTime").getAsLong();
        to.addProperty("updateTime", format("yyyy-MM-dd HH:mm:ss").format(time));
        to.addProperty("updateTimeShow", format("yyyy-MM-dd").format(time));
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                o.add(f, from.get(f));
            }
        }
        return o;
    }

    private int commentCount(JsonObject course) {
        return all("comments", c -> c.get("courseId").equals(course.get("id"))).size();
    }

    private static String appStatus(JsonObject o) {
        return "1".equals(o.get("status").getAsString()) ? "ACTIVE" : "OFFLINE";
    }

    private static JsonObject ok() {
        return BackendServer.reply(200, "success", null);
    }

    private static JsonObject refused() {
        return BackendServer.reply(403, "无权操作", null);
    }

    // ---- albums

    private JsonObject teacherMyAlbum(BackendServer.Request r) {
        JsonObject teacher = teacher(r);
        JsonArray list = new JsonArray();
        if (teacher != null) {
            for (JsonObject a : page(all("albums", a -> a.get("teacherId").equals(teacher.get("id")) && !deleted(a)),
                    r.get("lastTime"), r.getInt("lastId"))) {
                JsonObject o = copy(a, "id", "title", "cover", "info", "pageview");
                List<JsonObject> courses = all("courses", c -> c.get("albumId").equals(a.get("id")) && !deleted(c));
                o.addProperty("courseCount", courses.size());
                o.addProperty("commentCount", courses.stream().mapToInt(this::commentCount).sum());
                o.addProperty("status", appStatus(a));
                o.add("teacher_id", teacher.get("id"));
                o.add("teacher_name", teacher.get("name"));
                times(a, o);
                list.add(o);
            }
        }
        return BackendServer.reply(200, "success", list);
    }

    private JsonObject setAlbumStatus(BackendServer.Request r, String status) {
        JsonObject album = ownAlbum(r, r.get("albumId"));
        if (album == null) {
            return refused();
        }
        album.addProperty("status", status);
        return ok();
    }

    private JsonObject createAlbum(BackendServer.Request r) {
        JsonObject teacher = teacher(r);
        if (teacher == null) {
            return refused();
        }
        JsonObject album = new JsonObject();
        album.addProperty("id", nextId("albums"));
        album.add("teacherId", teacher.get("id"));
        album.addProperty("title", r.get("title"));
        album.addProperty("cover", r.get("cover"));
        album.addProperty("info", r.get("info"));
        album.addProperty("status", "1");
        album.addProperty("pageview", 0);
        album.addProperty("recommend", false);
        album.addProperty("updateTime", System.currentTimeMillis());
        edu.getAsJsonArray("albums").add(album);
        return ok();
    }

    private JsonObject updateAlbumInfo(BackendServer.Request r) {
        JsonObject album = ownAlbum(r, r.get("albumId"));
        if (album == null) {
            return refused();
        }
        album.addProperty("title", r.get("title"));
        album.addProperty("info", r.get("info"));
        album.addProperty("cover", r.get("cover"));
        return ok();
    }

    // ---- lessons

    private JsonObject teacherAlbumDetail(BackendServer.Request r) {
        JsonObject album = ownAlbum(r, r.get("albumId"));
        if (album == null) {
            return BackendServer.reply(202, "暂无此专辑", null);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : page(all("courses", c -> c.get("albumId").equals(album.get("id")) && !deleted(c)),
                r.get("lastTime"), 0)) {
            JsonObject o = copy(c, "id", "title", "cover", "url", "duration", "pageview");
            o.addProperty("loveCount", c.getAsJsonArray("loves").size());
            o.addProperty("commentCount", commentCount(c));
            o.addProperty("status", appStatus(c));
            times(c, o);
            list.add(o);
        }
        return BackendServer.reply(200, "success", list);
    }

    private JsonObject setCourseStatus(BackendServer.Request r, String status) {
        JsonObject course = ownCourse(r);
        if (course == null) {
            return refused();
        }
        course.addProperty("status", status);
        return ok();
    }

    private JsonObject uploadCourse(BackendServer.Request r) {
        if (ownAlbum(r, r.get("albumId")) == null) {
            return refused();
        }
        JsonObject course = new JsonObject();
        course.addProperty("id", nextId("courses"));
        course.addProperty("albumId", r.getInt("albumId"));
        course.addProperty("title", r.get("title"));
        course.addProperty("cover", r.get("cover"));
        course.addProperty("url", r.get("url"));
        course.addProperty("duration", r.getInt("duration"));
        course.addProperty("status", "1");
        course.addProperty("pageview", 0);
        course.add("loves", new JsonArray());
        course.addProperty("updateTime", System.currentTimeMillis());
        edu.getAsJsonArray("courses").add(course);
        return ok();
    }

    private JsonObject updateCourse(BackendServer.Request r) {
        JsonObject course = ownCourse(r);
        if (course == null) {
            return refused();
        }
        course.addProperty("title", r.get("title"));
        return ok();
    }

    // ---- questions

    private JsonObject myAnswer(BackendServer.Request r) {
        JsonObject teacher = teacher(r);
        JsonArray list = new JsonArray();
        if (teacher != null) {
            for (JsonObject q : page(all("questions", q -> courseOf(r, q) != null), r.get("lastTime"), 0)) {
                JsonObject course = courseOf(r, q);
                JsonObject student = find("students", "id", q.get("studentId").getAsString());
                JsonObject o = copy(q, "id", "question", "reply", "courseId");
                o.add("studentName", student.get("name"));
                o.add("studentLogo", student.get("logo"));
                o.add("teacherName", teacher.get("name"));
                o.add("teacherLogo", teacher.get("logo"));
                o.add("courseTitle", course.get("title"));
                o.add("courseCover", course.get("cover"));
                o.addProperty("albumId", course.get("albumId").getAsString());
                times(q, o);
                list.add(o);
            }
        }
        return BackendServer.reply(200, "success", list);
    }

    private JsonObject courseOf(BackendServer.Request r, JsonObject question) {
        JsonObject course = find("courses", "id", question.get("courseId").getAsString());
        return course == null || ownAlbum(r, course.get("albumId").getAsString()) == null ? null : course;
    }

    private JsonObject replyQuestion(BackendServer.Request r) {
        JsonObject question = find("questions", "id", r.get("questionId"));
        if (question == null || courseOf(r, question) == null) {
            return refused();
        }
        if (question.has("reply") && !question.get("reply").isJsonNull() && !question.get("reply").getAsString().isEmpty()) {
            return BackendServer.reply(1019, "问题已回复", null);
        }
        question.addProperty("reply", r.get("reply"));
        question.addProperty("public", Boolean.parseBoolean(r.get("open")));
        return ok();
    }

    // ---- registration

    private JsonObject schoolList(BackendServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject s : all("schools", s -> true)) {
            list.add(copy(s, "id", "name", "logo", "address", "detail", "stuCount", "teacherCount"));
        }
        return list.size() == 0 ? BackendServer.reply(202, "暂无学校", null) : BackendServer.reply(200, "success", list);
    }

    private List<JsonObject> grades(BackendServer.Request r) {
        return all("grades", g -> g.get("schoolId").getAsString().equals(r.get("schoolId")));
    }

    private JsonObject classList(BackendServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject g : grades(r)) {
            if (g.getAsJsonArray("classes").size() > 0) {
                JsonObject o = new JsonObject();
                o.add("grade", g.get("name"));
                o.add("classDetail", g.get("classes"));
                list.add(o);
            }
        }
        return list.size() == 0 ? BackendServer.reply(202, "暂无班级", null) : BackendServer.reply(200, "success", list);
    }

    private JsonObject subjectList(BackendServer.Request r) {
        JsonArray list = edu.getAsJsonArray("subjects");
        return list.size() == 0 ? BackendServer.reply(202, "暂无科目", null) : BackendServer.reply(200, "success", list);
    }

    private JsonObject gradeList(BackendServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject g : grades(r)) {
            list.add(g.get("name"));
        }
        return list.size() == 0 ? BackendServer.reply(202, "暂无年级", null) : BackendServer.reply(200, "success", list);
    }

    private boolean registered(String username) {
        return find("students", "username", username) != null || find("teachers", "username", username) != null;
    }

    /** A new student, applying to the class chosen (the class master agrees or refuses). */
    private JsonObject stuRegister(BackendServer.Request r) {
        String grade = null;
        for (JsonObject g : grades(r)) {
            for (JsonElement c : g.getAsJsonArray("classes")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(r.get("classId"))) {
                    grade = g.get("name").getAsString();
                }
            }
        }
        if (grade == null || registered(r.get("username"))) {
            return BackendServer.reply(400, "无法注册", null);
        }
        JsonObject student = new JsonObject();
        student.addProperty("id", nextId("students"));
        student.addProperty("username", r.get("username"));
        student.addProperty("name", r.get("realName"));
        student.addProperty("logo", r.get("logo"));
        student.addProperty("grade", grade);
        student.addProperty("school", r.getInt("schoolId"));
        edu.getAsJsonArray("students").add(student);
        JsonObject c = find("classes", "id", r.get("classId"));
        if (c != null) {
            c.getAsJsonArray("applyIds").add(student.get("id"));
        }
        return ok();
    }

    private JsonObject teacherRegister(BackendServer.Request r) {
        JsonObject subject = find("subjects", "id", r.get("subjectId"));
        if (subject == null || find("schools", "id", r.get("schoolId")) == null || registered(r.get("username"))) {
            return BackendServer.reply(400, "无法注册", null);
        }
        JsonObject teacher = new JsonObject();
        teacher.addProperty("id", nextId("teachers"));
        teacher.addProperty("username", r.get("username"));
        teacher.addProperty("name", r.get("realName"));
        teacher.addProperty("logo", r.get("logo"));
        teacher.addProperty("grade", r.get("grade"));
        teacher.add("subject", subject.get("name"));
        teacher.addProperty("school", r.getInt("schoolId"));
        edu.getAsJsonArray("teachers").add(teacher);
        return ok();
    }
}
