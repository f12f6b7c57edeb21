/* Stand-in for the app's back ends (not part of the app): the air-monitoring stations of the
 * ecological part and their readings. Stations (data/eco_stations.json: 国控 type 1, 标站 type 2 with
 * the township stations isControlPoint "4", 网格 type 3, 扬尘 type 6), townships (eco_towns.json) and
 * monitoring parameters (eco_signals.json) are records; the hourly readings of the last DAYS days are
 * computed from each station's seed (its factor and code) and the parameter's base value, so every
 * mean, AQI (HJ 633), level, primary pollutant and rank is computed from the same readings. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class EcoStations {
    static final int DAYS = 60;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The six pollutants of the AQI, their field names in the answers, and their standards. */
    static final String[] AIR = {"a34004", "a34002", "a21026", "a21004", "a21005", "a05024"};
    static final String[] FIELD = {"pm25", "pm10", "so2", "no2", "co", "o3"};
    static final double[] ANNUAL = {35, 70, 60, 40, 4, 160};
    static final String[] LEVEL = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    static final String[] LEVEL_NO = {"一级", "二级", "三级", "四级", "五级", "六级"};
    static final String[] COLOR = {"#00e400", "#ffff00", "#ff7e00", "#ff0000", "#99004c", "#7e0023"};
    static final String[] WIND = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final double[] IAQI = {0, 50, 100, 150, 200, 300, 400, 500};
    /** Breakpoints for hourly values (PM 24 h, SO2/NO2/CO/O3 1 h) and for daily or longer means. */
    private static final double[][] HOUR_BP = {
            {0, 35, 75, 115, 150, 250, 350, 500}, {0, 50, 150, 250, 350, 420, 500, 600},
            {0, 150, 500, 650, 800, 1600, 2100, 2620}, {0, 100, 200, 700, 1200, 2340, 3090, 3840},
            {0, 5, 10, 35, 60, 90, 120, 150}, {0, 160, 200, 300, 400, 800, 1000, 1200}};
    private static final double[][] DAY_BP = {
            {0, 35, 75, 115, 150, 250, 350, 500}, {0, 50, 150, 250, 350, 420, 500, 600},
            {0, 50, 150, 475, 800, 1600, 2100, 2620}, {0, 40, 80, 180, 280, 565, 750, 940},
            {0, 2, 4, 14, 24, 36, 48, 60}, {0, 100, 160, 215, 265, 800, 1000, 1200}};

    private final Records records;
    final LocalDateTime latest = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);

    EcoStations(Records records) {
        this.records = records;
    }

    List<JsonObject> stations() {
        return records.all("eco_stations");
    }

    JsonObject station(String code) {
        return records.first("eco_stations", "code", code);
    }

    JsonObject town(String code) {
        return records.first("eco_towns", "code", code);
    }

    /** The parameters measured at stations of this type, in their order. */
    List<JsonObject> signals(int type) {
        List<JsonObject> out = records.where("eco_signals", s -> Arrays.asList(s.get("types").getAsString().split(",")).contains(String.valueOf(type)));
        out.sort(Comparator.comparingInt(s -> s.get("signalOrder").getAsInt()));
        return out;
    }

    JsonObject signal(String code) {
        return records.first("eco_signals", "code", code);
    }

    boolean measures(JsonObject station, String signal) {
        for (JsonObject s : signals(type(station))) if (s.get("code").getAsString().equals(signal)) return true;
        return false;
    }

    static int type(JsonObject station) {
        return station.get("type").getAsInt();
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    boolean hasData(LocalDateTime t) {
        return !t.isAfter(latest) && t.isAfter(latest.minusDays(DAYS));
    }

    /** The hourly reading of a parameter at a station, from the station's seed. */
    double value(JsonObject station, String signal, LocalDateTime t) {
        double base = signal(signal).get("base").getAsDouble();
        double factor = station.get("factor").getAsDouble();
        int h = t.getHour();
        long d = t.toLocalDate().toEpochDay();
        double rnd = new Random((station.get("code").getAsString() + signal).hashCode() * 7919L + d * 24 + h).nextDouble();
        double episode = 1 + 0.45 * Math.sin(2 * Math.PI * d / 9.0) + 0.25 * Math.sin(2 * Math.PI * d / 4.3 + 1);
        double v;
        switch (signal) {
            case "a05024":
                v = base * (0.35 + 1.1 * Math.max(0, Math.sin(Math.PI * (h - 8) / 12.0))) * (0.85 + 0.3 * rnd);
                break;
            case "n00001":
                v = base + 10 * Math.max(0, Math.sin(Math.PI * (h - 6) / 16.0)) + 4 * rnd;
                break;
            case "a01001":
                v = base + 5 * Math.sin(2 * Math.PI * (h - 9) / 24.0) + 2 * Math.sin(2 * Math.PI * d / 7.0) + rnd;
                break;
            case "a01002":
                v = base - 15 * Math.sin(2 * Math.PI * (h - 9) / 24.0) + 8 * rnd;
                break;
            case "a01006":
                v = base + 4 * Math.sin(2 * Math.PI * d / 6.0) + rnd;
                break;
            case "a01007":
                v = base * (0.5 + rnd) / episode;
                break;
            case "a01008":
                v = (d * 47 + h * 5 + 60 * rnd) % 360;
                break;
            default:
                v = base * factor * episode * (1 + 0.25 * Math.cos(2 * Math.PI * (h - 21) / 24.0)) * (0.85 + 0.3 * rnd);
        }
        return round(signal, v);
    }

    static double round(String signal, double v) {
        double scale = "a21005".equals(signal) ? 100 : signal.startsWith("a01") ? 10 : 1;
        return Math.round(v * scale) / scale;
    }

    /** The mean of the hourly readings from (from, to], or null when there are none. */
    Double mean(JsonObject station, String signal, LocalDateTime from, LocalDateTime to) {
        double sum = 0;
        int n = 0;
        for (LocalDateTime t = to; t.isAfter(from); t = t.minusHours(1)) {
            if (!hasData(t)) continue;
            sum += value(station, signal, t);
            n++;
        }
        return n == 0 ? null : round(signal, sum / n);
    }

    static int iaqi(double c, int pollutant, boolean hourly) {
        double[] bp = (hourly ? HOUR_BP : DAY_BP)[pollutant];
        for (int i = 1; i < bp.length; i++) {
            if (c <= bp[i]) return (int) Math.ceil(IAQI[i - 1] + (IAQI[i] - IAQI[i - 1]) * (c - bp[i - 1]) / (bp[i] - bp[i - 1]));
        }
        return 500;
    }

    /** The level 1 (优) to 6 (严重污染) of an AQI or IAQI. */
    static int level(int aqi) {
        int[] tops = {50, 100, 150, 200, 300};
        for (int i = 0; i < tops.length; i++) if (aqi <= tops[i]) return i + 1;
        return 6;
    }

    /** The readings of one station over a window: the means, sub-indexes, AQI and primary pollutant. */
    final class Reading {
        final JsonObject station;
        final LocalDateTime time;
        final Map<String, Double> values = new LinkedHashMap<>();
        final Map<String, Integer> iaqi = new LinkedHashMap<>();
        int aqi;
        String primary = "";
        String over = "";
        double totalIndex;

        Reading(JsonObject station, LocalDateTime from, LocalDateTime to, boolean hourly) {
            this(java.util.Collections.singletonList(station), from, to, hourly, to);
        }

        /** The mean reading of a group of stations of one type (a township, the district). */
        /** A reading over (from, to] labelled with another time (a day's reading with its date). */
        Reading(JsonObject station, LocalDateTime from, LocalDateTime to, boolean hourly, LocalDateTime label) {
            this(java.util.Collections.singletonList(station), from, to, hourly, label);
        }

        Reading(List<JsonObject> group, LocalDateTime from, LocalDateTime to, boolean hourly) {
            this(group, from, to, hourly, to);
        }

        Reading(List<JsonObject> group, LocalDateTime from, LocalDateTime to, boolean hourly, LocalDateTime label) {
            this.station = group.get(0);
            this.time = label;
            for (JsonObject s : signals(type(station))) {
                String code = s.get("code").getAsString();
                double sum = 0;
                int n = 0;
                for (JsonObject member : group) {
                    Double v = mean(member, code, from, to);
                    if (v == null) continue;
                    sum += v;
                    n++;
                }
                if (n > 0) values.put(code, round(code, sum / n));
            }
            for (int i = 0; i < AIR.length; i++) {
                Double v = values.get(AIR[i]);
                if (v == null) continue;
                int sub = iaqi(v, i, hourly);
                iaqi.put(AIR[i], sub);
                totalIndex += v / ANNUAL[i];
                if (sub > aqi) aqi = sub;
                if (sub > 100) over += (over.isEmpty() ? "" : ",") + signal(AIR[i]).get("paramCode").getAsString();
            }
            totalIndex = Math.round(totalIndex * 100) / 100.0;
            if (aqi > 50) {
                for (Map.Entry<String, Integer> e : iaqi.entrySet()) {
                    if (e.getValue() == aqi) primary += (primary.isEmpty() ? "" : ",") + signal(e.getKey()).get("paramCode").getAsString();
                }
            }
        }

        boolean empty() {
            return values.isEmpty();
        }

        int aqiLevel() {
            return level(aqi);
        }

        String text(String signal) {
            Double v = values.get(signal);
            if (v == null) return "";
            return v == Math.rint(v) && !"a21005".equals(signal) ? String.valueOf(v.longValue()) : String.valueOf(v);
        }

        /** The wind of the reading: direction name, Beaufort level, speed. */
        String windDir() {
            Double d = values.get("a01008");
            return d == null ? "" : WIND[(int) Math.round(d / 45.0) % 8];
        }

        String windLevel() {
            Double s = values.get("a01007");
            if (s == null) return "";
            double[] tops = {0.2, 1.5, 3.3, 5.4, 7.9, 10.7, 13.8, 17.1, 20.7, 24.4, 28.4, 32.6};
            int l = 0;
            while (l < tops.length && s > tops[l]) l++;
            return l + "级";
        }

        /** A WuRanWu: the reading as the station detail's signal maps hold it. */
        JsonObject wuRanWu() {
            JsonObject w = new JsonObject();
            w.addProperty("pm25", text("a34004"));
            w.addProperty("aqi", empty() ? "" : String.valueOf(aqi));
            w.addProperty("aqiLevel", String.valueOf(aqiLevel()));
            w.addProperty("aqiLevelDesc", LEVEL[aqiLevel() - 1]);
            w.addProperty("primaryPollutant", primary);
            w.addProperty("windDir", windDir());
            w.addProperty("windSpeed", windLevel());
            w.addProperty("windSpeedValue", text("a01007"));
            w.addProperty("time", TIME.format(time));
            return w;
        }

        /** The station's parameters as JcParam (code, paramCode, name, value, unit, level, order). */
        JsonArray signalList() {
            JsonArray list = new JsonArray();
            for (JsonObject s : signals(type(station))) {
                String code = s.get("code").getAsString();
                if (!values.containsKey(code)) continue;
                JsonObject p = new JsonObject();
                p.addProperty("code", code);
                p.addProperty("paramCode", s.get("paramCode").getAsString());
                p.addProperty("name", s.get("name").getAsString());
                p.addProperty("value", text(code));
                p.addProperty("unit", s.get("unit").getAsString());
                p.addProperty("time", TIME.format(time));
                Integer sub = iaqi.get(code);
                p.addProperty("level", sub == null ? 0 : level(sub));
                p.addProperty("levelDesc", sub == null ? "" : LEVEL[level(sub) - 1]);
                p.addProperty("order", s.get("signalOrder").getAsInt());
                p.addProperty("valueDesc", "a01008".equals(code) ? windDir() : "a01007".equals(code) ? windLevel() : text(code));
                list.add(p);
            }
            return list;
        }
    }

    /** The window of a time type: 0 real time and 1 hour (the latest hour), 2 today, 3 the last 7 days, 4 this month, 5 this year. */
    LocalDateTime from(int timeType) {
        switch (timeType) {
            case 2:
                return latest.toLocalDate().atStartOfDay().minusSeconds(1);
            case 3:
                return latest.minusDays(7);
            case 4:
                return latest.toLocalDate().withDayOfMonth(1).atStartOfDay().minusSeconds(1);
            case 5:
                return latest.toLocalDate().withDayOfYear(1).atStartOfDay().minusSeconds(1);
            default:
                return latest.minusHours(1);
        }
    }

    Reading reading(JsonObject station, int timeType) {
        return new Reading(station, from(timeType), latest, timeType <= 1);
    }

    /** The same window just before the window of a time type (for the improvement rates). */
    Reading previous(JsonObject station, int timeType) {
        LocalDateTime from = from(timeType);
        long hours = ChronoUnit.HOURS.between(from, latest);
        return new Reading(station, from.minusHours(hours), from, timeType <= 1);
    }

    /** The station as a ZhanDianDetail with its real-time, last-hour and today's readings. */
    JsonObject detail(JsonObject station) {
        JsonObject d = base(station);
        Reading now = reading(station, 0);
        Reading hour = new Reading(station, latest.minusHours(2), latest.minusHours(1), true);
        Reading day = reading(station, 2);
        d.addProperty("time", TIME.format(latest));
        d.add("signalMap", now.wuRanWu());
        d.add("hourSignalMap", hour.wuRanWu());
        d.add("daySignalMap", day.wuRanWu());
        d.add("signalList", now.signalList());
        d.addProperty("indexLevel", String.valueOf(now.aqiLevel()));
        d.addProperty("indexLevelDesc", LEVEL[now.aqiLevel() - 1]);
        d.addProperty("totalIndex", String.valueOf(now.totalIndex));
        return d;
    }

    /** The station as a ZhanDianDetail at one reading (an hour or a day of a series). */
    JsonObject detailAt(JsonObject station, Reading r) {
        JsonObject d = base(station);
        d.addProperty("time", TIME.format(r.time));
        d.add("signalMap", r.wuRanWu());
        d.add("signalList", r.signalList());
        d.addProperty("indexLevel", String.valueOf(r.aqiLevel()));
        d.addProperty("indexLevelDesc", LEVEL[r.aqiLevel() - 1]);
        d.addProperty("totalIndex", String.valueOf(r.totalIndex));
        return d;
    }

    /** The hourly readings of the hours up to the given hour (oldest first), those with data. */
    List<Reading> hours(JsonObject station, LocalDateTime last, int count) {
        List<Reading> out = new ArrayList<>();
        for (int i = count - 1; i >= 0; i--) {
            LocalDateTime t = last.minusHours(i);
            if (hasData(t)) out.add(new Reading(station, t.minusHours(1), t, true));
        }
        return out;
    }

    /** The daily readings of the days from the given day (inclusive) up to the last one, those with data. */
    List<Reading> days(JsonObject station, java.time.LocalDate first, java.time.LocalDate last) {
        List<Reading> out = new ArrayList<>();
        for (java.time.LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            Reading r = new Reading(station, d.atStartOfDay().minusSeconds(1), d.atTime(23, 0), false, d.atStartOfDay());
            if (!r.empty()) out.add(r);
        }
        return out;
    }

    /** A parameter as ParamInfo with its series (list of ParamInfoValue: time, value, valueDesc, level). */
    JsonObject paramInfo(JsonObject signal, List<Reading> series) {
        String code = signal.get("code").getAsString();
        JsonObject p = new JsonObject();
        for (String f : new String[]{"code", "paramCode", "name", "unit", "signalOrder"}) p.add(f, signal.get(f));
        p.addProperty("type", "a01008".equals(code) ? "1" : "0");
        JsonArray list = new JsonArray();
        for (Reading r : series) {
            if (!r.values.containsKey(code)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("time", TIME.format(r.time));
            v.addProperty("value", r.text(code));
            v.addProperty("valueDesc", "a01008".equals(code) ? r.windDir() : "a01007".equals(code) ? r.windLevel() : r.text(code));
            Integer sub = r.iaqi.get(code);
            v.addProperty("level", sub == null ? "" : String.valueOf(level(sub)));
            list.add(v);
            p.addProperty("value", v.get("value").getAsString());
            p.addProperty("valueDesc", v.get("valueDesc").getAsString());
            p.addProperty("time", v.get("time").getAsString());
        }
        p.add("list", list);
        return p;
    }

    /** The fields every station answer carries. */
    JsonObject base(JsonObject station) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"code", "name", "type", "isControlPoint", "address", "onLineState", "state", "logoImgPath"}) {
            d.add(f, station.get(f));
        }
        JsonObject town = town(str(station, "town"));
        d.addProperty("parentCode", str(station, "town"));
        d.addProperty("parentName", town == null ? "" : str(town, "name"));
        d.addProperty("longitude", station.get("longitude").getAsString());
        d.addProperty("latitude", station.get("latitude").getAsString());
        d.addProperty("areaType", 1);
        d.addProperty("isComparePoint", "0");
        return d;
    }

    /**
     * The stations as RankEntity over a time type, each value with its rank among them (1 the
     * lowest), the AQI rank in total_order and the composite index rank in totalIndexOrder.
     */
    List<JsonObject> ranks(List<JsonObject> stations, int timeType) {
        List<Reading> readings = new ArrayList<>();
        for (JsonObject s : stations) {
            Reading r = reading(s, timeType);
            if (!r.empty()) readings.add(r);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Reading r : readings) out.add(entity(r, base(r.station), readings, timeType));
        return out;
    }

    /** A reading as RankEntity, its ranks among the readings. */
    JsonObject entity(Reading r, JsonObject e, List<Reading> readings, int timeType) {
        JsonObject town = town(str(r.station, "town"));
        e.addProperty("area", town == null ? "" : str(town, "name"));
        e.addProperty("belong", town == null ? "" : str(town, "name"));
        e.addProperty("latitude", r.station.get("latitude").getAsDouble());
        e.addProperty("longitude", r.station.get("longitude").getAsDouble());
        e.addProperty("dataTime", TIME.format(r.time));
        for (int i = 0; i < AIR.length; i++) {
            String code = AIR[i];
            if (!r.values.containsKey(code)) continue;
            int sub = r.iaqi.get(code);
            e.addProperty(FIELD[i], r.text(code));
            e.addProperty(FIELD[i] + "_iaqi", String.valueOf(sub));
            e.addProperty(FIELD[i] + "_level", level(sub));
            e.addProperty(FIELD[i] + "_desc", LEVEL[level(sub) - 1]);
            e.addProperty(FIELD[i] + "_order", order(readings, r, x -> x.values.get(code)));
        }
        e.addProperty("aqi", String.valueOf(r.aqi));
        e.addProperty("aqi_level", r.aqiLevel());
        e.addProperty("total_order", order(readings, r, x -> (double) x.aqi));
        e.addProperty("airQualityLevel", LEVEL_NO[r.aqiLevel() - 1]);
        e.addProperty("airQualityType", LEVEL[r.aqiLevel() - 1]);
        e.addProperty("airQualityColor", COLOR[r.aqiLevel() - 1]);
        e.addProperty("total_desc", LEVEL[r.aqiLevel() - 1]);
        e.addProperty("primaryPollutant", r.primary);
        e.addProperty("overPollutant", r.over);
        e.addProperty("invalidFlag", "0");
        e.addProperty("totalIndex", String.valueOf(r.totalIndex));
        e.addProperty("totalIndexOrder", order(readings, r, x -> x.totalIndex));
        e.addProperty("totalIndexDesc", LEVEL[r.aqiLevel() - 1]);
        rates(e, r, timeType);
        JsonArray signals = r.signalList();
        for (int i = 0; i < signals.size(); i++) {
            JsonObject p = signals.get(i).getAsJsonObject();
            String code = p.get("code").getAsString();
            p.addProperty("order", order(readings, r, x -> x.values.get(code)));
        }
        e.add("signalList", signals);
        return e;
    }

    /** The improvement figures against the window before: reduction of the AQI and the shares of days better or worse. */
    private void rates(JsonObject e, Reading r, int timeType) {
        Reading before = previous(r.station, timeType);
        if (timeType < 4 || before.empty() || before.aqi == 0) {
            e.addProperty("reductionRate", "");
            e.addProperty("improveRate", "");
            e.addProperty("deteriorationRate", "");
            return;
        }
        int days = 0, better = 0, worse = 0;
        for (LocalDateTime d = latest.toLocalDate().atStartOfDay(); d.isAfter(from(timeType)); d = d.minusDays(1)) {
            LocalDateTime back = d.minusHours(ChronoUnit.HOURS.between(from(timeType), latest));
            Reading now = new Reading(r.station, d.minusSeconds(1), d.plusHours(23), false);
            Reading then = new Reading(r.station, back.minusSeconds(1), back.plusHours(23), false);
            if (now.empty() || then.empty()) continue;
            days++;
            if (now.aqi < then.aqi) better++;
            if (now.aqi > then.aqi) worse++;
        }
        e.addProperty("reductionRate", percent(before.aqi - r.aqi, before.aqi));
        e.addProperty("improveRate", days == 0 ? "" : percent(better, days));
        e.addProperty("deteriorationRate", days == 0 ? "" : percent(worse, days));
    }

    static String percent(double part, double whole) {
        return String.format("%.1f", part * 100 / whole);
    }

    /** The 1-based rank of r among the readings by a value, lowest first. */
    private static int order(List<Reading> readings, Reading r, java.util.function.Function<Reading, Double> value) {
        Double mine = value.apply(r);
        if (mine == null) return 0;
        int rank = 1;
        for (Reading x : readings) {
            Double v = value.apply(x);
            if (v != null && v < mine) rank++;
        }
        return rank;
    }

    /** The stations of a list's kind ("gk" 国控 and 标站, "wg" 网格, "yc" 扬尘) in a township or the district. */
    List<JsonObject> ofKind(String kind, String areaCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : stations()) {
            int t = type(s);
            boolean k = "wg".equals(kind) ? t == 3 : "yc".equals(kind) ? t == 6 : t == 1 || t == 2;
            if (k && (town(areaCode) == null || areaCode.equals(str(s, "town")))) out.add(s);
        }
        return out;
    }
}
