/* Stand-in for the app's back ends (not part of the app): endpoints of the industry, park, enterprise and project
 * tracking (ws/tftoo/*, base.main): the tracked items by type and name (data/eseyy_basics.json) and their progress,
 * problem and monthly reports (data/eseyy_records.json): a month's reports, new reports, edits and reviews
 * (verifyStatus 1 待审核, 2 通过, 3 退回), and the reports not yet passed. Lists answer in "result" of the
 * message/msg envelope; a save answers {"msg":"success"} or the reason it is refused. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class EseyyEndpoints {
    private static final String[] KINDS = {"progress", "problem", "monthlyReport"};
    /** The fields a save takes from its form, per kind. */
    private static final String[][] FIELDS = {
            {"monthInvestmentAmount", "sumInvestmentAmount", "content", "attachment", "createYear", "createMonth"},
            {"title", "content"},
            {"income", "profit", "taxPayment", "productYield", "incomeGrowth", "profitGrowth", "taxPaymentGrowth", "createYear", "createMonth"}};

    private EseyyEndpoints() {
    }

    static void register(StubServer server) {
        // The items of a type whose name holds the words typed; the user's unit may report on those it is responsible for.
        server.route("main", "ws/tftoo/basicInfo/list", r -> {
            String dept = r.param("departmentId", "");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject b : server.records().where("eseyy_basics", o -> Records.matches(o, "type", r.param("type", ""))
                    && text(o, "name").contains(r.param("name", "").trim()))) {
                JsonObject item = b.deepCopy();
                item.addProperty("canReport", !dept.isEmpty() && dept.equals(text(b, "departmentId")) ? "1" : "0");
                item.addProperty("isApp", records(server, "", b.get("id").getAsString(), o -> Records.matches(o, "verifyStatus", "1")).isEmpty() ? "0" : "1");
                items.add(item);
            }
            return Envelopes.result(items);
        });
        for (int i = 0; i < KINDS.length; i++) {
            String kind = KINDS[i];
            String[] fields = FIELDS[i];
            // A month's reports: the problems of the month, or the newest progress or monthly report of it.
            server.route("main", "ws/tftoo/" + kind + "/list", r -> {
                List<JsonObject> month = records(server, kind, r.param("basicInfoId", ""), o ->
                        number(text(o, "createYear")) == number(r.param("createYear", "")) && number(text(o, "createMonth")) == number(r.param("createMonth", "")));
                if (kind.equals("problem")) return Envelopes.result(month);
                return month.isEmpty() ? Envelopes.failure("0", "暂无数据") : Envelopes.result(month.get(0));
            });
            // The reports to review or edit: those not yet passed.
            server.route("main", "ws/tftoo/" + kind + "/findByBasicInfoId", r ->
                    Envelopes.result(records(server, kind, r.param("basicInfoId", ""), o -> !Records.matches(o, "verifyStatus", "2"))));
            server.route("main", "ws/tftoo/" + kind + "/save", r -> save(server, kind, fields, r));
        }
    }

    /**
     * A new report (no id), an edit (verifyStatus 1) or a review (2 pass, 3 return, by verifyUserId) of a report
     * not yet passed. A new report or an edit needs its figures and texts; a listed enterprise's (type 5) progress
     * has no investment figures.
     */
    private static Object save(StubServer server, String kind, String[] fields, Request r) {
        String id = r.param("id", "");
        String status = r.param("verifyStatus", "1");
        JsonObject report = id.isEmpty() ? null : server.records().first("eseyy_records", "id", id);
        if (!id.isEmpty() && (report == null || !Records.matches(report, "kind", kind))) return Envelopes.failure("0", "记录不存在");
        if (report != null && Records.matches(report, "verifyStatus", "2")) return Envelopes.failure("0", "已审核通过");
        if (!status.equals("1") && !status.equals("2") && !status.equals("3")) return Envelopes.failure("0", "审核状态有误");
        if (status.equals("1")) {
            JsonObject basic = server.records().first("eseyy_basics", "id", r.param("basicInfoId", ""));
            if (basic == null) return Envelopes.failure("0", "上报对象不存在");
            List<String> required = new ArrayList<>();
            if (kind.equals("progress")) {
                required.add("content");
                if (!Records.matches(basic, "type", "5")) {
                    required.add("monthInvestmentAmount");
                    required.add("sumInvestmentAmount");
                }
            } else if (kind.equals("problem")) {
                required.add("title");
                required.add("content");
            } else {
                required.add("income");
                required.add("profit");
            }
            if (!kind.equals("problem")) {
                required.add("createYear");
                required.add("createMonth");
            }
            for (String k : required) if (r.param(k, "").trim().isEmpty()) return Envelopes.failure("0", k + " 不能为空");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("verifyStatus", status);
        changes.addProperty("verifyUserId", status.equals("1") ? "" : r.param("verifyUserId", ""));
        if (status.equals("1")) for (String k : fields) if (r.param(k) != null) changes.addProperty(k, r.param(k));
        if (report == null) {
            String now = ServiceEndpoints.now();
            JsonObject added = new JsonObject();
            added.addProperty("kind", kind);
            for (String k : new String[]{"basicInfoId", "basicInfoName", "createUserId", "createUserName", "createDepartmentId", "createDepartmentName"}) {
                added.addProperty(k, r.param(k, ""));
            }
            added.addProperty("createTime", now);
            added.addProperty("createYear", now.substring(0, 4));
            added.addProperty("createMonth", now.substring(5, 7));
            for (String k : changes.keySet()) added.add(k, changes.get(k));
            server.records().add("eseyy_records", "id", added);
        } else {
            server.records().update("eseyy_records", "id", id, changes);
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("msg", "success");
        return ok;
    }

    /** The reports of a kind ("" every kind) of an item, newest first. */
    private static List<JsonObject> records(StubServer server, String kind, String basicInfoId, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> found = server.records().where("eseyy_records", o -> (kind.isEmpty() || Records.matches(o, "kind", kind))
                && Records.matches(o, "basicInfoId", basicInfoId) && test.test(o));
        found.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).reversed());
        return found;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
