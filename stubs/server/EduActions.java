/*
 * Back-end stand-in: the education actions (protocol E1, JSON "name"), over the "edu" part of the data.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class EduActions {

    private final JsonObject edu;

    private EduActions(JsonObject edu) {
        this.edu = edu;
    }

    static void register(BackendServer server) {
        EduActions a = new EduActions(server.data().getAsJsonObject("edu"));
        server.on("myClass", a::myClass);
        server.on("applyStudentList", a::applyStudentList);
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : edu.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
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
}
