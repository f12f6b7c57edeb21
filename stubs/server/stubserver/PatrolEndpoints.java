/* Stand-in for the app's back ends (not part of the app): the events of data/patrol_events.json (which the patrol
 * user's home counts through EcoEventEndpoints' air/sta/home_page and air/wk/list_works_num), clock-in and its
 * history and monthly figures (yqyd_Services/entinfo/yqydClockFour, yqydClockDay, on data/patrol_clocks.json), the
 * grids and their workers (air/grid/grid_to_user, data/patrol_grids.json) and the workers' location points
 * (gridmap/savePoint, yqydRealgps/getAll, gridmap/getHisList, data/patrol_points.json). The time of day is the
 * clock's, or the system property stub.clock (HH:mm:ss) when it is set. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class PatrolEndpoints {
    private PatrolEndpoints() {
    }

    /** The four periods of a working day with their times, as the clock-in history names them. */
    private static final String[] PERIODS = {"上午上班", "上午下班", "下午上班", "下午下班"};
    private static final String[] DUE = {"08:30:00", "12:00:00", "13:30:00", "17:30:00"};
    /** A clock-in before the first bound belongs to the first period, and so on. */
    private static final String[] BOUNDS = {"10:15:00", "12:45:00", "15:30:00"};
    private static final String DAY_FROM = "06:00:00", DAY_TO = "20:00:00";
    private static final String[] TYPE_NAMES = {"", "正常", "外出会议", "外出学习", "夜查"};

    static LocalDateTime now() {
        String clock = System.getProperty("stub.clock");
        return clock == null || clock.isEmpty() ? LocalDateTime.now() : LocalDate.now().atTime(LocalTime.parse(clock));
    }

    static void register(StubServer server) {
        // RequestService.getGridPeople(gridId): the grids under that parent, each with its workers.
        server.route("air.report", "air/grid/grid_to_user", request ->
                server.records().where("patrol_grids", "gridParent", request.param("gridId")));

        // RequestService.clockIn(clockUser, clockX, clockY, address, name, gridId, gridName, type, remark): refused
        // outside the grid's area (outings excepted) or outside the hours of the type; else saved with the period
        // and judgement of its time, the time in data.
        server.route("main", "yqyd_Services/entinfo/yqydClockFour/saveClock", request -> {
            String type = request.param("type", "1");
            int t = type.matches("[1-4]") ? Integer.parseInt(type) : 1;
            LocalDateTime at = now();
            String time = at.toLocalTime().withNano(0).toString();
            if (time.length() == 5) time += ":00";
            boolean daytime = time.compareTo(DAY_FROM) >= 0 && time.compareTo(DAY_TO) < 0;
            if (t == 4 && daytime) return Envelopes.failure("0", "不在夜查打卡时间内（20:00至次日06:00）");
            if (t != 4 && !daytime) return Envelopes.failure("0", "不在打卡时间内（06:00至20:00）");
            JsonObject grid = server.records().first("patrol_grids", "gridId", request.param("gridId"));
            if (grid == null) return Envelopes.failure("0", "未找到所在网格");
            if (t == 1 || t == 4) {
                double d = CommandEndpoints.metres(grid.get("lat").getAsDouble(), grid.get("lng").getAsDouble(),
                        Double.parseDouble(request.param("clockY", "0")), Double.parseDouble(request.param("clockX", "0")));
                if (d > grid.get("radius").getAsDouble()) {
                    return Envelopes.failure("0", "不在打卡范围内：距" + grid.get("gridName").getAsString() + Math.round(d)
                            + "米，超出" + grid.get("radius").getAsInt() + "米");
                }
            }
            String user = request.param("clockUser"), day = at.toLocalDate().toString();
            String state = "夜查";
            if (t != 4) {
                int p = 0;
                while (p < BOUNDS.length && time.compareTo(BOUNDS[p]) >= 0) p++;
                boolean onDuty = p % 2 == 0;
                state = PERIODS[p] + (onDuty ? time.compareTo(DUE[p]) <= 0 ? "正常" : "迟到" : time.compareTo(DUE[p]) >= 0 ? "正常" : "早退");
                for (JsonObject c : clocks(server, user, day, day)) {
                    if (c.get("stateName").getAsString().startsWith(PERIODS[p])) state = "流水";
                }
            }
            JsonObject who = server.records().first("users", "id", request.param("name"));
            JsonObject clock = new JsonObject();
            clock.addProperty("clockUser", user);
            clock.addProperty("name", who == null ? request.param("name") : who.get("userName").getAsString());
            clock.addProperty("clockDate", day);
            clock.addProperty("clockTime", time);
            clock.addProperty("insertTime", day + " " + time);
            for (String k : new String[]{"address", "clockX", "clockY", "gridId", "gridName", "remark"}) {
                clock.addProperty(k, request.param(k, ""));
            }
            clock.addProperty("type", String.valueOf(t));
            clock.addProperty("typeName", TYPE_NAMES[t]);
            clock.addProperty("stateName", state);
            server.records().add("patrol_clocks", "clockId", clock);
            return Envelopes.data(day + " " + time);
        });
        // RequestService.getUserCheckList(clockUser, beginTime, endTime): the user's clock-ins of those days, in order.
        server.route("main", "yqyd_Services/entinfo/yqydClockFour/getDetail", request -> {
            List<JsonObject> list = clocks(server, request.param("clockUser"), request.param("beginTime"), request.param("endTime"));
            java.util.Collections.reverse(list);
            return Envelopes.data(list);
        });
        // RequestService.getClockInInfo(clockUser, beginTime, endTime, gridId): the user's month in figures.
        server.route("main", "yqyd_Services/entinfo/yqydClockFour/getMonthDetail", request -> {
            JsonObject month = summary(server, request.param("clockUser"), request.param("beginTime"), request.param("endTime"));
            JsonObject info = new JsonObject();
            info.addProperty("clockUser", request.param("clockUser"));
            info.addProperty("name", month.get("name").getAsString());
            info.addProperty("normal", month.get("normalList").getAsJsonArray().size());
            info.addProperty("nightClock", month.get("nightList").getAsJsonArray().size());
            info.addProperty("lateOrEarly", month.get("lateOrEarlyList").getAsJsonArray().size());
            info.addProperty("lost", month.get("lostList").getAsJsonArray().size());
            for (String k : new String[]{"normalList", "nightList", "lateOrEarlyList", "lostList"}) info.add(k, month.get(k));
            List<JsonObject> out = new ArrayList<>();
            out.add(info);
            return Envelopes.data(out);
        });
        // RequestService.getGridCheckList(beginTime, endTime): every grid worker's attendance in those days, by
        // morning and afternoon.
        server.route("main", "yqyd_Services/entinfo/yqydClockDay/getStatics", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject grid : server.records().all("patrol_grids")) {
                for (JsonElement u : grid.getAsJsonArray("userList")) {
                    String user = u.getAsJsonObject().get("loginName").getAsString();
                    JsonObject month = summary(server, user, request.param("beginTime"), request.param("endTime"));
                    JsonObject check = new JsonObject();
                    check.addProperty("name", u.getAsJsonObject().get("userName").getAsString());
                    check.addProperty("clockUser", user);
                    check.addProperty("gridId", grid.get("gridId").getAsString());
                    check.addProperty("gridName", grid.get("gridName").getAsString());
                    String[][] kinds = {{"Normal", "normalList"}, {"Late", "lateOrEarlyList", "迟到"}, {"Early", "lateOrEarlyList", "早退"}, {"Lost", "lostList"}};
                    for (String half : new String[]{"am", "pm"}) {
                        for (String[] k : kinds) {
                            int n = 0;
                            for (JsonElement c : month.getAsJsonArray(k[1])) {
                                String s = c.getAsJsonObject().get("stateName").getAsString();
                                if (s.startsWith(half.equals("am") ? "上午" : "下午") && (k.length < 3 || s.endsWith(k[2]))) n++;
                            }
                            check.addProperty(half + k[0], String.valueOf(n));
                        }
                    }
                    out.add(check);
                }
            }
            return Envelopes.data(out);
        });

        // RequestService.pushPatrolLocatin(Gridmap): each point of the batch becomes the worker's point at its time.
        server.route("main", "yqyd_Services/grid/gridmap/savePoint", request -> {
            JsonObject map = request.json().getAsJsonObject();
            JsonArray points = map.getAsJsonArray("pointsList");
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            for (int i = 0; points != null && i < points.size(); i++) {
                JsonObject p = points.get(i).getAsJsonObject();
                JsonObject point = new JsonObject();
                for (String k : new String[]{"idCard", "userId", "userName", "deptId", "deptName"}) point.add(k, map.get(k));
                JsonObject who = server.records().first("users", "id", map.get("userId").getAsString());
                if (who != null) point.add("userName", who.get("userName"));
                point.add("latitude", p.get("latitude"));
                point.add("longitude", p.get("longitude"));
                point.addProperty("insertTime", LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(p.get("locTime").getAsLong()),
                        java.time.ZoneId.systemDefault()).format(f));
                server.records().add("patrol_points", null, point);
                System.err.println("stub-server: patrol point of " + point.get("userName").getAsString() + " at "
                        + point.get("latitude").getAsString() + "," + point.get("longitude").getAsString() + " " + point.get("insertTime").getAsString());
            }
            return Envelopes.result("1");
        });
        // RequestService.getGridPeopleRoute(): each worker's latest point.
        server.route("main", "yqyd_Services/grid/yqydRealgps/getAll", request -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : CommandEndpoints.dated(server, "patrol_points", "insertTime")) {
                if (seen.contains(p.get("idCard").getAsString())) continue;
                seen.add(p.get("idCard").getAsString());
                JsonObject r = new JsonObject();
                r.add("idcard", p.get("idCard"));
                for (String k : new String[]{"userId", "userName", "deptId", "deptName", "latitude", "longitude"}) r.add(k, p.get(k));
                r.add("updateTime", p.get("insertTime"));
                out.add(r);
            }
            return Envelopes.data(out);
        });
        // RequestService.getGridRouteHistory(tableName = idCard_userId, beginTime, endTime): the worker's points of
        // that time, oldest first.
        server.route("main", "yqyd_Services/grid/gridmap/getHisList", request -> {
            String from = request.param("beginTime", ""), to = request.param("endTime", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : CommandEndpoints.dated(server, "patrol_points", "insertTime")) {
                String time = p.get("insertTime").getAsString();
                if ((p.get("idCard").getAsString() + "_" + p.get("userId").getAsString()).equals(request.param("tableName"))
                        && time.compareTo(from) >= 0 && time.compareTo(to) <= 0) {
                    out.add(0, p);
                }
            }
            return Envelopes.data(out);
        });
    }

    /** A user's clock-ins of the days from begin to end (yyyy-MM-dd), newest first. */
    static List<JsonObject> clocks(StubServer server, String user, String begin, String end) {
        List<JsonObject> list = CommandEndpoints.dated(server, "patrol_clocks", "insertTime");
        list.removeIf(c -> !Records.matches(c, "clockUser", user) || c.get("clockDate").getAsString().compareTo(begin) < 0
                || c.get("clockDate").getAsString().compareTo(end) > 0);
        return list;
    }

    /**
     * A user's days from begin to end judged: the normal, late or early, and night clock-ins, and each period of
     * a working day (Monday to Friday) before today that has no clock-in, as lost at its due time.
     */
    static JsonObject summary(StubServer server, String user, String begin, String end) {
        JsonObject out = new JsonObject();
        JsonArray normal = new JsonArray(), late = new JsonArray(), night = new JsonArray(), lost = new JsonArray();
        List<JsonObject> list = clocks(server, user, begin, end);
        java.util.Collections.reverse(list);
        String name = "";
        for (JsonObject c : list) {
            name = c.get("name").getAsString();
            String s = c.get("stateName").getAsString();
            if (s.endsWith("正常")) normal.add(c);
            else if (s.endsWith("迟到") || s.endsWith("早退")) late.add(c);
            else if (s.equals("夜查")) night.add(c);
        }
        for (JsonObject grid : server.records().all("patrol_grids")) {
            for (JsonElement u : grid.getAsJsonArray("userList")) {
                if (Records.matches(u.getAsJsonObject(), "loginName", user)) name = u.getAsJsonObject().get("userName").getAsString();
            }
        }
        LocalDate last = LocalDate.parse(end).isBefore(LocalDate.now()) ? LocalDate.parse(end) : LocalDate.now().minusDays(1);
        for (LocalDate d = LocalDate.parse(begin); !d.isAfter(last); d = d.plusDays(1)) {
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) continue;
            for (int p = 0; p < PERIODS.length; p++) {
                boolean found = false;
                for (JsonObject c : list) {
                    found |= c.get("clockDate").getAsString().equals(d.toString()) && c.get("stateName").getAsString().startsWith(PERIODS[p]);
                }
                if (!found) {
                    JsonObject miss = new JsonObject();
                    miss.addProperty("clockUser", user);
                    miss.addProperty("clockDate", d.toString());
                    miss.addProperty("insertTime", d + " " + DUE[p]);
                    miss.addProperty("stateName", PERIODS[p] + "漏卡");
                    lost.add(miss);
                }
            }
        }
        out.addProperty("name", name);
        out.add("normalList", normal);
        out.add("lateOrEarlyList", late);
        out.add("nightList", night);
        out.add("lostList", lost);
        return out;
    }
}
