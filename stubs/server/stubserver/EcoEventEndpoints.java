/* Stand-in for the app's back ends (not part of the app): the counts of environmental events that
 * the 环保物联网 hub (HbwlwActivty) and the event statistics (SjzxActivity) show, on base.air.report
 * (requestRetrofitReport), computed from data/eco_events.json (the counters also from the patrol's
 * data/patrol_events.json): the counters per state of today or of all events with the share of the closed ones
 * closed in time (unless marked inTime false), the open tasks of a user,
 * and the grids ranked by events and close rate this month. */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class EcoEventEndpoints {
    /** The counter of each state, by HbwlwActivty's chuli_type. */
    static final String[] COUNTER = {"toBeReport", "toBeDispatched", "toBeDell", "toBeAudit", "toBeClosed", "toBeSure", "toBeClaim", "hasBeenClosed"};

    private EcoEventEndpoints() {
    }

    /** The events of the area: those of eco_events, and copies of those of patrol_events with their day as
     * daysAgo and their states 8 and 9 (待审核) as 3. */
    static List<JsonObject> events(StubServer server) {
        List<JsonObject> all = server.records().all("eco_events");
        for (JsonObject p : CommandEndpoints.dated(server, "patrol_events", "reportTime")) {
            JsonObject e = p.deepCopy();
            int state = e.get("state").getAsInt();
            e.addProperty("state", state == 8 || state == 9 ? 3 : state);
            e.addProperty("daysAgo", java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(e.get("reportTime").getAsString().substring(0, 10)), LocalDate.now()));
            all.add(e);
        }
        return all;
    }

    static void register(StubServer server) {
        // air/sta/home_page?areaCode&user&today: today "1" counts today's events, "" all of them.
        server.route("air.report", "air/sta/home_page", request -> {
            boolean today = "1".equals(request.param("today", ""));
            JsonObject x = new JsonObject();
            int[] counts = new int[COUNTER.length];
            Map<String, Integer> sources = new TreeMap<>();
            int total = 0, inTime = 0;
            for (JsonObject e : events(server)) {
                if (today && e.get("daysAgo").getAsInt() != 0) continue;
                total++;
                if (e.get("state").getAsInt() == 7 && !(e.has("inTime") && !e.get("inTime").getAsBoolean())) inTime++;
                counts[e.get("state").getAsInt()]++;
                if (e.has("source")) sources.merge("t_" + e.get("source").getAsString(), 1, Integer::sum);
            }
            x.addProperty("totalEvent", total);
            x.addProperty("timelyRate", counts[7] == 0 ? "0" : String.valueOf((float) inTime / counts[7]));
            for (int i = 0; i < COUNTER.length; i++) x.addProperty(COUNTER[i], counts[i]);
            JsonObject sta = new JsonObject();
            for (Map.Entry<String, Integer> s : sources.entrySet()) sta.addProperty(s.getKey(), String.valueOf(s.getValue()));
            x.add("eventSourceSta", sta);
            return x;
        });
        // air/wk/list_works_num?user: the events not yet closed whose task is the user's (by id or account).
        server.route("air.report", "air/wk/list_works_num", request -> {
            String user = request.param("user", "");
            int n = 0;
            for (JsonObject e : events(server)) {
                int state = e.get("state").getAsInt();
                if (user.equals(e.get("handler").getAsString()) && state != 7 && state != 0) n++;
            }
            JsonObject num = new JsonObject();
            num.addProperty("workNum", n);
            return num;
        });
        // air/event/warn_detail?eventOid: the warning data of a monitoring event, the hourly readings
        // of its station and parameter up to 09:00 of its day, as HourData.
        server.route("air.report", "air/event/warn_detail", request -> {
            JsonObject e = server.records().first("eco_events", "eventId", request.param("eventOid", ""));
            if (e == null || !e.has("station")) return StubServer.PASS;
            EcoStations eco = new EcoStations(server.records());
            JsonObject station = eco.station(e.get("station").getAsString());
            JsonObject signal = eco.signal(e.get("signal").getAsString());
            java.time.LocalDateTime at = eco.latest.toLocalDate().minusDays(e.get("daysAgo").getAsInt()).atTime(9, 0);
            List<JsonObject> out = new ArrayList<>();
            for (EcoStations.Reading r : eco.hours(station, at.isAfter(eco.latest) ? eco.latest : at, 6)) {
                String code = signal.get("code").getAsString();
                JsonObject h = new JsonObject();
                h.addProperty("dataTime", String.valueOf(r.time.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
                h.addProperty("signalCode", code);
                h.add("signalName", signal.get("name"));
                h.add("paramCode", signal.get("paramCode"));
                h.add("unit", signal.get("unit"));
                h.addProperty("signalValue", r.text(code));
                h.add("stationCode", station.get("code"));
                h.add("stationName", station.get("name"));
                Integer sub = r.iaqi.get(code);
                h.addProperty("signalLevel", sub == null ? "" : String.valueOf(EcoStations.level(sub)));
                h.addProperty("flag", sub != null && sub > 100 ? "1" : "0");
                h.add("eventOid", e.get("eventId"));
                out.add(h);
            }
            return out;
        });
        // air/sta/complete_order_compare: per grid, the events of this month and of last month and
        // this month's close rate, the highest rate first.
        server.route("air.report", "air/sta/complete_order_compare", request -> {
            int thisMonth = LocalDate.now().getDayOfMonth() - 1;
            int lastMonth = thisMonth + LocalDate.now().minusMonths(1).lengthOfMonth();
            Map<String, int[]> grids = new TreeMap<>();
            for (JsonObject e : server.records().all("eco_events")) {
                int days = e.get("daysAgo").getAsInt();
                int[] c = grids.computeIfAbsent(e.get("grid").getAsString(), g -> new int[3]);
                if (days <= thisMonth) {
                    c[0]++;
                    if (e.get("state").getAsInt() == 7) c[1]++;
                } else if (days <= lastMonth) {
                    c[2]++;
                }
            }
            List<JsonObject> ranks = new ArrayList<>();
            for (Map.Entry<String, int[]> g : grids.entrySet()) {
                int[] c = g.getValue();
                JsonObject r = new JsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("gridName", g.getKey());
                r.add("gridInfo", info);
                r.addProperty("totalNum", String.valueOf(c[0]));
                r.addProperty("complateNum", String.valueOf(c[1]));
                r.addProperty("complateRate", c[0] == 0 ? 0 : (double) c[1] / c[0]);
                r.addProperty("lastTotalNum", String.valueOf(c[2]));
                ranks.add(r);
            }
            ranks.sort((a, b) -> Double.compare(b.get("complateRate").getAsDouble(), a.get("complateRate").getAsDouble()));
            return ranks;
        });
    }
}
