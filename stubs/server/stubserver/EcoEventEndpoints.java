/* Stand-in for the app's back ends (not part of the app), on base.air.report (requestRetrofitReport), from
 * data/eco_events.json: the warning data of a monitoring event and the grids ranked by events and close rate this
 * month, which the event statistics (SjzxActivity) show; the counters of the hubs are EventsEndpoints'. */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class EcoEventEndpoints {
    private EcoEventEndpoints() {
    }

    static void register(StubServer server) {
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
