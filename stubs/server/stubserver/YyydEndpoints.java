/* Stand-in for the app's back ends (not part of the app): the pollution-source files (一企一档, ui.yyyd) on
 * base.main (yqyd_Services): the enterprise lists, searches, details and saves over data/enterprises*.json
 * (the filters of HomeEndpoints.matches), each save kept as a change record; inspections, outports with their
 * pollutants, outport ways, the pollution factors, on data/yyyd_*.json; on base.entwf the violations of an
 * enterprise: the events whose pollution source it is. The event report of EntReportActivity goes to the
 * event platform's air/event on base.lcdcf, which passes it to the platform on base.air.report; the
 * platform's calls that the part's screens make are answered here too (report, grids, pollution types, the
 * user's reports) on events_events, until the events part serves them (registered ahead of these). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class YyydEndpoints {
    private YyydEndpoints() {
    }

    static void register(StubServer server) {
        registerEnterprises(server);
        registerInspections(server);
        registerOutports(server);
        registerEvents(server);
    }

    static void registerEnterprises(StubServer server) {
        // RequestService.getAroundEntNewListData(pageNo, pageSize, userId, entName, areaCode, kindCode,
        // legalCode, stateCode, isSlw) (更多, its search): the enterprises that match, newest first.
        server.route("main", "yqyd_Services/yqyd/api/entinfoapi!entAllListPage.action", request -> {
            List<JsonObject> found = server.records().where("enterprises", e -> HomeEndpoints.matches(server, request, e));
            found.sort((a, b) -> text(b, "addDate").compareTo(text(a, "addDate")));
            return Envelopes.data(Envelopes.page(found, request.intParam("page.pageNo", 1), request.intParam("page.pageSize", 10)));
        });
        // RequestService.searchMapEntListData(lat, lng, radius, entName, industry, legalCode, areaCode,
        // stateCode, pageNo, pageSize) (the map's search): the enterprises within radius metres that
        // match, of the industry and those below it, nearest first.
        server.route("main", "yqyd_Services/yqyd/api/entinfoapi!entLegalPage.action", request -> {
            double lat = Double.parseDouble(request.param("lat", "0")), lng = Double.parseDouble(request.param("lng", "0"));
            double radius = Double.parseDouble(request.param("radius", "0"));
            List<JsonObject> found = server.records().where("enterprises", e -> HomeEndpoints.matches(server, request, e)
                    && text(e, "kindCode").startsWith(request.param("industry", "")) && metres(lat, lng, e) <= radius);
            found.sort(Comparator.comparingDouble(e -> metres(lat, lng, e)));
            return Envelopes.data(Envelopes.page(found, request.intParam("page.pageNo", 1), request.intParam("page.pageSize", 10)));
        });
        // RequestService.getAllEnt(pageNo, pageSize, entName) (EntNameCheckActivity): the enterprises whose
        // name holds entName, by name.
        server.route("main", "yqyd_Services/yqyd/api/entinfoapi!gradEntPage.action", request -> {
            List<JsonObject> found = server.records().where("enterprises", e -> text(e, "entName").contains(request.param("entName", "")));
            found.sort(Comparator.comparing(e -> text(e, "entName")));
            return Envelopes.data(Envelopes.page(found, request.intParam("page.pageNo", 1), request.intParam("page.pageSize", 10)));
        });
        // RequestService.getYdzfPollutionFactor(): the factor tree (PollutionFactor: id, name, child).
        server.route("main", "yqyd_Services/jcyth/jcyth/legal!getPollutionFactor.action", request -> Envelopes.data(factors(server, "0")));
        // RequestService.getEntDetailData(modelId): the enterprise of that code, its dictionary values also
        // as the objects the form binds (industry, kind, areasTz, ...).
        server.route("main", "yqyd_Services/yqyd/entinfo/entinfos!lookApp.action", request -> {
            JsonObject ent = server.records().first("enterprises", "entCode", request.param("modelId", ""));
            return ent == null ? Envelopes.failure("0", "企业不存在") : Envelopes.data(detail(ent));
        });
        // RequestService.saveEntDetailData / saveEntSlwDetailData(JSON Ent): a new enterprise (no entCode)
        // gets the next code; a name another enterprise holds is refused; the enterprise as it was
        // before is kept as a change record (ent0030).
        for (String action : new String[]{"saveEntinfo", "saveSLW"}) {
            server.route("main", "yqyd_Services/yqyd/entinfo/entinfos!" + action + ".action", request -> save(server, request));
        }
        // RequestService.getEntChangeHistoryData(modelId, pageNo, pageSize): the enterprise's change
        // records newest first, a Page in "result".
        server.route("main", "yqyd_Services/yqyd/entinfo/ent0030!getHisPage.action", request -> {
            List<JsonObject> changes = server.records().where("yyyd_changes", "entCode", request.param("modelId", ""));
            changes.sort((a, b) -> text(b, "updateDate").compareTo(text(a, "updateDate")));
            return Envelopes.result(Envelopes.page(changes, request.intParam("page.pageNo", 1), request.intParam("page.pageSize", 10)));
        });
    }

    static Object save(StubServer server, Request request) {
        JsonObject ent = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        if (text(ent, "entName").isEmpty() || text(ent, "operatingAddress").isEmpty() || text(ent, "gridId").isEmpty()) {
            return Envelopes.failure("0", "企业名称、经营地址和归属网格不能为空");
        }
        String code = text(ent, "entCode");
        for (JsonObject other : server.records().where("enterprises", "entName", text(ent, "entName"))) {
            if (!text(other, "entCode").equals(code)) return Envelopes.failure("0", "企业名称已存在");
        }
        for (String k : new String[]{"yais", "xais"}) if (text(ent, k).isEmpty()) ent.addProperty(k, text(ent, "operation" + Character.toUpperCase(k.charAt(0)) + k.substring(1)));
        JsonObject grid = server.records().first("yyyd_grids", "gridId", text(ent, "gridId"));
        if (grid != null) ent.addProperty("gridName", text(grid, "gridName"));
        JsonObject user = server.records().first("users", "id", text(ent, "userId"));
        String now = ServiceEndpoints.now();
        JsonObject old = code.isEmpty() ? null : server.records().first("enterprises", "entCode", code);
        if (old != null) {
            JsonObject change = old.deepCopy();
            change.addProperty("updateDate", now);
            change.addProperty("operator", user == null ? "" : text(user, "userName"));
            server.records().add("yyyd_changes", null, change);
            ent.remove("id");
            server.records().update("enterprises", "entCode", code, ent);
        } else {
            ent.remove("id");
            ent.addProperty("addDate", now);
            server.records().add("enterprises", "id", ent);
            ent.addProperty("id", ent.get("id").getAsLong());
            ent.addProperty("entCode", String.format("E371502%03d", ent.get("id").getAsLong()));
        }
        return Envelopes.data(server.records().first("enterprises", "entCode", text(ent, "entCode")));
    }

    static JsonObject detail(JsonObject ent) {
        JsonObject d = ent.deepCopy();
        String[][] nested = {{"industry", "industryCode", "code", "industryName", "name"}, {"kind", "kindCode", "kindCode", "kindName", "kindName"},
                {"areasTz", "areaCode", "areaCode", "areaName", "areaName"}, {"subjection", "subjecCode", "subjectCode", "subjecName", "subjectionName"},
                {"regType", "regTypeCode", "code", "regTypeName", "typeName"}, {"entType", "entTypeCode", "typeCode", "entTypeName", "typeName"},
                {"entScope", "entScopeCode", "code", "entScopeName", "scopeName"}};
        for (String[] n : nested) {
            if (text(ent, n[1]).isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty(n[2], text(ent, n[1]));
            o.addProperty(n[4], text(ent, n[3]));
            d.add(n[0], o);
        }
        return d;
    }

    static JsonArray factors(StubServer server, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject f : server.records().where("yyyd_factors", "parentId", parent)) {
            JsonObject node = f.deepCopy();
            node.add("child", factors(server, text(f, "id")));
            out.add(node);
        }
        return out;
    }

    static void registerInspections(StubServer server) {
        // RequestService.getEntInspectionData(entCode, checkPersonId, pageNo, pageSize): the enterprise's
        // inspections by that person, newest first, a list in "data"; a page past the last one fails.
        server.route("main", "yqyd_Services/yqyd/grid/ranger!getData.action", request -> {
            List<JsonObject> list = newest(server.records().where("yyyd_inspections", i -> Records.matches(i, "entCode", request.param("entCode", ""))
                    && (request.param("checkPersonId", "").isEmpty() || Records.matches(i, "checkPersonId", request.param("checkPersonId")))));
            int size = request.intParam("page.pageSize", 10), from = (request.intParam("page.pageNo", 1) - 1) * size;
            if (from > 0 && from >= list.size()) return Envelopes.failure("0", "没有更多数据");
            return Envelopes.data(list.subList(Math.max(0, from), Math.min(list.size(), from + size)));
        });
        // RequestService.getEntInspectionLastData(entCode): the enterprise's newest inspection (none: empty).
        server.route("main", "yqyd_Services/yqyd/grid/ranger!lastCheck.action", request -> {
            List<JsonObject> list = newest(server.records().where("yyyd_inspections", "entCode", request.param("entCode", "")));
            return Envelopes.data(list.subList(0, Math.min(1, list.size())));
        });
        // RequestService.getEntInspectionList(entCode, checkPersonId, beginTime yyyy-MM, gridId): one row per
        // enterprise and inspector of that month (this month when none is given) with its count
        // (checkNum) and newest inspection; gridId is the user's id, whose rows are not narrowed.
        server.route("main", "yqyd_Services/yqyd/grid/ranger!calCheckNum.action", request -> {
            String month = request.param("beginTime", new SimpleDateFormat("yyyy-MM").format(new Date()));
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject i : newest(server.records().where("yyyd_inspections", i -> text(i, "insertTime").startsWith(month)
                    && (request.param("entCode", "").isEmpty() || Records.matches(i, "entCode", request.param("entCode")))
                    && (request.param("checkPersonId", "").isEmpty() || Records.matches(i, "checkPersonId", request.param("checkPersonId")))))) {
                JsonObject row = rows.computeIfAbsent(text(i, "entCode") + "/" + text(i, "checkPersonId"), k -> {
                    JsonObject r = i.deepCopy();
                    r.addProperty("checkNum", "0");
                    return r;
                });
                row.addProperty("checkNum", String.valueOf(Integer.parseInt(text(row, "checkNum")) + 1));
            }
            return Envelopes.data(new ArrayList<>(rows.values()));
        });
        // RequestService.saveEntInspectionData(JSON EntInspection): a new inspection of now, in the grid of
        // its enterprise; refused without the person met or evidence.
        server.route("main", "yqyd_Services/yqyd/grid/ranger!save.action", request -> {
            JsonObject i = request.json() != null && request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
            JsonObject ent = server.records().first("enterprises", "entCode", text(i, "entCode"));
            if (ent == null) return Envelopes.failure("0", "企业不存在");
            if (text(i, "headName").isEmpty() || (text(i, "image").isEmpty() && text(i, "video").isEmpty())) return Envelopes.failure("0", "现场负责人和取证信息不能为空");
            i.remove("id");
            i.addProperty("insertTime", ServiceEndpoints.now());
            i.addProperty("gridId", text(ent, "gridId"));
            i.addProperty("gridName", text(ent, "gridName"));
            server.records().add("yyyd_inspections", "id", i);
            return Envelopes.data(text(i, "id"));
        });
    }

    static List<JsonObject> newest(List<JsonObject> inspections) {
        inspections.sort((a, b) -> text(b, "insertTime").compareTo(text(a, "insertTime")));
        return inspections;
    }

    static void registerOutports(StubServer server) {
        // RequestService.getEntOutportData(entCode, pageNo, pageSize): the enterprise's outports in a Page.
        server.route("main", "yqyd_Services/yqyd/outport/outportinfo!getOutportPage.action", request -> Envelopes.data(Envelopes.page(
                server.records().where("yyyd_outports", "entCode", request.param("entCode", "")), request.intParam("page.pageNo", 1), request.intParam("page.pageSize", 10))));
        // RequestService.saveEntOutportData(fields of EntOutport): a new outport (no outportInfoCode) gets the
        // next code and serial; the type and way names come from their codes; pollList is the JSON of its
        // pollutants.
        server.route("main", "yqyd_Services/yqyd/outport/outportinfo!saveOutport.action", request -> {
            if (request.param("outportInfoName", "").isEmpty() || request.param("pollTypeCode", "").isEmpty()
                    || server.records().first("enterprises", "entCode", request.param("entCode", "")) == null) return Envelopes.failure("0", "排口信息不完整");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"outportInfoName", "entCode", "pollTypeCode", "outportWayCode", "xais", "yais", "pollList", "portsignImage"}) {
                o.addProperty(k, request.param(k, ""));
            }
            o.addProperty("pollTypeName", "0001".equals(text(o, "pollTypeCode")) ? "废水" : "废气");
            JsonObject way = server.records().first("yyyd_outportways", "outportWayCode", text(o, "outportWayCode"));
            o.addProperty("outPortWayName", way == null ? "" : text(way, "outportWayName"));
            String code = request.param("outportInfoCode", "");
            if (code.isEmpty() || server.records().update("yyyd_outports", "outportInfoCode", code, o) == 0) {
                server.records().add("yyyd_outports", "serial", o);
                o.addProperty("outportInfoCode", String.format("PK%04d", Integer.parseInt(text(o, "serial"))));
            }
            return Envelopes.data("");
        });
        // RequestService.getEntPollByOutport(modelId, pollTypeCode, serial): the pollutants of that outport.
        server.route("main", "yqyd_Services/yqyd/outport/outportinfo!getPollListByOutport.action", request -> {
            JsonObject o = server.records().first("yyyd_outports", "outportInfoCode", request.param("modelId", ""));
            return Envelopes.data(o == null || text(o, "pollList").isEmpty() ? new JsonArray() : new JsonParser().parse(text(o, "pollList")));
        });
        // RequestService.getEntPollByType(pollTypeCode): the pollutants of that type.
        server.route("main", "yqyd_Services/yqyd/outport/outportinfo!getPollListByPollType.action", request ->
                Envelopes.data(server.records().where("yyyd_polls", "pollTypeCode", request.param("pollTypeCode", ""))));
        // RequestService.getOutportPoll(type, name): the pollutants of the outport type whose name holds
        // name, grouped by their kind (EntOutportPollResult: type 常规污染物 / 特征污染物, data).
        server.route("main", "yqyd_Services/yqyd/bz/poll!pollListByType.action", request -> {
            JsonArray out = new JsonArray();
            String[] kinds = {"常规污染物", "特征污染物"};
            for (int k = 0; k < kinds.length; k++) {
                String attr = String.valueOf(k);
                List<JsonObject> polls = server.records().where("yyyd_polls", p -> Records.matches(p, "pollTypeCode", request.param("type", ""))
                        && Records.matches(p, "attr", attr) && text(p, "pollName").contains(request.param("name", "")));
                if (polls.isEmpty()) continue;
                JsonObject group = new JsonObject();
                group.addProperty("type", kinds[k]);
                group.add("data", StubServer.GSON.toJsonTree(polls));
                out.add(group);
            }
            return Envelopes.data(out);
        });
        // RequestService.saveOutportPoll(pollName, pollTypeCode, attr): a new pollutant of that type; a name
        // the type holds is refused.
        server.route("main", "yqyd_Services/yqyd/bz/poll!saveApp.action", request -> {
            String name = request.param("pollName", ""), type = request.param("pollTypeCode", "");
            if (name.isEmpty() || type.isEmpty()) return Envelopes.failure("0", "请输入污染物");
            if (!server.records().where("yyyd_polls", p -> Records.matches(p, "pollTypeCode", type) && Records.matches(p, "pollName", name)).isEmpty()) {
                return Envelopes.failure("0", "污染物已存在");
            }
            JsonObject p = new JsonObject();
            p.addProperty("pollName", name);
            p.addProperty("pollTypeCode", type);
            p.addProperty("attr", request.param("attr", "0"));
            server.records().add("yyyd_polls", "id", p);
            p.addProperty("pollCode", "W" + text(p, "id"));
            return Envelopes.data(p);
        });
        // RequestService.getOutportWay(name): the outport ways whose name holds name.
        server.route("main", "yqyd_Services/yqyd/outport/outportway!list.action", request -> Envelopes.data(
                server.records().where("yyyd_outportways", w -> text(w, "outportWayName").contains(request.param("name", "")))));
        // RequestService.saveOutportWay(name): a new way (or the one of that name), in data.data as its
        // caller reads it.
        server.route("main", "yqyd_Services/yqyd/outport/outportway!saveApp.action", request -> {
            String name = request.param("name", "");
            if (name.isEmpty()) return Envelopes.failure("0", "请输入排放去向");
            JsonObject way = server.records().first("yyyd_outportways", "outportWayName", name);
            if (way == null) {
                way = new JsonObject();
                way.addProperty("outportWayName", name);
                way.addProperty("outportWayCode", "PW" + (server.records().all("yyyd_outportways").size() + 1));
                server.records().add("yyyd_outportways", null, way);
            }
            return Envelopes.data(Envelopes.data(way));
        });
    }

    static void registerEvents(StubServer server) {
        // requestRetrofitEntWf(): RequestService.getEntIllegalData(pollutionId): the violations of the
        // enterprise (its records and the platform's events whose pollution source it is), newest first,
        // a plain array of EntIllegal.
        server.route("entwf", "env_grid_equipment/eventSyn/event!getEventsInfoByPollutionId.action", request -> {
            String id = request.param("pollutionId", "");
            List<JsonObject> found = server.records().where("yyyd_violations", "pollutionId", id);
            for (JsonObject e : server.records().where("events_events", "pollutionId", id)) {
                JsonObject v = new JsonObject();
                String[][] names = {{"event_id", "eventId"}, {"event_title", "eventTitle"}, {"event_desc", "eventDesc"}, {"event_start_time", "eventOccurrenceTime"}};
                for (String[] n : names) v.addProperty(n[0], text(e, n[1]));
                v.addProperty("latitude", Double.parseDouble(text(e, "latitude").isEmpty() ? "0" : text(e, "latitude")));
                v.addProperty("longitude", Double.parseDouble(text(e, "longitude").isEmpty() ? "0" : text(e, "longitude")));
                JsonObject reporter = server.records().first("users", "id", text(e, "reporter"));
                v.addProperty("user_name", reporter == null ? "" : text(reporter, "userName"));
                found.add(v);
            }
            found.sort((a, b) -> text(b, "event_start_time").compareTo(text(a, "event_start_time")));
            return found;
        });
        // The event platform's air/event that requestBASE_LCDCF_URL reaches (EntReportActivity's report and
        // grid picker): passed on to base.air.report.
        for (String path : new String[]{"air/event/event_report", "air/event/list_grid"}) {
            server.route("lcdcf", path, request -> pass(server, "air.report", path, request));
        }
    }

    /** The answer of the same call (its query) on another back end of the stand-in. */
    static Object pass(StubServer server, String backEnd, String path, Request request) throws java.io.IOException {
        String query = request.query();
        HttpURLConnection c = (HttpURLConnection) new URL(server.url(backEnd) + path + (query == null ? "" : "?" + query)).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            request.status(c.getResponseCode()).contentType(c.getContentType());
            return out.toByteArray();
        }
    }

    static double metres(double lat, double lng, JsonObject e) {
        return HomeEndpoints.metres(lat, lng, Double.parseDouble(text(e, "yais")), Double.parseDouble(text(e, "xais")));
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
