/* Stand-in for the app's back ends (not part of the app): the environmental event platform of
 * requestRetrofitReport() (base.air.report: air/event, air/wk, air/sta, air/grid, air/urge, air/warn,
 * air/pollutionType, air/ps, getUserInfo) and the upload of its media (epw/cm on base.media); the
 * pollution-source pickers list the enterprise files of YyydEndpoints (yqyd entAllListPage on base.main);
 * CommandEndpoints answers the cameras near an event. Records: data/events_*.json. An event moves from
 * state to state by the actions of the people whose roles (events_staff.json) allow them; each action
 * adds a step to its flow. The illegal-construction back end (base.air.weijian) answers its users' lists,
 * details and actions over its own events (events_wjevents.json) and the dispatch sign of their flows. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

final class EventsEndpoints {
    private EventsEndpoints() {
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The states that each list condition (ChuliListActivity's chuli_type) covers; "7" is closed. */
    static final String CLOSED = "3,7";

    static void register(StubServer server) {
        registerLists(server);
        registerWork(server);
        registerDetails(server);
        registerPickers(server);
    }

    // ---- lists and counts --------------------------------------------------------------------

    static void registerLists(StubServer server) {
        // RequestService.getChuli(page, condition, areaCode, user, channelId, eventSources2, today, stime,
        // etime): the events in the states of the condition, newest first, 10 a page, as a bare TaskDetails[].
        both(server, "air/event/page_events", request -> {
            List<JsonObject> list = scoped(server, request, inStates(states(request.param("condition", ""))));
            return page(server, list, request.intParam("page", 1), 10, request.param("user", ""));
        });
        // RequestService.getXunJianData(areaCode, user, channelId, eventSources2, today): the counts of
        // each state over the same scope as the lists (XunJian).
        server.route("air.report", "air/sta/home_page", request -> {
            List<JsonObject> all = scoped(server, request, e -> true);
            JsonObject counts = new JsonObject();
            counts.addProperty("totalEvent", all.size());
            String[][] names = {{"toBeReport", "0"}, {"toBeClaim", "6"}, {"toBeDispatched", "1"}, {"toBeSure", "5"},
                    {"toBeDell", "2"}, {"toBeAudit", "8,9"}, {"toBeClosed", "4"}, {"toBeVerification", "10"}, {"hasBeenClosed", CLOSED}};
            for (String[] n : names) {
                long c = all.stream().filter(inStates(Arrays.asList(n[1].split(",")))).count();
                counts.addProperty(n[0], c);
            }
            // the share of the closed events closed in time (unless marked inTime false), and the events by source
            // under the keys SjzxActivity reads: t_<source>, but 自查上报 (44) under t_4 (its 自查自纠)
            List<JsonObject> closed = all.stream().filter(inStates(Arrays.asList(CLOSED.split(",")))).collect(java.util.stream.Collectors.toList());
            long inTime = closed.stream().filter(e -> !e.has("inTime") || e.get("inTime").getAsBoolean()).count();
            counts.addProperty("timelyRate", closed.isEmpty() ? "0" : String.valueOf((float) inTime / closed.size()));
            java.util.Map<String, Integer> sources = new java.util.TreeMap<>();
            for (JsonObject e : all) sources.merge("t_" + ("44".equals(str(e, "eventSource")) ? "4" : str(e, "eventSource")), 1, Integer::sum);
            JsonObject sta = new JsonObject();
            for (java.util.Map.Entry<String, Integer> e : sources.entrySet()) sta.addProperty(e.getKey(), String.valueOf(e.getValue()));
            counts.add("eventSourceSta", sta);
            return counts;
        });
        // RequestService.getReportHistoryList({eventSources2, user, areaCode, page, pageSize, today}): the
        // events the user reported.
        server.route("air.report", "air/event/page_events_my", request -> {
            JsonObject me = staff(server, request.param("user", ""));
            String id = me == null ? "-" : str(me, "userId");
            List<JsonObject> list = scoped(server, request, e -> id.equals(str(e, "reporter")));
            return page(server, list, request.intParam("page", 1), request.intParam("pageSize", 10), id);
        });
        // RequestService.getEventSourcesList(areaCode): the sources of the list's filter drawer.
        server.route("air.report", "air/event/getEventSources", request -> server.records().all("events_sources"));
        // RequestService.getDeviceEventHistoryList(eventId): the events raised by the same station as
        // this one, newest first.
        server.route("air.report", "air/warn/station_event_list", request -> {
            JsonObject event = server.records().first("events_events", "eventId", request.param("eventId", ""));
            String station = event == null ? null : str(event, "stationCode");
            List<JsonObject> list = server.records().where("events_events", e -> station != null && station.equals(str(e, "stationCode")));
            return page(server, list, 1, 100, "");
        });
    }

    /** The events of the area within the request's source, today and date filters. */
    static List<JsonObject> scoped(StubServer server, Request request, Predicate<JsonObject> test) {
        String sources = request.param("eventSources2", "");
        boolean today = "1".equals(request.param("today", ""));
        String from = request.param("stime", "");
        String to = request.param("etime", "");
        return server.records().where(events(server, request), e -> {
            String day = time(e).substring(0, 10);
            if (!sources.isEmpty() && !Arrays.asList(sources.split(",")).contains(str(e, "eventSource"))) return false;
            if (today && !day.equals(LocalDate.now().toString())) return false;
            if (!from.isEmpty() && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) return false;
            if (!to.isEmpty() && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0) return false;
            return test.test(e);
        });
    }

    static List<String> states(String condition) {
        List<String> states = new ArrayList<>();
        for (String c : condition.split(",")) {
            if (c.trim().isEmpty()) continue;
            states.addAll(Arrays.asList((c.trim().equals("7") ? CLOSED : c.trim()).split(",")));
        }
        return states;
    }

    static Predicate<JsonObject> inStates(List<String> states) {
        return e -> states.contains(str(e, "eventStatus"));
    }

    /** Page pageNo of the events, newest first, each as the app reads it. */
    static JsonArray page(StubServer server, List<JsonObject> events, int pageNo, int size, String user) {
        events.sort((a, b) -> time(b).compareTo(time(a)));
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * size);
        for (int i = from; i < Math.min(events.size(), from + size); i++) out.add(shown(server, events.get(i), user));
        return out;
    }

    // ---- the work of each role -------------------------------------------------------------------

    static void registerWork(StubServer server) {
        // RequestService.getWorkList(user, channelId, page): the user's work items (the events whose
        // next action is the user's), 10 a page: TaskDetails with the event in baEvent.
        both(server, "air/wk/list_works", request -> {
            JsonObject me = staff(server, request.param("user", ""));
            List<JsonObject> mine = server.records().where(events(server, request), e -> me != null && mayAct(server, me, e));
            mine.sort((a, b) -> time(b).compareTo(time(a)));
            JsonArray out = new JsonArray();
            int from = Math.max(0, (request.intParam("page", 1) - 1) * 10);
            for (int i = from; i < Math.min(mine.size(), from + 10); i++) {
                JsonObject e = mine.get(i);
                JsonObject work = new JsonObject();
                work.addProperty("eventId", str(e, "eventId"));
                work.addProperty("flowId", str(e, "flowId"));
                work.addProperty("operId", operId(e));
                work.addProperty("readFlag", str(e, "readFlag"));
                work.addProperty("latitude", str(e, "latitude"));
                work.addProperty("longitude", str(e, "longitude"));
                work.addProperty("eventCauses", causeNames(e));
                work.addProperty("eventStartTime", time(e));
                work.add("baEvent", shown(server, e, str(me, "userId")));
                out.add(work);
            }
            return out;
        });
        // RequestService.getTaskNum(user): how many work items the user has (TaskNum).
        server.route("air.report", "air/wk/list_works_num", request -> {
            JsonObject me = staff(server, request.param("user", ""));
            JsonObject num = new JsonObject();
            num.addProperty("workNum", me == null ? 0 : server.records().where("events_events", e -> mayAct(server, me, e)).size());
            return num;
        });
        // RequestService.changeTaskRead(operId, channelId): the work item is read.
        server.route("air.report", "air/wk/has_read", request -> {
            JsonObject e = server.records().first("events_events", "eventId", request.param("operId", "").split("-")[0]);
            if (e != null && operId(e).equals(request.param("operId"))) e.addProperty("readFlag", "1");
            return updated(e != null, "");
        });
        // RequestService.getOperatorList(user, wfInstanceId, channelId): whom the user may dispatch to: the
        // handlers of the environment bureau (hbList, one of them) and of other departments (wbList).
        server.route("air.report", "air/wk/operator_list", request -> {
            JsonObject me = staff(server, request.param("user", ""));
            boolean dispatcher = me != null && hasRole(me, "ZHZX");
            JsonObject operators = new JsonObject();
            operators.add("hbList", handlers(server, dispatcher, "hb"));
            operators.add("wbList", handlers(server, dispatcher, "wb"));
            for (String n : new String[]{"rockList", "zhzxList", "dcfyccbList"}) operators.add(n, new JsonArray());
            return operators;
        });
        // RequestService.submitContent(wfInstanceId, user, nextUser, suggest, imagePaths, videoPaths,
        // audioPaths, status, statusCode, causes, longitude, latitude, address, channelId, eventType): the
        // action of the event's current state; refused (403) when the user may not act on it, 409 when
        // the event is no longer in that state, 400 when the action lacks what it needs.
        both(server, "air/wk/do_work", request -> {
            JsonObject e = server.records().first(events(server, request), "flowId", request.param("wfInstanceId", ""));
            JsonObject me = staff(server, request.param("user", ""));
            if (e == null) return refuse(request, 404, "事件不存在");
            if (!str(e, "eventStatus").equals(request.param("status", ""))) return refuse(request, 409, "事件状态已变更");
            if (me == null || !mayAct(server, me, e)) return refuse(request, 403, "无权处理该事件");
            String error = act(server, e, me, request);
            return error == null ? updated(true, "") : refuse(request, 400, error);
        });
        // RequestService.getResShow(instanceId, userId) (the dispatch's event-type pick): the dispatch sign of
        // the WeiJian flow instance, as text, for the user who may dispatch it: WJFZR_HB, the head who
        // dispatches to the people of every unit, or another sign (pick the unit, then its leaders).
        server.route("air.weijian", "env_wj/flow/app!findDispaSign.action", request -> {
            JsonObject e = server.records().first("events_wjevents", "flowId", request.param("instanceId", ""));
            JsonObject me = staff(server, request.param("userId", ""));
            return e == null || me == null || !mayAct(server, me, e) ? refuse(request, 403, "无权派遣该事件") : str(e, "dispaSign");
        });
        // RequestService.getChouchaShenhe(eventId (the flow id), user, remark, status, result, ...): the
        // auditor's spot check of a closed event: status 1 passes it, 2 restarts it for dispatch.
        server.route("air.report", "air/event/event_check_save", request -> {
            JsonObject e = server.records().first("events_events", "flowId", request.param("eventId", ""));
            JsonObject me = staff(server, request.param("user", ""));
            if (e == null || me == null || !"7".equals(str(e, "eventStatus")) || !mayAct(server, me, e)) return updated(false, "无权抽查该事件");
            boolean pass = "1".equals(request.param("status"));
            e.addProperty("checkStatus", pass ? "1" : "2");
            move(server, e, me, pass ? "3" : "1", pass ? "抽查合格" : "抽查重启", request.param("remark", ""), "");
            return updated(true, "");
        });
        // RequestService.cuiban(loginname, eventId): an urge on an open event (Cuiban).
        server.route("air.report", "air/urge/event_urge", request -> {
            JsonObject e = server.records().first("events_events", "eventId", request.param("eventId", ""));
            if (e == null) return updated(false, "事件不存在");
            if (states(CLOSED).contains(str(e, "eventStatus"))) return updated(false, "事件已结案，无需催办");
            e.addProperty("remindCount", e.get("remindCount").getAsInt() + 1);
            JsonObject me = staff(server, request.param("loginname", ""));
            JsonObject urge = new JsonObject();
            urge.addProperty("eventId", str(e, "eventId"));
            urge.addProperty("user", me == null ? request.param("loginname", "") : str(me, "userId"));
            urge.addProperty("time", LocalDateTime.now().format(TIME));
            server.records().add("events_urges", null, urge);
            return updated(true, "催办成功，已催办" + e.get("remindCount").getAsInt() + "次");
        });
    }

    /** Who acts on an event in each state. */
    static boolean mayAct(StubServer server, JsonObject me, JsonObject e) {
        String id = str(me, "userId");
        switch (str(e, "eventStatus")) {
            case "0":
            case "5":
                return id.equals(str(e, "reporter"));
            case "6":
                return hasRole(me, "WGY") && me.getAsJsonArray("gridIds").contains(e.get("gridId"));
            case "1":
            case "4":
            case "10":
                return hasRole(me, "ZHZX");
            case "2":
                return e.getAsJsonArray("assignees").contains(me.get("userId"));
            case "8":
            case "9":
            case "7":
                return hasRole(me, "SHRY");
            default:
                return false;
        }
    }

    /** The action of the event's state, with the request's statusCode; an error text, or null when done. */
    static String act(StubServer server, JsonObject e, JsonObject me, Request request) {
        String code = request.param("statusCode", "0");
        String suggest = request.param("suggest", "");
        String media = request.param("imagePaths", "") + request.param("videoPaths", "") + request.param("audioPaths", "");
        switch (str(e, "eventStatus")) {
            case "0":
                return move(server, e, me, "6", "上报", suggest, "");
            case "6":
                return move(server, e, me, "1", "认领", suggest, "");
            case "1": {
                List<String> next = new ArrayList<>();
                for (String u : request.param("nextUser", "").split(",")) if (!u.trim().isEmpty()) next.add(u.trim());
                if (next.isEmpty()) return "请选择需要指派的人员";
                JsonArray assignees = new JsonArray();
                StringBuilder names = new StringBuilder();
                for (String u : next) {
                    JsonObject s = staff(server, u);
                    if (s == null || !hasRole(s, "CZDW")) s = responsible(server, u);
                    if (s == null) return "不能派遣给" + u;
                    assignees.add(u);
                    names.append(names.length() == 0 ? "" : "、").append(str(s, "name"));
                }
                e.add("assignees", assignees);
                if (!request.param("causes", "").isEmpty()) e.add("pollCauses", causes(server, request.param("causes", "")));
                return move(server, e, me, "2", "派遣", suggest + "（派遣给" + names + "）", "");
            }
            case "2":
                if (media.isEmpty()) return "请添加现场取证";
                e.addProperty("eventRemark", suggest);
                e.add("pollCauses", causes(server, request.param("causes", "")));
                return move(server, e, me, "5", "处理", suggest, media);
            case "5":
                return "1".equals(code) ? move(server, e, me, "2", "回退", suggest, "") : move(server, e, me, "8", "确认", suggest, "");
            case "8":
            case "9":
                return "1".equals(code) ? move(server, e, me, "2", "审核回退", suggest, "") : move(server, e, me, "4", "审核通过", suggest, "");
            case "4":
                return "1".equals(code) ? move(server, e, me, "1", "重新派发", suggest, "") : move(server, e, me, "3", "结案", suggest, "");
            case "10":
                if ("2".equals(code)) return move(server, e, me, "3", "分发结案", suggest, media);
                if ("1".equals(code)) {
                    JsonArray yw = new JsonArray();
                    for (JsonObject s : server.records().where("events_staff", s -> "hb".equals(str(s, "unit")) && hasRole(s, "CZDW"))) yw.add(str(s, "userId"));
                    e.add("assignees", yw);
                    return move(server, e, me, "2", "分发到运维", suggest, media);
                }
                return move(server, e, me, "1", "分发到中心", suggest, media);
            default:
                return "事件已结案";
        }
    }

    /** Moves the event to the state and adds the step to its flow; returns null. */
    static String move(StubServer server, JsonObject e, JsonObject me, String state, String step, String content, String media) {
        e.addProperty("eventStatus", Integer.parseInt(state));
        e.addProperty("ops", e.get("ops").getAsInt() + 1);
        e.addProperty("readFlag", "0");
        JsonObject node = new JsonObject();
        node.addProperty("flowId", str(e, "flowId"));
        node.addProperty("sort", String.valueOf(server.records().where("events_progress", "flowId", str(e, "flowId")).size() + 1));
        node.addProperty("nodeDesc", step);
        node.addProperty("operDesc", step);
        node.addProperty("userName", str(me, "name"));
        node.addProperty("operatorRoles", me.getAsJsonArray("roles").get(0).getAsJsonObject().get("name").getAsString());
        node.addProperty("content", content);
        node.addProperty("media", media);
        node.addProperty("at", LocalDateTime.now().format(TIME));
        server.records().add("events_progress", null, node);
        return null;
    }

    static JsonArray handlers(StubServer server, boolean dispatcher, String unit) {
        JsonArray out = new JsonArray();
        if (!dispatcher) return out;
        for (JsonObject s : server.records().where("events_staff", s -> unit.equals(str(s, "unit")) && hasRole(s, "CZDW"))) {
            JsonObject vo = new JsonObject();
            vo.addProperty("userId", str(s, "userId"));
            vo.addProperty("userName", str(s, "name"));
            vo.addProperty("loginName", str(s, "loginName"));
            vo.addProperty("gridName", str(s, "unitName"));
            out.add(vo);
        }
        return out;
    }

    // ---- one event -------------------------------------------------------------------------------

    static void registerDetails(StubServer server) {
        // RequestService.getTaskDetails(loginName, eventId, channelId): the event (TaskDetails), 404 if none.
        both(server, "air/event/event_info", request -> {
            JsonObject e = server.records().first(events(server, request), "eventId", request.param("eventId", ""));
            return e == null ? refuse(request, 404, "事件不存在") : shown(server, e, request.param("loginName", ""));
        });
        // RequestService.report / EditReport(map): a new event is kept as the reporter's draft (state 0);
        // with eventId the reporter's draft is changed.
        server.route("air.report", "air/event/event_report", request -> {
            JsonObject me = staff(server, request.param("user", ""));
            if (me == null) return updated(false, "用户不存在");
            for (String need : new String[]{"title", "gridId", "desc"}) if (request.param(need, "").isEmpty()) return updated(false, "信息不完整");
            JsonObject e;
            if (!request.param("eventId", "").isEmpty()) {
                e = server.records().first("events_events", "eventId", request.param("eventId"));
                if (e == null || !"0".equals(str(e, "eventStatus")) || !str(me, "userId").equals(str(e, "reporter"))) return updated(false, "只能修改自己暂存的事件");
            } else {
                e = new JsonObject();
                for (String n : new String[]{"assignees", "followers"}) e.add(n, new JsonArray());
                e.addProperty("eventStatus", 0);
                e.addProperty("reporter", str(me, "userId"));
                e.addProperty("ops", 1);
                e.addProperty("readFlag", "0");
                e.addProperty("remindCount", 0);
                e.addProperty("eventLevel", 0);
                e.addProperty("limitDay", "24");
                e.addProperty("score", "2");
                e.addProperty("eventOccurrenceTime", request.param("time", LocalDateTime.now().format(TIME)));
                server.records().add("events_events", "eventId", e);
                e.addProperty("flowId", "wf" + str(e, "eventId"));
                move(server, e, me, "0", "暂存", "", "");
            }
            String[][] fields = {{"title", "eventTitle"}, {"desc", "eventDesc"}, {"suggest", "eventRemark"}, {"address", "eventOccurrenceAddress"},
                    {"latitude", "latitude"}, {"longitude", "longitude"}, {"imagePaths", "eventImgPath"}, {"videoPaths", "eventVideoPath"},
                    {"audioPaths", "eventAudioPath"}, {"pollutionId", "pollutionId"}, {"pollutionName", "pollutionName"},
                    {"pollutionTypeId", "pollutionTypeId"}, {"eventSource", "eventSource"}};
            for (String[] f : fields) e.addProperty(f[1], request.param(f[0], ""));
            e.addProperty("eventReportType", 0); // the channel (AppHelper.getReportChannelName): reported in the app
            e.addProperty("gridId", Integer.parseInt(request.param("gridId")));
            JsonObject type = server.records().first("events_polltypes", "id", request.param("pollutionTypeId", ""));
            e.addProperty("pollutionTypeName", type == null ? "" : str(type, "name"));
            return updated(true, "");
        });
        // RequestService.getProgress(wfInstanceId, channelId): the steps of the flow in order (ProgressDetails).
        server.route("air.report", "air/wk/work_schedule", request -> {
            List<JsonObject> nodes = server.records().where("events_progress", "flowId", request.param("wfInstanceId", ""));
            nodes.sort((a, b) -> Integer.compare(Integer.parseInt(str(a, "sort")), Integer.parseInt(str(b, "sort"))));
            JsonArray out = new JsonArray();
            for (JsonObject n : nodes) {
                JsonObject oper = new JsonObject();
                for (String k : new String[]{"userName", "operatorRoles", "operDesc", "content"}) oper.addProperty(k, str(n, k));
                oper.addProperty("endTime", time(n));
                JsonArray files = new JsonArray();
                for (String p : str(n, "media").split(";")) {
                    if (p.isEmpty()) continue;
                    JsonObject f = new JsonObject();
                    f.addProperty("filePath", p);
                    f.addProperty("type", p.contains(".mp4") ? "2" : p.contains(".amr") || p.contains(".mp3") ? "3" : "1");
                    files.add(f);
                }
                oper.add("flInstanceAttachs", files);
                JsonObject d = new JsonObject();
                d.addProperty("execId", str(n, "flowId") + "-" + str(n, "sort"));
                d.addProperty("nodeDesc", str(n, "nodeDesc"));
                d.addProperty("customStatus", str(n, "sort").equals("1") ? "0" : str(n, "nodeDesc").equals("处理") ? "2" : "1");
                d.addProperty("sort", str(n, "sort"));
                d.addProperty("startTime", time(n));
                d.addProperty("endTime", time(n));
                JsonArray opers = new JsonArray();
                opers.add(oper);
                d.add("operList", opers);
                out.add(d);
            }
            return out;
        });
        // RequestService.getCommentLists(eventId, channelId) (Comment[], oldest first) and submitComment(user,
        // content, eventId, channelId).
        server.route("air.report", "air/event/list_event_comment", request -> {
            List<JsonObject> list = server.records().where("events_comments", "eventId", request.param("eventId", ""));
            JsonArray out = new JsonArray();
            for (JsonObject c : list) {
                JsonObject shown = new JsonObject();
                shown.addProperty("commentContent", str(c, "commentContent"));
                shown.addProperty("insertTime", c.has("insertTime") ? c.get("insertTime").getAsLong()
                        : System.currentTimeMillis() - c.get("minutesAgo").getAsLong() * 60000);
                JsonObject user = new JsonObject();
                user.addProperty("name", str(c, "userName"));
                shown.add("user", user);
                out.add(shown);
            }
            List<JsonElement> sorted = new ArrayList<>();
            out.forEach(sorted::add);
            sorted.sort((a, b) -> Long.compare(a.getAsJsonObject().get("insertTime").getAsLong(), b.getAsJsonObject().get("insertTime").getAsLong()));
            JsonArray answer = new JsonArray();
            sorted.forEach(answer::add);
            return answer;
        });
        server.route("air.report", "air/event/event_comment_report", request -> {
            JsonObject e = server.records().first("events_events", "eventId", request.param("eventId", ""));
            JsonObject me = staff(server, request.param("user", ""));
            if (e == null || me == null || request.param("content", "").isEmpty()) return updated(false, "评论失败");
            JsonObject c = new JsonObject();
            c.addProperty("eventId", str(e, "eventId"));
            c.addProperty("commentContent", request.param("content"));
            c.addProperty("userName", str(me, "name"));
            c.addProperty("insertTime", System.currentTimeMillis());
            server.records().add("events_comments", null, c);
            return updated(true, "");
        });
        // RequestService.setEventLevel(eventId, channelId): the event's level turns urgent (1) or back (0).
        server.route("air.report", "air/event/event_level_update", request -> {
            JsonObject e = server.records().first("events_events", "eventId", request.param("eventId", ""));
            if (e != null) e.addProperty("eventLevel", 1 - e.get("eventLevel").getAsInt());
            return updated(e != null, "");
        });
        // RequestService.getXunJianUserInfo(loginname, channelId): the user's name, phone and roles (UserInfo).
        server.route("air.report", "getUserInfo", request -> {
            JsonObject me = staff(server, request.param("loginname", ""));
            if (me == null) return refuse(request, 404, "用户不存在");
            JsonObject info = new JsonObject();
            info.addProperty("name", str(me, "name"));
            info.addProperty("phone", str(me, "phone"));
            info.addProperty("loginName", str(me, "loginName"));
            info.add("roleList", me.get("roles"));
            return info;
        });
        // RequestService.guanzhuEvent / guanzhuCancle(loginName, eventId (the flow id)): follow an event.
        for (String op : new String[]{"insert", "delete"}) {
            server.route("air.report", "air/event/attention_event_" + op, request -> {
                JsonObject e = server.records().first("events_events", "flowId", request.param("eventId", ""));
                if (e == null) return updated(false, "事件不存在");
                JsonArray followers = e.getAsJsonArray("followers");
                followers.remove(new com.google.gson.JsonPrimitive(request.param("loginName", "")));
                if (op.equals("insert")) followers.add(request.param("loginName", ""));
                return updated(true, "");
            });
        }
        // RequestService.getTaskChart(eventId, channelId): the readings of the stations of the event (StationData[]).
        server.route("air.report", "air/event/event_station_data_list", request -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : server.records().where("events_stationdata", "eventId", request.param("eventId", ""))) {
                JsonObject c = d.deepCopy();
                c.addProperty("dataTime", String.valueOf(System.currentTimeMillis() / 3600000 * 3600000 - d.get("hoursAgo").getAsLong() * 3600000));
                out.add(c);
            }
            return out;
        });
        // RequestService.getMingxiList(eventId, isValid) (Mingxi[]) and saveMingxiList(warnIds): the alarms of a
        // device event, and setting some of them invalid.
        server.route("air.report", "air/warn/event_warn_list", request -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : server.records().where("events_warns", "eventId", request.param("eventId", ""))) {
                JsonObject c = w.deepCopy();
                c.addProperty("occurrenceTime", time(w));
                c.addProperty("reportTime", time(w));
                c.addProperty("recordDesc", str(w, "signalName") + " " + str(w, "signalValue") + "μg/m³");
                out.add(c);
            }
            return out;
        });
        server.route("air.report", "air/warn/set_warn_unvalid", request -> {
            int n = 0;
            JsonObject invalid = new JsonObject();
            invalid.addProperty("isValid", "0");
            for (String id : request.param("warnIds", "").split(",")) n += server.records().update("events_warns", "oid", id.trim(), invalid);
            return updated(n > 0, "");
        });
    }

    /** The event as the app reads it (TaskDetails): its time, grid, reporter and whether the user follows it. */
    static JsonObject shown(StubServer server, JsonObject e, String user) {
        JsonObject c = e.deepCopy();
        c.addProperty("eventOccurrenceTime", time(e));
        c.addProperty("eventStartTime", time(e));
        c.addProperty("operId", operId(e));
        c.addProperty("eventCauses", causeNames(e));
        JsonObject grid = server.records().first("events_grids", "gridId", str(e, "gridId"));
        if (grid != null) c.add("baGrid", grid);
        if (!str(e, "latitude").isEmpty()) {
            // the event's place as its map site (the event map's marker and its analysis of the sources around it)
            JsonObject site = new JsonObject();
            site.addProperty("siteLat", Double.parseDouble(str(e, "latitude")));
            site.addProperty("siteLong", Double.parseDouble(str(e, "longitude")));
            site.addProperty("siteArea", str(e, "eventOccurrenceAddress"));
            c.add("baMapSite", site);
        }
        JsonObject reporter = staff(server, str(e, "reporter"));
        JsonObject gridUser = new JsonObject();
        gridUser.addProperty("loginName", reporter == null ? "" : str(reporter, "loginName"));
        gridUser.addProperty("name", reporter == null ? "设备" : str(reporter, "name"));
        c.add("baGridUser", gridUser);
        JsonObject me = staff(server, user);
        JsonArray followers = e.getAsJsonArray("followers");
        c.addProperty("isAttention", me != null && (followers.contains(me.get("loginName")) || followers.contains(me.get("userId"))) ? 1 : 0);
        return c;
    }

    // ---- pickers and media -----------------------------------------------------------------------

    static void registerPickers(StubServer server) {
        // RequestService.getGridInfo(user) (sign-in): the user's grids (GridInfo[]).
        server.route("air.report", "air/grid/list_user_grid2", request -> {
            JsonObject me = staff(server, request.param("user", ""));
            JsonArray out = new JsonArray();
            if (me != null) for (JsonElement id : me.getAsJsonArray("gridIds")) out.add(server.records().first("events_grids", "gridId", id.getAsString()));
            return out;
        });
        // RequestService.getReportAddress(parent): the grids under a grid (every grid, in the order of their
        // codes, for none or a user, whose id some callers send), as the report's grid picker reads them (Cause:
        // gridId, gridName).
        server.route("air.report", "air/event/list_grid", request -> {
            String parent = request.param("parent", "");
            boolean all = parent.isEmpty() || server.records().first("users", "id", parent) != null;
            List<JsonObject> grids = all ? server.records().all("events_grids") : server.records().where("events_grids", "gridParent", parent);
            grids.sort((a, b) -> str(a, "gridCode").compareTo(str(b, "gridCode")));
            JsonArray out = new JsonArray();
            for (JsonObject g : grids) {
                JsonObject c = g.deepCopy();
                c.addProperty("gridId", str(g, "gridId"));
                c.addProperty("gridParent", str(g, "gridParent"));
                c.addProperty("code", str(g, "gridId"));
                c.addProperty("name", str(g, "gridName"));
                out.add(c);
            }
            return out;
        });
        both(server, "air/event/list_poll_cause", request -> server.records().all("events_causes"));
        server.route("air.report", "air/event/list_poll_kind", request -> server.records().all("events_pollkinds"));
        // RequestService.getPolluteType(pid): the pollution types under a type.
        server.route("air.report", "air/pollutionType/getByPid", request -> server.records().where("events_polltypes", "pid", request.param("pid", "0")));
        // RequestService.reportWuRan(user, name, desc, address, longitude, latitude, legal, phone, gridId,
        // pollKindCode, imagePaths, channelId): a pollution source found in the field; refused when the
        // grid or kind is unknown, no photo came or a source of that name was reported before. The
        // screen sends it to the construction back end when the session holds a user code.
        StubServer.Handler reportSource = request -> {
            if (server.records().first("events_sourcereports", "name", request.param("name", "")) != null) return updated(false, "该污染源已上报");
            if (server.records().first("events_grids", "gridId", request.param("gridId", "")) == null
                    || server.records().first("events_pollkinds", "code", request.param("pollKindCode", "")) == null
                    || request.param("imagePaths", "").isEmpty()) return updated(false, "上报失败");
            JsonObject source = new JsonObject();
            for (String k : new String[]{"user", "name", "desc", "address", "longitude", "latitude", "legal", "phone", "gridId", "pollKindCode", "imagePaths"}) {
                source.addProperty(k, request.param(k, ""));
            }
            source.addProperty("time", LocalDateTime.now().format(TIME));
            server.records().add("events_sourcereports", "id", source);
            return updated(true, "");
        };
        server.route("air.report", "air/ps/report_pollution_source", reportSource);
        server.route("air.zj.ins", "air/ps/report_pollution_source", reportSource);
        // RequestService.getPollutionData(latitude, longitude, distance) (the station map's 分析): the reported
        // sources within distance km of the point, nearest first, as Pollution (distance in km).
        StubServer.Handler nearSources = request -> {
            double lat = Double.parseDouble(request.param("latitude", "0"));
            double lon = Double.parseDouble(request.param("longitude", "0"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject r : server.records().all("events_sourcereports")) {
                double dy = (Double.parseDouble(str(r, "latitude")) - lat) * 111.0;
                double dx = (Double.parseDouble(str(r, "longitude")) - lon) * 111.0 * Math.cos(Math.toRadians(lat));
                double km = Math.sqrt(dx * dx + dy * dy);
                if (km > request.intParam("distance", 10)) continue;
                JsonObject p = new JsonObject();
                String[][] fields = {{"pollutionId", "id"}, {"pollutionName", "name"}, {"pollutionDesc", "desc"}, {"pollutionAddr", "address"},
                        {"pollutionPhone", "phone"}, {"pollutionLegal", "legal"}, {"pollutionPath", "imagePaths"}, {"reportTime", "time"}, {"reportPer", "user"}};
                for (String[] f : fields) p.addProperty(f[0], str(r, f[1]));
                p.addProperty("pollutionStatusName", "已上报");
                p.addProperty("distance", String.format(java.util.Locale.ROOT, "%.2f", km));
                p.add("dicPollutionKind", server.records().first("events_pollkinds", "code", str(r, "pollKindCode")));
                p.add("baGrid", server.records().first("events_grids", "gridId", str(r, "gridId")));
                near.add(p);
            }
            near.sort((a, b) -> Double.compare(Double.parseDouble(str(a, "distance")), Double.parseDouble(str(b, "distance"))));
            return near;
        };
        server.route("air.report", "air/ps/surround_pollution_source", nearSources);
        server.route("air.zj.ins", "air/ps/surround_pollution_source", nearSources);
        // requestService(): RequestService.changePwd(loginname, oldpassword, newpassword) (ChangePwdActivity,
        // ChangePwdNewActivity): the account's password changes; refused (state "fail") when the old one is wrong.
        server.route("main", "modifyPassword", request -> {
            JsonObject user = server.records().first("users", "loginNm", request.param("loginname", ""));
            boolean right = user != null && str(user, "password").equals(request.param("oldpassword"));
            if (right) user.addProperty("password", request.param("newpassword", ""));
            JsonObject result = new JsonObject();
            result.addProperty("state", right ? "success" : "fail");
            result.addProperty("msg", right ? "修改成功" : "原密码错误");
            return result;
        });
        // FormPoster.post({_f_a: file}) to rootDir + "epw/cm": the file is kept; the answer is its address
        // under base.media.
        server.route("media", "epw/cm", request -> {
            List<Request.Part> files = request.files();
            if (files.isEmpty()) return "error";
            return ServiceEndpoints.store(server, files.get(0)).get("url").getAsString();
        });
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** An endpoint that the environmental and the illegal-construction (WeiJian) back ends both answer, each over its own events. */
    static void both(StubServer server, String path, StubServer.Handler handler) {
        server.route("air.report", path, handler);
        server.route("air.weijian", path, handler);
    }

    /** The events of the back end that the request calls: the WeiJian events (events_wjevents) or the others. */
    static String events(StubServer server, Request request) {
        return request.path().startsWith(java.net.URI.create(server.url("air.weijian")).getPath()) ? "events_wjevents" : "events_events";
    }

    /** A leader or person of the responsible units (shared_resunits) by id, or null. */
    static JsonObject responsible(StubServer server, String id) {
        for (JsonObject unit : server.records().all("shared_resunits")) {
            for (String list : new String[]{"leader", "person"}) {
                for (JsonElement p : unit.getAsJsonArray(list)) if (id.equals(str(p.getAsJsonObject(), "id"))) return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** The person by user id or login name, or null. */
    static JsonObject staff(StubServer server, String user) {
        if (user == null || user.isEmpty()) return null;
        JsonObject s = server.records().first("events_staff", "userId", user);
        return s != null ? s : server.records().first("events_staff", "loginName", user);
    }

    static boolean hasRole(JsonObject staff, String code) {
        for (JsonElement r : staff.getAsJsonArray("roles")) if (code.equals(r.getAsJsonObject().get("code").getAsString())) return true;
        return false;
    }

    static JsonArray causes(StubServer server, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject c = server.records().first("events_causes", "code", id.trim());
            if (c != null) out.add(c);
        }
        return out;
    }

    static String causeNames(JsonObject e) {
        StringBuilder sb = new StringBuilder();
        if (e.has("pollCauses")) for (JsonElement c : e.getAsJsonArray("pollCauses")) sb.append(sb.length() == 0 ? "" : ",").append(c.getAsJsonObject().get("name").getAsString());
        return sb.toString();
    }

    static String operId(JsonObject e) {
        return str(e, "eventId") + "-" + str(e, "ops");
    }

    /** The record's time: today less daysAgo at its time of day, else the time it was given. */
    static String time(JsonObject o) {
        if (o.has("daysAgo")) return LocalDate.now().minusDays(o.get("daysAgo").getAsLong()) + " " + str(o, "time");
        if (o.has("at")) return str(o, "at");
        return str(o, "eventOccurrenceTime");
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The {updateResult, msg} answer the app's callers read. */
    static JsonObject updated(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("updateResult", ok);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject refuse(Request request, int status, String msg) {
        request.status(status);
        return updated(false, msg);
    }
}
