/* Stand-in for the app's back ends (not part of the app): endpoints of 智慧人社 (LcdcfApi zhrs/*): the user's menu,
 * the reminder events to do or done, their query and detail, and their handling by the other staff (dealTask), the
 * office (bscSend) and the fusion department (rsjDone); and the form of the data-entry page (pages/zhrs.html), which
 * adds an event. Records: data/zhrs_*.json. A refused handling answers HTTP 400. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ZhrsEndpoints {
    private ZhrsEndpoints() {
    }

    static void register(StubServer server) {
        ZhccEndpoints.both(server, "zhrs/userRole", r -> ZhccEndpoints.names(server, zhrsUser(server, r.param("userId")), "menus"));
        // To do (status 0: the statuses of the user's duties) or done (1: handled by the user); by enterprise name and start time.
        ZhccEndpoints.both(server, "zhrs/sjclList", r -> {
            JsonObject user = zhrsUser(server, r.param("userId"));
            boolean todo = "0".equals(r.param("status"));
            return ZhccEndpoints.page(events(server, r, e -> todo ? handles(user, e) : handledBy(e, r.param("userId", "")),
                    "startTime", "endTime", "startTime"), r, 10);
        });
        // Query of every event: by name, state, start time (startTime/endTime) and end time (startTime1/endTime1).
        ZhccEndpoints.both(server, "zhrs/sjcxList", r -> ZhccEndpoints.page(events(server, r,
                e -> ZhccEndpoints.param(r, "state", e, "eventStatus") && within(e, "endTime", r, "startTime1", "endTime1"),
                "startTime", "endTime", "startTime"), r, 10));
        ZhccEndpoints.both(server, "zhrs/sjxq", r -> {
            JsonObject e = server.records().first("zhrs_events", "reminderEventId", r.param("reminderEventId"));
            return e == null ? ZhccEndpoints.refuse(r, "事件不存在") : e;
        });
        ZhccEndpoints.both(server, "zhrs/dealTask", r -> handle(server, r, "deal"));
        ZhccEndpoints.both(server, "zhrs/bscSend", r -> handle(server, r, "bsc"));
        ZhccEndpoints.both(server, "zhrs/rsjDone", r -> handle(server, r, "rsj"));
        // The data-entry page's form: a new event, waiting to be dealt with.
        server.route("lcdcfapi", "zhrs/entry", r -> {
            r.contentType("text/html; charset=utf-8");
            if (r.param("reminderEnt", "").isEmpty() || r.param("reminderReason", "").isEmpty()) return "<p>企业名称和事由不能为空</p>";
            JsonObject e = new JsonObject();
            e.addProperty("reminderEnt", r.param("reminderEnt"));
            e.addProperty("reminderReason", r.param("reminderReason"));
            e.addProperty("startTime", ServiceEndpoints.now().replace(' ', 'T'));
            e.addProperty("endTime", r.param("endTime", "").replace(' ', 'T'));
            e.addProperty("eventStatus", "PENDING");
            e.add("reminderOperList", new JsonArray());
            server.records().add("zhrs_events", "reminderEventId", e);
            e.addProperty("reminderCode", "RS" + ServiceEndpoints.now().substring(0, 10).replace("-", "") + String.format("%03d", e.get("reminderEventId").getAsInt()));
            return "<p>已提交：" + e.get("reminderCode").getAsString() + "</p>";
        });
    }

    /** Whether one of the user's duties handles the event's status now. */
    static boolean handles(JsonObject user, JsonObject e) {
        if (user == null) return false;
        for (JsonElement d : user.getAsJsonArray("duties")) if (handles(d.getAsString(), ZhccEndpoints.text(e, "eventStatus"))) return true;
        return false;
    }

    /** deal (其他人员): 待处理 and 已驳回; bsc (办事处): 进行中; rsj (融合部): 已转办. */
    static boolean handles(String duty, String status) {
        return (duty + ":" + status).matches("deal:(PENDING|BACK)|bsc:ONGOING|rsj:CHANGE");
    }

    /** Where a duty's operation sends the event, or null for an operation the duty does not have. */
    static String next(String duty, String op) {
        switch (duty + ":" + op) {
            case "bsc:CHANGE":
                return "CHANGE";
            case "bsc:CLOSE":
            case "rsj:XIETIAO":
            case "rsj:DEAL":
                return "CLOSE";
            case "bsc:REJECTED":
            case "rsj:NORANGE":
                return "BACK";
            default:
                return duty.equals("deal") ? "ONGOING" : null;
        }
    }

    /** An operation of a duty on an event in a status that duty handles, by a user who has it. */
    static Object handle(StubServer server, Request r, String duty) {
        JsonObject bean = r.json().getAsJsonObject();
        JsonObject e = server.records().first("zhrs_events", "reminderEventId", ZhccEndpoints.text(bean, "reminderEventId"));
        if (e == null) return ZhccEndpoints.refuse(r, "事件不存在");
        JsonObject user = zhrsUser(server, ZhccEndpoints.text(bean, "reportId"));
        JsonArray opers = bean.has("reminderOperList") && bean.get("reminderOperList").isJsonArray() ? bean.getAsJsonArray("reminderOperList") : new JsonArray();
        String status = ZhccEndpoints.text(e, "eventStatus");
        if (user == null || !user.getAsJsonArray("duties").toString().contains("\"" + duty + "\"") || opers.size() == 0) return ZhccEndpoints.refuse(r, "无权办理");
        String next = next(duty, ZhccEndpoints.text(opers.get(0).getAsJsonObject(), "operStatus"));
        if (!handles(duty, status) || next == null) return ZhccEndpoints.refuse(r, "当前状态不能办理");
        for (JsonElement o : opers) {
            JsonObject oper = o.getAsJsonObject();
            oper.addProperty("reminderOperId", String.valueOf(System.nanoTime()));
            oper.add("reminderEventId", e.get("reminderEventId"));
            oper.add("operOrg", user.get("org"));
            oper.addProperty("operTime", ServiceEndpoints.now().replace(' ', 'T'));
            e.getAsJsonArray("reminderOperList").add(oper);
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("eventStatus", next);
        server.records().update("zhrs_events", "reminderEventId", e.get("reminderEventId").getAsString(), changes);
        return e;
    }

    static boolean handledBy(JsonObject e, String userId) {
        for (JsonElement op : e.getAsJsonArray("reminderOperList")) if (ZhccEndpoints.is(op.getAsJsonObject(), "operId", userId)) return true;
        return false;
    }

    /** The events that pass the test, the name filter and a time range, newest first. */
    static List<JsonObject> events(StubServer server, Request r, Predicate<JsonObject> test, String from, String to, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : server.records().all("zhrs_events")) {
            if (test.test(e) && ZhccEndpoints.text(e, "reminderEnt").contains(r.param("name", "")) && within(e, field, r, from, to)) out.add(e);
        }
        out.sort(Comparator.comparing((JsonObject o) -> ZhccEndpoints.text(o, "startTime")).reversed());
        return out;
    }

    /** Whether the event's ISO time lies in the range of two request times ("yyyy-MM-dd HH:mm"; either may be empty). */
    static boolean within(JsonObject e, String field, Request r, String from, String to) {
        return ZhccEndpoints.within(ZhccEndpoints.text(e, field).replace('T', ' '), r.param(from, ""), r.param(to, ""));
    }

    static JsonObject zhrsUser(StubServer server, String idOrLogin) {
        return ZhccEndpoints.account(server, "zhrs_users", idOrLogin);
    }
}
