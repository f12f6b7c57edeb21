/* Stand-in for the app's back ends (not part of the app): endpoints that the shared session values
 * reach: the responsible units of the dispatch pickers (data/shared_resunits.json), the RPC server
 * of the air news and discovery-life lists with its news pages (data/shared_lifemessages.json), and
 * the monitoring pages ReDian and RiLi (data/shared_hotspots.json, data/shared_stationdays.json),
 * at the hosts of src/main/assets/config.properties, and the maps' district boundaries (data/shared_mapconf.json). */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

final class SharedEndpoints {
    private SharedEndpoints() {
    }

    static void register(StubServer server) {
        // RequestService.getResUnit(unitId) (UserSession.loadResponsible / refreshUnits): the units
        // that the unit dispatches to, each with its leaders and people, as a bare ResponsibleUnit[].
        server.route("air.weijian", "env_wj/flow/app!findUnit.action", request ->
                server.records().where("shared_resunits", "parent", request.param("unitId", "")));
        // RemoteApi (app.util4) through PCService: LifMessageService.findAllByContitions with page
        // {page, pageSize} and pojo (a DiscoveryLife whose flag, msgLabel and messageType filter), newest
        // first; the answer's message "1" and data, the page as JSON text.
        server.route("/rpc/LifMessageService", request -> {
            JsonObject answer = new JsonObject();
            if (!"findAllByContitions".equals(request.param("rmi"))) {
                answer.addProperty("message", "0");
                return answer;
            }
            JsonObject page = new JsonParser().parse(request.param("page", "{}")).getAsJsonObject();
            JsonObject pojo = new JsonParser().parse(request.param("pojo", "{}")).getAsJsonObject();
            List<JsonObject> list = server.records().where("shared_lifemessages", o -> {
                for (String k : new String[]{"flag", "msgLabel", "messageType"}) {
                    if (pojo.has(k) && !pojo.get(k).isJsonNull() && !Records.matches(o, k, pojo.get(k).getAsString())) return false;
                }
                return true;
            });
            list.sort((a, b) -> Long.compare(b.get("longTime").getAsLong(), a.get("longTime").getAsLong()));
            int size = Math.max(1, page.has("pageSize") ? page.get("pageSize").getAsInt() : 10);
            int from = Math.min(list.size(), (Math.max(1, page.has("page") ? page.get("page").getAsInt() : 1) - 1) * size);
            answer.addProperty("message", "1");
            answer.addProperty("data", StubServer.GSON.toJson(list.subList(from, Math.min(list.size(), from + size))));
            return answer;
        });
        // AppConstants.DIS_LIFE_URL / noticeUrl (news_port): the page of one message by id.
        server.route("/pm25admin/sys/sysNotice/ueditor.sv", request -> {
            JsonObject life = server.records().first("shared_lifemessages", "id", request.param("id", ""));
            if (life == null) request.status(404);
            return page(request, life == null ? "没有该资讯" : life.get("contentTitle").getAsString(),
                    life == null ? "" : "<p>" + html(life.get("content").getAsString()) + "</p>");
        });
        // RequestService.getMapBoundaryPoints(mapType) (MapPointLoader.loadBoundaries): the map settings of that
        // type as MapBoundaryBean in DataResult_, its areaRange (the streets' boundaries) as JSON text.
        server.route("lcdcf", "govern_Services/govern/basicSysConf/getConf", request -> {
            JsonObject conf = server.records().first("shared_mapconf", "mapType", request.param("mapType", ""));
            if (conf == null) return Envelopes.failure("404", "没有该地图配置");
            JsonObject answer = conf.deepCopy();
            answer.addProperty("areaRange", conf.get("areaRange").toString());
            return Envelopes.data(answer);
        });
        // AppConstants.url (ReDianActivity): the pollution hot spots, highest value first.
        server.route("/monitor/redian.action", request -> {
            List<JsonObject> spots = server.records().all("shared_hotspots");
            spots.sort((a, b) -> Integer.compare(b.get("value").getAsInt(), a.get("value").getAsInt()));
            StringBuilder rows = new StringBuilder();
            for (JsonObject s : spots) {
                rows.append(row(s.get("name").getAsString(), s.get("address").getAsString(),
                        s.get("pollutant").getAsString() + " " + s.get("value").getAsInt(), s.get("time").getAsString()));
            }
            String top = spots.isEmpty() ? "" : "，最高 " + spots.get(0).get("name").getAsString() + " "
                    + spots.get(0).get("pollutant").getAsString() + " " + spots.get(0).get("value").getAsInt();
            return page(request, "污染热点 " + spots.size() + " 处" + top, "<table>" + rows + "</table>");
        });
        // AppConstants.RI_LI_URL + code (RiLiActivity): the station's daily AQI with its level, by date.
        server.route("/monitor/rili.action", request -> {
            List<JsonObject> days = server.records().where("shared_stationdays", "code", request.param("code", ""));
            days.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
            StringBuilder rows = new StringBuilder();
            for (JsonObject d : days) {
                int aqi = d.get("aqi").getAsInt();
                rows.append(row(d.get("date").getAsString(), "AQI " + aqi, level(aqi), d.get("primary").getAsString()));
            }
            String name = days.isEmpty() ? "没有该站点的数据" : days.get(0).get("name").getAsString();
            String last = days.isEmpty() ? "" : "，" + days.get(days.size() - 1).get("date").getAsString() + " "
                    + level(days.get(days.size() - 1).get("aqi").getAsInt());
            return page(request, name + " 空气质量日历" + last, "<table>" + rows + "</table>");
        });
    }

    /** The level of an AQI value (HJ 633). */
    static String level(int aqi) {
        String[] names = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
        int[] tops = {50, 100, 150, 200, 300};
        for (int i = 0; i < tops.length; i++) if (aqi <= tops[i]) return names[i];
        return names[5];
    }

    private static String row(String... cells) {
        StringBuilder sb = new StringBuilder("<tr>");
        for (String c : cells) sb.append("<td>").append(html(c)).append("</td>");
        return sb.append("</tr>").toString();
    }

    private static String page(Request request, String title, String body) {
        request.contentType("text/html; charset=utf-8");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body><h3>"
                + html(title) + "</h3>" + body + "</body></html>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
