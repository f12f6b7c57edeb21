/* Stand-in for the app's back ends (not part of the app): the air-monitoring platform of the
 * ecological part (东昌环保, 环保物联网), on base.air.old (requestRetrofitOld) and, for the screens that the
 * construction module also opens, base.air.zj (requestRetrofitZJ_air): parameters, station details,
 * rankings, township lists, trends and statistics, all computed by EcoStations from the stations of
 * data/eco_stations.json and their readings; and the statistical reports of data/eco_reports.json on
 * base.main. Answers are the bare JSON the callers parse. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class EcoEndpoints {
    private EcoEndpoints() {
    }

    static void register(StubServer server) {
        penLin(server);
        // air/data/newest_hour_aqi?code: the latest hour of a station, a township (its standard
        // stations) or the district 371502 (its 国控 stations) as RankEntity.
        air(server, "air/data/newest_hour_aqi", (eco, request) -> {
            String code = request.param("code", "371502");
            List<JsonObject> group = group(eco, code);
            if (group.isEmpty()) return StubServer.PASS;
            EcoStations.Reading r = eco.new Reading(group, eco.from(1), eco.latest, true);
            List<EcoStations.Reading> one = new ArrayList<>();
            one.add(r);
            JsonObject e = eco.station(code) != null ? eco.base(group.get(0)) : new JsonObject();
            if (eco.station(code) == null) {
                e.addProperty("code", code);
                e.addProperty("name", eco.town(code) != null ? EcoStations.str(eco.town(code), "name") : "东昌府区");
            }
            return eco.entity(r, e, one, 1);
        });
        // The monitoring parameters: of the township ranking (list_signal_lcjd), and of a station
        // type (list_signal?type: 1 and 2 standard stations, 3 grid, 6 construction sites).
        air(server, "air/sig/list_signal_lcjd", (eco, request) -> params(eco, 4));
        air(server, "air/data2/list_signal", (eco, request) -> {
            int type = Integer.parseInt(request.param("type", "1"));
            return eco.signals(type).isEmpty() ? StubServer.PASS : params(eco, type);
        });
        // Rankings of a kind of station ("gk", "wg", "yc") in a township (areaCode) or the district,
        // over a time type (dataType 0 real time, 1 hour, 2 day, 3 week, 4 month, 5 year).
        EcoHandler order = (eco, request) -> {
            List<JsonObject> kind = eco.ofKind(request.param("type", "gk"), request.param("areaCode", ""));
            return kind.isEmpty() ? StubServer.PASS : eco.ranks(kind, request.intParam("dataType", 1));
        };
        air(server, "air/data2/list_order", order);
        // on air.zj too (RankLoader asks there once signed in), except the construction sites' ranking (yc…), ZjEndpoints'
        server.route("air.zj", "air/data2/list_order", request -> request.param("type", "").startsWith("yc") ? StubServer.PASS
                : order.handle(new EcoStations(server.records()), request));
        air(server, "air/data2/list_newestdata_order", order);
        // air/data/station_info?code: a station's detail with its real-time, last-hour and today's readings.
        air(server, "air/data/station_info", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            return s == null ? StubServer.PASS : eco.detail(s);
        });
        // A station's parameters: those a ranking lists (list_station_signal), the readings of the
        // latest hour with their last 24 hours (list_real_data), the meteorology (list_meteorology_data)
        // and the other, non-AQI parameters (list_other_data).
        air(server, "air/data/list_station_signal", (eco, request) -> {
            JsonObject s = eco.station(request.param("stationCode", ""));
            return s == null ? StubServer.PASS : rankParams(eco, s);
        });
        air(server, "air/data/list_real_data", (eco, request) -> {
            JsonObject s = eco.station(request.param("stationCode", ""));
            return s == null ? StubServer.PASS : series(eco, s, c -> true, eco.hours(s, eco.latest, 24));
        });
        air(server, "air/data/list_meteorology_data", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            return s == null ? StubServer.PASS : series(eco, s, c -> c.startsWith("a01"), eco.hours(s, eco.latest, 24));
        });
        air(server, "air/data/list_other_data", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            return s == null ? StubServer.PASS : series(eco, s, c -> !java.util.Arrays.asList(EcoStations.AIR).contains(c),
                    eco.hours(s, eco.latest, 24));
        });
        // Daily and monthly statistics of a station: the parameters over the hours of a day
        // (list_hour_data2?time=yyyy-MM-dd) or the days of a month (list_day_data2?month=yyyy-MM),
        // the pollutants' contribution (index_hour, index_day, index_newest_hour) and the
        // distribution of the AQI levels (level_distribute_hour, level_distribute_day).
        air(server, "air/data/list_hour_data2", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            return s == null ? StubServer.PASS : series(eco, s, c -> true, dayHours(eco, s, request.param("time", "")));
        });
        air(server, "air/data/list_day_data2", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            return s == null ? StubServer.PASS : series(eco, s, c -> true, monthDays(eco, s, request.param("month", "")));
        });
        air(server, "air/data/index_hour", (eco, request) -> {
            JsonObject s = eco.station(request.param("stationCode", ""));
            if (s == null) return StubServer.PASS;
            java.time.LocalDate day = date(request.param("day", ""), eco);
            return gxl(eco, eco.new Reading(s, day.atStartOfDay().minusSeconds(1), day.atTime(23, 0), false), day + " 00:00:00", day + " 23:00:00");
        });
        air(server, "air/data/index_day", (eco, request) -> {
            JsonObject s = eco.station(request.param("stationCode", ""));
            if (s == null) return StubServer.PASS;
            java.time.LocalDate first = date(request.param("month", "") + "-01", eco).withDayOfMonth(1);
            java.time.LocalDate last = first.plusMonths(1).minusDays(1);
            return gxl(eco, eco.new Reading(s, first.atStartOfDay().minusSeconds(1), last.atTime(23, 0), false), first.toString(), last.toString());
        });
        air(server, "air/data/index_newest_hour", (eco, request) -> {
            JsonObject s = eco.station(request.param("stationCode", ""));
            return s == null ? StubServer.PASS : gxl(eco, eco.reading(s, 1), EcoStations.TIME.format(eco.latest), EcoStations.TIME.format(eco.latest));
        });
        air(server, "air/data/level_distribute_hour", (eco, request) -> {
            JsonObject s = eco.station(request.param("stationCode", ""));
            return s == null ? StubServer.PASS : djfb(dayHours(eco, s, request.param("day", "")), 24);
        });
        air(server, "air/data/level_distribute_day", (eco, request) -> {
            JsonObject s = eco.station(request.param("stationCode", ""));
            if (s == null) return StubServer.PASS;
            java.time.LocalDate first = date(request.param("month", "") + "-01", eco).withDayOfMonth(1);
            return djfb(monthDays(eco, s, request.param("month", "")), first.lengthOfMonth());
        });
        // The series of a station as ZhanDianDetail, one a reading: the last 24 hours (list_24hour_data,
        // list_24hour_realdata, list_24hour_wind), the last 14 days (list_2week_daydata), the hours of
        // a day (list_hour_data?time) and the days of a month (list_day_data?month).
        for (String path : new String[]{"air/data/list_24hour_data", "air/data/list_24hour_realdata", "air/data/list_24hour_wind"}) {
            air(server, path, (eco, request) -> {
                JsonObject s = eco.station(request.param("code", ""));
                return s == null ? StubServer.PASS : details(eco, s, eco.hours(s, eco.latest, 24));
            });
        }
        air(server, "air/data/list_2week_daydata", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            return s == null ? StubServer.PASS : details(eco, s, eco.days(s, eco.latest.toLocalDate().minusDays(13), eco.latest.toLocalDate()));
        });
        air(server, "air/data/list_hour_data", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            return s == null ? StubServer.PASS : details(eco, s, dayHours(eco, s, request.param("time", "")));
        });
        air(server, "air/data/list_day_data", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            return s == null ? StubServer.PASS : details(eco, s, monthDays(eco, s, request.param("month", "")));
        });
        // air/data/primary_poll_distribute?code: how often each pollutant was the primary one over the
        // hours of the last 30 days (a tie counts for the first of the six).
        air(server, "air/data/primary_poll_distribute", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            if (s == null) return StubServer.PASS;
            int[] n = new int[EcoStations.AIR.length];
            int total = 0;
            for (EcoStations.Reading r : eco.hours(s, eco.latest, 30 * 24)) {
                if (r.primary.isEmpty()) continue;
                total++;
                for (int i = 0; i < n.length; i++) {
                    Integer sub = r.iaqi.get(EcoStations.AIR[i]);
                    if (sub != null && sub == r.aqi) {
                        n[i]++;
                        break;
                    }
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("code", EcoStations.str(s, "code"));
            v.addProperty("name", EcoStations.str(s, "name"));
            for (int i = 0; i < n.length; i++) v.addProperty(EcoStations.FIELD[i] + "_num", String.valueOf(n[i]));
            v.addProperty("total_num", String.valueOf(total));
            return v;
        });
        // air/data/list_device_items?code: the station's devices with their items, and its state.
        air(server, "air/data/list_device_items", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            if (s == null) return StubServer.PASS;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : server.records().where("eco_devices", "station", EcoStations.str(s, "code"))) {
                JsonObject c = d.deepCopy();
                JsonObject state = new JsonObject();
                state.addProperty("name", "运行状态");
                state.addProperty("value", s.get("onLineState").getAsInt() == 0 ? "离线" : s.get("state").getAsInt() == 2 ? "无信号" : "正常");
                state.addProperty("unit", "");
                JsonObject time = new JsonObject();
                time.addProperty("name", "最新数据");
                time.addProperty("value", EcoStations.TIME.format(eco.latest));
                time.addProperty("unit", "");
                c.getAsJsonArray("items").add(state);
                c.getAsJsonArray("items").add(time);
                out.add(c);
            }
            return out;
        });
        // air/data/list_order?stationCode&dataType&orderStyle: the ranking of a station among the
        // stations of its kind: a grid station with orderStyle 2 among those of its township, else
        // in the district.
        air(server, "air/data/list_order", (eco, request) -> {
            JsonObject s = eco.station(request.param("stationCode", ""));
            if (s == null) return StubServer.PASS;
            int type = EcoStations.type(s);
            String kind = type == 3 ? "wg" : type == 6 ? "yc" : "gk";
            String area = type == 3 && request.intParam("orderStyle", 1) == 2 ? EcoStations.str(s, "town") : "";
            return eco.ranks(eco.ofKind(kind, area), request.intParam("dataType", 1));
        });
        // air/data/list_order_byuser?user&code: the stations of the kind of that station, each with its
        // stationOrder by real-time AQI (0 the cleanest).
        air(server, "air/data/list_order_byuser", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            if (s == null) return StubServer.PASS;
            int type = EcoStations.type(s);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : eco.ofKind(type == 3 ? "wg" : type == 6 ? "yc" : "gk", "")) out.add(eco.detail(o));
            out.sort(java.util.Comparator.comparingInt(EcoEndpoints::aqi));
            for (int i = 0; i < out.size(); i++) out.get(i).addProperty("stationOrder", i);
            return out;
        });
        // air/data/list_single_byuser?user: the district's 国控 and standard stations with their readings.
        air(server, "air/data/list_single_byuser", (eco, request) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : eco.ofKind("gk", "")) out.add(eco.detail(o));
            return out;
        });
        // air/data/list_simple_byuser?user: the district's simple (grid) stations with their readings.
        air(server, "air/data/list_simple_byuser", (eco, request) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : eco.ofKind("wg", "")) out.add(eco.detail(o));
            return out;
        });
        // air/data/list_warns?stationType&warnType: the warnings of the stations of a type (1 国控 and
        // standard stations, 3 grid): warnType 2 each pollutant over its standard (IAQI over 100) in an
        // hour of the last 24, warnType 3 each station offline or without signal.
        air(server, "air/data/list_warns", (eco, request) -> {
            int type = request.intParam("stationType", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : eco.ofKind(type == 3 ? "wg" : type == 6 ? "yc" : "gk", "")) {
                if (request.intParam("warnType", 2) == 3) {
                    boolean offline = s.get("onLineState").getAsInt() == 0;
                    if (!offline && s.get("state").getAsInt() != 2) continue;
                    JsonObject w = warn(s, EcoStations.TIME.format(eco.latest));
                    w.addProperty("recordDesc", EcoStations.str(s, "name") + (offline ? "离线" : "无信号"));
                    out.add(w);
                    continue;
                }
                for (EcoStations.Reading r : eco.hours(s, eco.latest, 24)) {
                    for (Map.Entry<String, Integer> sub : r.iaqi.entrySet()) {
                        if (sub.getValue() <= 100) continue;
                        JsonObject signal = eco.signal(sub.getKey());
                        JsonObject w = warn(s, EcoStations.TIME.format(r.time));
                        w.addProperty("signalCode", sub.getKey());
                        w.add("signalName", signal.get("name"));
                        w.add("unit", signal.get("unit"));
                        w.addProperty("signalValue", r.text(sub.getKey()));
                        w.addProperty("flag", String.valueOf(EcoStations.level(sub.getValue())));
                        w.addProperty("recordDesc", EcoStations.str(s, "name") + signal.get("name").getAsString() + "超标");
                        out.add(w);
                    }
                }
            }
            out.sort((a, b) -> b.get("stime").getAsString().compareTo(a.get("stime").getAsString()));
            return out;
        });
        // The statistical reports (统计报表) of data/eco_reports.json on the government gateway: the list, newest
        // month first, and a report's file (getFile?id) as its name and its text in Base64.
        server.route("main", "dcquota/dc/quota/list", request -> {
            List<JsonObject> out = server.records().all("eco_reports");
            out.sort((a, b) -> (EcoStations.str(b, "REPORTYEAR") + String.format("%2s", EcoStations.str(b, "REPORTMONTH")))
                    .compareTo(EcoStations.str(a, "REPORTYEAR") + String.format("%2s", EcoStations.str(a, "REPORTMONTH"))));
            return out;
        });
        server.route("main", "dcquota/dc/quota/getFile", request -> {
            JsonObject r = server.records().first("eco_reports", "ID", request.param("id", ""));
            if (r == null) return StubServer.PASS;
            JsonObject file = new JsonObject();
            file.add("name", r.get("REPORT_FILE"));
            file.addProperty("data", java.util.Base64.getEncoder().encodeToString(
                    EcoStations.str(r, "text").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return file;
        });
        // air/data2/station_info_yccq?code: the detail of a construction-site station.
        air(server, "air/data2/station_info_yccq", (eco, request) -> {
            JsonObject s = eco.station(request.param("code", ""));
            return s == null ? StubServer.PASS : eco.detail(s);
        });
        // The townships of the district with their number of stations (list_simple_belong), and the
        // stations of a township, cleanest first (list_simple_children?code).
        air(server, "air/data/list_simple_belong", (eco, request) -> {
            java.util.Map<String, com.google.gson.JsonArray> areas = new java.util.TreeMap<>();
            for (JsonObject t : server.records().all("eco_towns")) {
                JsonObject x = new JsonObject();
                x.add("code", t.get("code"));
                x.add("name", t.get("name"));
                x.add("area", t.get("area"));
                x.addProperty("num", server.records().where("eco_stations", "town", t.get("code").getAsString()).size());
                areas.computeIfAbsent(t.get("area").getAsString(), a -> new com.google.gson.JsonArray()).add(x);
            }
            List<JsonObject> out = new ArrayList<>();
            for (java.util.Map.Entry<String, com.google.gson.JsonArray> a : areas.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("area", a.getKey());
                item.add("xiangZhens", a.getValue());
                out.add(item);
            }
            return out;
        });
        air(server, "air/data/list_simple_children", (eco, request) -> {
            String town = request.param("code", "");
            if (eco.town(town) == null) return StubServer.PASS;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : server.records().where("eco_stations", "town", town)) out.add(eco.detail(s));
            out.sort((a, b) -> Integer.compare(aqi(a), aqi(b)));
            return out;
        });
        // The calendar page of a station (SharedEndpoints' monitor/rili.action, registered after this):
        // its daily AQI and primary pollutant of the last 30 days, computed from its readings, are put
        // in that page's records first.
        server.route("/monitor/rili.action", request -> {
            EcoStations eco = new EcoStations(server.records());
            JsonObject s = eco.station(request.param("code", ""));
            if (s == null) return StubServer.PASS;
            server.records().remove("shared_stationdays", "code", s.get("code").getAsString());
            for (EcoStations.Reading r : eco.days(s, eco.latest.toLocalDate().minusDays(29), eco.latest.toLocalDate())) {
                JsonObject day = new JsonObject();
                day.add("code", s.get("code"));
                day.add("name", s.get("name"));
                day.addProperty("date", r.time.toLocalDate().toString());
                day.addProperty("aqi", r.aqi);
                day.addProperty("primary", r.primary.isEmpty() ? "--" : r.primary);
                server.records().add("shared_stationdays", null, day);
            }
            return StubServer.PASS;
        });
        // air/data2/list_station_byuser?type: the stations of a map layer with their latest readings
        // (1 the standard stations 国控/市控/乡镇, 3 and 4 the grid micro-stations, 6 the construction sites).
        air(server, "air/data2/list_station_byuser", (eco, request) -> {
            String type = request.param("type", "1");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : eco.stations()) {
                int t = EcoStations.type(s);
                if ("1".equals(type) ? t == 1 || t == 2 : "3".equals(type) || "4".equals(type) ? t == 3 : String.valueOf(t).equals(type)) {
                    out.add(eco.detail(s));
                }
            }
            return out;
        });
    }

    /** The sprinkler (喷淋) and car-wash (洗车) state of construction sites, on base.lcdcf. */
    static void penLin(StubServer server) {
        // basic0010!sprayId.action?modelId: the site's spray id (meterial) by station code.
        server.route("lcdcf", "env_yc/basic/basic0010!sprayId.action", request -> {
            JsonObject s = server.records().first("eco_stations", "code", request.param("modelId", ""));
            if (s == null || !s.has("penLinId")) return StubServer.PASS;
            JsonObject r = new JsonObject();
            r.add("name", s.get("name"));
            r.add("address", s.get("address"));
            r.add("meterial", s.get("penLinId"));
            return r;
        });
        // basic0010!sprayIdData.action?site: the site's sprinkler and car-wash state.
        server.route("lcdcf", "env_yc/basic/basic0010!sprayIdData.action", request -> {
            JsonObject s = server.records().first("eco_stations", "penLinId", request.param("site", ""));
            if (s == null) return StubServer.PASS;
            JsonObject r = new JsonObject();
            r.addProperty("site_id", request.param("site"));
            r.add("site_name", s.get("name"));
            r.add("pl_status", s.get("plStatus"));
            r.add("xc_status", s.get("xcStatus"));
            r.addProperty("result", "1");
            return r;
        });
    }

    /** A WarnEntity of a station beginning at a time. */
    static JsonObject warn(JsonObject station, String time) {
        JsonObject w = new JsonObject();
        w.addProperty("oid", EcoStations.str(station, "code") + "-" + time);
        w.add("airCode", station.get("code"));
        w.add("airName", station.get("name"));
        w.addProperty("stime", time);
        w.addProperty("insertTime", time);
        return w;
    }

    /** A station's air parameters that a ranking lists, as ParamInfo. */
    static List<JsonObject> rankParams(EcoStations eco, JsonObject station) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : params(eco, EcoStations.type(station))) {
            if (!p.get("code").getAsString().startsWith("a01")) out.add(p);
        }
        return out;
    }

    /** The parameters of a station whose codes pass the test, each with its series. */
    static List<JsonObject> series(EcoStations eco, JsonObject station, java.util.function.Predicate<String> codes,
                                   List<EcoStations.Reading> readings) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject signal : eco.signals(EcoStations.type(station))) {
            if (codes.test(signal.get("code").getAsString())) out.add(eco.paramInfo(signal, readings));
        }
        return out;
    }

    /** A GxlValue: the pollutants' single indexes (value / annual standard) of a reading, ranked, and their sum. */
    static JsonObject gxl(EcoStations eco, EcoStations.Reading r, String stime, String etime) {
        JsonObject g = new JsonObject();
        g.addProperty("code", EcoStations.str(r.station, "code"));
        g.addProperty("name", EcoStations.str(r.station, "name"));
        g.addProperty("stime", stime);
        g.addProperty("etime", etime);
        double[] index = new double[EcoStations.AIR.length];
        for (int i = 0; i < index.length; i++) {
            Double v = r.values.get(EcoStations.AIR[i]);
            index[i] = v == null ? 0 : Math.round(v / EcoStations.ANNUAL[i] * 100) / 100.0;
        }
        for (int i = 0; i < index.length; i++) {
            int order = 1;
            for (double x : index) if (x > index[i]) order++;
            String f = EcoStations.FIELD[i];
            g.addProperty(f, r.text(EcoStations.AIR[i]));
            g.addProperty(f + "_index", String.valueOf(index[i]));
            g.addProperty(f + "_order", String.valueOf(order));
            g.addProperty(f + "_desc", r.totalIndex == 0 ? "0" : EcoStations.percent(index[i], r.totalIndex));
        }
        g.addProperty("total_index", String.valueOf(r.totalIndex));
        return g;
    }

    /** A DjfbValue: how many of the readings fell into each AQI level (level0 none), in percent. */
    static JsonObject djfb(List<EcoStations.Reading> readings, int expected) {
        int[] n = new int[7];
        for (EcoStations.Reading r : readings) n[r.aqiLevel()]++;
        n[0] = Math.max(0, expected - readings.size());
        JsonObject d = new JsonObject();
        d.addProperty("total", expected);
        for (int i = 0; i < n.length; i++) d.addProperty("level" + i + "Persent", expected == 0 ? 0 : Math.round(n[i] * 1000.0 / expected) / 10.0);
        return d;
    }

    static int aqi(JsonObject detail) {
        String a = detail.getAsJsonObject("signalMap").get("aqi").getAsString();
        return a.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(a);
    }

    static java.time.LocalDate date(String text, EcoStations eco) {
        try {
            return java.time.LocalDate.parse(text);
        } catch (RuntimeException e) {
            return eco.latest.toLocalDate();
        }
    }

    /** The hourly readings of a day (yyyy-MM-dd; today when absent). */
    static List<EcoStations.Reading> dayHours(EcoStations eco, JsonObject s, String day) {
        java.time.LocalDate d = date(day, eco);
        java.time.LocalDateTime last = d.atTime(23, 0).isAfter(eco.latest) ? eco.latest : d.atTime(23, 0);
        List<EcoStations.Reading> out = new ArrayList<>();
        for (EcoStations.Reading r : eco.hours(s, last, 24)) if (r.time.toLocalDate().equals(d)) out.add(r);
        return out;
    }

    /** The daily readings of a month (yyyy-MM; this month when absent). */
    static List<EcoStations.Reading> monthDays(EcoStations eco, JsonObject s, String month) {
        java.time.LocalDate first = date(month + "-01", eco).withDayOfMonth(1);
        java.time.LocalDate last = first.plusMonths(1).minusDays(1);
        return eco.days(s, first, last.isAfter(eco.latest.toLocalDate()) ? eco.latest.toLocalDate() : last);
    }

    static List<JsonObject> details(EcoStations eco, JsonObject s, List<EcoStations.Reading> readings) {
        List<JsonObject> out = new ArrayList<>();
        for (EcoStations.Reading r : readings) out.add(eco.detailAt(s, r));
        return out;
    }

    /** The stations a code names: one station, the standard stations of a township, or the district's 国控 stations. */
    static List<JsonObject> group(EcoStations eco, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : eco.stations()) {
            int type = EcoStations.type(s);
            if (code.equals(EcoStations.str(s, "code"))
                    || (code.equals(EcoStations.str(s, "town")) && (type == 1 || type == 2))
                    || ("371502".equals(code) && type == 1)) out.add(s);
        }
        return out;
    }

    /** The parameters of a station type as ParamInfo (type 4: the six of the AQI). */
    static List<JsonObject> params(EcoStations eco, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : eco.signals(type == 4 ? 1 : type)) {
            if (type == 4 && !java.util.Arrays.asList(EcoStations.AIR).contains(s.get("code").getAsString())) continue;
            JsonObject p = new JsonObject();
            for (String f : new String[]{"code", "paramCode", "name", "unit", "signalOrder"}) p.add(f, s.get(f));
            p.addProperty("type", "0");
            out.add(p);
        }
        return out;
    }

    interface EcoHandler {
        Object handle(EcoStations eco, Request request) throws Exception;
    }

    /** Registers an endpoint of the air platform on both of its back ends (old and 住建). */
    static void air(StubServer server, String path, EcoHandler handler) {
        // on air.zj the construction sites' AQI, ranking (list_order is routed there by type above) and station info
        // are ZjEndpoints' (智慧住建 asks for them there)
        boolean construction = java.util.Arrays.asList("air/data/newest_hour_aqi", "air/data2/list_order", "air/data2/station_info_yccq").contains(path);
        for (String backEnd : construction ? new String[]{"air.old"} : new String[]{"air.old", "air.zj"}) {
            server.route(backEnd, path, request -> handler.handle(new EcoStations(server.records()), request));
        }
    }
}
