/* Stand-in for the app's back ends (not part of the app): endpoints of 智慧创城 (LcdcfApi zhcc/*, on base.lcdcfapi
 * and base.lcdcfapi.test alike): the user's menu and sub-roles, places, type trees and duty units, events with their
 * handling, laws and rules, questionnaires with their records, ranking and statistics; the photo uploads and the
 * document viewer of the part. Records: data/zhcc_*.json. Answers are the bare objects LcdcfApi declares (no envelope);
 * a refused write answers HTTP 400. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class ZhccEndpoints {
    private ZhccEndpoints() {
    }

    /** The operations each event status allows, and the sub-role that handles it (369 创城办, 371 网格员, 385 处置部门). */
    static final Map<String, List<String>> OPS = new TreeMap<>();
    static final Map<String, Integer> HANDLER = new TreeMap<>();

    static {
        OPS.put("WGYPENDING", Arrays.asList("REPORT", "CLOSE"));
        OPS.put("ALLOCATED", Arrays.asList("CHANGE", "REJECTED"));
        OPS.put("CZBMPENDING", Arrays.asList("COMMIT", "REJECTED"));
        OPS.put("WARNING", Arrays.asList("COMMIT", "REJECTED"));
        OPS.put("EXAMINE", Arrays.asList("CLOSE", "NOPASS"));
        HANDLER.put("WGYPENDING", 371);
        HANDLER.put("ALLOCATED", 369);
        HANDLER.put("EXAMINE", 369);
        HANDLER.put("CZBMPENDING", 385);
        HANDLER.put("WARNING", 385);
    }

    /** The status after an operation on an event of the given status. */
    static String next(String status, String op) {
        switch (status + ":" + op) {
            case "WGYPENDING:REPORT":
            case "CZBMPENDING:REJECTED":
            case "WARNING:REJECTED":
                return "ALLOCATED";
            case "ALLOCATED:CHANGE":
            case "EXAMINE:NOPASS":
                return "CZBMPENDING";
            case "ALLOCATED:REJECTED":
                return "WGYPENDING";
            case "CZBMPENDING:COMMIT":
            case "WARNING:COMMIT":
                return "EXAMINE";
            default:
                return "CLOSE";
        }
    }

    static void register(StubServer server) {
        both(server, "zhcc/userRole", r -> names(server, zhccUser(server, r.param("userId")), "menus"));
        both(server, "zhcc/userType", r -> {
            JsonObject user = zhccUser(server, r.param("userId"));
            List<JsonObject> roles = new ArrayList<>();
            if (user != null) for (JsonElement id : user.getAsJsonArray("roles")) roles.addAll(server.records().where("zhcc_roles", "id", id.getAsString()));
            return roles;
        });
        // Dictionaries of places: the streets or townships (param eventStr, additionalType), or the children of dictPid.
        both(server, "zhcc/eventType", r -> {
            String pid = r.param("dictPid", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : server.records().where("zhcc_places", o -> pid.isEmpty()
                    ? is(o, "managementType", "0") && (r.param("additionalType") == null || is(o, "foundingEventStrType", r.param("additionalType")))
                    : is(o, "parentId", pid))) {
                JsonObject d = renamed(p, "dictId", "id", "dictValue", "name", "corrReseauId", "foundingEventReseauId",
                        "corrReseauName", "foundingEventReseau", "corrHelpUnitId", "foundingEventHelpUnitId",
                        "corrHelpUnitName", "foundingEventHelpUnit", "additionalType", "foundingEventStrType");
                d.addProperty("dictType", r.param("param", "eventStr"));
                out.add(d);
            }
            return out;
        });
        // getPointList(type, id): 0 streets and townships, 1 communities (of street id), 2 points (under id).
        both(server, "zhcc/pointList", r -> server.records().where("zhcc_places", o -> is(o, "managementType", r.param("type"))
                && under(o, r.param("id", ""))));
        // getComPoint: places of a level (managementType) under parentId, of a kind (street/township), by name; a page.
        both(server, "zhcc/comPoint", r -> page(server.records().where("zhcc_places", o -> is(o, "managementType", r.param("managementType", "2"))
                && under(o, r.param("parentId", "")) && (r.param("foundingEventStrType", "").isEmpty() || is(o, "foundingEventStrType", r.param("foundingEventStrType")))
                && text(o, "name").contains(r.param("name", ""))), r, 20));
        // getEventTypeList(type, pointTypeId): the types of that kind under a parent (point types: 0, 0).
        both(server, "zhcc/eventTypeList", r -> server.records().where("zhcc_types", o -> is(o, "type", r.param("type"))
                && is(o, "parentId", r.param("pointTypeId"))));
        // getEventType(id, type, page): event types (1) or problem types (2) under id, as PointBean.
        both(server, "zhcc/eventTypePage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : server.records().where("zhcc_types", o -> is(o, "type", "1") && is(o, "parentId", r.param("id")))) {
                JsonObject p = t.deepCopy();
                p.add("name", t.get("typeName"));
                out.add(p);
            }
            return page(out, r, 20);
        });
        both(server, "zhcc/dutyEntList", r -> page(server.records().where("zhcc_units", o -> is(o, "dictType", r.param("type", "respUnit"))
                && text(o, "dictValue").contains(r.param("name", ""))), r, 20));
        registerEvents(server);
        registerLaws(server);
        registerSurveys(server);
        // The photo uploads of the part (each a host of its own in the code): every file kept, listed as PicEntity.
        for (String host : new String[]{"service.host", "files", "survey.files", "upload.portal"}) {
            server.route(host, "", r -> {
                List<JsonObject> saved = new ArrayList<>();
                for (Request.Part part : r.files()) saved.add(ServiceEndpoints.store(server, part));
                return Envelopes.data(saved);
            });
        }
        // The document viewer: a page that shows the file it is given.
        server.route("docs", "operationpage/file_viewer/web/viewer.html", r -> {
            r.contentType("text/html; charset=utf-8");
            String file = r.param("file", "");
            return "<html><body><p>" + file + "</p><iframe src=\"" + file + "\" style=\"width:100%;height:90%\"></iframe></body></html>";
        });
    }

    // ------------------------------------------------------------------------------------------- events

    static void registerEvents(StubServer server) {
        // 信息录入 (new form): an event with its problems, waiting for the grid worker.
        both(server, "zhcc/xxlrNew", r -> {
            JsonObject e = r.json().getAsJsonObject();
            JsonArray infos = e.has("eventTypeInfos") && e.get("eventTypeInfos").isJsonArray() ? e.getAsJsonArray("eventTypeInfos") : new JsonArray();
            if (text(e, "pointId").isEmpty() || text(e, "streetVillageId").isEmpty() || infos.size() == 0) return refuse(r, "信息不完整");
            for (JsonElement i : infos) if (text(i.getAsJsonObject(), "eventtypeId").isEmpty()) return refuse(r, "事件类型不能为空");
            return addEvent(server, e, infos.get(0).getAsJsonObject());
        });
        // 信息录入 (old form, XxlrBean): the same event, from the old field names.
        both(server, "zhcc/xxlr", r -> {
            JsonObject x = r.json().getAsJsonObject();
            JsonArray infos = new JsonArray();
            if (x.has("infoList") && x.get("infoList").isJsonArray()) {
                for (JsonElement i : x.getAsJsonArray("infoList")) {
                    JsonObject t = renamed(i.getAsJsonObject(), "eventtypeId", "foundingEventType", "eventtypeName", "foundingEventTypeName",
                            "problemTypeId", "foundingEventChildType", "problemType", "foundingEventChildTypeName",
                            "uploadPictures", "foundingEventImgPath", "positionDescription", "foundingEventPositionDesc");
                    t.add("foundingEventRespUnit", x.get("foundingEventRespUnit"));
                    t.add("foundingEventRespUnitId", x.get("foundingEventRespUnitCode"));
                    infos.add(t);
                }
            }
            if (text(x, "foundingEventStr").isEmpty() || infos.size() == 0) return refuse(r, "信息不完整");
            JsonObject e = renamed(x, "streetVillageId", "foundingEventStr", "streetVillageName", "foundingEventStrName",
                    "communityNewvillageId", "foundingEventCom", "communityNewvillageName", "foundingEventComName",
                    "pointId", "foundingEventThirdCom", "pointName", "foundingEventPointName", "foundingEventReseauId", "foundingEventReseau",
                    "foundingEventReseau", "foundingEventReseauName", "foundingEventHelpUnitId", "foundingEventHelpUnitCode",
                    "foundingEventHelpUnit", "foundingEventHelpUnit", "address", "foundingEventAddr", "lon", "foundingEventLongitude",
                    "lat", "foundingEventLatitude", "reportPersonId", "reportId");
            e.add("eventTypeInfos", infos);
            return addEvent(server, e, infos.get(0).getAsJsonObject());
        });
        // 事件处理: to do (flag 0: the statuses the user's sub-roles handle) or done (flag 1: handled by the user).
        both(server, "zhcc/sjclList", r -> {
            String userId = r.param("userId", "");
            JsonObject user = zhccUser(server, userId);
            boolean todo = "0".equals(r.param("flag"));
            return page(events(server, r, e -> todo ? handles(user, e) : handledBy(e, userId)), r, 10);
        });
        // 事件查询: every event, or (with userId) those the user reported or handled.
        both(server, "zhcc/sjcxList", r -> {
            String userId = r.param("userId", "");
            return page(events(server, r, e -> userId.isEmpty() || is(e, "reportPersonId", userId) || handledBy(e, userId)), r, 10);
        });
        both(server, "zhcc/sjxq", r -> {
            JsonObject e = server.records().first("zhcc_events", "id", r.param("foundingEventId"));
            return e == null ? refuse(r, "事件不存在") : shown(e);
        });
        // Handling: an operation the event's status allows, by a user of the sub-role that handles it.
        both(server, "zhcc/handle", r -> {
            JsonObject vo = r.json().getAsJsonObject();
            JsonObject e = server.records().first("zhcc_events", "id", text(vo, "eventId"));
            if (e == null) return refuse(r, "事件不存在");
            String status = status(e);
            String op = text(vo, "operStatus");
            if (!OPS.containsKey(status) || !OPS.get(status).contains(op)) return refuse(r, "当前状态不能办理");
            if (!handles(zhccUser(server, text(vo, "operId")), e)) return refuse(r, "无权办理");
            if (op.equals("CHANGE") && (text(vo, "foundingEventRespUnitId").isEmpty() || text(vo, "reCompTime").isEmpty())) return refuse(r, "请选择分发单位和完成时间");
            JsonObject changes = new JsonObject();
            changes.addProperty("foundingEventStatus", next(status, op));
            if (op.equals("CHANGE")) {
                changes.add("respUnitId", vo.get("foundingEventRespUnitId"));
                changes.add("foundingEventRespUnit", vo.get("foundingEventRespUnit"));
                changes.addProperty("reCompTime", text(vo, "reCompTime").replace('T', ' '));
            }
            if (text(vo, "reCompTime").isEmpty()) vo.addProperty("reCompTime", ServiceEndpoints.now());
            e.getAsJsonArray("eventOperInfos").add(vo);
            server.records().update("zhcc_events", "id", text(e, "id"), changes);
            return shown(e);
        });
    }

    static JsonObject addEvent(StubServer server, JsonObject e, JsonObject first) {
        e.remove("id");
        e.addProperty("createTime", ServiceEndpoints.now());
        e.addProperty("foundingEventStatus", "WGYPENDING");
        e.add("foundingEventRespUnit", first.get("foundingEventRespUnit"));
        e.add("eventOperInfos", new JsonArray());
        server.records().add("zhcc_events", "id", e);
        int n = 1;
        for (JsonElement i : e.getAsJsonArray("eventTypeInfos")) {
            i.getAsJsonObject().addProperty("eventInfoId", text(e, "id"));
            i.getAsJsonObject().addProperty("id", text(e, "id") + n++);
        }
        return e;
    }

    /** The events of a list request that pass its filters and the test, newest first. */
    static List<JsonObject> events(StubServer server, Request r, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : server.records().all("zhcc_events")) {
            if (!test.test(e)) continue;
            if (!param(r, "street", e, "streetVillageId") || !param(r, "community", e, "communityNewvillageId")
                    || !param(r, "pointId", e, "pointId") || !param(r, "pointTypeId", e, "pointTypeId")) continue;
            String type = r.param("eventTypeName", "");
            if (!type.isEmpty() && !e.getAsJsonArray("eventTypeInfos").toString().contains("\"eventtypeName\":\"" + type + "\"")) continue;
            String rejected = r.param("rejectStatus", "");
            if (!rejected.isEmpty() && rejected.equals("1") != e.getAsJsonArray("eventOperInfos").toString().contains("\"REJECTED\"")) continue;
            if (!r.param("foundingEventStatus", "").isEmpty() && !r.param("foundingEventStatus").equals(status(e))) continue;
            if (!within(text(e, "createTime"), r.param("startTime", ""), r.param("endTime", ""))) continue;
            out.add(shown(e));
        }
        out.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).reversed());
        return out;
    }

    /** The status as the app sees it: an event with the unit past its finish time is 已告警. */
    static String status(JsonObject e) {
        String s = text(e, "foundingEventStatus");
        return s.equals("CZBMPENDING") && text(e, "reCompTime").compareTo(ServiceEndpoints.now()) < 0 ? "WARNING" : s;
    }

    /** A copy of the event as the app reads it: its status and the operations that status allows. */
    static JsonObject shown(JsonObject e) {
        JsonObject o = e.deepCopy();
        String s = status(e);
        o.addProperty("foundingEventStatus", s);
        JsonArray ops = new JsonArray();
        for (String op : OPS.getOrDefault(s, new ArrayList<>())) ops.add(op);
        o.add("operStatusEnumList", ops);
        return o;
    }

    /** Whether the user's sub-roles handle the event now (a 处置部门 only the events of its unit). */
    static boolean handles(JsonObject user, JsonObject e) {
        Integer role = HANDLER.get(status(e));
        if (user == null || role == null || !user.getAsJsonArray("roles").contains(new JsonPrimitive(role))) return false;
        return role != 385 || is(e, "respUnitId", text(user, "unitId"));
    }

    static boolean handledBy(JsonObject e, String userId) {
        for (JsonElement op : e.getAsJsonArray("eventOperInfos")) if (is(op.getAsJsonObject(), "operId", userId)) return true;
        return false;
    }

    // ------------------------------------------------------------------------------------------- laws

    static void registerLaws(StubServer server) {
        both(server, "zhcc/flfgList", r -> {
            List<JsonObject> laws = server.records().all("zhcc_laws");
            laws.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).reversed());
            return page(laws, r, 10);
        });
        // A detail counts as one reading.
        both(server, "zhcc/flfgDetail", r -> {
            JsonObject law = server.records().first("zhcc_laws", "id", r.param("id"));
            if (law == null) return refuse(r, "法规不存在");
            JsonObject read = new JsonObject();
            read.addProperty("readingQuantity", law.get("readingQuantity").getAsInt() + 1);
            server.records().update("zhcc_laws", "id", text(law, "id"), read);
            return law;
        });
    }

    // ------------------------------------------------------------------------------------------- questionnaires

    static void registerSurveys(StubServer server) {
        both(server, "zhcc/dcwj/questionList", r -> {
            JsonObject w = server.records().first("zhcc_surveys", "type", r.param("type"));
            return w == null ? refuse(r, "暂无问卷") : w;
        });
        // A filled-in questionnaire: one option of each question, at a point; false when it is incomplete.
        both(server, "zhcc/dcwj/submit", r -> {
            JsonObject s = r.json().getAsJsonObject();
            JsonObject w = server.records().first("zhcc_surveys", "id", text(s, "questionnaireId"));
            if (w == null || text(s, "villageId").isEmpty() || !s.has("optionIds") || !s.get("optionIds").isJsonArray()) return false;
            for (JsonElement q : w.getAsJsonArray("questions")) {
                int chosen = 0;
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("queOptions")) {
                    if (s.getAsJsonArray("optionIds").contains(o.getAsJsonObject().get("id"))) chosen++;
                }
                if (chosen != 1) return false;
            }
            s.remove("id");
            s.addProperty("createTime", ServiceEndpoints.now());
            server.records().add("zhcc_answers", "id", s);
            return true;
        });
        both(server, "zhcc/dcwj/recordList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : answers(server, r)) {
                if (!param(r, "createUserId", a, "createUserId")) continue;
                out.add(record(server, a, false));
            }
            out.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).reversed());
            return page(out, r, 20);
        });
        both(server, "zhcc/dcwj/recordDetails", r -> {
            JsonObject a = server.records().first("zhcc_answers", "id", r.param("id"));
            return a == null ? refuse(r, "记录不存在") : record(server, a, true);
        });
        // Ranking of the points of a type by total score (order 1), score rate (2) or average score (3).
        both(server, "zhcc/dcwj/rank", r -> {
            Map<String, JsonObject> byPoint = new TreeMap<>();
            for (JsonObject a : answers(server, r)) {
                JsonObject rec = record(server, a, false);
                JsonObject p = byPoint.computeIfAbsent(text(a, "villageId"), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    o.add("name", a.get("village"));
                    o.add("streetCommunityId", a.get("streetCommunityId"));
                    o.add("streetCommunityName", a.get("streetCommunityName"));
                    o.add("type", rec.get("type"));
                    o.add("typeName", rec.get("typeName"));
                    o.addProperty("cou", 0);
                    o.addProperty("allScore", 0);
                    o.addProperty("full", 0);
                    return o;
                });
                p.addProperty("cou", p.get("cou").getAsInt() + 1);
                p.addProperty("allScore", p.get("allScore").getAsInt() + rec.get("score").getAsInt());
                p.addProperty("full", p.get("full").getAsInt() + rec.get("allScore").getAsInt());
            }
            List<JsonObject> out = new ArrayList<>(byPoint.values());
            for (JsonObject p : out) {
                int all = p.get("allScore").getAsInt();
                int full = p.remove("full").getAsInt();
                p.addProperty("aveScore", round(all / p.get("cou").getAsDouble()));
                p.addProperty("scoreRate", round(full == 0 ? 0 : 100.0 * all / full));
            }
            String key = "2".equals(r.param("order")) ? "scoreRate" : "3".equals(r.param("order")) ? "aveScore" : "allScore";
            out.sort(Comparator.comparing((JsonObject o) -> o.get(key).getAsDouble()).reversed());
            return out;
        });
        // Statistics: the points in the scope, the questionnaires filled in there, and how often each option was chosen.
        both(server, "zhcc/dcwj/tjfx", r -> {
            List<JsonObject> done = answers(server, r);
            List<JsonObject> points = server.records().where("zhcc_places", o -> is(o, "managementType", "2")
                    && under(o, r.param("villageId", r.param("communityId", r.param("streetCommunityId", "")))));
            java.util.Set<String> surveyed = new java.util.TreeSet<>();
            for (JsonObject a : done) surveyed.add(text(a, "villageId"));
            JsonObject t = new JsonObject();
            t.addProperty("cou_all", points.size());
            t.addProperty("cou_ed", done.size());
            t.addProperty("cou_complete_ratio", points.isEmpty() ? "0%" : round(100.0 * surveyed.size() / points.size()) + "%");
            JsonArray queList = new JsonArray();
            for (JsonObject w : server.records().where("zhcc_surveys", o -> r.param("type", "").isEmpty() || is(o, "type", r.param("type")))) {
                int order = 1;
                for (JsonElement qe : w.getAsJsonArray("questions")) {
                    JsonObject q = qe.getAsJsonObject();
                    JsonObject que = new JsonObject();
                    que.add("id", q.get("id"));
                    que.add("title", q.get("title"));
                    que.addProperty("orderNum", order++);
                    que.add("questionnaireId", w.get("id"));
                    JsonArray maps = new JsonArray();
                    for (JsonElement oe : q.getAsJsonArray("queOptions")) {
                        JsonObject o = oe.getAsJsonObject();
                        int count = 0;
                        for (JsonObject a : done) if (a.getAsJsonArray("optionIds").contains(o.get("id"))) count++;
                        JsonObject m = new JsonObject();
                        m.add("id", o.get("id"));
                        m.add("iden", o.get("iden"));
                        m.add("content", o.get("content"));
                        m.add("queid", q.get("id"));
                        m.addProperty("checkcou", count);
                        maps.add(m);
                    }
                    que.add("maps", maps);
                    queList.add(que);
                }
            }
            t.add("queList", queList);
            return t;
        });
    }

    /** The filled-in questionnaires that pass the filters of a request (type, street, community, point, time). */
    static List<JsonObject> answers(StubServer server, Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : server.records().all("zhcc_answers")) {
            JsonObject w = server.records().first("zhcc_surveys", "id", text(a, "questionnaireId"));
            if (w == null || (!r.param("type", "").isEmpty() && !is(w, "type", r.param("type")))) continue;
            if (!param(r, "streetCommunityId", a, "streetCommunityId") || !param(r, "communityId", a, "communityId")
                    || !param(r, "villageId", a, "villageId")) continue;
            if (within(text(a, "createTime"), r.param("createTimeStart", ""), r.param("createTimeEnd", ""))) out.add(a);
        }
        return out;
    }

    /** A record as the app reads it (DcwjRecordBean): its questionnaire's name and type, score and full score, and
     * with the details every question with its options, the chosen one checked. */
    static JsonObject record(StubServer server, JsonObject a, boolean details) {
        JsonObject w = server.records().first("zhcc_surveys", "id", text(a, "questionnaireId"));
        JsonObject o = a.deepCopy();
        o.add("name", w.get("name"));
        o.add("type", w.get("type"));
        o.addProperty("typeName", new String[]{"", "城区版", "文明新村版", "镇域版"}[Integer.parseInt(text(w, "type"))]);
        int score = 0;
        int full = 0;
        JsonArray his = new JsonArray();
        for (JsonElement qe : w.getAsJsonArray("questions")) {
            JsonObject q = qe.getAsJsonObject();
            JsonArray options = new JsonArray();
            int best = 0;
            for (JsonElement oe : q.getAsJsonArray("queOptions")) {
                JsonObject opt = oe.getAsJsonObject().deepCopy();
                boolean chosen = a.getAsJsonArray("optionIds").contains(opt.get("id"));
                opt.addProperty("isChecked", chosen ? "1" : "0");
                opt.add("queId", q.get("id"));
                opt.add("recordId", a.get("id"));
                if (chosen) score += opt.get("score").getAsInt();
                best = Math.max(best, opt.get("score").getAsInt());
                options.add(opt);
            }
            full += best;
            JsonObject h = new JsonObject();
            h.add("title", q.get("title"));
            h.add("recordId", a.get("id"));
            h.add("options", options);
            his.add(h);
        }
        o.addProperty("score", score);
        o.addProperty("allScore", full);
        if (details) o.add("queAllHis", his);
        return o;
    }

    // ------------------------------------------------------------------------------------------- helpers

    /** Registers an endpoint on both hosts of LcdcfApi (getLcdcfApi and getLcdcfApi_Test). */
    static void both(StubServer server, String path, StubServer.Handler handler) {
        server.route("lcdcfapi", path, handler);
        server.route("lcdcfapi.test", path, handler);
    }

    static JsonObject zhccUser(StubServer server, String idOrLogin) {
        return account(server, "zhcc_users", idOrLogin);
    }

    /** The record of an account in a table of the part, found by its id or its login name (the app sends either). */
    static JsonObject account(StubServer server, String table, String idOrLogin) {
        JsonObject user = server.records().first("users", "loginNm", idOrLogin);
        return server.records().first(table, "userId", user != null ? text(user, "id") : idOrLogin);
    }

    /** The names of a record's list as menu entries (Menu: name). */
    static List<JsonObject> names(StubServer server, JsonObject record, String field) {
        List<JsonObject> out = new ArrayList<>();
        if (record == null) return out;
        for (JsonElement n : record.getAsJsonArray(field)) {
            JsonObject m = new JsonObject();
            m.add("name", n);
            m.addProperty("permission", true);
            out.add(m);
        }
        return out;
    }

    /** PageListBean: page pageNum of pageSize records, with the total. */
    static JsonObject page(List<JsonObject> all, Request r, int size) {
        int pageSize = Math.max(1, r.intParam("pageSize", size));
        int from = Math.min(all.size(), (Math.max(1, r.intParam("pageNum", 1)) - 1) * pageSize);
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("list", StubServer.GSON.toJsonTree(all.subList(from, Math.min(all.size(), from + pageSize))));
        return o;
    }

    /** A place at or below the place id (any place when id is empty). */
    static boolean under(JsonObject place, String id) {
        return id.isEmpty() || Arrays.asList(text(place, "pathId").split(",")).contains(id) || is(place, "parentId", id);
    }

    /** Whether a request's filter (when given) equals the record's field. */
    static boolean param(Request r, String name, JsonObject o, String field) {
        String v = r.param(name, "");
        return v.isEmpty() || is(o, field, v);
    }

    /** Whether a time lies between two times of the date picker (either may be empty), compared as text. */
    static boolean within(String time, String start, String end) {
        return (start.isEmpty() || time.compareTo(start) >= 0) && (end.isEmpty() || time.substring(0, Math.min(time.length(), end.length())).compareTo(end) <= 0);
    }

    /** A record with fields of another under new names: renamed(from, newName, oldName, ...). */
    static JsonObject renamed(JsonObject from, String... newOld) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < newOld.length; i += 2) o.add(newOld[i], from.get(newOld[i + 1]));
        return o;
    }

    static boolean is(JsonObject o, String field, String value) {
        return Records.matches(o, field, value);
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static Object refuse(Request r, String message) {
        r.status(400);
        return Envelopes.failure("0", message);
    }
}
