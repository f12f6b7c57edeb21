/* Stand-in for the app's back ends (not part of the app): the safety and emergency module (module_yingji) on
 * base.grid through YingJiRequestUtil: enterprises and their safety files, inspections (随手拍 and check tables),
 * the hazard workflow (待确认 114 → 待制定措施 115 → 待整改 116 → 待验收 117 → 已结案 7), statistics, laws and
 * articles; on data/yingji_*.json. The workflow calls of RequestServiceGrid (grids, operators, progress, handle)
 * are shared with the grid module: these answer the hazards of this module and pass every other call on. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class YingJiEndpoints {
    private YingJiEndpoints() {
    }

    static final String CONFIRM = "114", MEASURE = "115", RECTIFY = "116", ACCEPT = "117", CLOSED = "7";

    static void register(StubServer server) {
        // ---- dictionaries of the forms ----
        server.route("grid", "grid/merge/patrol/examine_trouble_type/selectAll", r -> kind(server, "danger"));
        server.route("grid", "grid/merge/patrol/examine_change/selectAll", r -> kind(server, "change"));
        server.route("grid", "grid/merge/patrol/question/getQuestion", r -> kind(server, "issue"));
        server.route("grid", "grid/merge/patrol/checkTableType/get", r ->
                server.records().where("yingji_checktables", "companyTypeId", r.param("companyTypeId", "-")));
        server.route("grid", "gov_springBoot/gov_pc/getUserByRoleId", r ->
                server.records().where("yingji_lawpeople", "roleId", r.param("roleId")));
        server.route("grid", "yqyd_Services/yqyd/basic/areas!getChildrenJson.action", r ->
                server.records().where("yingji_areas", "foid", r.param("foid")));
        server.route("main", "yqyd_Services/yqyd/api/dicapi!allList.action", r -> Envelopes.data(server.records().all("yingji_dict")));
        // The grid tree of the safety business (bussType 8), root first, children in childList.
        server.route("grid", "grid/appserver/grid/gridTreeByProjectId", r -> Envelopes.data(gridTree(server, "")));
        server.routeFirst("grid", "grid/grids", r -> "8".equals(r.param("bussType")) ? Envelopes.data(gridTree(server, "")) : StubServer.PASS);
        server.route("grid", "fileServer/appFileUpload.action", r -> {
            List<JsonObject> saved = new ArrayList<>();
            for (Request.Part part : r.files()) saved.add(ServiceEndpoints.store(server, part));
            return saved.isEmpty() ? Envelopes.failure("0", "没有文件") : Envelopes.result(saved);
        });

        // ---- enterprises ----
        server.route("grid", "yqyd_Services/yqyd/api/entinfoapi!entNeighborListPage.action", r -> {
            double lat = number(r.param("lat")), lng = number(r.param("lng"));
            String name = r.param("entName", "");
            List<JsonObject> ents = server.records().where("yingji_enterprises", o -> text(o, "entName").contains(name)
                    && (r.param("isSlw", "").isEmpty() || Records.matches(o, "isSlw", r.param("isSlw"))));
            for (JsonObject o : ents) o.addProperty("dis", distance(lat, lng, number(text(o, "yais")), number(text(o, "xais"))));
            ents.sort(Comparator.comparingDouble(o -> o.get("dis").getAsDouble()));
            return Envelopes.data(Envelopes.page(ents, r.intParam("page.pageNo", 1), r.intParam("page.pageSize", 10)));
        });
        // The safety file, its dictionary values also as the objects the form shows (entType, industry, ...).
        server.route("grid", "yqyd_Services/yqyd/entinfo/entinfos!lookApp.action", r -> {
            JsonObject ent = server.records().first("yingji_enterprises", "entCode", r.param("modelId"));
            if (ent == null) return Envelopes.failure("0", "企业不存在");
            JsonObject detail = ent.deepCopy();
            String[][] nested = {{"entType", "entTypeCode", "typeCode", "entTypeName", "typeName"}, {"industry", "industryCode", "code", "industryName", "name"},
                    {"kind", "kindCode", "kindCode", "kindName", "kindName"}, {"areasTz", "areaCode", "areaCode", "areaName", "areaName"},
                    {"subjection", "subjecCode", "subjectCode", "subjecName", "subjectionName"}, {"regType", "regTypeCode", "code", "regTypeName", "typeName"},
                    {"entScope", "entScopeCode", "code", "entScopeName", "scopeName"}};
            for (String[] n : nested) {
                if (text(ent, n[1]).isEmpty()) continue;
                JsonObject value = new JsonObject();
                value.addProperty(n[2], text(ent, n[1]));
                value.addProperty(n[4], text(ent, n[3]));
                detail.add(n[0], value);
            }
            return Envelopes.data(detail);
        });
        // Saves the safety file: an existing enterprise (by entCode) is changed, a new one gets its id and code.
        server.route("grid", "yqyd_Services/yqyd/entinfo/entinfos!saveEntinfo.action", r -> {
            JsonObject ent = r.json().getAsJsonObject();
            if (text(ent, "entName").isEmpty()) return Envelopes.failure("0", "企业名称不能为空");
            ent.addProperty("updateTime", ServiceEndpoints.now());
            ent.remove("account");
            if (server.records().update("yingji_enterprises", "entCode", text(ent, "entCode"), ent) == 0) {
                ent.remove("id");
                server.records().add("yingji_enterprises", "id", ent);
                ent.addProperty("entCode", String.format("YJ%04d", ent.get("id").getAsInt()));
            }
            return Envelopes.data(server.records().first("yingji_enterprises", "entCode", text(ent, "entCode")));
        });

        // ---- inspections ----
        server.route("grid", "grid/merge/patrol/record/saveSuperviseEvent", r -> inspect(server, r, "0"));
        server.route("grid", "grid/merge/patrol/record/checkReportEvent", r -> inspect(server, r, "1"));
        server.route("grid", "grid/merge/patrol/record", r -> Envelopes.data(newest(server.records().where("yingji_records", "compId", r.param("companyId", "-")), "createTime")));
        server.route("/grid/merge/patrol/record/{id}", r -> {
            JsonObject record = server.records().first("yingji_records", "id", r.pathParam("id"));
            return record == null ? Envelopes.failure("0", "记录不存在") : Envelopes.data(record);
        });

        // ---- the hazard workflow ----
        // The tasks of a tile: the hazards in that state that the user may act on now (已结案: those the
        // user took part in), each with the operation id of the user's task.
        server.route("grid", "grid/merge/examine/ExamineRecord/taskPage", r -> {
            String user = r.param("userId", "-"), status = r.param("eventStatus", "-");
            List<JsonObject> tasks = newest(server.records().where("yingji_hazards", h -> Records.matches(h, "statusCode", status)
                    && contains(h, CLOSED.equals(status) ? "participants" : "handlers", user)), "createTime");
            for (JsonObject h : tasks) h.addProperty("operId", text(h, "instanceId") + "-" + text(h, "step") + "-" + user);
            return Envelopes.data(pageInfo(tasks, r.intParam("page", 1), r.intParam("pageSize", 10)));
        });
        // The check records of a user: an enterprise account sees the hazards of its own enterprise only,
        // anyone else the hazards they took part in.
        StubServer.Handler allEvents = r -> {
            String user = r.param("userId", "-");
            JsonObject own = server.records().first("yingji_enterprises", "account", user);
            List<JsonObject> events = newest(server.records().where("yingji_hazards", h -> own != null
                    ? Records.matches(h, "companyId", text(own, "id")) : contains(h, "participants", user)), "createTime");
            return Envelopes.data(pageInfo(events, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        };
        server.route("grid", "grid/merge/examine/ExamineRecord/findAllEvents", allEvents);
        server.route("main", "grid/merge/examine/ExamineRecord/findAllEvents", allEvents);
        server.route("grid", "grid/appserver/event/event_info", r -> {
            JsonObject h = hazard(server, "eventId", r.param("eventId"));
            if (h == null) return Envelopes.failure("0", "任务不存在");
            JsonObject status = new JsonObject();
            status.addProperty("statusCode", text(h, "statusCode"));
            status.addProperty("statusName", stateName(text(h, "statusCode")));
            status.add("operateList", operations(text(h, "statusCode")));
            JsonObject task = new JsonObject();
            for (String k : new String[]{"instanceId", "execId", "gridId", "statusCode"}) task.add(k, h.get(k));
            task.addProperty("eventId", r.param("eventId"));
            task.add("customStatus", status);
            return Envelopes.data(task);
        });
        server.routeFirst("grid", "grid/event/progress", r -> {
            JsonObject h = hazard(server, "instanceId", r.param("instanceId"));
            return h == null ? StubServer.PASS : Envelopes.data(progress(h));
        });
        server.routeFirst("grid", "grid/event/operators", r -> {
            if (hazard(server, "execId", r.param("execId")) == null) return StubServer.PASS;
            JsonObject grid = server.records().first("yingji_grids", "gridId", r.param("gridId"));
            return grid == null ? Envelopes.failure("0", "请先选择整改单位") : Envelopes.data(grid.get("people"));
        });
        server.routeFirst("grid", "grid/event/handle", r -> {
            JsonObject handle = r.json().getAsJsonObject();
            JsonObject h = hazard(server, "instanceId", text(handle, "wfInstanceId"));
            return h == null ? StubServer.PASS : handle(server, h, handle);
        });

        // ---- statistics, laws, articles ----
        server.route("grid", "grid/merge/examine/ExamineRecord/findStatisticalAnalysisByTime", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject record : inRange(server.records().all("yingji_records"), r)) {
                for (JsonElement item : record.getAsJsonArray("items")) counts.merge(text(item.getAsJsonObject(), "examineContent"), 1, Integer::sum);
            }
            List<JsonObject> chart = new ArrayList<>();
            counts.forEach((name, n) -> {
                JsonObject bar = new JsonObject();
                bar.addProperty("checkName", name);
                bar.addProperty("sumCount", n);
                chart.add(bar);
            });
            chart.sort((a, b) -> b.get("sumCount").getAsInt() - a.get("sumCount").getAsInt());
            return chart;
        });
        // Hazards by type: found (hasCount, 隐患数), closed (sumCount, 处理数), and the share closed (整改率, in percent).
        server.route("grid", "grid/merge/examine/ExamineRecord/getStatisticalAnalysisByTypeAndPage", r -> {
            Map<String, int[]> counts = new LinkedHashMap<>();
            for (JsonObject h : server.records().all("yingji_hazards")) {
                if (inRange(Arrays.asList(h.getAsJsonObject("examineRecord")), r).isEmpty()) continue;
                int[] n = counts.computeIfAbsent(text(h.getAsJsonObject("examineTrouble"), "troubleName"), k -> new int[2]);
                n[0]++;
                if (Records.matches(h, "statusCode", CLOSED)) n[1]++;
            }
            List<JsonObject> rank = new ArrayList<>();
            counts.forEach((type, n) -> {
                JsonObject row = new JsonObject();
                row.addProperty("typeName", type);
                row.addProperty("hasCount", n[0]);
                row.addProperty("sumCount", n[1]);
                row.addProperty("percentage", Math.round(n[1] * 100f / n[0]));
                rank.add(row);
            });
            rank.sort((a, b) -> b.get("hasCount").getAsInt() - a.get("hasCount").getAsInt());
            JsonObject page = pageInfo(rank, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
            page.addProperty("lastPage", page.get("pageNum").getAsInt() >= page.get("pages").getAsInt());
            JsonObject data = new JsonObject();
            data.add("page", page);
            return Envelopes.data(data);
        });
        server.route("grid", "grid/merge/patrol/record/statistics/count", r -> {
            List<JsonObject> all = server.records().all("yingji_records");
            String today = ServiceEndpoints.now().substring(0, 10);
            JsonObject count = new JsonObject();
            count.addProperty("totalCount", all.size());
            count.addProperty("nowCount", all.stream().filter(o -> text(o, "createTime").startsWith(today)).count());
            return Envelopes.data(count);
        });
        // Issues by the way they are to be handled: handleTypeCode (1-based) to count.
        server.route("grid", "grid/merge/patrol/record/statistics/solution", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject record : server.records().all("yingji_records")) {
                for (JsonElement issue : record.getAsJsonArray("issues")) {
                    String id = text(issue.getAsJsonObject(), "solutionId");
                    if (!id.isEmpty()) counts.merge(String.valueOf(Integer.parseInt(id) + 1), 1, Integer::sum);
                }
            }
            return Envelopes.data(counts);
        });
        server.route("grid", "grid/merge/patrol/law", r -> Envelopes.data(
                server.records().where("yingji_laws", o -> text(o, "name").contains(r.param("name", "")))));
        server.route("grid", "ws/dcfcms/cm/doc!getDocBycomIdpage.action", r -> Envelopes.page(newest(
                server.records().where("yingji_docs", "columnOid", r.param("columnOid")), "addTime"),
                r.intParam("page.pageNo", 1), r.intParam("page.pageSize", 20)));
    }

    /** An inspection (随手拍 "0" or check table "1"): the record, and a hazard to confirm for each failed item. */
    static Object inspect(StubServer server, Request r, String examineType) {
        JsonObject report = r.json().getAsJsonObject();
        JsonArray items = report.has("checkTableRecords") && report.get("checkTableRecords").isJsonArray()
                ? report.getAsJsonArray("checkTableRecords") : new JsonArray();
        String user = text(report, "userId");
        JsonObject ent = server.records().first("yingji_enterprises", "id", text(report, "companyId"));
        JsonObject own = server.records().first("yingji_enterprises", "account", user);
        if (text(report, "companyName").isEmpty() || items.size() == 0) {
            r.status(400);
            return "企业和检查内容不能为空";
        }
        // An enterprise account inspects its own enterprise only.
        if (own != null && (ent == null || !text(own, "id").equals(text(ent, "id")))) {
            r.status(403);
            return "只能检查本企业";
        }
        String now = ServiceEndpoints.now();
        String gridId = text(report, "gridId").isEmpty() && ent != null ? text(ent, "gridId") : text(report, "gridId");
        String inspectors = text(report, "rummagerName").isEmpty() ? name(server, user) : text(report, "rummagerName");
        JsonObject record = new JsonObject();
        record.addProperty("examineType", examineType);
        record.addProperty("patrolType", "0");
        record.addProperty("userId", user);
        record.addProperty("createTime", now);
        record.addProperty("compId", text(report, "companyId"));
        record.addProperty("compName", text(report, "companyName"));
        record.addProperty("gridId", gridId);
        JsonArray reportmans = new JsonArray();
        for (String inspector : inspectors.split(",")) {
            JsonObject man = new JsonObject();
            man.addProperty("userName", inspector);
            reportmans.add(man);
        }
        record.add("reportmans", reportmans);
        JsonObject person = server.records().first("yingji_lawpeople", "id", user);
        record.addProperty("duty", person == null ? "" : text(person, "duty"));
        record.addProperty("reportmanPhone", person == null ? "" : text(person, "mobile"));
        record.addProperty("partner", ent == null ? "" : text(ent, "director"));
        record.addProperty("partnerPhone", ent == null ? "" : text(ent, "linkTel"));
        record.addProperty("content", text(items.get(0).getAsJsonObject(), "examineContent"));
        JsonArray issues = new JsonArray();
        record.add("issues", issues);
        record.add("items", items);
        server.records().add("yingji_records", "id", record);
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (!"2".equals(text(item, "isQualified"))) continue;
            JsonObject issue = new JsonObject();
            issue.addProperty("name", text(item, "troubleName"));
            JsonObject change = server.records().first("yingji_types", "id", text(item, "changeId"));
            issue.addProperty("solutionId", change == null ? "" : text(change, "index"));
            issue.addProperty("imgUrl", text(item, "pic"));
            issues.add(issue);
            JsonObject examine = new JsonObject();
            examine.addProperty("companyName", text(report, "companyName"));
            examine.addProperty("rummagerName", inspectors);
            examine.addProperty("createTime", now);
            examine.addProperty("examineType", examineType);
            examine.addProperty("examineContent", text(item, "examineContent"));
            examine.addProperty("isQualified", "2");
            JsonObject trouble = new JsonObject();
            trouble.addProperty("troubleName", text(item, "troubleName"));
            trouble.addProperty("troubleDescribe", text(item, "troubleDescribe"));
            trouble.addProperty("pic", text(item, "pic"));
            JsonObject h = new JsonObject();
            h.addProperty("gridId", gridId);
            h.addProperty("statusCode", CONFIRM);
            h.addProperty("step", 1);
            h.addProperty("companyId", text(report, "companyId"));
            h.addProperty("recordId", text(record, "id"));
            h.add("handlers", staff(server, gridId));
            h.add("participants", array(user));
            h.add("examineRecord", examine);
            h.add("examineTrouble", trouble);
            JsonArray history = new JsonArray();
            history.add(node("上报隐患", name(server, user), "上报", now, text(item, "troubleDescribe"), text(item, "pic")));
            h.add("history", history);
            server.records().add("yingji_hazards", "id", h);
            h.addProperty("instanceId", "yjwf" + text(h, "id"));
            h.addProperty("execId", "ex" + text(h, "id"));
            examine.addProperty("eventId", "ev" + text(h, "id"));
        }
        record.addProperty("status", issues.size() > 0 ? "2" : "1");
        return Envelopes.data(text(record, "id"));
    }

    /**
     * One step of the workflow by the user whose task the operation id names: only the user's current task,
     * only an operation of the current state. The hazard moves to the chosen state and the next handlers.
     */
    static Object handle(StubServer server, JsonObject h, JsonObject handle) {
        String task = text(h, "instanceId") + "-" + text(h, "step") + "-";
        String operId = text(handle, "operId");
        if (!operId.startsWith(task)) return Envelopes.failure("0", "该任务已处理");
        String user = operId.substring(task.length());
        if (!contains(h, "handlers", user)) return Envelopes.failure("0", "无权处理该任务");
        String from = text(h, "statusCode"), to = text(handle, "statusCode");
        boolean allowed = false;
        for (JsonElement op : operations(from)) allowed |= to.equals(text(op.getAsJsonObject(), "buttonVal"));
        if (!allowed) return Envelopes.failure("0", "当前环节不能执行该操作");
        JsonArray handlers = new JsonArray();
        if (CONFIRM.equals(from) && MEASURE.equals(to)) {
            if (text(handle, "nextUser").isEmpty()) return Envelopes.failure("0", "请选择整改人");
            handlers = array(text(handle, "nextUser").split(","));
            h.add("rectifiers", handlers);
            h.addProperty("confirmer", user);
            if ("1".equals(text(handle, "replaceGridFlag")) && !text(handle, "replaceGridId").isEmpty()) {
                h.addProperty("gridId", text(handle, "replaceGridId"));
            }
            h.add("requiredCompletionTime", handle.get("requiredCompletionTime"));
        } else if (MEASURE.equals(to)) {
            handlers = h.getAsJsonArray("rectifiers");
        } else if (CONFIRM.equals(to)) {
            handlers = staff(server, text(h, "gridId"));
        } else if (RECTIFY.equals(to)) {
            handlers = h.getAsJsonArray("rectifiers");
        } else if (ACCEPT.equals(to)) {
            handlers = array(text(h, "confirmer"));
        }
        h.getAsJsonArray("history").add(node(stateName(from), name(server, user), text(handle, "operDesc"),
                ServiceEndpoints.now(), text(handle, "suggest").replace("&&", "；"), text(handle, "imagePaths")));
        if (!contains(h, "participants", user)) h.getAsJsonArray("participants").add(user);
        h.addProperty("statusCode", to);
        h.add("handlers", handlers);
        h.addProperty("step", h.get("step").getAsInt() + 1);
        return Envelopes.data("1");
    }

    /** The operations of a state (EventOperation): the first is the default, the second the refusal. */
    static JsonArray operations(String state) {
        JsonArray ops = new JsonArray();
        if (CONFIRM.equals(state)) {
            ops.add(op("确认隐患整改", MEASURE, "1", "0", "1"));
            ops.add(op("拒绝隐患整改", CLOSED, "0", "1", "0"));
        } else if (MEASURE.equals(state)) {
            ops.add(op("制定整改措施", RECTIFY, "0", "1", "0"));
            ops.add(op("拒绝制定措施", CONFIRM, "0", "1", "0"));
        } else if (RECTIFY.equals(state)) {
            ops.add(op("提交整改", ACCEPT, "0", "1", "0"));
        } else if (ACCEPT.equals(state)) {
            ops.add(op("验收通过", CLOSED, "0", "0", "0"));
            ops.add(op("验收不通过", RECTIFY, "0", "1", "0"));
        }
        return ops;
    }

    static JsonObject op(String name, String to, String limit, String opinion, String grid) {
        JsonObject op = new JsonObject();
        op.addProperty("buttonName", name);
        op.addProperty("buttonVal", to);
        op.addProperty("showReformLimit", limit);
        op.addProperty("opinionIsMust", opinion);
        op.addProperty("isSaveGrid", grid);
        return op;
    }

    static String stateName(String state) {
        switch (state) {
            case CONFIRM: return "确认隐患";
            case MEASURE: return "制定措施";
            case RECTIFY: return "整改";
            case ACCEPT: return "验收";
            default: return "已结案";
        }
    }

    /** The steps done (ProgressDetails), then the step now open unless the hazard is closed. */
    static JsonArray progress(JsonObject h) {
        JsonArray nodes = new JsonArray();
        JsonArray history = h.getAsJsonArray("history");
        for (int i = 0; i <= history.size(); i++) {
            if (i == history.size() && Records.matches(h, "statusCode", CLOSED)) break;
            JsonObject step = i < history.size() ? history.get(i).getAsJsonObject() : null;
            JsonObject node = new JsonObject();
            node.addProperty("execId", text(h, "execId") + "-" + i);
            node.addProperty("sort", String.valueOf(i));
            node.addProperty("nodeDesc", step == null ? stateName(text(h, "statusCode")) : text(step, "node"));
            node.addProperty("nodeStatus", step == null ? "0" : "1");
            JsonArray opers = new JsonArray();
            if (step != null) {
                node.addProperty("startTime", text(step, "time"));
                node.addProperty("endTime", text(step, "time"));
                JsonObject oper = new JsonObject();
                oper.addProperty("operatorName", text(step, "operatorName"));
                oper.addProperty("operDesc", text(step, "desc"));
                oper.addProperty("endTime", text(step, "time"));
                oper.addProperty("content", text(step, "content"));
                JsonArray media = new JsonArray();
                for (String url : text(step, "images").split(";")) {
                    if (url.isEmpty()) continue;
                    JsonObject m = new JsonObject();
                    m.addProperty("filePath", url);
                    m.addProperty("fileName", url.substring(url.lastIndexOf('/') + 1));
                    m.addProperty("type", 1);
                    media.add(m);
                }
                oper.add("flInstanceAttachs", media);
                opers.add(oper);
            }
            node.add("operList", opers);
            nodes.add(node);
        }
        return nodes;
    }

    static JsonObject node(String node, String operator, String desc, String time, String content, String images) {
        JsonObject step = new JsonObject();
        step.addProperty("node", node);
        step.addProperty("operatorName", operator);
        step.addProperty("desc", desc);
        step.addProperty("time", time);
        step.addProperty("content", content);
        step.addProperty("images", images);
        return step;
    }

    static JsonObject hazard(StubServer server, String field, String value) {
        List<JsonObject> found = server.records().where("yingji_hazards", h -> "eventId".equals(field)
                ? Records.matches(h.getAsJsonObject("examineRecord"), field, value) : Records.matches(h, field, value));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The government users who confirm the hazards of a grid. */
    static JsonArray staff(StubServer server, String gridId) {
        JsonObject grid = server.records().first("yingji_grids", "gridId", gridId);
        return grid == null ? new JsonArray() : grid.getAsJsonArray("staff").deepCopy();
    }

    static List<JsonObject> gridTree(StubServer server, String parent) {
        List<JsonObject> grids = server.records().where("yingji_grids", "gridParent", parent);
        grids.sort(Comparator.comparingInt(g -> g.get("gridSort").getAsInt()));
        List<JsonObject> tree = new ArrayList<>();
        for (JsonObject g : grids) {
            JsonObject grid = g.deepCopy();
            grid.remove("staff");
            grid.remove("people");
            grid.add("childList", StubServer.GSON.toJsonTree(gridTree(server, text(g, "gridId"))));
            tree.add(grid);
        }
        return tree;
    }

    /** The records of one kind of yingji_types.json, as a plain list. */
    static List<JsonObject> kind(StubServer server, String kind) {
        return server.records().where("yingji_types", "kind", kind);
    }

    /** PageInfo: page pageNum (1-based) of pageSize records out of all. */
    static JsonObject pageInfo(List<JsonObject> all, int pageNum, int pageSize) {
        JsonObject page = Envelopes.page(all, pageNum, pageSize);
        JsonObject info = new JsonObject();
        info.add("pageNum", page.get("pageNo"));
        info.add("pageSize", page.get("pageSize"));
        info.add("total", page.get("totalCount"));
        info.add("pages", page.get("totalPages"));
        info.add("list", page.get("result"));
        return info;
    }

    /** Records whose createTime lies between the call's startTime and endTime (days, both included). */
    static List<JsonObject> inRange(List<JsonObject> records, Request r) {
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject o : records) {
            String day = text(o, "createTime").length() >= 10 ? text(o, "createTime").substring(0, 10) : "";
            if (day.compareTo(r.param("startTime", "")) >= 0 && day.compareTo(r.param("endTime", "9999")) <= 0) in.add(o);
        }
        return in;
    }

    static List<JsonObject> newest(List<JsonObject> list, String timeField) {
        list.sort((a, b) -> time(b, timeField).compareTo(time(a, timeField)));
        return list;
    }

    private static String time(JsonObject o, String field) {
        return o.has("examineRecord") ? text(o.getAsJsonObject("examineRecord"), field) : text(o, field);
    }

    static String name(StubServer server, String userId) {
        JsonObject user = server.records().first("users", "id", userId);
        if (user == null) user = server.records().first("yingji_lawpeople", "id", userId);
        return user == null ? userId : text(user, "userName");
    }

    static boolean contains(JsonObject o, String field, String value) {
        return o.has(field) && o.get(field).isJsonArray() && o.getAsJsonArray(field).contains(new com.google.gson.JsonPrimitive(value));
    }

    static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) if (!v.trim().isEmpty()) a.add(v.trim());
        return a;
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
