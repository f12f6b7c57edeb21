/* Stand-in for the app's back ends (not part of the app): the command center (dccityServices/city: city events,
 * their urge, supervise and dispatch records, statistics, special inspections and their reports), the event
 * details of dcf_Services/pendingTask, the report's file upload (dccityPage) and the cameras near an event
 * (artemis/artemis/getRadiusGeo), on data/command_*.json. In the data, {today} and {today-N} stand for the day
 * the stand-in answers (N days before). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommandEndpoints {
    private CommandEndpoints() {
    }

    private static final String CITY = "dccityServices/city/";
    private static final Pattern DAY = Pattern.compile("\\{today(?:-(\\d+))?\\}");

    static void register(StubServer server) {
        // The event lists of the new command center, one page each (Page in data): getEventList1 (taskState 0 in
        // progress, 1 closed) and getEventList2 (taskWorkstate 13 awaiting dispatch, 11 may be urged), of one type
        // (taskEndtype) when given, created in [beginTime, endTime].
        server.route("main", CITY + "cityTaskInfo/findByPageForMap", request -> page(request, "pageNo", "pageSize",
                tasks(server, request, t -> is(t, "taskState", request.param("taskState"))
                        && is(t, "taskWorkstate", request.param("taskWorkstate"))
                        && is(t, "taskEndtype", request.param("taskEndtype")))));
        // The 督察 tab: every event, or those not yet (isSuperivise 0) or already supervised (1).
        server.route("main", CITY + "cityTaskInfo/findByPageForCenter", request -> page(request, "pageNo", "pageSize",
                tasks(server, request, t -> is(t, "isSuperivise", request.param("isSuperivise")))));
        // The old list and map (CommandCenter: Page in data): by the to-do code of their popup (10 to read, 11 read,
        // 20 to urge, 21 urged, 30 to supervise, 31 supervised, 40 to dispatch), type and title.
        server.route("main", CITY + "cityTaskInfo/findByPageForApp", request -> page(request, "page.pageNo", "page.pageSize",
                tasks(server, request, t -> todo(t, request.param("type", ""))
                        && is(t, "taskEndtype", request.param("taskEndtype"))
                        && t.get("taskName").getAsString().contains(request.param("taskName", "")))));
        // The map's markers (a list in data): 1 every event, 2 dispatched, 3 read, 4 closed.
        server.route("main", CITY + "cityTaskInfo/findListForToday", request -> Envelopes.data(tasks(server, request,
                t -> state(t, request.param("type", "1")))));
        // The counts per type (list of {typeId, typeName, typeCount} in data) of one list of events each.
        Map<String, Predicate<JsonObject>> lists = new LinkedHashMap<>();
        lists.put("getWaitTaskTypeStatistics", t -> is(t, "taskState", "0"));
        lists.put("getAppointTaskTypeStatistics", t -> is(t, "taskWorkstate", "13"));
        lists.put("getUrgeTaskTypeStatistics", t -> is(t, "taskWorkstate", "11"));
        lists.put("getCompleteTaskTypeStatistics", t -> is(t, "taskState", "1"));
        lists.put("getReadTaskTypeStatistics", t -> todo(t, "10"));
        lists.put("getSuperiviseTaskTypeStatistics", t -> todo(t, "30"));
        lists.put("getAllTaskTypeStatistics", t -> true);
        for (Map.Entry<String, Predicate<JsonObject>> e : lists.entrySet()) {
            boolean all = e.getKey().startsWith("getAll");
            server.route("main", CITY + "cityTaskInfo/" + e.getKey(), request -> Envelopes.data(
                    byType(server, tasks(server, request, e.getValue()), all)));
        }
        // Per type: its events, the closed ones and their share (typeRate, finishRate).
        server.route("main", CITY + "cityTaskInfo/getAllTaskTypeRate", request -> Envelopes.data(
                byType(server, tasks(server, request, t -> true), true)));
        // Per source (taskMethod): the old screen's counts (methodName, methodCount) and the new one's shares.
        server.route("main", CITY + "cityTaskInfo/getTaskMethodStatistics", request -> Envelopes.data(
                bySource(tasks(server, request, t -> true))));
        server.route("main", CITY + "cityTaskInfo/getTaskMethodRate", request -> Envelopes.data(
                bySource(tasks(server, request, t -> true))));
        // The counts per state (EventStateNum.DataBean in data).
        server.route("main", CITY + "cityTaskInfo/getTaskStatistics", request -> {
            List<JsonObject> all = tasks(server, request, t -> true);
            JsonObject n = new JsonObject();
            String[][] counts = {{"taskCount", "1"}, {"taskTobedoneCount", "0"}, {"taskAPPOINTCount", "2"},
                    {"taskReadCount", "3"}, {"taskURGECount", "5"}, {"taskCompleteCount", "4"}, {"taskSuperiviseCount", "6"}};
            for (String[] c : counts) n.addProperty(c[0], String.valueOf(all.stream().filter(t -> state(t, c[1])).count()));
            return Envelopes.data(n);
        });
        // An action on an event (type 10 read, 11 urge, 12 supervise, 13 dispatch to taskType, 14 close): the
        // event's state changes and urges, supervisions and dispatches are recorded. A closed event takes none.
        server.route("main", CITY + "cityTaskInfo/operateTask", request -> {
            JsonObject task = task(server, request.param("taskId", ""));
            if (task == null) return Envelopes.failure("0", "事件不存在");
            if (is(task, "taskState", "1")) return Envelopes.failure("0", "事件已办结，不能再操作");
            String type = request.param("type", "");
            String user = request.param("userName", "");
            JsonObject change = new JsonObject();
            switch (type) {
                case "10":
                    change.addProperty("isRead", "1");
                    break;
                case "11":
                case "12": {
                    boolean urge = type.equals("11");
                    String p = urge ? "urge" : "superivise";
                    if (request.param("doTime", "").isEmpty()) return Envelopes.failure("0", "请选择受理期限");
                    change.addProperty(urge ? "isUrge" : "isSuperivise", "1");
                    change.addProperty(p + "Endtime", request.param("doTime"));
                    JsonObject r = new JsonObject();
                    r.addProperty("taskId", task.get("taskId").getAsString());
                    r.addProperty(p + "Time", ServiceEndpoints.now());
                    r.addProperty(p + "Endtime", request.param("doTime"));
                    r.addProperty(p + "Remark", request.param("remark", ""));
                    r.addProperty(p + "Userid", request.param("userId", ""));
                    r.addProperty(p + "Username", user);
                    server.records().add(urge ? "command_urges" : "command_supervises", p + "Id", r);
                    break;
                }
                case "13": {
                    JsonObject unit = server.records().first("command_task_types", "typeId", request.param("taskType"));
                    if (unit == null) return Envelopes.failure("0", "请选择部门");
                    change.addProperty("taskEndtype", unit.get("typeId").getAsString());
                    change.addProperty("taskWorkstate", "11");
                    change.addProperty("isAppoint", "1");
                    change.addProperty("taskUserid", request.param("deptId", ""));
                    JsonObject r = new JsonObject();
                    r.addProperty("taskId", task.get("taskId").getAsString());
                    r.addProperty("taskName", task.get("taskName").getAsString());
                    r.addProperty("appointTime", ServiceEndpoints.now());
                    r.addProperty("appointTarget", unit.get("typeName").getAsString());
                    server.records().add("command_appoints", "appointId", r);
                    break;
                }
                case "14":
                    change.addProperty("taskState", "1");
                    change.addProperty("taskWorkstate", "14");
                    break;
                default:
                    return Envelopes.failure("0", "未知的操作");
            }
            change.addProperty("taskUpdatetime", ServiceEndpoints.now());
            server.records().update("command_tasks", "taskId", task.get("taskId").getAsString(), change);
            return Envelopes.data("操作成功");
        });
        // The old list's dispatch records (CommandCenterPaiFa: a list in data), newest first, one page.
        server.route("main", CITY + "cityTaskAppoint/getInfoByPage", request -> {
            List<JsonObject> all = dated(server, "command_appoints", "appointTime");
            JsonObject p = Envelopes.page(all, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
            return Envelopes.data(p.get("result"));
        });
        // The urge and supervise records of an event (CuiBan / DuBan: a list in data), oldest first.
        server.route("main", CITY + "cityTaskUrge/getByTaskID", request -> Envelopes.data(records(server,
                "command_urges", "urgeTime", request.param("taskID", ""))));
        server.route("main", CITY + "cityTaskSuperivise/getByTaskID", request -> Envelopes.data(records(server,
                "command_supervises", "superiviseTime", request.param("taskID", ""))));
        // The event types, which are the handling units (HandleEnt), and the special inspections (SpecialInfo).
        server.route("main", CITY + "cityTaskType/findCityTaskTypeAll", request ->
                Envelopes.data(server.records().all("command_task_types")));
        server.route("main", CITY + "citySpecialInfo/getInfoAll", request ->
                Envelopes.data(server.records().all("command_specials")));
        // The supervision reports, newest first (SuperviseInfo: Page in data).
        server.route("main", CITY + "citySpecialEvent/findSpecialEventByPage", request -> page(request, "pageNo", "pageSize",
                dated(server, "command_special_events", "createTime")));
        // A supervision report (special, handling unit and title required): kept, and made a city event of that
        // unit, not yet supervised, with its attachments (eventPath) as evidence.
        server.route("main", CITY + "citySpecialEvent/saveEvent", request -> {
            JsonObject special = server.records().first("command_specials", "specialId", request.param("citySpecialInfo.specialId"));
            JsonObject unit = server.records().first("command_task_types", "typeId", request.param("cityTaskType.typeId"));
            String title = request.param("eventTitle", "");
            if (special == null || unit == null || title.isEmpty()) return Envelopes.failure("0", "专项、办理单位和标题不能为空");
            JsonObject event = new JsonObject();
            event.addProperty("eventTitle", title);
            event.addProperty("specialTitle", special.get("specialTitle").getAsString());
            event.addProperty("typeName", unit.get("typeName").getAsString());
            event.addProperty("eventUser", request.param("eventUser", ""));
            event.addProperty("createTime", ServiceEndpoints.now());
            server.records().add("command_special_events", "eventId", event);
            JsonObject t = new JsonObject();
            t.addProperty("taskId", "cc" + (2000 + server.records().all("command_tasks").size()));
            t.addProperty("taskName", title);
            t.addProperty("taskEndtype", unit.get("typeId").getAsString());
            t.addProperty("taskState", "0");
            t.addProperty("taskWorkstate", "11");
            t.addProperty("taskCreatetime", ServiceEndpoints.now());
            t.addProperty("taskTime", ServiceEndpoints.now());
            t.addProperty("taskXaxes", Double.parseDouble(request.param("lon", "0")));
            t.addProperty("taskYaxes", Double.parseDouble(request.param("lat", "0")));
            t.addProperty("taskMethod", "督察上报");
            t.addProperty("taskSystemname", special.get("specialTitle").getAsString());
            t.addProperty("taskAreaname", "");
            t.addProperty("taskUsername", request.param("eventUser", ""));
            t.addProperty("linkPersonTel", "");
            t.addProperty("taskDescribe", title);
            t.addProperty("uploadTaskid", "up" + event.get("eventId").getAsString());
            for (String flag : new String[]{"isRead", "isUrge", "isAppoint", "isSuperivise", "isRebut"}) t.addProperty(flag, "0");
            t.addProperty("remark", "");
            t.add("xcqz", new JsonParser().parse(request.param("eventPath", "[]")));
            server.records().add("command_tasks", null, t);
            return Envelopes.data(event.get("eventId").getAsString());
        });
        // The report's files (modelPath "special"): each kept and described with its address.
        server.route("main", "dccityPage/fileUpload.action", request -> {
            List<JsonObject> saved = new ArrayList<>();
            for (Request.Part part : request.files()) saved.add(ServiceEndpoints.store(server, part));
            return saved.isEmpty() ? Envelopes.failure("0", "没有文件") : Envelopes.result(saved);
        });
        // One event (MyEventDetails in result): flag 0 while it is in progress (the center may act on it), its type
        // as suggType, its evidence (xcqz).
        server.route("main", "dcf_Services/pendingTask/tasks!getTaskById.action", request -> {
            JsonObject t = task(server, request.param("taskUuid", ""));
            if (t == null) return StubServer.PASS; // a citizen's report (HomeEndpoints)
            JsonObject d = new JsonObject();
            String[][] same = {{"taskUuid", "taskId"}, {"taskTitle", "taskName"}, {"regionAddress", "taskAreaname"},
                    {"sendSystemName", "taskSystemname"}, {"senderName", "taskUsername"}, {"linkPersonTel", "linkPersonTel"},
                    {"eventTime", "taskCreatetime"}, {"taskDescribe", "taskDescribe"}, {"remark", "remark"},
                    {"suggType", "taskEndtype"}, {"uploadTaskId", "uploadTaskid"}, {"xais", "taskXaxes"}, {"yais", "taskYaxes"}};
            for (String[] s : same) d.add(s[0], t.get(s[1]));
            d.add("xcqz", t.has("xcqz") ? t.get("xcqz") : new JsonArray());
            d.addProperty("flag", is(t, "taskState", "0") ? "0" : "1");
            return Envelopes.result(d);
        });
        // The cameras within distance (metres) of the point X (longitude), Y (latitude), nearest first, at most
        // limit (HkCamera: a list in data).
        server.route("main", "artemis/artemis/getRadiusGeo", request -> {
            double x = Double.parseDouble(request.param("X", "0"));
            double y = Double.parseDouble(request.param("Y", "0"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject c : server.records().all("command_cameras")) {
                if (metres(y, x, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble())
                        <= Double.parseDouble(request.param("distance", "0"))) near.add(c);
            }
            near.sort((a, b) -> Double.compare(metres(y, x, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()),
                    metres(y, x, b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble())));
            JsonObject answer = Envelopes.data(near.subList(0, Math.min(near.size(), request.intParam("limit", near.size()))));
            answer.add("result", answer.get("data"));
            return answer;
        });
    }

    /** The events for which the test holds, created in [beginTime, endTime] when given, newest first. */
    static List<JsonObject> tasks(StubServer server, Request request, Predicate<JsonObject> test) {
        String begin = request.param("beginTime", "");
        String end = request.param("endTime", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : dated(server, "command_tasks", "taskCreatetime")) {
            String day = t.get("taskCreatetime").getAsString().substring(0, 10);
            if ((begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0) && test.test(t)) out.add(t);
        }
        return out;
    }

    static JsonObject task(StubServer server, String id) {
        for (JsonObject t : dated(server, "command_tasks", "taskCreatetime")) if (is(t, "taskId", id)) return t;
        return null;
    }

    /** A table's records with their {today…} days made real, newest first by the time field. */
    static List<JsonObject> dated(StubServer server, String table, String time) {
        List<JsonObject> rows = server.records().all(table);
        for (JsonObject o : rows) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getValue().isJsonPrimitive()) continue;
                Matcher m = DAY.matcher(e.getValue().getAsString());
                if (!m.find()) continue;
                LocalDate day = LocalDate.now().minusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
                o.addProperty(e.getKey(), m.replaceAll(day.toString()));
            }
        }
        rows.sort((a, b) -> b.get(time).getAsString().compareTo(a.get(time).getAsString()));
        return rows;
    }

    /** The records of one event, oldest first. */
    static List<JsonObject> records(StubServer server, String table, String time, String taskId) {
        List<JsonObject> rows = dated(server, table, time);
        rows.removeIf(o -> !is(o, "taskId", taskId));
        java.util.Collections.reverse(rows);
        return rows;
    }

    static JsonObject page(Request request, String no, String size, List<JsonObject> all) {
        return Envelopes.data(Envelopes.page(all, request.intParam(no, 1), request.intParam(size, 20)));
    }

    /** An absent or empty filter value lets every record through. */
    static boolean is(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || Records.matches(o, field, value);
    }

    /** The state counted by getTaskStatistics and listed by findListForToday. */
    static boolean state(JsonObject t, String code) {
        switch (code) {
            case "0": return is(t, "taskState", "0");
            case "2": return is(t, "isAppoint", "1");
            case "3": return is(t, "isRead", "1");
            case "4": return is(t, "taskState", "1");
            case "5": return is(t, "isUrge", "1");
            case "6": return is(t, "isSuperivise", "1");
            default: return true;
        }
    }

    /** The to-do codes of the old command center. */
    static boolean todo(JsonObject t, String code) {
        boolean open = is(t, "taskState", "0");
        switch (code) {
            case "10": return open && is(t, "isRead", "0");
            case "11": return is(t, "isRead", "1");
            case "20": return is(t, "taskWorkstate", "11");
            case "21": return is(t, "isUrge", "1");
            case "30": return open && is(t, "isSuperivise", "0");
            case "31": return is(t, "isSuperivise", "1");
            case "40": return is(t, "taskWorkstate", "13");
            default: return true;
        }
    }

    /** Per type (in the types' order) with events: its count, closed count and closed share; every type when all. */
    static List<JsonObject> byType(StubServer server, List<JsonObject> tasks, boolean all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject type : server.records().all("command_task_types")) {
            String id = type.get("typeId").getAsString();
            long n = tasks.stream().filter(t -> is(t, "taskEndtype", id)).count();
            long done = tasks.stream().filter(t -> is(t, "taskEndtype", id) && is(t, "taskState", "1")).count();
            if (n == 0 && !all) continue;
            JsonObject o = new JsonObject();
            o.addProperty("typeId", id);
            o.addProperty("typeName", type.get("typeName").getAsString());
            o.addProperty("typeCount", String.valueOf(n));
            o.addProperty("finishCount", String.valueOf(done));
            o.addProperty("typeRate", rate(done, n));
            o.addProperty("finishRate", rate(done, n));
            out.add(o);
        }
        return out;
    }

    /** Per source, in order of first appearance: its count and closed share. */
    static List<JsonObject> bySource(List<JsonObject> tasks) {
        Map<String, long[]> counts = new LinkedHashMap<>();
        for (JsonObject t : tasks) {
            long[] c = counts.computeIfAbsent(t.get("taskMethod").getAsString(), k -> new long[2]);
            c[0]++;
            if (is(t, "taskState", "1")) c[1]++;
        }
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, long[]> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("methodId", String.valueOf(++i));
            o.addProperty("methodName", e.getKey());
            o.addProperty("methodCount", String.valueOf(e.getValue()[0]));
            o.addProperty("typeId", String.valueOf(i));
            o.addProperty("typeName", e.getKey());
            o.addProperty("typeCount", String.valueOf(e.getValue()[0]));
            o.addProperty("typeRate", rate(e.getValue()[1], e.getValue()[0]));
            out.add(o);
        }
        return out;
    }

    static String rate(long part, long whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(part * 100.0 / whole) / 100.0);
    }

    /** The distance in metres between two places on the earth. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
