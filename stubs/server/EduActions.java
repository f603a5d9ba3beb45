/*
 * Back-end stand-in: the education actions (protocol E1, JSON "name"), over the "edu" part of the data.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

class EduActions {

    private static final int PAGE = 10;

    private final BackendServer server;
    private final JsonObject edu;

    private EduActions(BackendServer server) {
        this.server = server;
        this.edu = server.data().getAsJsonObject("edu");
    }

    static void register(BackendServer server) {
        EduActions a = new EduActions(server);
        server.on("myClass", a::myClass);
        server.on("applyStudentList", a::applyStudentList);
        server.on("agreeApply", r -> a.answerApply(r, true));
        server.on("refuseApply", r -> a.answerApply(r, false));
        server.on("getToken", a::getToken);
        server.on("sendNotice", a::sendNotice);
        server.on("classNoticeList", a::classNoticeList);
        server.on("classNoticeDetail", a::classNoticeDetail);
        server.on("myQuestion", a::myQuestion);
        server.on("schoolDetailList", a::schoolDetailList);
        server.on("myExam", a::myExam);
        server.on("userInfo", a::userInfo);
    }

    /** Times are held as epoch milliseconds and sent as "yyyy-MM-dd HH:mm:ss" (Beijing time). */
    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format;
    }

    private static String time(JsonObject o) {
        return format("yyyy-MM-dd HH:mm:ss").format(o.get("updateTime").getAsLong());
    }

    /** The paging cursor the app sends back (a time as sent), or no bound for the first page. */
    private static long before(String lastTime) {
        try {
            return lastTime == null || lastTime.isEmpty() ? Long.MAX_VALUE
                    : format("yyyy-MM-dd HH:mm:ss").parse(lastTime).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The items of the list newer-first, older than the cursor, one page. */
    private List<JsonObject> page(String list, String lastTime, Predicate<JsonObject> keep) {
        long before = before(lastTime);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : edu.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (keep.test(o) && o.get("updateTime").getAsLong() < before) {
                items.add(o);
            }
        }
        items.sort((x, y) -> Long.compare(y.get("updateTime").getAsLong(), x.get("updateTime").getAsLong()));
        return items.subList(0, Math.min(PAGE, items.size()));
    }

    private JsonObject find(String list, String field, String value) {
        return BackendServer.find(edu.getAsJsonArray(list), field, value);
    }

    private static boolean contains(JsonArray ids, int id) {
        for (JsonElement e : ids) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /** The class of the user: the one the teacher masters, or the one the student is in. */
    private JsonObject classOf(String username) {
        JsonObject teacher = find("teachers", "username", username);
        JsonObject student = find("students", "username", username);
        for (JsonElement e : edu.getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (teacher != null && c.get("masterId").getAsInt() == teacher.get("id").getAsInt()
                    || student != null && contains(c.getAsJsonArray("studentIds"), student.get("id").getAsInt())) {
                return c;
            }
        }
        return null;
    }

    private JsonObject person(JsonObject who, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (who.has(f)) {
                o.add(f, who.get(f));
            }
        }
        return o;
    }

    private JsonArray students(JsonArray ids, String... fields) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject s = find("students", "id", id.getAsString());
            JsonObject o = person(s, fields);
            if (s.has("school")) {
                JsonObject school = new JsonObject();
                school.add("name", find("schools", "id", s.get("school").getAsString()).get("name"));
                o.add("school", school);
            }
            list.add(o);
        }
        return list;
    }

    private JsonObject myClass(BackendServer.Request r) {
        JsonObject c = classOf(r.get("username"));
        if (c == null) {
            return BackendServer.reply(202, "暂无班级", null);
        }
        JsonObject data = new JsonObject();
        data.add("master", person(find("teachers", "id", c.get("masterId").getAsString()), "id", "name", "logo"));
        JsonObject latest = null;
        for (JsonElement e : edu.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("classId").equals(c.get("id"))
                    && (latest == null || n.get("updateTime").getAsLong() > latest.get("updateTime").getAsLong())) {
                latest = n;
            }
        }
        if (latest != null) {
            data.add("notice", person(latest, "id", "title", "content"));
        }
        data.add("studentList", students(c.getAsJsonArray("studentIds"), "id", "name", "logo"));
        return BackendServer.reply(200, "success", data);
    }

    private JsonObject applyStudentList(BackendServer.Request r) {
        JsonObject c = classOf(r.get("username"));
        JsonObject teacher = find("teachers", "username", r.get("username"));
        if (c == null || teacher == null) {
            return BackendServer.reply(202, "暂无班级", null);
        }
        return BackendServer.reply(200, "success", students(c.getAsJsonArray("applyIds"), "id", "name", "logo", "grade"));
    }

    private JsonObject answerApply(BackendServer.Request r, boolean agree) {
        JsonObject c = classOf(r.get("username"));
        JsonPrimitive id = new JsonPrimitive(r.getInt("studentId"));
        if (c == null || find("teachers", "username", r.get("username")) == null
                || !c.getAsJsonArray("applyIds").remove(id)) {
            return BackendServer.reply(202, "暂无该申请", null);
        }
        if (agree) {
            c.getAsJsonArray("studentIds").add(id);
        }
        return BackendServer.reply(200, "success", null);
    }

    private JsonObject getToken(BackendServer.Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("token", BackendServer.uploadToken("edu"));
        data.addProperty("prefix", "edu/");
        return BackendServer.reply(200, "success", data);
    }

    private JsonObject sendNotice(BackendServer.Request r) {
        JsonObject c = classOf(r.get("username"));
        if (c == null || find("teachers", "username", r.get("username")) == null) {
            return BackendServer.reply(202, "暂无班级", null);
        }
        JsonArray notices = edu.getAsJsonArray("notices");
        int id = 0;
        for (JsonElement e : notices) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonArray pics = new JsonArray();
        for (String key : r.get("imgs").split(",")) {
            if (!key.isEmpty()) {
                pics.add(key);
            }
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", id + 1);
        n.add("classId", c.get("id"));
        n.addProperty("title", r.get("title"));
        n.addProperty("content", r.get("content"));
        n.add("picList", pics);
        n.addProperty("updateTime", System.currentTimeMillis());
        notices.add(n);
        return BackendServer.reply(200, "success", null);
    }

    /** A notice as the app reads it; uploaded picture keys become addresses on this server. */
    private JsonObject notice(JsonObject n) {
        JsonObject o = person(n, "id", "title", "content");
        JsonArray pics = new JsonArray();
        for (JsonElement p : n.getAsJsonArray("picList")) {
            pics.add(p.getAsString().startsWith("http") ? p.getAsString() : server.baseUrl() + "/" + p.getAsString());
        }
        o.add("picList", pics);
        o.addProperty("updateTime", time(n));
        o.addProperty("updateTimeShow", format("yyyy-MM-dd HH:mm").format(n.get("updateTime").getAsLong()));
        return o;
    }

    private JsonObject classNoticeList(BackendServer.Request r) {
        JsonObject c = classOf(r.get("username"));
        if (c == null) {
            return BackendServer.reply(202, "暂无班级", null);
        }
        JsonArray list = new JsonArray();
        for (JsonObject n : page("notices", r.get("lastTime"), n -> n.get("classId").equals(c.get("id")))) {
            list.add(notice(n));
        }
        return BackendServer.reply(200, "success", list);
    }

    private JsonObject classNoticeDetail(BackendServer.Request r) {
        JsonObject n = find("notices", "id", r.get("noticeId"));
        return n == null ? BackendServer.reply(202, "暂无该公告", null) : BackendServer.reply(200, "success", notice(n));
    }

    /** The student's questions with the course asked about and the replying teacher (the album's). */
    private JsonObject myQuestion(BackendServer.Request r) {
        JsonObject student = find("students", "username", r.get("username"));
        if (student == null) {
            return BackendServer.reply(202, "暂无提问", null);
        }
        JsonArray list = new JsonArray();
        for (JsonObject q : page("questions", r.get("lastTime"), q -> q.get("studentId").equals(student.get("id")))) {
            JsonObject course = find("courses", "id", q.get("courseId").getAsString());
            JsonObject album = find("albums", "id", course.get("albumId").getAsString());
            JsonObject teacher = find("teachers", "id", album.get("teacherId").getAsString());
            JsonObject o = person(q, "id", "question", "reply", "courseId");
            o.add("title", course.get("title"));
            o.add("cover", course.get("cover"));
            o.add("courseTitle", course.get("title"));
            o.add("courseCover", course.get("cover"));
            // "albumId" carries the lesson's id, as in EduCourseActions: the app opens edu_course_detail with it
            o.addProperty("albumId", course.get("id").getAsString());
            o.add("teacherName", teacher.get("name"));
            o.add("teacherLogo", teacher.get("logo"));
            o.add("studentName", student.get("name"));
            o.add("studentLogo", student.get("logo"));
            o.addProperty("updateTime", time(q));
            list.add(o);
        }
        return BackendServer.reply(200, "success", list);
    }

    private JsonObject schoolDetailList(BackendServer.Request r) {
        return BackendServer.reply(200, "success", edu.getAsJsonArray("schools"));
    }

    /** Year and term 0: the terms the student has results in; else that term's exams. 1022: no results. */
    private JsonObject myExam(BackendServer.Request r) {
        JsonObject student = find("students", "username", r.get("username"));
        JsonArray terms = new JsonArray();
        JsonArray exams = new JsonArray();
        for (JsonElement e : edu.getAsJsonArray("exams")) {
            JsonObject x = e.getAsJsonObject();
            if (student == null || !x.get("studentId").equals(student.get("id"))) {
                continue;
            }
            JsonObject term = person(x, "year", "term");
            term.addProperty("show", x.get("year").getAsInt() + "年第" + x.get("term").getAsInt() + "学期");
            if (!terms.contains(term)) {
                terms.add(term);
            }
            if (x.get("year").getAsInt() == r.getInt("year") && x.get("term").getAsInt() == r.getInt("term")) {
                exams.add(person(x, "title", "score", "result"));
            }
        }
        if (terms.size() == 0) {
            return BackendServer.reply(1022, "暂无任何成绩", null);
        }
        JsonObject data = new JsonObject();
        data.add("termList", terms);
        data.add("examList", exams);
        return BackendServer.reply(200, "success", data);
    }

    /** The edu profile: role STUDENT, MASTER (masters a class) or TEACHER, with school and class grade. */
    private JsonObject userInfo(BackendServer.Request r) {
        JsonObject teacher = find("teachers", "username", r.get("username"));
        JsonObject who = teacher != null ? teacher : find("students", "username", r.get("username"));
        if (who == null) {
            return BackendServer.reply(202, "暂无信息", null);
        }
        JsonObject data = person(who, "name", "logo", "grade", "subject");
        data.addProperty("role", teacher == null ? "STUDENT" : classOf(r.get("username")) != null ? "MASTER" : "TEACHER");
        JsonObject school = new JsonObject();
        school.add("name", find("schools", "id", who.get("school").getAsString()).get("name"));
        data.add("school", school);
        JsonObject classDetail = new JsonObject();
        classDetail.add("grade", who.get("grade"));
        data.add("classDetail", classDetail);
        return BackendServer.reply(200, "success", data);
    }
}
