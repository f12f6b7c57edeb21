/* Stand-in for the app's back ends (not part of the app): the construction (智慧住建) platform.
 * base.air.zj (createRetrofitZJ): the construction sites' dust monitors (air/data, air/data2), from
 * data/zj_sites.json and their hourly readings data/zj_readings.json; the same lists on base.main for
 * the cloud map (YcFenBuView asks requestService()); the sites' spray and wash equipment (env_yc on
 * base.lcdcf). base.air.zj.ins (requestRetrofitZJ_ins): the construction events (air/event, air/wk,
 * air/sta, air/urge) of data/zj_events.json with their flows data/zj_progress.json: an event moves from
 * state to state by the actions of the people whose roles (data/zj_staff.json) allow them, each action
 * adding a step to its flow. The media of an action go to base.media epw/cm (EventsEndpoints keeps them). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ZjEndpoints {
    private ZjEndpoints() {
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The closed states: 7 closed (a spot check may follow), 3 closed and checked. */
    static final List<String> CLOSED = Arrays.asList("3", "7");

    static void register(StubServer server) {
        registerDust(server);
        registerLists(server);
        registerWork(server);
        registerEvent(server);
    }

    // ---- dust monitors ---------------------------------------------------------------------------

    static void registerDust(StubServer server) {
        // RequestService.paramNewList(type): the parameters of the monitors (ParamInfo[]), also on base.main.
        for (String backEnd : new String[]{"air.zj", "main"}) {
            server.route(backEnd, "air/data2/list_signal", request -> server.records().all("zj_signals"));
        }
        // RequestService.aqiInfo(code, dataSource): the area's newest hour (RankEntity): its primary pollutant
        // is the one furthest over its grade-2 limit (PM10 150, PM2.5 75) on the average of the sites.
        server.route("air.zj", "air/data/newest_hour_aqi", request -> {
            int pm10 = average(server, 0, "pm10"), pm25 = average(server, 0, "pm25");
            JsonObject area = new JsonObject();
            area.addProperty("code", request.param("code", ""));
            area.addProperty("primaryPollutant", pm10 / 150.0 >= pm25 / 75.0 ? "PM10" : "PM2.5");
            area.addProperty("dataTime", LocalDateTime.now().withMinute(0).withSecond(0).format(TIME));
            return area;
        });
        // RequestService.rankNewAll(type, dataType, user, areaCode): each site's values over the time span
        // (dataType 1 hour, 8 minute: the newest reading; 2 day: today's; 4 month, 5 year: all) with their
        // ranks, highest first (RankEntity[]); an offline site has none ("NA").
        server.route("air.zj", "air/data2/list_order", request -> {
            int hours = Arrays.asList(1, 8).contains(request.intParam("dataType", 1)) ? 1
                    : request.intParam("dataType", 1) == 2 ? LocalDateTime.now().getHour() + 1 : Integer.MAX_VALUE;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject site : server.records().all("zj_sites")) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"code", "name", "type", "area", "address", "onLineState", "state", "areaType"}) r.add(k, site.get(k));
                r.addProperty("latitude", site.get("latitude").getAsDouble());
                r.addProperty("longitude", site.get("longitude").getAsDouble());
                r.addProperty("dataTime", LocalDateTime.now().withMinute(0).withSecond(0).format(TIME));
                JsonArray signals = new JsonArray();
                for (String[] p : new String[][]{{"pm10", "pm10"}, {"pm25", "pm25"}, {"tsp", "a34001"}, {"noise", "n00001"}}) {
                    int v = siteAverage(server, str(site, "code"), hours, p[0]);
                    String value = v < 0 ? "NA" : String.valueOf(v);
                    if (p[1].startsWith("pm")) {
                        r.addProperty(p[1], value);
                        r.addProperty(p[1] + "_level", level(p[0], v));
                    } else {
                        JsonObject s = new JsonObject();
                        s.addProperty("code", p[1]);
                        s.addProperty("paramCode", p[1]);
                        s.addProperty("value", value);
                        s.addProperty("level", level(p[0], v));
                        signals.add(s);
                    }
                }
                r.add("signalList", signals);
                out.add(r);
            }
            for (String[] p : new String[][]{{"pm10", "pm10_order"}, {"pm25", "pm25_order"}}) rank(out, o -> o.get(p[0]), p[1]);
            for (int i = 0; i < 2; i++) {
                final int n = i;
                rank(out, o -> o.getAsJsonArray("signalList").get(n).getAsJsonObject().get("value"), null);
                for (int k = 0; k < out.size(); k++) out.get(k).getAsJsonArray("signalList").get(n).getAsJsonObject().addProperty("order", k + 1);
            }
            return out;
        });
        // RequestService.detailYc(code): one site (ZhanDianDetail) with its newest reading (PM10 as its index).
        server.route("air.zj", "air/data2/station_info_yccq", request -> {
            JsonObject site = server.records().first("zj_sites", "code", request.param("code", ""));
            return site == null ? Envelopes.failure("0", "站点不存在") : station(server, site);
        });
        // RequestService.getWuRanList(user, type, dataType, areaCode) on base.main: every site with its newest
        // reading (ZhanDianDetail[]), the markers of the cloud map.
        server.route("main", "air/data2/list_station_byuser", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject site : server.records().all("zj_sites")) out.add(station(server, site));
            return out;
        });
        // RequestService.getPenLinId(modelId) / getPenLinInfo(site): a site's spray and wash equipment.
        server.route("lcdcf", "env_yc/basic/basic0010!sprayId.action", request -> {
            JsonObject site = server.records().first("zj_sites", "code", request.param("modelId", ""));
            JsonObject resp = new JsonObject();
            if (site != null && site.has("penLin")) {
                for (String k : new String[]{"name", "address", "area"}) resp.add(k, site.get(k));
                resp.add("meterial", site.getAsJsonObject("penLin").get("meterial"));
            }
            return resp;
        });
        server.route("lcdcf", "env_yc/basic/basic0010!sprayIdData.action", request -> {
            for (JsonObject site : server.records().all("zj_sites")) {
                if (site.has("penLin") && str(site.getAsJsonObject("penLin"), "meterial").equals(request.param("site", ""))) {
                    JsonObject p = site.getAsJsonObject("penLin").deepCopy();
                    p.addProperty("result", "1");
                    return p;
                }
            }
            return "";
        });
    }

    /** A site as ZhanDianDetail: its newest reading in signalMap and signalList. */
    static JsonObject station(StubServer server, JsonObject site) {
        JsonObject d = site.deepCopy();
        d.remove("penLin");
        JsonObject newest = newest(server, str(site, "code"));
        JsonObject map = new JsonObject();
        JsonArray signals = new JsonArray();
        if (newest != null) {
            int pm10 = newest.get("pm10").getAsInt();
            map.addProperty("time", LocalDateTime.now().minusHours(newest.get("hoursAgo").getAsLong()).withMinute(0).withSecond(0).format(TIME));
            map.addProperty("aqi", String.valueOf(pm10));
            map.addProperty("aqiLevel", String.valueOf(level("pm10", pm10)));
            map.addProperty("aqiLevelDesc", new String[]{"", "优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"}[level("pm10", pm10)]);
            map.addProperty("primaryPollutant", "PM10");
            map.add("windDir", newest.get("windDir"));
            map.add("windSpeed", newest.get("windSpeed"));
            map.addProperty("pm25", newest.get("pm25").getAsString());
            for (JsonObject p : server.records().all("zj_signals")) {
                String field = new String[]{"pm10", "pm25", "noise", "tsp"}[p.get("signalOrder").getAsInt() - 1];
                JsonObject s = p.deepCopy();
                s.addProperty("value", newest.get(field).getAsString());
                s.addProperty("level", level(field, newest.get(field).getAsInt()));
                signals.add(s);
            }
        }
        d.add("signalMap", map);
        d.add("signalList", signals);
        return d;
    }

    static JsonObject newest(StubServer server, String code) {
        JsonObject newest = null;
        for (JsonObject r : server.records().where("zj_readings", "code", code)) {
            if (newest == null || r.get("hoursAgo").getAsInt() < newest.get("hoursAgo").getAsInt()) newest = r;
        }
        return newest;
    }

    /** The average of a site's readings of the last hours, rounded; -1 without readings. */
    static int siteAverage(StubServer server, String code, int hours, String field) {
        int sum = 0, n = 0;
        for (JsonObject r : server.records().where("zj_readings", "code", code)) {
            if (r.get("hoursAgo").getAsInt() < hours) {
                sum += r.get(field).getAsInt();
                n++;
            }
        }
        return n == 0 ? -1 : Math.round((float) sum / n);
    }

    /** The average over the sites of their readings hoursAgo. */
    static int average(StubServer server, int hoursAgo, String field) {
        int sum = 0, n = 0;
        for (JsonObject r : server.records().where("zj_readings", "hoursAgo", hoursAgo)) {
            sum += r.get(field).getAsInt();
            n++;
        }
        return n == 0 ? 0 : sum / n;
    }

    /** The level 1-6 of a value (HJ 633 for PM10/PM2.5; TSP and noise by their construction limits). */
    static int level(String field, int v) {
        int[] tops = field.equals("pm10") ? new int[]{50, 150, 250, 350, 420} : field.equals("pm25") ? new int[]{35, 75, 115, 150, 250}
                : field.equals("tsp") ? new int[]{120, 300, 500, 700, 1000} : new int[]{55, 65, 70, 75, 80};
        if (v < 0) return 0;
        for (int i = 0; i < tops.length; i++) if (v <= tops[i]) return i + 1;
        return 6;
    }

    /** Sorts highest value first ("NA" last) and writes the 1-based rank into the field, when given. */
    static void rank(List<JsonObject> list, java.util.function.Function<JsonObject, JsonElement> value, String field) {
        list.sort((a, b) -> Integer.compare(num(value.apply(b)), num(value.apply(a))));
        if (field != null) for (int i = 0; i < list.size(); i++) list.get(i).addProperty(field, i + 1);
    }

    static int num(JsonElement e) {
        try {
            return Integer.parseInt(e.getAsString());
        } catch (RuntimeException ex) {
            return -1;
        }
    }

    // ---- lists and counts --------------------------------------------------------------------

    static void registerLists(StubServer server) {
        // RequestService.getChuli(page, condition, areaCode, user, channelId, eventSources2, today, stime, etime):
        // the events in the states of the condition ("7": closed), newest first, 10 a page (TaskDetails[]).
        server.route("air.zj.ins", "air/event/page_events", request -> {
            List<String> states = new ArrayList<>();
            for (String c : request.param("condition", "").split(",")) states.addAll(c.trim().equals("7") ? CLOSED : Arrays.asList(c.trim()));
            List<JsonObject> list = scoped(server, request, e -> states.contains(str(e, "eventStatus")));
            return page(server, list, request.intParam("page", 1), request.param("user", ""));
        });
        // RequestService.getXunJianData(areaCode, user, channelId, eventSources2, today): the count of each
        // state over the scope of the lists (XunJian).
        server.route("air.zj.ins", "air/sta/home_page", request -> {
            List<JsonObject> all = scoped(server, request, e -> true);
            JsonObject counts = new JsonObject();
            counts.addProperty("totalEvent", all.size());
            String[][] names = {{"toBeReport", "0"}, {"toBeClaim", "6"}, {"toBeDispatched", "1"}, {"toBeSure", "5"}, {"toBeDell", "2"},
                    {"toBeAudit", "8,9"}, {"toBeClosed", "4"}, {"toBeVerification", "10"}, {"hasBeenClosed", "3,7"}};
            for (String[] n : names) counts.addProperty(n[0], all.stream().filter(e -> Arrays.asList(n[1].split(",")).contains(str(e, "eventStatus"))).count());
            return counts;
        });
        // RequestService.getEventSourcesList(areaCode): the sources of the lists' filter.
        server.route("air.zj.ins", "air/event/getEventSources", request -> server.records().all("zj_sources"));
        // RequestService.getEventChartData(): the events by source, with 总数 (EventStatisticsChart, DataResult_).
        server.route("air.zj.ins", "air/sta/eventsource_statis", request -> {
            List<JsonObject> events = server.records().all("zj_events");
            JsonArray out = new JsonArray();
            out.add(chart("总数", events.size()));
            for (JsonObject s : server.records().all("zj_sources")) {
                out.add(chart(str(s, "name"), events.stream().filter(e -> str(e, "eventSource").equals(str(s, "code"))).count()));
            }
            return Envelopes.data(out);
        });
        // RequestService.getEventListData(userId) / getEventJieAnLvData(userId): per grid, the events of this
        // month (totalCountCur), of last month (totalCountPre) and this month's close rate (completeAv);
        // ranked by this month's events, or by the close rate (EventStatistics, DataResult_).
        server.route("air.zj.ins", "air/sta/event_order_cur_month", request -> Envelopes.data(byGrid(server, false)));
        server.route("air.zj.ins", "air/sta/event_order_pre_month", request -> Envelopes.data(byGrid(server, true)));
    }

    static JsonObject chart(String name, long value) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("value", value);
        return c;
    }

    static List<JsonObject> byGrid(StubServer server, boolean byRate) {
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        List<JsonObject> out = new ArrayList<>();
        Map<JsonObject, Double> rates = new LinkedHashMap<>();
        for (JsonObject g : server.records().all("zj_grids")) {
            List<JsonObject> events = server.records().where("zj_events", "gridId", str(g, "gridId"));
            long cur = events.stream().filter(e -> !day(e).isBefore(month)).count();
            long closed = events.stream().filter(e -> !day(e).isBefore(month) && CLOSED.contains(str(e, "eventStatus"))).count();
            JsonObject s = new JsonObject();
            s.addProperty("code", str(g, "gridId"));
            s.addProperty("name", str(g, "gridName"));
            s.addProperty("totalCountCur", cur);
            s.addProperty("totalCountPre", events.stream().filter(e -> day(e).isBefore(month) && !day(e).isBefore(month.minusMonths(1))).count());
            s.addProperty("completeCount", closed);
            double rate = cur == 0 ? 0 : 100.0 * closed / cur;
            s.addProperty("completeAv", String.format("%.1f%%", rate));
            rates.put(s, rate);
            out.add(s);
        }
        out.sort((a, b) -> byRate ? Double.compare(rates.get(b), rates.get(a)) : Long.compare(b.get("totalCountCur").getAsLong(), a.get("totalCountCur").getAsLong()));
        return out;
    }

    /** The events within the request's source, today and date filters for which the test holds. */
    static List<JsonObject> scoped(StubServer server, Request request, Predicate<JsonObject> test) {
        String sources = request.param("eventSources2", "");
        boolean today = "1".equals(request.param("today", ""));
        String from = request.param("stime", ""), to = request.param("etime", "");
        return server.records().where("zj_events", e -> {
            String d = day(e).toString();
            if (!sources.isEmpty() && !Arrays.asList(sources.split(",")).contains(str(e, "eventSource"))) return false;
            if (today && !d.equals(LocalDate.now().toString())) return false;
            if (!from.isEmpty() && d.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) return false;
            if (!to.isEmpty() && d.compareTo(to.substring(0, Math.min(10, to.length()))) > 0) return false;
            return test.test(e);
        });
    }

    /** Page pageNo (10 a page) of the events, newest first, as the app reads them. */
    static JsonArray page(StubServer server, List<JsonObject> events, int pageNo, String user) {
        events.sort((a, b) -> time(b).compareTo(time(a)));
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * 10); i < Math.min(events.size(), pageNo * 10); i++) out.add(shown(server, events.get(i), user));
        return out;
    }

    // ---- the work of each role -------------------------------------------------------------------

    static void registerWork(StubServer server) {
        // RequestService.getWorkList(user, channelId, page): the user's work items (the events whose next action
        // is the user's), 10 a page: TaskDetails with the event in baEvent and its site's readings.
        server.route("air.zj.ins", "air/wk/list_works", request -> {
            JsonObject me = staff(server, request.param("user", ""));
            List<JsonObject> mine = server.records().where("zj_events", e -> me != null && mayAct(me, e));
            mine.sort((a, b) -> time(b).compareTo(time(a)));
            JsonArray out = new JsonArray();
            int pageNo = request.intParam("page", 1);
            for (int i = Math.max(0, (pageNo - 1) * 10); i < Math.min(mine.size(), pageNo * 10); i++) {
                JsonObject e = mine.get(i);
                JsonObject work = new JsonObject();
                for (String k : new String[]{"eventId", "flowId", "readFlag", "latitude", "longitude"}) work.add(k, e.get(k));
                work.addProperty("operId", operId(e));
                work.addProperty("eventCauses", causeNames(e));
                work.addProperty("eventStartTime", time(e));
                work.add("baEvent", shown(server, e, str(me, "userId")));
                work.add("stationData", work.getAsJsonObject("baEvent").get("stationData"));
                out.add(work);
            }
            return out;
        });
        // RequestService.getTaskNum(user): how many work items the user has (TaskNum).
        server.route("air.zj.ins", "air/wk/list_works_num", request -> {
            JsonObject me = staff(server, request.param("user", ""));
            JsonObject num = new JsonObject();
            num.addProperty("workNum", me == null ? 0 : server.records().where("zj_events", e -> mayAct(me, e)).size());
            return num;
        });
        // RequestService.changeTaskRead(operId, channelId): the work item is read.
        server.route("air.zj.ins", "air/wk/has_read", request -> {
            JsonObject e = server.records().first("zj_events", "eventId", request.param("operId", "").split("#")[0]);
            if (e != null && operId(e).equals(request.param("operId"))) e.addProperty("readFlag", "1");
            return updated(e != null, "");
        });
        // RequestService.getOperatorList(user, wfInstanceId, channelId): whom a dispatcher may send an event
        // to, the handlers (CZDW) in hbList; nobody for anyone else (NextOperator).
        server.route("air.zj.ins", "air/wk/operator_list", request -> {
            JsonObject me = staff(server, request.param("user", ""));
            JsonObject operators = new JsonObject();
            JsonArray handlers = new JsonArray();
            if (me != null && hasRole(me, "ZHZX")) {
                for (JsonObject s : server.records().where("zj_staff", s -> hasRole(s, "CZDW"))) {
                    JsonObject vo = new JsonObject();
                    for (String k : new String[]{"userId", "loginName"}) vo.add(k, s.get(k));
                    vo.add("userName", s.get("name"));
                    handlers.add(vo);
                }
            }
            operators.add("hbList", handlers);
            for (String n : new String[]{"wbList", "rockList", "zhzxList", "dcfyccbList"}) operators.add(n, new JsonArray());
            return operators;
        });
        // RequestService.getResShow(instanceId (the event's flowId), userId): the user's dispatch sign in that flow
        // (the event's dispatchSigns), as text: WJFZR_HB picks among the people of all the responsible units, another
        // sign a unit first; none (an empty answer) for anyone else.
        server.route("air.zj.ins", "env_wj/flow/app!findDispaSign.action", request -> {
            JsonObject e = server.records().first("zj_events", "flowId", request.param("instanceId", ""));
            JsonObject me = staff(server, request.param("userId", ""));
            JsonObject signs = e == null || !e.has("dispatchSigns") ? new JsonObject() : e.getAsJsonObject("dispatchSigns");
            return me == null ? "" : str(signs, str(me, "userId"));
        });
        // RequestService.submitContent(wfInstanceId (the event's flowId), user, nextUser, suggest, imagePaths,
        // videoPaths, audioPaths, status, statusCode, causes, longitude, latitude, address, channelId, eventType):
        // the action of the event's state; 404 no such event, 409 no longer in that state, 403 not the
        // user's to act on, 400 the action lacks what it needs.
        server.route("air.zj.ins", "air/wk/do_work", request -> {
            JsonObject e = server.records().first("zj_events", "flowId", request.param("wfInstanceId", ""));
            JsonObject me = staff(server, request.param("user", ""));
            if (e == null) return refuse(request, 404, "事件不存在");
            if (!str(e, "eventStatus").equals(request.param("status", ""))) return refuse(request, 409, "事件状态已变更");
            if (me == null || !mayAct(me, e)) return refuse(request, 403, "无权处理该事件");
            String error = act(server, e, me, request);
            return error == null ? updated(true, "") : refuse(request, 400, error);
        });
        // RequestService.getChouchaShenhe(eventId (the flow id), user, remark, status, result, ...): the auditor's
        // spot check of a closed event: status 1 passes it (3), 2 restarts it for dispatch (1).
        server.route("air.zj.ins", "air/event/event_check_save", request -> {
            JsonObject e = server.records().first("zj_events", "flowId", request.param("eventId", ""));
            JsonObject me = staff(server, request.param("user", ""));
            if (e == null || me == null || !"7".equals(str(e, "eventStatus")) || !mayAct(me, e)) return refuse(request, 403, "无权抽查该事件");
            boolean pass = "1".equals(request.param("status"));
            e.addProperty("checkStatus", pass ? "1" : "2");
            move(server, e, me, pass ? "3" : "1", pass ? "抽查合格" : "抽查重启", request.param("remark", ""), "");
            return updated(true, "");
        });
        // RequestService.cuiban(loginname, eventId): an urge on an open event.
        server.route("air.zj.ins", "air/urge/event_urge", request -> {
            JsonObject e = server.records().first("zj_events", "eventId", request.param("eventId", ""));
            if (e == null) return updated(false, "事件不存在");
            if (CLOSED.contains(str(e, "eventStatus"))) return updated(false, "事件已结案，无需催办");
            e.addProperty("remindCount", e.get("remindCount").getAsInt() + 1);
            return updated(true, "催办成功，已催办" + e.get("remindCount").getAsInt() + "次");
        });
    }

    /** Who acts on an event in each state. */
    static boolean mayAct(JsonObject me, JsonObject e) {
        switch (str(e, "eventStatus")) {
            case "0":
                return str(me, "userId").equals(str(e, "reporter"));
            case "6":
                return hasRole(me, "WGY") && me.getAsJsonArray("gridIds").contains(e.get("gridId"));
            case "1":
            case "4":
            case "5":
            case "10":
                return hasRole(me, "ZHZX");
            case "2":
                return e.getAsJsonArray("assignees").contains(me.get("userId"));
            case "7":
            case "8":
            case "9":
                return hasRole(me, "SHRY");
            default:
                return false;
        }
    }

    /** The action of the event's state with the request's statusCode: an error text, or null when done. */
    static String act(StubServer server, JsonObject e, JsonObject me, Request request) {
        String code = request.param("statusCode", "0");
        String suggest = request.param("suggest", "");
        String media = String.join(";", request.param("imagePaths", ""), request.param("videoPaths", ""), request.param("audioPaths", "")).replaceAll("^;+|;+$", "");
        switch (str(e, "eventStatus")) {
            case "0":
                return move(server, e, me, "6", "上报", suggest, media);
            case "6":
                return move(server, e, me, "1", "认领", suggest, "");
            case "1": {
                JsonArray assignees = new JsonArray();
                StringBuilder names = new StringBuilder();
                for (String u : request.param("nextUser", "").split(",")) {
                    if (u.trim().isEmpty()) continue;
                    JsonObject s = staff(server, u.trim());
                    // or a leader or person of the responsible units (findUnit), picked as 责任人
                    if (s == null) s = responsible(server, u.trim());
                    if (s == null || !(s.has("unitId") || hasRole(s, "CZDW"))) return "不能派遣给" + u;
                    assignees.add(s.has("unitId") ? str(s, "id") : str(s, "userId"));
                    names.append(names.length() == 0 ? "" : "、").append(str(s, "name"));
                }
                if (assignees.size() == 0) return "请选择需要指派的人员";
                e.add("assignees", assignees);
                return move(server, e, me, "2", "派遣", suggest + "（派遣给" + names + "）", "");
            }
            case "2":
                if (media.isEmpty()) return "请添加现场取证";
                e.addProperty("eventRemark", suggest);
                e.addProperty("eventImgPath", request.param("imagePaths", ""));
                JsonArray causes = new JsonArray();
                for (String c : request.param("causes", "").split(",")) {
                    JsonObject cause = server.records().first("zj_causes", "code", c.trim());
                    if (cause != null) causes.add(cause);
                }
                e.add("pollCauses", causes);
                return move(server, e, me, "5", "处理", suggest, media);
            case "5":
                return "1".equals(code) ? move(server, e, me, "2", "回退", suggest, "") : move(server, e, me, "8", "确认", suggest, "");
            case "8":
            case "9":
                return "1".equals(code) ? move(server, e, me, "2", "审核回退", suggest, "") : move(server, e, me, "4", "审核通过", suggest, "");
            case "4":
                // a construction event (eventType 200) closes either way: 0 无效结案, 1 派发结案; another is dispatched again by 1
                if ("1".equals(code) && !"200".equals(request.param("eventType"))) return move(server, e, me, "1", "重新派发", suggest, "");
                return move(server, e, me, "7", "1".equals(code) ? "派发结案" : "无效结案", suggest, "");
            case "10":
                if ("2".equals(code)) return move(server, e, me, "7", "分发结案", suggest, media);
                return "1".equals(code) ? move(server, e, me, "2", "分发到运维", suggest, media) : move(server, e, me, "1", "分发到中心", suggest, media);
            default:
                return "事件已结案";
        }
    }

    /** Moves the event to the state and adds the step to the flow its progress shows; returns null. */
    static String move(StubServer server, JsonObject e, JsonObject me, String state, String step, String content, String media) {
        e.addProperty("eventStatus", Integer.parseInt(state));
        e.addProperty("ops", e.get("ops").getAsInt() + 1);
        e.addProperty("readFlag", "0");
        String flow = progressFlow(e);
        JsonObject oper = new JsonObject();
        oper.addProperty("operDesc", step);
        oper.addProperty("userName", str(me, "name"));
        oper.addProperty("operatorRoles", me.getAsJsonArray("roles").get(0).getAsJsonObject().get("name").getAsString());
        oper.addProperty("content", content);
        JsonArray files = new JsonArray();
        for (String p : media.split(";")) {
            if (p.isEmpty()) continue;
            JsonObject f = new JsonObject();
            f.addProperty("filePath", p);
            f.addProperty("type", p.contains(".mp4") ? "2" : p.contains(".amr") ? "3" : "1");
            files.add(f);
        }
        oper.add("flInstanceAttachs", files);
        JsonObject node = new JsonObject();
        node.addProperty("wfInstanceId", flow);
        node.addProperty("sort", String.valueOf(server.records().where("zj_progress", "wfInstanceId", flow).size() + 1));
        node.addProperty("nodeDesc", step);
        node.addProperty("customStatus", step.equals("处理") ? "2" : "1");
        node.addProperty("at", LocalDateTime.now().format(TIME));
        JsonArray opers = new JsonArray();
        opers.add(oper);
        node.add("operList", opers);
        server.records().add("zj_progress", null, node);
        return null;
    }

    /** The flow whose steps the progress screen shows: the construction flow, else the task flow. */
    static String progressFlow(JsonObject e) {
        String zj = str(e, "zhuJianFlowId");
        return zj.isEmpty() || zj.equals("-1") ? str(e, "flowId") : zj;
    }

    // ---- one event -------------------------------------------------------------------------------

    static void registerEvent(StubServer server) {
        // RequestService.getTaskDetails(loginName, eventId, channelId): the event (TaskDetails).
        server.route("air.zj.ins", "air/event/event_info", request -> {
            JsonObject e = server.records().first("zj_events", "eventId", request.param("eventId", ""));
            return e == null ? Envelopes.failure("0", "事件不存在") : shown(server, e, request.param("loginName", ""));
        });
        // RequestService.getProgress(wfInstanceId, channelId) (ZJ_ProgressActivity): the steps of that flow in
        // their order (ProgressDetails; the app shows them newest first).
        server.route("air.zj.ins", "air/wk/work_schedule", request -> {
            List<JsonObject> nodes = server.records().where("zj_progress", "wfInstanceId", request.param("wfInstanceId", ""));
            nodes.sort((a, b) -> Integer.compare(Integer.parseInt(str(a, "sort")), Integer.parseInt(str(b, "sort"))));
            JsonArray out = new JsonArray();
            for (JsonObject n : nodes) {
                JsonObject d = n.deepCopy();
                d.addProperty("execId", str(n, "wfInstanceId") + "-" + str(n, "sort"));
                d.addProperty("startTime", time(n));
                d.addProperty("endTime", time(n));
                for (JsonElement o : d.getAsJsonArray("operList")) o.getAsJsonObject().addProperty("endTime", time(n));
                out.add(d);
            }
            return out;
        });
        // RequestService.getTaskChart(eventId, channelId): the readings of the event's site (StationData[]).
        server.route("air.zj.ins", "air/event/event_station_data_list", request -> {
            JsonObject e = server.records().first("zj_events", "eventId", request.param("eventId", ""));
            JsonArray out = new JsonArray();
            List<JsonObject> readings = e == null ? new ArrayList<>() : server.records().where("zj_readings", "code", str(e, "siteCode"));
            readings.sort((a, b) -> Integer.compare(b.get("hoursAgo").getAsInt(), a.get("hoursAgo").getAsInt()));
            for (JsonObject r : readings) {
                JsonObject d = new JsonObject();
                d.addProperty("eventId", str(e, "eventId"));
                d.addProperty("stationCode", str(r, "code"));
                d.addProperty("stationName", str(e, "pollutionName"));
                d.addProperty("dataTime", String.valueOf(System.currentTimeMillis() / 3600000 * 3600000 - r.get("hoursAgo").getAsLong() * 3600000));
                JsonArray signals = new JsonArray();
                for (String[] p : new String[][]{{"a34002", "pm10"}, {"a34004", "pm25"}}) {
                    JsonObject s = new JsonObject();
                    s.addProperty("code", p[0]);
                    s.addProperty("value", r.get(p[1]).getAsString());
                    signals.add(s);
                }
                d.add("signalList", signals);
                out.add(d);
            }
            return out;
        });
        // RequestService.getCause(channelId): the causes a handler picks (Cause[]).
        server.route("air.zj.ins", "air/event/list_poll_cause", request -> server.records().all("zj_causes"));
        // RequestService.getCommentLists(eventId, channelId) (Comment[], oldest first) and submitComment(user,
        // content, eventId, channelId).
        server.route("air.zj.ins", "air/event/list_event_comment", request -> {
            List<JsonObject> list = server.records().where("zj_comments", "eventId", request.param("eventId", ""));
            list.sort((a, b) -> Long.compare(a.get("insertTime").getAsLong(), b.get("insertTime").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject c : list) {
                JsonObject shown = c.deepCopy();
                JsonObject user = new JsonObject();
                user.add("name", c.get("userName"));
                shown.add("user", user);
                out.add(shown);
            }
            return out;
        });
        server.route("air.zj.ins", "air/event/event_comment_report", request -> {
            JsonObject e = server.records().first("zj_events", "eventId", request.param("eventId", ""));
            JsonObject me = staff(server, request.param("user", ""));
            if (e == null || me == null || request.param("content", "").trim().isEmpty()) return updated(false, "评论失败");
            JsonObject c = new JsonObject();
            c.addProperty("eventId", str(e, "eventId"));
            c.addProperty("commentContent", request.param("content"));
            c.addProperty("userName", str(me, "name"));
            c.addProperty("insertTime", System.currentTimeMillis());
            server.records().add("zj_comments", null, c);
            return updated(true, "");
        });
        // RequestService.setEventLevel(eventId, channelId): the event turns urgent (1) or back (0).
        server.route("air.zj.ins", "air/event/event_level_update", request -> {
            JsonObject e = server.records().first("zj_events", "eventId", request.param("eventId", ""));
            if (e != null) e.addProperty("eventLevel", 1 - e.get("eventLevel").getAsInt());
            return updated(e != null, "");
        });
        // RequestService.getXunJianUserInfo(loginname, channelId): the user's name and roles (UserInfo).
        server.route("air.zj.ins", "getUserInfo", request -> {
            JsonObject me = staff(server, request.param("loginname", ""));
            if (me == null) return refuse(request, 404, "用户不存在");
            JsonObject info = new JsonObject();
            for (String k : new String[]{"name", "loginName"}) info.add(k, me.get(k));
            info.add("roleList", me.get("roles"));
            return info;
        });
        // RequestService.guanzhuEvent / guanzhuCancle(loginName, eventId (the flow id)): follow an event.
        for (String op : new String[]{"insert", "delete"}) {
            server.route("air.zj.ins", "air/event/attention_event_" + op, request -> {
                JsonObject e = server.records().first("zj_events", "flowId", request.param("eventId", ""));
                JsonObject me = staff(server, request.param("loginName", ""));
                if (e == null || me == null) return updated(false, "事件不存在");
                JsonArray followers = e.getAsJsonArray("followers");
                followers.remove(me.get("userId"));
                if (op.equals("insert")) followers.add(me.get("userId"));
                return updated(true, "");
            });
        }
    }

    /** The event as the app reads it (TaskDetails): its time, grid, reporter, whether the user follows it, its site's newest reading. */
    static JsonObject shown(StubServer server, JsonObject e, String user) {
        JsonObject c = e.deepCopy();
        c.addProperty("eventOccurrenceTime", time(e));
        c.addProperty("eventStartTime", time(e));
        c.addProperty("operId", operId(e));
        c.addProperty("eventCauses", causeNames(e));
        JsonObject grid = server.records().first("zj_grids", "gridId", str(e, "gridId"));
        if (grid != null) c.add("baGrid", grid);
        JsonObject reporter = staff(server, str(e, "reporter"));
        JsonObject gridUser = new JsonObject();
        gridUser.addProperty("loginName", reporter == null ? "" : str(reporter, "loginName"));
        gridUser.addProperty("name", reporter == null ? "在线监测" : str(reporter, "name"));
        c.add("baGridUser", gridUser);
        JsonObject me = staff(server, user);
        c.addProperty("isAttention", me != null && e.getAsJsonArray("followers").contains(me.get("userId")) ? 1 : 0);
        JsonObject site = server.records().first("zj_sites", "code", str(e, "siteCode"));
        if (site != null && newest(server, str(site, "code")) != null) {
            JsonObject data = new JsonObject();
            data.addProperty("stationCode", str(site, "code"));
            data.addProperty("stationName", str(site, "name"));
            data.addProperty("distance", "0");
            data.add("signalList", station(server, site).get("signalList"));
            c.add("stationData", data);
        }
        return c;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The construction staff member by user id or login name, or null. */
    static JsonObject staff(StubServer server, String user) {
        if (user == null || user.isEmpty()) return null;
        JsonObject s = server.records().first("zj_staff", "userId", user);
        return s != null ? s : server.records().first("zj_staff", "loginName", user);
    }

    /** A leader or person of the responsible units (shared_resunits) by id, or null. */
    static JsonObject responsible(StubServer server, String id) {
        for (JsonObject unit : server.records().all("shared_resunits")) {
            for (String k : new String[]{"leader", "person"}) {
                for (JsonElement p : unit.getAsJsonArray(k)) if (str(p.getAsJsonObject(), "id").equals(id)) return p.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean hasRole(JsonObject staff, String code) {
        for (JsonElement r : staff.getAsJsonArray("roles")) if (code.equals(r.getAsJsonObject().get("code").getAsString())) return true;
        return false;
    }

    static String causeNames(JsonObject e) {
        List<String> names = new ArrayList<>();
        for (JsonElement c : e.getAsJsonArray("pollCauses")) names.add(c.getAsJsonObject().get("name").getAsString());
        return String.join(",", names);
    }

    /** The work item of the event's current step. */
    static String operId(JsonObject e) {
        return str(e, "eventId") + "#" + str(e, "ops");
    }

    static LocalDate day(JsonObject o) {
        return LocalDate.parse(time(o).substring(0, 10));
    }

    /** The record's time: today less daysAgo at its time of day, else when it was done. */
    static String time(JsonObject o) {
        if (o.has("daysAgo")) return LocalDate.now().minusDays(o.get("daysAgo").getAsLong()) + " " + str(o, "time");
        return str(o, "at");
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
