/* Stand-in for the app's back ends (not part of the app): the gas supervision module (module_fuelgas, FuelGasApi) on
 * base.fuelgas, answered {code, msg, data} from data/fuelgas_*.json: the companies a user supervises and their
 * cameras, dictionaries, the yearly reports (kept as sent), safety checks (a saved check gets the items of its check table; an item's
 * result, 0 none, 1 不符合, 2 符合, is kept per check), rectifications (待指派 11 → 待整改 12 → 待审批 120 → 已办 7; a step back returns to 11,
 * an approval that fails to 12), issues, and the supervision tasks; the people who may take a rectification are
 * served on base.grid. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class FuelgasEndpoints {
    private FuelgasEndpoints() {
    }

    static final String ASSIGN = "11", RECTIFY = "12", APPROVE = "120", DONE = "7";

    static void register(StubServer server) {
        server.route("fuelgas", "gas/dict/type", r -> {
            List<String> types = java.util.Arrays.asList(r.param("dictType", "").split(","));
            return Envelopes.data(server.records().where("fuelgas_dict", o -> types.contains(text(o, "dictType"))));
        });
        server.route("fuelgas", "gas/company/list", r -> Envelopes.data(server.records().where("fuelgas_companies", o -> YingJiEndpoints.contains(o, "userIds", r.param("userId", "-")))));
        // The map's companies, each with its cameras as the JSON text of "video".
        server.route("fuelgas", "gas/map/ents", r -> {
            List<JsonObject> ents = new ArrayList<>();
            for (JsonObject c : server.records().all("fuelgas_companies")) {
                JsonObject ent = c.deepCopy();
                ent.addProperty("video", StubServer.GSON.toJson(server.records().where("fuelgas_videos", "compId", text(c, "compId"))));
                ents.add(ent);
            }
            return Envelopes.data(ents);
        });
        server.route("fuelgas", "gas/map/videos", r -> Envelopes.data(server.records().where("fuelgas_videos", "compId", r.param("compId"))));

        // ---- yearly reports: kept as sent; 0 is the answer the forms take for success ----
        server.route("fuelgas", "gas/report/submit", r -> {
            JsonObject report = r.json().getAsJsonObject();
            if (text(report, "compId").isEmpty() || text(report, "recordYear").isEmpty()) return Envelopes.failure("500", "请选择企业和年度");
            report.addProperty("createTime", ServiceEndpoints.now());
            server.records().add("fuelgas_reports", "reportId", report);
            return Envelopes.data(0);
        });

        // ---- safety checks ----
        server.route("fuelgas", "gas/check/page", r -> Envelopes.data(page(YingJiEndpoints.newest(server.records().where("fuelgas_checks", "createId", r.param("userId", "-")), "beginTime"), r)));
        server.route("fuelgas", "gas/check/get", r -> Envelopes.data(server.records().first("fuelgas_checks", "qcId", r.param("qcId"))));
        server.route("fuelgas", "gas/check/save", r -> {
            JsonObject check = r.json().getAsJsonObject();
            if (text(check, "compId").isEmpty() || text(check, "exaId").isEmpty()) return Envelopes.failure("500", "请选择被检查单位和检查表");
            check.remove("qcId");
            return Envelopes.data(server.records().add("fuelgas_checks", "qcId", check));
        });
        server.route("fuelgas", "gas/check/upload", r -> {
            JsonObject check = r.json().getAsJsonObject();
            return Envelopes.data(server.records().update("fuelgas_checks", "qcId", text(check, "qcId"), check) > 0);
        });
        server.route("fuelgas", "gas/check/lists", r -> Envelopes.data(server.records().all("fuelgas_checklists")));
        // The units of a check table (all units without one), each once.
        server.route("fuelgas", "gas/check/units", r -> {
            List<JsonObject> units = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : server.records().all("fuelgas_projects")) {
                if (r.param("exaId") != null && !text(p, "exaId").equals(r.param("exaId")) || seen.contains(text(p, "unitId"))) continue;
                seen.add(text(p, "unitId"));
                JsonObject unit = new JsonObject();
                unit.add("unitId", p.get("unitId"));
                unit.add("unitName", p.get("unitName"));
                units.add(unit);
            }
            return Envelopes.data(units);
        });
        server.route("fuelgas", "gas/check/unit/projects", r -> Envelopes.data(server.records().where("fuelgas_projects", "unitId", r.param("unitId"))));
        // The items of a check: its table's items, each with the result entered for this check.
        server.route("fuelgas", "gas/check/projects", r -> {
            JsonObject check = server.records().first("fuelgas_checks", "qcId", r.param("qcId"));
            if (check == null) return Envelopes.failure("500", "检查不存在");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : server.records().where("fuelgas_projects", "exaId", text(check, "exaId"))) {
                JsonObject item = p.deepCopy();
                item.addProperty("qcId", text(check, "qcId"));
                item.addProperty("exaStatus", 0);
                JsonObject done = server.records().first("fuelgas_results", "qcProId", text(check, "qcId") + "-" + text(p, "proId"));
                if (done != null) for (String k : done.keySet()) item.add(k, done.get(k));
                items.add(item);
            }
            return Envelopes.data(items);
        });
        StubServer.Handler saveResult = r -> {
            JsonObject item = r.json().getAsJsonObject();
            item.addProperty("qcProId", text(item, "qcId") + "-" + text(item, "proId"));
            if (server.records().update("fuelgas_results", "qcProId", text(item, "qcProId"), item) == 0) server.records().add("fuelgas_results", null, item);
            return Envelopes.data(r.path().endsWith("save") ? item : (Object) true);
        };
        server.route("fuelgas", "gas/check/project/save", saveResult);
        server.route("fuelgas", "gas/check/project/upload", saveResult);

        // ---- rectifications ----
        server.route("fuelgas", "gas/rectify/page", r -> {
            String user = r.param("userId", ""), option = r.param("optionStatus", "");
            boolean done = DONE.equals(r.param("status"));
            List<JsonObject> list = server.records().where("fuelgas_rectify", o -> (done == DONE.equals(text(o, "statusCode")) || done && !user.isEmpty() && !YingJiEndpoints.contains(o, "handlers", user))
                    && (user.isEmpty() || YingJiEndpoints.contains(o, done ? "participants" : "handlers", user))
                    && (option.isEmpty() || option.equals(text(item(o), "opinionStatus"))));
            return Envelopes.data(page(YingJiEndpoints.newest(list, "createTime"), r));
        });
        server.route("fuelgas", "gas/rectify/appoint", r -> step(server, r, ASSIGN, "nextUserIds"));
        server.route("fuelgas", "gas/rectify/handle", r -> step(server, r, RECTIFY, null));
        server.route("fuelgas", "gas/rectify/approval", r -> {
            JsonObject bean = r.json().getAsJsonObject();
            List<JsonObject> found = server.records().where("fuelgas_rectify", o -> text(item(o), "recordId").equals(text(bean, "recordId")));
            JsonObject rec = found.isEmpty() ? null : found.get(0);
            if (rec == null || !APPROVE.equals(text(rec, "statusCode"))) return Envelopes.failure("500", "该整改不在待审批状态");
            for (String k : new String[]{"opinionStatus", "opinionEmpId", "opinionEmpName", "opinionContent", "opinionTime"}) item(rec).add(k, bean.get(k));
            move(rec, "1".equals(text(bean, "opinionStatus")) ? DONE : RECTIFY, text(bean, "opinionEmpId"), text(rec, "rectifier"));
            return Envelopes.data("ok");
        });
        // The uploads of the rectifications, safety-check items and issues: each file kept, described as a PicEntity.
        for (String host : new String[]{"gas.service", "gas.check", "gas.issue"}) {
            server.route(host, "", r -> {
                List<JsonObject> saved = new ArrayList<>();
                for (Request.Part part : r.files()) saved.add(ServiceEndpoints.store(server, part));
                return Envelopes.data(saved);
            });
        }
        server.route("grid", "grid/merge/examine/ExamineRecord/getGridPeopleList", r ->
                Envelopes.data(server.records().where("fuelgas_people", "gridId", r.param("gridId", "-"))));

        // ---- issues ----
        server.route("fuelgas", "gas/issue/page", r -> Envelopes.data(page(YingJiEndpoints.newest(server.records().where("fuelgas_issues", o ->
                text(o, "createId").equals(r.param("userId", "-")) && (r.param("compId", "").isEmpty() || text(o, "compId").equals(r.param("compId")))), "updateTime"), r)));
        server.route("fuelgas", "gas/issue/save", r -> {
            JsonObject issue = r.json().getAsJsonObject();
            if (text(issue, "compId").isEmpty() || text(issue, "description").isEmpty()) return Envelopes.failure("500", "请填写问题");
            issue.addProperty("updateTime", ServiceEndpoints.now());
            return Envelopes.data(server.records().add("fuelgas_issues", "issueId", issue));
        });

        // ---- supervision tasks: 666 the user's open ones, 7 those the user closed or sent back ----
        server.route("fuelgas", "gas/task/page", r -> {
            String user = r.param("userId", "-");
            boolean done = DONE.equals(r.param("statusCode"));
            return Envelopes.data(page(server.records().where("fuelgas_tasks", o -> YingJiEndpoints.contains(o, done ? "participants" : "handlers", user)), r));
        });
        server.route("fuelgas", "gas/task/details", r -> {
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject o : server.records().all("fuelgas_tasks")) if (text(o.getAsJsonObject("task"), "compId").equals(r.param("compId"))) tasks.add(o.getAsJsonObject("task"));
            return Envelopes.data(tasks);
        });
        server.route("fuelgas", "gas/task/handle", r -> {
            JsonObject bean = r.json().getAsJsonObject();
            JsonObject task = server.records().first("fuelgas_tasks", "operId", text(bean, "operId"));
            if (task == null || task.getAsJsonArray("handlers").size() == 0) return Envelopes.failure("500", "任务已办理");
            JsonObject t = task.getAsJsonObject("task");
            t.addProperty("status", "1".equals(text(bean, "param")) ? "1" : "0");
            t.add("remark", bean.get("content"));
            t.add("subFileUrl", bean.get("imgPath"));
            t.addProperty("updateTime", ServiceEndpoints.now());
            task.add("participants", task.get("handlers"));
            task.add("handlers", new JsonArray());
            task.addProperty("statusCode", DONE);
            return Envelopes.data("ok");
        });
    }

    /** A step of the rectification in state from: forward (param 1) or back to 待指派 (param 0). */
    static Object step(StubServer server, Request r, String from, String nextField) {
        JsonObject bean = r.json().getAsJsonObject();
        JsonObject rec = server.records().first("fuelgas_rectify", "operId", text(bean, "operId"));
        if (rec == null || !from.equals(text(rec, "statusCode"))) return Envelopes.failure("500", "该整改已办理");
        if (nextField != null) {
            rec.add("rectifier", bean.get(nextField));
            rec.add("rectifierName", bean.get("nextUserName"));
            move(rec, RECTIFY, text(rec, "assigner"), text(bean, nextField));
        } else if ("1".equals(text(bean, "param"))) {
            item(rec).add("alterDescription", bean.get("content"));
            item(rec).add("alterImgUrl2", bean.get("imgPath"));
            move(rec, APPROVE, text(rec, "rectifier"), text(rec, "approver"));
        } else {
            move(rec, ASSIGN, text(rec, "rectifier"), text(rec, "assigner"));
        }
        return Envelopes.data("ok");
    }

    /** Moves a rectification to a state: the one who acted joins its participants, the next one handles it. */
    static void move(JsonObject rec, String state, String actor, String next) {
        rec.addProperty("statusCode", state);
        if (!actor.isEmpty() && !YingJiEndpoints.contains(rec, "participants", actor)) rec.getAsJsonArray("participants").add(actor);
        rec.add("handlers", DONE.equals(state) ? new JsonArray() : YingJiEndpoints.array(next.split(",")));
        rec.addProperty("operId", text(rec, "rectifyId") + "-" + state + "-" + rec.getAsJsonArray("participants").size());
    }

    /** The (single) rectification item of a record. */
    static JsonObject item(JsonObject rec) {
        return rec.getAsJsonObject("rectify").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    static JsonObject page(List<JsonObject> all, Request r) {
        JsonObject p = YingJiEndpoints.pageInfo(all, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        p.addProperty("lastPage", p.get("pageNum").getAsInt() >= p.get("pages").getAsInt());
        return p;
    }

    static String text(JsonObject o, String field) {
        return YingJiEndpoints.text(o, field);
    }
}
