/* Stand-in for the app's back ends (not part of the app): the epidemic service (疫情服务, RequestEltaLinService) on
 * base.main: the control points and departments of the map with the latest reports of a department, the report
 * types with their forms, saving a report, and the departments a form picks from (gov_user/getAllDepartment, on the
 * server's root); its events in the OA portal are answered through OAEndpoints (r/w). Records:
 * data/eltalin_*.json and the address book's departments. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EltaLinEndpoints {
    private EltaLinEndpoints() {
    }

    static final String EVENTS = "eltalin_events", REPORTS = "eltalin_reports", TYPES = "eltalin_report_types";
    /** The OA portal command of the event list (EltaLinEventStateFragment). */
    static final String EVENT_LIST = "com.actionsoft.apps.rockontrol.yqfk_list";

    static void register(StubServer server) {
        // The points whose name holds the keyword.
        server.route("main", "ws/eltalin/getEltaLinMap", r -> Envelopes.data(server.records().where("eltalin_points",
                o -> YingJiEndpoints.text(o, "deptName").contains(r.param("keyword", "")))));
        // A department's latest values of each report group, newest first.
        server.route("main", "ws/eltalin/getDeptDetail", r -> {
            Map<String, JsonElement> latest = new LinkedHashMap<>();
            for (JsonObject report : ProjectEndpoints.newest(server.records().where(REPORTS, "orgId", r.param("deptId")), "time")) {
                for (JsonElement group : report.getAsJsonArray("data")) {
                    latest.putIfAbsent(YingJiEndpoints.text(group.getAsJsonObject(), "projectName"), group);
                }
            }
            return Envelopes.data(new ArrayList<>(latest.values()));
        });
        server.route("main", "ws/eltalin/getReportType", r -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : server.records().all(TYPES)) {
                JsonObject shown = t.deepCopy();
                shown.remove("params");
                types.add(shown);
            }
            return Envelopes.data(types);
        });
        server.route("main", "ws/eltalin/getReportTypeParams", r -> {
            JsonObject type = server.records().first(TYPES, "oid", r.param("oid"));
            return type == null ? Envelopes.failure("0", "上报类型不存在") : Envelopes.data(type.get("params"));
        });
        // A report of the user's department: every field filled.
        server.route("main", "ws/eltalin/saveReport", r -> {
            JsonArray data = new JsonParser().parse(r.param("data", "[]")).getAsJsonArray();
            if (data.size() == 0 || r.param("orgId", "").isEmpty()) return Envelopes.failure("0", "上报内容为空");
            for (JsonElement group : data) {
                for (JsonElement field : group.getAsJsonObject().getAsJsonArray("info")) {
                    if (YingJiEndpoints.text(field.getAsJsonObject(), "value").isEmpty()) {
                        return Envelopes.failure("0", "请输入" + YingJiEndpoints.text(field.getAsJsonObject(), "name"));
                    }
                }
            }
            JsonObject report = new JsonObject();
            report.addProperty("orgId", r.param("orgId"));
            report.addProperty("userId", r.param("userId"));
            report.addProperty("time", ServiceEndpoints.now());
            report.add("data", data);
            server.records().add(REPORTS, "id", report);
            return Envelopes.data("上报成功");
        });
        // RequestService.getAllDept() on the server's root: the address book's departments as Department.
        server.route("/gov_springBoot/gov_user/getAllDepartment", r -> {
            List<JsonObject> depts = new ArrayList<>();
            for (JsonObject d : server.records().all("contacts_depts")) {
                JsonObject dept = new JsonObject();
                dept.add("idCard", d.get("oid"));
                dept.add("name", d.get("deptName"));
                dept.add("superId", d.get("parentId"));
                dept.addProperty("flag", false);
                depts.add(dept);
            }
            return Envelopes.data(depts);
        });
    }

    /** The user's events of a state (wait, wbj, ybj) whose title holds the keyword, newest first: a page as MsgResult. */
    static JsonObject events(StubServer server, String user, Request r) {
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("msg", "会话已过期，请重新登录");
            return answer;
        }
        List<JsonObject> events = ProjectEndpoints.newest(server.records().where(EVENTS, o -> Records.matches(o, "target", user)
                && Records.matches(o, "state", r.param("state")) && YingJiEndpoints.text(o, "title").contains(r.param("keyword", ""))), "time");
        int size = Math.max(1, r.intParam("pageSize", 10)), from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
        answer.addProperty("msg", "success");
        answer.add("result", StubServer.GSON.toJsonTree(events.subList(Math.min(from, events.size()), Math.min(events.size(), from + size))));
        return answer;
    }
}
