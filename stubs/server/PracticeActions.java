/*
 * Back-end stand-in: the volunteer practice paths (plain HTTP and E3), over the "practice" part of the data:
 * institutions, streets (practice posts and stations), orgs (volunteer teams), volunteers (by phone),
 * activities, news and sections (study), menus, order types and orders, volunteer and team tags. The practice
 * circle (tag 342) is served by CircleActions.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class PracticeActions {

    private static final int PAGE_SIZE = 10;
    /** Metres from an activity's place within which a location sign-in counts. */
    private static final int SIGN_RANGE = 500;

    private final JsonObject practice;

    private PracticeActions(JsonObject practice) {
        this.practice = practice;
    }

    static void register(BackendServer server) {
        PracticeActions a = new PracticeActions(server.data().getAsJsonObject("practice"));
        server.on("/menu/layoutList", a::layoutList);
        server.on("/ins/homeHL", a::homeHL);
        server.on("/vol/isVol", a::isVol);
        server.on("/act/list", r -> a.activities("streetId", r.get("instId"), r));
        server.on("/act/listByOrg", r -> a.activities("orgId", r.get("orgId"), r));
        server.on("/act/listBySite", r -> a.activities("type", r.get("type"), r));
        server.on("/act/detail", a::detail);
        server.on("/act/like", a::like);
        server.on("/vol/joinAct", a::joinAct);
        server.on("/vol/volSignHL", a::volSign);
        server.on("/vol/volSign", r -> a.placeSign(r, true));
        server.on("/vol/volSignOut", r -> a.placeSign(r, false));
        server.on("/street/detail", a::streetDetail);
        server.on("/street/siteStreetList", a::siteStreetList);
        server.on("/order/option", a::orderOption);
        server.on("/order/add", a::orderAdd);
        server.on("/App_Config/news/subSection", a::subSection);
        server.on("/App_Config/app/homeNews", a::homeNews);
        server.on("/rank/rankList", a::rankList);
        String[][] byField = {{"ActTime", "serviceTimes", "actTimes"}, {"ActNum", "serviceNums", "actNums"}, {"Score", "totalScore", "score"}};
        for (String[] by : byField) {
            server.on("/vol/listBy" + by[0], r -> page(a.volunteers(null, by[1]), r));
            server.on("/street/listBy" + by[0] + (by[0].equals("ActNum") ? "s" : ""), r -> page(a.streets(r.get("instId"), by[2]), r));
        }
        server.on("/org/listByActTime", r -> page(a.teams(null, "actTimes"), r));
        server.on("/org/listByActNums", r -> page(a.teams(null, "actNums"), r));
        server.on("/org/listBySite", r -> page(a.teams(null, "actScore"), r));
        server.on("/org/search", r -> page(a.matching(a.teams(null, "actScore"), r.get("name"), null), r));
        server.on("/org/details", a::orgDetail);
        server.on("/org/tags", r -> BackendServer.reply(200, "success", a.list("teamTags")));
        server.on("/vol/briefInfo", r -> a.brief(BackendServer.find(a.list("volunteers"), "id", r.get("volId"))));
        server.on("/vol/listBySite", r -> page(a.volunteers(null, "totalScore"), r));
        server.on("/vol/volByOrg", r -> page(a.matching(a.volunteers(null, "totalScore"), null, r.get("orgId")), r));
        server.on("/vol/search", r -> page(a.matching(a.volunteers(null, "totalScore"), r.get("key"), r.get("orgId")), r));
        server.on("/vol/option", r -> BackendServer.reply(200, "success", a.list("volunteerTags")));
        server.on("/street/simpleList", r -> a.reply(a.streets(r.get("instId"), null)));
        server.on("/vol/mass", a::mass);
        server.on("/vol/join", a::join);
    }

    private JsonArray list(String name) {
        return practice.getAsJsonArray(name);
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The page (1-based "page" parameter) of a list, or 202 when it holds nothing. */
    private static JsonObject page(JsonArray all, BackendServer.Request r) {
        int page = Math.max(1, r.getInt("page"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < all.size() && i < page * PAGE_SIZE; i++) {
            out.add(all.get(i));
        }
        return out.size() == 0 ? BackendServer.reply(202, "暂无数据", null) : BackendServer.reply(200, "success", out);
    }

    private JsonObject volunteer(String phone) {
        return phone == null ? null : BackendServer.find(list("volunteers"), "phone", phone);
    }

    /** An activity as the lists read it (PracticeAcitivityBean), with its joined count. */
    private static JsonObject listed(JsonObject act) {
        JsonObject o = act.deepCopy();
        o.addProperty("volunteerNum", act.getAsJsonArray("volIds").size());
        o.remove("content");
        o.remove("likes");
        o.remove("signs");
        o.remove("qrCode");
        o.remove("signTimes");
        return o;
    }

    private JsonObject layoutList(BackendServer.Request r) {
        JsonObject data = new JsonObject();
        data.add("top", list("menus"));
        return BackendServer.reply(200, "success", data);
    }

    private JsonObject homeHL(BackendServer.Request r) {
        JsonObject inst = r.get("insId") == null ? null : BackendServer.find(list("institutions"), "id", r.get("insId"));
        if (inst == null) {
            return BackendServer.reply(202, "暂无机构", null);
        }
        JsonObject data = new JsonObject();
        JsonArray recAct = new JsonArray();
        int acts = 0;
        for (JsonElement e : list("activities")) {
            JsonObject act = e.getAsJsonObject();
            if (act.get("instId").equals(inst.get("id"))) {
                acts++;
                if (act.get("recommend").getAsBoolean()) {
                    recAct.add(listed(act));
                }
            }
        }
        int vols = 0;
        for (JsonElement e : list("volunteers")) {
            vols += "PASS".equals(e.getAsJsonObject().get("status").getAsString()) ? 1 : 0;
        }
        JsonArray news = new JsonArray();
        for (JsonElement e : list("news")) {
            if (e.getAsJsonObject().get("catalogID").equals(inst.get("catalogId")) && news.size() < 5) {
                news.add(e);
            }
        }
        data.addProperty("actCount", acts);
        data.addProperty("volCount", vols);
        data.add("catalogId", inst.get("catalogId"));
        data.add("recAct", recAct);
        data.add("news", news);
        return BackendServer.reply(200, "success", data);
    }

    /** The user's volunteer record (PracticeIsVolunteerBean / PracticeVolunteerDetailBean); volId 0 for none. */
    private JsonObject isVol(BackendServer.Request r) {
        return brief(volunteer(r.get("phone")));
    }

    private JsonObject brief(JsonObject vol) {
        JsonObject data = new JsonObject();
        if (vol == null) {
            data.addProperty("volId", 0);
            return BackendServer.reply(200, "success", data);
        }
        data.add("volId", vol.get("id"));
        for (String f : new String[]{"status", "name", "logo", "totalScore", "serviceNums", "serviceTimes"}) {
            data.add(f, vol.get(f));
        }
        String[][] ranks = {{"ranking", "totalScore"}, {"rankingByTime", "serviceTimes"}, {"rankingByActNum", "serviceNums"}};
        for (String[] rank : ranks) {
            int place = 1;
            for (JsonElement e : list("volunteers")) {
                if (e.getAsJsonObject().get(rank[1]).getAsInt() > vol.get(rank[1]).getAsInt()) {
                    place++;
                }
            }
            data.addProperty(rank[0], String.valueOf(place));
        }
        return BackendServer.reply(200, "success", data);
    }

    /** Activities whose field holds the value ("type" takes a list such as "0,3"), newest first, paged. */
    private JsonObject activities(String field, String value, BackendServer.Request r) {
        List<String> values = Arrays.asList(value == null ? new String[0] : value.split(","));
        JsonArray all = new JsonArray();
        JsonArray acts = list("activities");
        for (int i = acts.size() - 1; i >= 0; i--) {
            JsonObject act = acts.get(i).getAsJsonObject();
            if (values.contains(act.get(field).getAsString())) {
                all.add(listed(act));
            }
        }
        return page(all, r);
    }

    private JsonObject detail(BackendServer.Request r) {
        JsonObject act = BackendServer.find(list("activities"), "id", String.valueOf(r.getInt("actId")));
        if (act == null) {
            return BackendServer.reply(202, "暂无活动", null);
        }
        JsonObject data = listed(act);
        data.add("content", act.get("content"));
        data.addProperty("love", r.get("phone") != null && contains(act.getAsJsonArray("likes"), r.get("phone")));
        JsonObject vol = volunteer(r.get("phone"));
        data.addProperty("join", vol != null && contains(act.getAsJsonArray("volIds"), vol.get("id").getAsString()));
        if (vol != null) {
            data.add("signInTime", signTimes(act, vol).get("in"));
            data.add("signOutTime", signTimes(act, vol).get("out"));
        }
        JsonObject street = BackendServer.find(list("streets"), "id", act.get("streetId").getAsString());
        data.addProperty("streetName", street == null ? "" : street.get("name").getAsString());
        JsonArray volList = new JsonArray();
        for (JsonElement id : act.getAsJsonArray("volIds")) {
            JsonObject v = BackendServer.find(list("volunteers"), "id", id.getAsString());
            JsonObject o = new JsonObject();
            o.add("id", v.get("id"));
            o.add("name", v.get("name"));
            o.add("logo", v.get("logo"));
            volList.add(o);
        }
        data.add("volList", volList);
        return BackendServer.reply(200, "success", data);
    }

    /** A like counts once per phone; the reply is the new count. */
    private JsonObject like(BackendServer.Request r) {
        JsonObject act = BackendServer.find(list("activities"), "id", String.valueOf(r.getInt("actId")));
        if (act == null || r.get("phone") == null) {
            return BackendServer.reply(201, "点赞失败", null);
        }
        if (!contains(act.getAsJsonArray("likes"), r.get("phone"))) {
            act.getAsJsonArray("likes").add(r.get("phone"));
            act.addProperty("loveCount", act.get("loveCount").getAsInt() + 1);
        }
        return BackendServer.reply(200, "success", act.get("loveCount"));
    }

    private JsonObject joinAct(BackendServer.Request r) {
        JsonObject act = BackendServer.find(list("activities"), "id", String.valueOf(r.getInt("actId")));
        JsonObject vol = BackendServer.find(list("volunteers"), "id", String.valueOf(r.getInt("volId")));
        if (act == null || vol == null || !"PASS".equals(vol.get("status").getAsString())) {
            return BackendServer.reply(201, "您还不是志愿者！", null);
        }
        JsonArray joined = act.getAsJsonArray("volIds");
        if (!"RECRUIT".equals(act.get("status").getAsString())) {
            return BackendServer.reply(201, "活动不在招募中！", null);
        }
        if (contains(joined, vol.get("id").getAsString())) {
            return BackendServer.reply(201, "您已报名该活动！", null);
        }
        int demanded = act.get("quantityDemanded").getAsInt();
        if (demanded != 0 && joined.size() >= demanded) {
            return BackendServer.reply(201, "报名人数已满！", null);
        }
        joined.add(vol.get("id"));
        return BackendServer.reply(200, "报名成功", null);
    }

    /** A scanned activity code signs a volunteer who joined that activity in, once. */
    private JsonObject volSign(BackendServer.Request r) {
        JsonObject vol = volunteer(r.get("phone"));
        JsonObject act = r.get("qrCode") == null ? null : BackendServer.find(list("activities"), "qrCode", r.get("qrCode"));
        if (vol == null || !"PASS".equals(vol.get("status").getAsString())) {
            return BackendServer.reply(201, "您还不是志愿者！", null);
        }
        if (act == null) {
            return BackendServer.reply(201, "无效的签到码！", null);
        }
        String volId = vol.get("id").getAsString();
        if (!contains(act.getAsJsonArray("volIds"), volId)) {
            return BackendServer.reply(201, "您未报名该活动！", null);
        }
        if (contains(act.getAsJsonArray("signs"), volId)) {
            return BackendServer.reply(201, "您已签到，请勿重复签到！", null);
        }
        act.getAsJsonArray("signs").add(vol.get("id"));
        signed(act, vol, "in");
        return BackendServer.reply(200, "签到成功", "");
    }

    /** When a volunteer signed in and out of an activity ("in", "out"; empty if not yet), from its "signTimes". */
    private static JsonObject signTimes(JsonObject act, JsonObject vol) {
        JsonObject all = act.has("signTimes") ? act.getAsJsonObject("signTimes") : new JsonObject();
        return all.has(vol.get("id").getAsString()) ? all.getAsJsonObject(vol.get("id").getAsString()) : new JsonObject();
    }

    /** Keeps the time of a volunteer's sign-in ("in") or sign-out ("out") on the activity. */
    private static String signed(JsonObject act, JsonObject vol, String which) {
        JsonObject times = signTimes(act, vol);
        times.addProperty(which, now());
        if (!act.has("signTimes")) {
            act.add("signTimes", new JsonObject());
        }
        act.getAsJsonObject("signTimes").add(vol.get("id").getAsString(), times);
        return times.get(which).getAsString();
    }

    /**
     * Location sign-in (in) or sign-out of a volunteer who joined the activity, from a position (latitude, longitude)
     * within SIGN_RANGE metres of the activity's; the reply's data is the time.
     */
    private JsonObject placeSign(BackendServer.Request r, boolean in) {
        JsonObject vol = volunteer(r.get("phone"));
        JsonObject act = BackendServer.find(list("activities"), "id", r.get("actId"));
        if (vol == null || !"PASS".equals(vol.get("status").getAsString())) {
            return BackendServer.reply(201, "您还不是志愿者！", null);
        }
        if (act == null || !act.has("latitude")) {
            return BackendServer.reply(201, "该活动不支持定位签到！", null);
        }
        if (!contains(act.getAsJsonArray("volIds"), vol.get("id").getAsString())) {
            return BackendServer.reply(201, "您未报名该活动！", null);
        }
        if (r.get("latitude") == null || r.get("longitude") == null) {
            return BackendServer.reply(201, "未获取到您的位置！", null);
        }
        long metres = Math.round(distance(act.get("latitude").getAsDouble(), act.get("longitude").getAsDouble(),
                Double.parseDouble(r.get("latitude")), Double.parseDouble(r.get("longitude"))));
        if (metres > SIGN_RANGE) {
            return BackendServer.reply(201, "您距活动地点" + metres + "米，不在签到范围内！", null);
        }
        JsonObject times = signTimes(act, vol);
        if (in && times.has("in") || !in && times.has("out")) {
            return BackendServer.reply(201, in ? "您已签到，请勿重复签到！" : "您已签退，请勿重复签退！", null);
        }
        if (!in && !times.has("in")) {
            return BackendServer.reply(201, "您还未签到！", null);
        }
        if (in) {
            act.getAsJsonArray("signs").add(vol.get("id"));
        }
        return BackendServer.reply(200, in ? "签到成功" : "签退成功", signed(act, vol, in ? "in" : "out"));
    }

    /** Metres between two positions (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    private JsonObject siteStreetList(BackendServer.Request r) {
        return reply(list("streets"));
    }

    /** The order form's types, and the streets of the institution to send it to. */
    private JsonObject orderOption(BackendServer.Request r) {
        JsonArray streets = new JsonArray();
        for (JsonElement e : list("streets")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("instId").getAsString().equals(r.get("instId"))) {
                JsonObject o = new JsonObject();
                o.add("id", s.get("id"));
                o.add("name", s.get("name"));
                streets.add(o);
            }
        }
        if (streets.size() == 0) {
            return BackendServer.reply(202, "暂无类型", null);
        }
        JsonObject data = new JsonObject();
        data.add("types", list("orderTypes"));
        data.add("streetList", streets);
        return BackendServer.reply(200, "success", data);
    }

    private JsonObject orderAdd(BackendServer.Request r) {
        JsonObject order = new JsonObject();
        for (String f : new String[]{"volId", "insId", "address", "detail", "name", "creator", "type", "imgs", "phone"}) {
            if (r.get(f) == null || r.get(f).isEmpty() && !f.equals("imgs")) {
                return BackendServer.reply(201, "缺少" + f, null);
            }
            order.addProperty(f, r.get(f));
        }
        JsonArray orders = list("orders");
        order.addProperty("id", nextId(orders));
        order.addProperty("status", "NOT_VERIFY");
        order.addProperty("createTime", now());
        orders.add(order);
        return BackendServer.reply(200, "success", null);
    }

    /** Sub-sections of "setions" of the asked type (0: study topics, 1: their news channels). */
    private JsonObject subSection(BackendServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("sections")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("parentId").getAsString().equals(r.get("setions")) && s.get("type").getAsString().equals(r.get("type"))) {
                out.add(s);
            }
        }
        return out.size() == 0 ? BackendServer.reply(202, "暂无栏目", null) : BackendServer.reply(200, "success", out);
    }

    /** The news of channel InnerCode, newest first, after the cursor ID ("0" for the first page). */
    private JsonObject homeNews(BackendServer.Request r) {
        long cursor = r.get("ID") == null ? 0 : Long.parseLong(r.get("ID"));
        JsonArray out = new JsonArray();
        for (JsonElement e : list("news")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("catalogID").getAsString().equals(r.get("InnerCode"))
                    && (cursor == 0 || n.get("ID").getAsLong() < cursor) && out.size() < PAGE_SIZE) {
                out.add(n);
            }
        }
        return out.size() == 0 ? BackendServer.reply(202, "暂无新闻", null) : BackendServer.reply(200, "success", out);
    }

    /** A whole list, or 202 when it holds nothing. */
    private static JsonObject reply(JsonArray items) {
        return items.size() == 0 ? BackendServer.reply(202, "暂无数据", null) : BackendServer.reply(200, "success", items);
    }

    /** The items, highest value of the field first (null: as held). */
    private static JsonArray ranked(List<JsonObject> items, String field) {
        if (field != null) {
            items.sort(Comparator.comparingInt((JsonObject o) -> o.get(field).getAsInt()).reversed());
        }
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** The institution of a street, or null. */
    private String instOf(JsonElement streetId) {
        JsonObject street = BackendServer.find(list("streets"), "id", streetId.getAsString());
        return street == null ? null : street.get("instId").getAsString();
    }

    /** The practice units (streets) of an institution. */
    private JsonArray streets(String instId, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("streets")) {
            if (e.getAsJsonObject().get("instId").getAsString().equals(instId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return ranked(out, field);
    }

    /** Teams (of an institution, or all) as PracticeTeamBean: with their unit's name and member count. */
    private JsonArray teams(String instId, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("orgs")) {
            JsonObject org = e.getAsJsonObject().deepCopy();
            if (instId == null || instId.equals(instOf(org.get("streetId")))) {
                JsonObject street = BackendServer.find(list("streets"), "id", org.get("streetId").getAsString());
                org.addProperty("streetName", street == null ? "" : street.get("name").getAsString());
                org.addProperty("volNums", matching(volunteers(null, null), null, org.get("id").getAsString()).size());
                out.add(org);
            }
        }
        return ranked(out, field);
    }

    /** Passed volunteers (of an institution, or all) as PracticeVolunteerBean: with the names of their teams. */
    private JsonArray volunteers(String instId, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("volunteers")) {
            JsonObject vol = e.getAsJsonObject().deepCopy();
            if ("PASS".equals(vol.get("status").getAsString()) && (instId == null || instId.equals(instOf(vol.get("streetId"))))) {
                JsonArray orgs = new JsonArray();
                for (JsonElement id : vol.getAsJsonArray("orgIds")) {
                    JsonObject org = BackendServer.find(list("orgs"), "id", id.getAsString());
                    JsonObject o = new JsonObject();
                    o.add("name", org.get("name"));
                    orgs.add(o);
                }
                vol.add("orgs", orgs);
                out.add(vol);
            }
        }
        return ranked(out, field);
    }

    /** The items whose name holds the key and (volunteers) whose teams include orgId; null or empty: any. */
    private static JsonArray matching(JsonArray items, String key, String orgId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if ((key == null || o.get("name").getAsString().contains(key))
                    && (orgId == null || orgId.isEmpty() || contains(o.getAsJsonArray("orgIds"), orgId))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first page of the institution's units, teams and volunteers, ranked by type (1 time, 2 count, 3 score); 202 if none. */
    private JsonObject rankList(BackendServer.Request r) {
        int type = r.getInt("type");
        if (type < 1 || type > 3) {
            return BackendServer.reply(201, "排行类型错误", null);
        }
        JsonObject data = new JsonObject();
        data.add("insList", first(streets(r.get("insId"), new String[]{"actTimes", "actNums", "score"}[type - 1])));
        data.add("orgList", first(teams(r.get("insId"), new String[]{"actTimes", "actNums", "actScore"}[type - 1])));
        data.add("volList", first(volunteers(r.get("insId"), new String[]{"serviceTimes", "serviceNums", "totalScore"}[type - 1])));
        if (data.getAsJsonArray("insList").size() + data.getAsJsonArray("orgList").size() + data.getAsJsonArray("volList").size() == 0) {
            return BackendServer.reply(202, "暂无排行", null);
        }
        return BackendServer.reply(200, "success", data);
    }

    private static JsonArray first(JsonArray items) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < items.size() && i < PAGE_SIZE; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** A team with its figures and summary. */
    private JsonObject orgDetail(BackendServer.Request r) {
        for (JsonElement e : teams(null, null)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.get("orgId"))) {
                return BackendServer.reply(200, "success", e);
            }
        }
        return BackendServer.reply(202, "暂无该服务队", null);
    }

    /**
     * A unit with its figures, volunteer count and summary: type 2 the institution id (figures summed over its units),
     * otherwise the unit id or, where no unit has that id, the level-1 unit of the institution id.
     */
    private JsonObject streetDetail(BackendServer.Request r) {
        boolean inst = "2".equals(r.get("type"));
        JsonArray units = streets(r.get("id"), null);
        JsonObject unit = BackendServer.find(list(inst ? "institutions" : "streets"), "id", r.get("id"));
        if (!inst && unit == null) {
            unit = BackendServer.find(units, "level", "1");
        }
        if (unit == null) {
            return BackendServer.reply(202, "暂无该实践所站", null);
        }
        unit = unit.deepCopy();
        for (String f : inst ? new String[]{"score", "actNums", "actTimes"} : new String[0]) {
            int sum = 0;
            for (JsonElement e : units) {
                sum += e.getAsJsonObject().get(f).getAsInt();
            }
            unit.addProperty(f, sum);
        }
        int vols = 0;
        for (JsonElement e : volunteers(inst ? r.get("id") : null, null)) {
            vols += inst || e.getAsJsonObject().get("streetId").equals(unit.get("id")) ? 1 : 0;
        }
        unit.addProperty("volNums", vols);
        return BackendServer.reply(200, "success", unit);
    }

    /** The public signs up for an activity, once per phone. */
    private JsonObject mass(BackendServer.Request r) {
        JsonObject act = BackendServer.find(list("activities"), "id", r.get("actId"));
        if (act == null || r.get("name") == null || r.get("name").isEmpty()) {
            return BackendServer.reply(201, "报名失败", null);
        }
        if (!act.has("masses")) {
            act.add("masses", new JsonArray());
        }
        for (JsonElement e : act.getAsJsonArray("masses")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(r.get("phone"))) {
                return BackendServer.reply(201, "您已报名该活动！", null);
            }
        }
        JsonObject mass = new JsonObject();
        for (String f : new String[]{"name", "phone", "sex"}) {
            mass.addProperty(f, r.get(f));
        }
        act.getAsJsonArray("masses").add(mass);
        return BackendServer.reply(200, "success", null);
    }

    /**
     * An application to volunteer, held as NOT_VERIFY until reviewed (data "1"). It joins the teams of orgIds; a
     * team name (orgName) founds a new team at the unit orgInsId, unless a team of that name exists: then 305 with
     * its members' contacts (ContractBean) as a JSON string.
     */
    private JsonObject join(BackendServer.Request r) {
        JsonObject vol = volunteer(r.get("phone"));
        if (vol != null && !"NOT_PASS".equals(vol.get("status").getAsString()) && !"DEL".equals(vol.get("status").getAsString())) {
            return BackendServer.reply(201, "您已提交过志愿者申请！", null);
        }
        JsonArray orgIds = new JsonArray();
        for (String id : r.get("orgIds") == null ? new String[0] : r.get("orgIds").split(",")) {
            if (BackendServer.find(list("orgs"), "id", id) != null) {
                orgIds.add(Integer.parseInt(id));
            }
        }
        String orgName = r.get("orgName");
        if (orgName != null && !orgName.isEmpty()) {
            JsonObject org = BackendServer.find(list("orgs"), "name", orgName);
            if (org != null) {
                JsonArray contracts = new JsonArray();
                for (JsonElement e : matching(volunteers(null, null), null, org.get("id").getAsString())) {
                    JsonObject c = new JsonObject();
                    c.add("name", e.getAsJsonObject().get("name"));
                    c.add("phone", e.getAsJsonObject().get("phone"));
                    contracts.add(c);
                }
                return BackendServer.reply(305, "该服务队已存在，请联系服务队负责人加入", contracts.toString());
            }
            org = new JsonObject();
            org.addProperty("id", nextId(list("orgs")));
            org.addProperty("name", orgName);
            org.addProperty("logo", "");
            org.addProperty("streetId", r.getInt("orgInsId"));
            org.addProperty("tagId", r.getInt("orgType"));
            org.addProperty("summary", r.get("orgDes"));
            org.addProperty("contact", r.get("orgCon"));
            for (String f : new String[]{"actScore", "actNums", "actTimes"}) {
                org.addProperty(f, 0);
            }
            list("orgs").add(org);
            orgIds.add(org.get("id"));
        }
        if (vol == null) {
            vol = new JsonObject();
            vol.addProperty("id", nextId(list("volunteers")));
            list("volunteers").add(vol);
        }
        String[][] fields = {{"phone", "phone"}, {"name", "name"}, {"logo", "logo"}, {"sex", "sex"},
                {"permanentAddress", "permanentAddress"}, {"politicalFace", "politicalFace"}, {"workAddress", "workAddress"}};
        for (String[] f : fields) {
            vol.addProperty(f[0], r.get(f[1]) == null ? "" : r.get(f[1]));
        }
        vol.addProperty("status", "NOT_VERIFY");
        vol.addProperty("streetId", r.getInt("orgInsId"));
        vol.add("orgIds", orgIds);
        JsonArray tagIds = new JsonArray();
        for (String id : r.get("tagIds") == null ? new String[0] : r.get("tagIds").split(",")) {
            if (!id.isEmpty()) {
                tagIds.add(Integer.parseInt(id));
            }
        }
        vol.add("tagIds", tagIds);
        for (String f : new String[]{"totalScore", "serviceNums", "serviceTimes"}) {
            vol.addProperty(f, 0);
        }
        return BackendServer.reply(200, "success", "1");
    }
}
