/* Stand-in for the app's back ends (not part of the app): the grid service of the environmental
 * supervision (module.grid, RequestServiceGrid on base.grid): the dashboard figures and rankings,
 * event reports, the task lists, details, progress and handling, on data/grid_*.json. Events of
 * source 5 (mask detection) are listed only when the caller sends mask=1. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class GridEndpoints {
    private GridEndpoints() {
    }

    static final String CLOSED = "4";
    static final String MASK_SOURCE = "5";

    static void register(StubServer server) {
        // getXunJianData(userId, projectId): XunJian {totalEvent, hasBeenClosed, complateRate (per
        // cent, one decimal), eventStatusSta and eventSourceSta [{code, name, num}], events [{eventId,
        // lat, lon, statusCode, statusName}]} over the events the user's lists show (mask-detection
        // events only when the user's menu entry 环境监管 carries "masking", as the app's mask flag).
        server.route("grid", "grid/statistics/home", request -> {
            boolean mask = masking(server, request.param("userId", ""));
            List<JsonObject> events = server.records().where("grid_events", e -> mask || !MASK_SOURCE.equals(str(e, "sourceCode")));
            JsonObject x = new JsonObject();
            int closed = count(events, e -> CLOSED.equals(str(e, "statusCode")));
            x.addProperty("totalEvent", events.size());
            x.addProperty("hasBeenClosed", closed);
            x.addProperty("complateRate", rate(closed, events.size()));
            x.add("eventStatusSta", counts(server, events, "grid_states", "statusCode", "statusName"));
            x.add("eventSourceSta", counts(server, events, "grid_sources", "sourceCode", "sourceName"));
            JsonArray points = new JsonArray();
            for (JsonObject e : events) {
                JsonObject p = new JsonObject();
                p.addProperty("eventId", str(e, "eventId"));
                p.addProperty("lat", str(e, "latitude"));
                p.addProperty("lon", str(e, "longitude"));
                p.addProperty("statusCode", str(e, "statusCode"));
                p.addProperty("statusName", str(state(server, str(e, "statusCode")), "statusName"));
                points.add(p);
            }
            x.add("events", points);
            return Envelopes.data(x);
        });
        // getJALData(userId, projectId, gridLevel): the grids of that level (default 2) with the events
        // in and below them, ranked by their close rate, then by their count: XunJianRank {gridId,
        // gridName, totalNum, targetRate "n%"}.
        server.route("grid", "grid/statistics/rank/complete", request -> {
            String level = request.param("gridLevel", "2");
            List<JsonObject> ranks = new ArrayList<>();
            for (JsonObject g : server.records().where("grid_grids", "gridLevel", level)) {
                List<JsonObject> in = server.records().where("grid_events", e -> within(server, str(e, "gridId"), str(g, "gridId")));
                int closed = count(in, e -> CLOSED.equals(str(e, "statusCode")));
                JsonObject r = new JsonObject();
                r.addProperty("gridId", str(g, "gridId"));
                r.addProperty("gridName", str(g, "gridName"));
                r.addProperty("totalNum", in.size());
                r.addProperty("rate", rate(closed, in.size()));
                r.addProperty("targetRate", rate(closed, in.size()) + "%");
                ranks.add(r);
            }
            ranks.sort(Comparator.comparingDouble((JsonObject r) -> -r.get("rate").getAsDouble())
                    .thenComparingInt(r -> -r.get("totalNum").getAsInt()));
            return Envelopes.data(ranks);
        });
        // getWorkList(userId, mask, pageNum, pageSize): the open events whose task is the user's.
        server.route("grid", "grid/event/work/list", request -> page(server, request, e ->
                !CLOSED.equals(str(e, "statusCode")) && e.getAsJsonArray("handlers").contains(new com.google.gson.JsonPrimitive(request.param("userId", "")))));
        // getMyEvents(userId, pageNum, pageSize): the events the user reported.
        server.route("grid", "grid/event/my/list", request -> page(server, request, e ->
                str(e, "reporterId").equals(request.param("userId", "-"))));
        // getChuli(userId, projectId, pageNum, pageSize, statusCode, mask): the events in one state.
        server.route("grid", "grid/event/status/list", request -> page(server, request, e ->
                str(e, "statusCode").equals(request.param("statusCode", "-"))));
        // getMyEventList(sign, mask, data, pageSize): the events reported by the account whose token
        // (its login name) is in data {token, pageNum}; sign is the MD5 of data. A public report names
        // no account (only the device id), so it is the account's when its phone is the account's.
        server.route("grid", "grid/event/public/list", request -> {
            String data = request.param("data", "");
            if (!md5(data).equalsIgnoreCase(request.param("sign", ""))) return Envelopes.failure("401", "签名错误");
            JsonObject d = StubServer.GSON.fromJson(data, JsonObject.class);
            JsonObject user = server.records().first("users", "loginNm", str(d, "token"));
            String id = user == null ? "-" : str(user, "id");
            String phone = user == null || str(user, "mobile").isEmpty() ? "-" : str(user, "mobile");
            return page(server, request, d.get("pageNum").getAsInt(), e -> str(e, "reporterId").equals(id)
                    || str(e, "reporterId").isEmpty() && str(e, "reportPersonPhone").equals(phone));
        });
        // getTaskDetails(eventId, mask): TaskInfo with its state and the state's operations.
        server.route("grid", "grid/event/detail", request -> {
            JsonObject e = server.records().first("grid_events", "eventId", request.param("eventId"));
            if (e == null || !visible(request, e)) return Envelopes.failure("404", "事件不存在");
            return Envelopes.data(taskInfo(server, e));
        });
        // getProgress(instanceId): the report, then each handling step, as ProgressDetails nodes
        // {nodeDesc, sort, operList [{operatorName, operDesc, endTime, content, flInstanceAttachs}]}.
        server.route("grid", "grid/event/progress", request -> {
            JsonObject e = server.records().first("grid_events", "instanceId", request.param("instanceId"));
            if (e == null) return Envelopes.failure("404", "事件不存在");
            JsonArray nodes = new JsonArray();
            JsonObject report = new JsonObject();
            report.addProperty("nodeDesc", "上报");
            JsonObject source = server.records().first("grid_sources", "sourceCode", str(e, "sourceCode"));
            report.addProperty("operatorName", personName(server, str(e, "reporterId"), str(source, "sourceName")));
            report.addProperty("operDesc", "事件上报");
            report.addProperty("endTime", str(e, "eventStartTime"));
            report.addProperty("content", str(e, "eventDesc"));
            report.add("attachs", attachs(str(e, "eventImgPath"), 1));
            List<JsonObject> steps = new ArrayList<>();
            steps.add(report);
            for (JsonElement s : e.getAsJsonArray("steps")) steps.add(s.getAsJsonObject());
            for (int i = 0; i < steps.size(); i++) {
                JsonObject s = steps.get(i);
                JsonObject oper = s.deepCopy();
                oper.remove("nodeDesc");
                oper.remove("attachs");
                oper.add("flInstanceAttachs", s.has("attachs") ? s.get("attachs") : new JsonArray());
                JsonArray opers = new JsonArray();
                opers.add(oper);
                JsonObject node = new JsonObject();
                node.addProperty("execId", str(e, "instanceId") + "-" + (i + 1));
                node.addProperty("nodeDesc", str(s, "nodeDesc"));
                node.addProperty("sort", String.valueOf(i + 1));
                node.add("operList", opers);
                nodes.add(node);
            }
            return Envelopes.data(nodes);
        });
        // getCause(), getEventTypeList(): the causes and the sources.
        server.route("grid", "grid/event/causes", request -> Envelopes.data(server.records().all("grid_causes")));
        server.route("grid", "grid/event/types", request -> Envelopes.data(server.records().all("grid_sources")));
        // getReportGridList(projectId, bussType): the grid tree from its root.
        server.route("grid", "grid/grids", request -> {
            JsonArray roots = new JsonArray();
            for (JsonObject g : server.records().where("grid_grids", "gridParent", "")) roots.add(tree(server, g));
            return Envelopes.data(roots);
        });
        // getGridPeopleList(execId, gridId, buttonVal): who may take the event in the state the
        // operation leads to: people of the event's grid or of a grid above it.
        server.route("grid", "grid/event/operators", request -> Envelopes.data(people(server, request.param("gridId", ""), request.param("buttonVal", ""))));
        // report(EventReportParam): a new event in state 1, the task of the grid's dispatchers.
        server.route("grid", "grid/event/report", request -> report(server, request));
        // submitContent(EventHandle): the operation on the event's current task.
        server.route("grid", "grid/event/handle", request -> handle(server, request));
        // MediaUploadTask: the files of a report or a handling, each kept and described as a PicEntity.
        server.route("grid", "grid/file/upload", request -> {
            List<JsonObject> saved = new ArrayList<>();
            for (Request.Part part : request.files()) saved.add(ServiceEndpoints.store(server, part));
            return saved.isEmpty() ? Envelopes.failure("0", "没有文件") : Envelopes.data(saved);
        });
    }

    static Object report(StubServer server, Request request) {
        JsonObject p = request.json() == null ? new JsonObject() : request.json().getAsJsonObject();
        String gridId = str(p, "gridId");
        JsonObject grid = server.records().first("grid_grids", "gridId", gridId);
        JsonObject source = server.records().first("grid_sources", "sourceCode", str(p, "eventSource"));
        if (str(p, "title").isEmpty() || str(p, "desc").isEmpty() || str(p, "address").isEmpty()) return Envelopes.failure("0", "事件名称、描述和地址不能为空");
        if (grid == null && !"-1".equals(gridId)) return Envelopes.failure("0", "归属网格不存在");
        if (source == null && !"99".equals(str(p, "eventType"))) return Envelopes.failure("0", "事件类型不存在");
        List<String> causes = new ArrayList<>();
        if (p.has("pcauses") && p.get("pcauses").isJsonArray()) {
            for (JsonElement c : p.getAsJsonArray("pcauses")) {
                JsonObject cause = server.records().first("grid_causes", "causeCode", c.getAsString());
                if (cause != null) causes.add(str(cause, "causeName"));
            }
        }
        if (causes.isEmpty()) return Envelopes.failure("0", "请选择疑似原因");
        String now = ServiceEndpoints.now();
        JsonObject e = new JsonObject();
        e.addProperty("eventTitle", str(p, "title"));
        e.addProperty("eventDesc", str(p, "desc"));
        e.addProperty("eventRemark", str(p, "suggest"));
        e.addProperty("eventOccurrenceAddress", str(p, "address"));
        e.addProperty("eventOccurrenceTime", now);
        e.addProperty("eventStartTime", now);
        e.addProperty("gridId", grid == null ? "g1" : gridId);
        e.addProperty("sourceCode", source == null ? "2" : str(source, "sourceCode"));
        e.addProperty("statusCode", "1");
        e.addProperty("eventLevel", p.has("eventLevel") ? p.get("eventLevel").getAsInt() : 0);
        e.add("latitude", p.get("latitude"));
        e.add("longitude", p.get("longitude"));
        e.addProperty("bussType", str(p, "bussType"));
        e.addProperty("eventImgPath", str(p, "imagePaths"));
        e.addProperty("eventVideoPath", str(p, "videoPaths"));
        e.addProperty("eventAudioPath", str(p, "audioPaths"));
        e.addProperty("eventCauses", String.join("、", causes));
        e.addProperty("reporterId", str(p, "userId"));
        JsonObject reporter = server.records().first("users", "id", str(p, "userId"));
        e.addProperty("reportPersonPhone", str(p, "reportPhone").isEmpty() && reporter != null ? str(reporter, "mobile") : str(p, "reportPhone"));
        e.addProperty("requiredCompletionTime", "");
        e.add("handlers", ids(people(server, str(e, "gridId"), "1")));
        e.add("steps", new JsonArray());
        server.records().add("grid_events", "eventId", e);
        String id = str(e, "eventId");
        e.addProperty("instanceId", "wf" + id);
        e.addProperty("execId", "x" + id);
        e.addProperty("operId", "op" + id);
        return Envelopes.data(id);
    }

    static Object handle(StubServer server, Request request) {
        JsonObject h = request.json() == null ? new JsonObject() : request.json().getAsJsonObject();
        JsonObject e = server.records().first("grid_events", "instanceId", str(h, "wfInstanceId"));
        if (e == null) return Envelopes.failure("404", "事件不存在");
        if (!str(e, "operId").equals(str(h, "operId")) || CLOSED.equals(str(e, "statusCode"))) return Envelopes.failure("0", "该任务已处理");
        String next = str(h, "statusCode");
        JsonObject from = state(server, str(e, "statusCode"));
        JsonObject op = null;
        for (JsonElement o : from.getAsJsonArray("operateList")) {
            if (str(o.getAsJsonObject(), "buttonVal").equals(next)) op = o.getAsJsonObject();
        }
        if (op == null) return Envelopes.failure("0", "当前状态不能执行该操作");
        if ("1".equals(str(op, "opinionIsMust")) && str(h, "suggest").isEmpty()) return Envelopes.failure("0", "请输入处理意见");
        JsonArray handlers = new JsonArray();
        if (!CLOSED.equals(next)) {
            List<String> allowed = new ArrayList<>();
            for (JsonElement id : ids(people(server, str(e, "gridId"), next))) allowed.add(id.getAsString());
            for (String id : str(h, "nextUser").split(",")) {
                if (!id.isEmpty() && !allowed.contains(id)) return Envelopes.failure("0", "处理人不在该网格");
                if (!id.isEmpty()) handlers.add(id);
            }
            if (handlers.size() == 0) return Envelopes.failure("0", "请选择处理人");
        }
        JsonArray was = e.getAsJsonArray("handlers");
        JsonObject step = new JsonObject();
        step.addProperty("nodeDesc", str(from, "statusName"));
        step.addProperty("operatorName", personName(server, was.size() > 0 ? was.get(0).getAsString() : "", ""));
        step.addProperty("operDesc", str(op, "buttonName"));
        step.addProperty("endTime", ServiceEndpoints.now());
        step.addProperty("content", str(h, "suggest"));
        JsonArray files = attachs(str(h, "imagePaths"), 1);
        files.addAll(attachs(str(h, "videoPaths"), 2));
        step.add("attachs", files);
        e.getAsJsonArray("steps").add(step);
        e.addProperty("statusCode", next);
        e.add("handlers", handlers);
        e.addProperty("operId", "op" + str(e, "eventId") + "-" + e.getAsJsonArray("steps").size());
        e.addProperty("execId", "x" + str(e, "eventId") + "-" + e.getAsJsonArray("steps").size());
        if (h.has("requiredCompletionTime") && !h.get("requiredCompletionTime").isJsonNull()) {
            e.addProperty("requiredCompletionTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(h.get("requiredCompletionTime").getAsLong())));
        }
        return Envelopes.data(str(e, "eventId"));
    }

    /** One page (pageNum, pageSize) of the events the test holds and the caller's mask allows, newest first, as PageInfo. */
    static Object page(StubServer server, Request request, Predicate<JsonObject> test) {
        return page(server, request, request.intParam("pageNum", 1), test);
    }

    static Object page(StubServer server, Request request, int pageNum, Predicate<JsonObject> test) {
        List<JsonObject> all = server.records().where("grid_events", e -> test.test(e) && visible(request, e));
        all.sort((a, b) -> str(b, "eventStartTime").compareTo(str(a, "eventStartTime")));
        int size = Math.max(1, request.intParam("pageSize", 10));
        int no = Math.max(1, pageNum);
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) list.add(taskInfo(server, all.get(i)));
        JsonObject p = new JsonObject();
        p.addProperty("pageNum", no);
        p.addProperty("pageSize", size);
        p.addProperty("pages", (all.size() + size - 1) / size);
        p.addProperty("total", all.size());
        p.add("list", list);
        return Envelopes.data(p);
    }

    /** Events of the mask-detection source only for a caller that sends mask=1. */
    static boolean visible(Request request, JsonObject e) {
        return !MASK_SOURCE.equals(str(e, "sourceCode")) || "1".equals(request.param("mask"));
    }

    /** Whether the account's menu entry 环境监管 (118) carries "masking", from which the app sets its mask flag. */
    static boolean masking(StubServer server, String userId) {
        JsonObject user = server.records().first("users", "id", userId);
        List<JsonElement> entries = new ArrayList<>();
        if (user != null) MyEndpoints.menuOf(server, user).forEach(entries::add);
        for (int i = 0; i < entries.size(); i++) {
            JsonObject m = entries.get(i).getAsJsonObject();
            if ("118".equals(str(m, "bh")) && m.has("listElements") && m.getAsJsonArray("listElements").contains(new com.google.gson.JsonPrimitive("masking"))) return true;
            if (m.has("list") && m.get("list").isJsonArray()) m.getAsJsonArray("list").forEach(entries::add);
        }
        return false;
    }

    /** The event as TaskInfo: its fields, the names of its grid, source and reporter, and its state with the operations. */
    static JsonObject taskInfo(StubServer server, JsonObject e) {
        JsonObject t = e.deepCopy();
        t.remove("handlers");
        t.remove("steps");
        JsonObject grid = server.records().first("grid_grids", "gridId", str(e, "gridId"));
        t.addProperty("gridName", grid == null ? "" : str(grid, "gridName"));
        JsonObject source = server.records().first("grid_sources", "sourceCode", str(e, "sourceCode"));
        t.addProperty("sourceName", source == null ? "" : str(source, "sourceName"));
        String reporter = personName(server, str(e, "reporterId"), "");
        t.addProperty("reportPersonName", reporter);
        JsonObject user = new JsonObject();
        user.addProperty("name", reporter);
        t.add("baGridUser", user);
        t.add("customStatus", state(server, str(e, "statusCode")).deepCopy());
        return t;
    }

    static JsonObject state(StubServer server, String code) {
        JsonObject s = server.records().first("grid_states", "statusCode", code);
        return s == null ? new JsonObject() : s;
    }

    /** A person's name from the grid people, else from the accounts; the fallback when neither knows the id. */
    static String personName(StubServer server, String id, String fallback) {
        JsonObject p = server.records().first("grid_people", "id", id);
        if (p != null) return str(p, "userName");
        JsonObject u = server.records().first("users", "id", id);
        return u == null ? fallback : str(u, "name");
    }

    /** The people of the grid or a grid above it who take events in that state. */
    static List<JsonObject> people(StubServer server, String gridId, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : server.records().where("grid_people", o -> within(server, gridId, str(o, "gridId"))
                && o.getAsJsonArray("statuses").contains(new com.google.gson.JsonPrimitive(status)))) {
            JsonObject info = new JsonObject();
            for (String k : new String[]{"id", "userName", "deptName"}) info.addProperty(k, str(p, k));
            out.add(info);
        }
        return out;
    }

    static JsonArray ids(List<JsonObject> people) {
        JsonArray a = new JsonArray();
        for (JsonObject p : people) a.add(str(p, "id"));
        return a;
    }

    /** Whether the grid is the ancestor grid or lies below it. */
    static boolean within(StubServer server, String gridId, String ancestor) {
        for (String id = gridId; id != null && !id.isEmpty(); ) {
            if (id.equals(ancestor)) return true;
            JsonObject g = server.records().first("grid_grids", "gridId", id);
            id = g == null ? null : str(g, "gridParent");
        }
        return false;
    }

    static JsonObject tree(StubServer server, JsonObject grid) {
        JsonObject node = grid.deepCopy();
        JsonArray children = new JsonArray();
        List<JsonObject> below = server.records().where("grid_grids", "gridParent", str(grid, "gridId"));
        below.sort(Comparator.comparingInt(g -> g.get("gridSort").getAsInt()));
        for (JsonObject g : below) children.add(tree(server, g));
        node.add("childList", children);
        return node;
    }

    /** [{code, name, num}] for each record of the table, counting the events whose field holds its code. */
    static JsonArray counts(StubServer server, List<JsonObject> events, String table, String codeField, String nameField) {
        JsonArray a = new JsonArray();
        for (JsonObject kind : server.records().all(table)) {
            JsonObject c = new JsonObject();
            c.addProperty("code", str(kind, codeField));
            c.addProperty("name", str(kind, nameField));
            c.addProperty("num", count(events, e -> str(e, codeField).equals(str(kind, codeField))));
            a.add(c);
        }
        return a;
    }

    /** OperMedia entries [{fileName, filePath, type}] for a ";"-separated list of addresses. */
    static JsonArray attachs(String paths, int type) {
        JsonArray a = new JsonArray();
        for (String path : paths.split(";")) {
            if (path.isEmpty()) continue;
            JsonObject m = new JsonObject();
            m.addProperty("fileName", path.substring(path.lastIndexOf('/') + 1));
            m.addProperty("filePath", path);
            m.addProperty("type", type);
            a.add(m);
        }
        return a;
    }

    static int count(List<JsonObject> events, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject e : events) if (test.test(e)) n++;
        return n;
    }

    /** part of all in per cent, one decimal (0 of 0 is 0). */
    static double rate(int part, int all) {
        return all == 0 ? 0 : Math.round(part * 1000.0 / all) / 10.0;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
