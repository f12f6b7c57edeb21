/* Stand-in for the app's back ends (not part of the app): endpoints of the home tab (weather, news,
 * notices' pages, the public report and its tracking) and of the service tabs (the enterprise
 * search of EntServiceFragment, the partner apps' downloads), on data/home_*.json, data/enterprises.json
 * and data/notices*.json. The web pages the app opens on other hosts (portal, government hall, tools,
 * weather) are rendered from the records; the APK files come from stubs/server/pages. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(StubServer server) {
        // retrofitWeather(): RequestService.getTianQi(city), the newest Weather record of the city as
        // it is (ptime in milliseconds); an unknown city answers an empty body, which the caller fails.
        server.route("weather", "report/cityAirWeather", request -> {
            JsonObject w = newest(server.records().where("home_weather", "city", request.param("city")));
            return w == null ? "" : weather(w);
        });
        // RequestService.newsList(pageNo, pageSize): the news newest first, one Page in "result";
        // a page past the last one answers a failure.
        server.route("main", "ws/dcfcms/cm/doc!getAllPageOrderByTime.action", request -> {
            List<JsonObject> news = server.records().all("home_news");
            news.sort(Comparator.comparing((JsonObject o) -> o.get("addTime").getAsString()).reversed());
            int pageNo = request.intParam("page.pageNo", 1);
            int pageSize = request.intParam("page.pageSize", 10);
            if (pageNo < 1 || (pageNo - 1) * pageSize >= news.size()) return Envelopes.failure("0", "没有更多数据");
            return Envelopes.result(Envelopes.page(news, pageNo, pageSize));
        });
        // RequestService.getAreas(foid): the areas under a parent, as a plain array of AreaList.
        server.route("main", "yqyd_Services/yqyd/basic/areas!getChildrenJson.action", request ->
                server.records().where("home_areas", "foid", request.param("foid")));
        registerEvents(server);
        registerEnterprises(server);
        registerPages(server);
    }

    static void registerEvents(StubServer server) {
        // RequestService.reportOther(...): a citizen's report becomes an open task (flag 0) of the
        // environmental platform (suggType 2), its media the evidence (xcqz) and its first progress node.
        server.route("main", "ws/dcfevent/baEventInfo/save", request -> {
            for (String k : new String[]{"eventInfo", "eventPhone", "areaId", "eventAddress"}) {
                if (request.param(k, "").isEmpty()) return Envelopes.failure("0", k + " 不能为空");
            }
            String uuid = UUID.randomUUID().toString();
            String now = ServiceEndpoints.now();
            JsonObject task = new JsonObject();
            task.addProperty("taskUuid", uuid);
            task.addProperty("uploadTaskId", "GZ" + now.replaceAll("\\D", ""));
            task.addProperty("flag", "0");
            task.addProperty("suggType", "2");
            task.addProperty("taskTitle", request.param("areaName", "") + "公众上报");
            task.addProperty("taskDescribe", request.param("eventInfo"));
            task.addProperty("suspectedCause", request.param("reasonInfo", ""));
            task.addProperty("regionAddress", request.param("eventAddress"));
            task.addProperty("regionCode", request.param("areaId"));
            task.addProperty("eventTime", request.param("eventTime", now));
            task.addProperty("uploadTime", now);
            task.addProperty("linkPersonTel", request.param("eventPhone"));
            task.addProperty("senderUserid", request.param("senderUserid"));
            task.addProperty("senderName", request.param("senderName", "公众"));
            task.addProperty("sendSystemName", "公众上报");
            task.addProperty("receiveSystemName", "区生态环境分局");
            task.addProperty("remark", "");
            task.addProperty("xais", Double.parseDouble(request.param("eventXaxes", "0")));
            task.addProperty("yais", Double.parseDouble(request.param("eventYaxes", "0")));
            JsonArray xcqz = new JsonArray();
            for (JsonElement f : new JsonParser().parse(request.param("eventFile", "[]")).getAsJsonArray()) {
                JsonObject media = f.getAsJsonObject().deepCopy();
                media.addProperty("taskUuid", uuid);
                media.addProperty("uploadTime", now);
                xcqz.add(media);
            }
            task.add("xcqz", xcqz);
            JsonObject oper = new JsonObject();
            oper.addProperty("userName", task.get("senderName").getAsString());
            oper.addProperty("content", request.param("eventInfo"));
            JsonObject node = new JsonObject();
            node.addProperty("sort", "1");
            node.addProperty("nodeDesc", "公众上报");
            node.addProperty("startTime", now);
            node.add("operList", new JsonArray());
            node.getAsJsonArray("operList").add(oper);
            task.add("scheduleList", new JsonArray());
            task.getAsJsonArray("scheduleList").add(node);
            server.records().add("home_events", null, task);
            return Envelopes.result("1");
        });
        // RequestService.getNewMyEventList(GetTaskParam): the open tasks (flag 0) that a sender
        // reported, newest first, as a TaskEntity page in "result". The sender is given by id or by
        // the account's login name.
        server.route("main", "dcf_Services/pendingTask/tasks!getUnFinishedTask.action", request -> {
            String sender = request.param("senderUserid", "");
            JsonObject user = server.records().first("users", "loginNm", sender);
            String id = user == null ? sender : user.get("id").getAsString();
            List<JsonObject> tasks = server.records().where("home_events", o ->
                    Records.matches(o, "flag", "0") && Records.matches(o, "senderUserid", id));
            tasks.sort(Comparator.comparing((JsonObject o) -> o.get("uploadTime").getAsString()).reversed());
            return Envelopes.result(Envelopes.page(tasks, request.intParam("pageNo", 1), request.intParam("pageSize", 10)));
        });
        // RequestService.getEventDetails(taskUuid): one task, a MyEventDetails in "result".
        server.route("main", "dcf_Services/pendingTask/tasks!getTaskById.action", request -> {
            JsonObject task = server.records().first("home_events", "taskUuid", request.param("taskUuid"));
            return task == null ? Envelopes.failure("0", "事件不存在") : Envelopes.result(task);
        });
        // requestRetrofitReport(): RequestService.getHBEventProgress(eventId), the task and its
        // progress nodes as a MyEventProgressBeanHB {baEvent, scheduleList}.
        server.route("air.report", "air/event/event_info_include_schedule", request -> {
            JsonObject task = server.records().first("home_events", "uploadTaskId", request.param("eventId"));
            if (task == null) return Envelopes.failure("0", "事件不存在");
            JsonObject answer = new JsonObject();
            answer.add("baEvent", task);
            answer.add("scheduleList", task.get("scheduleList"));
            return answer;
        });
    }

    static void registerEnterprises(StubServer server) {
        // RequestService.getAroundEntListData(lat, lng, radius, pageNo, pageSize, userId, entName,
        // areaCode, kindCode, ...): the enterprises within radius metres that match (see matches),
        // nearest first with their distance (dis, metres), one Page in "data".
        server.route("main", "yqyd_Services/yqyd/api/entinfoapi!entNeighborListPage.action", request -> {
            double lat = Double.parseDouble(request.param("lat", "0"));
            double lng = Double.parseDouble(request.param("lng", "0"));
            double radius = Double.parseDouble(request.param("radius", "0"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : server.records().all("enterprises")) {
                boolean same = matches(server, request, e);
                if (!e.has("yais") || e.get("yais").getAsString().isEmpty() || e.get("xais").getAsString().isEmpty()) continue; // no place, not near
                double dis = metres(lat, lng, e.get("yais").getAsDouble(), e.get("xais").getAsDouble());
                if (same && dis <= radius) {
                    JsonObject row = e.deepCopy();
                    row.addProperty("dis", (float) dis);
                    found.add(row);
                }
            }
            found.sort(Comparator.comparing((JsonObject o) -> o.get("dis").getAsFloat()));
            return Envelopes.data(Envelopes.page(found, request.intParam("page.pageNo", 1), request.intParam("page.pageSize", 10)));
        });
    }

    /**
     * Whether an enterprise fits the filters of an enterprise list call: its name holds entName; it
     * lies in areaCode and its kindCode starts with the kindCode (an industry and those below it);
     * its flag is stateCode; it is of one of the pollution factors of legalCode (ids, comma-separated);
     * isSlw 0 or 1 (散乱污) when given (other values take both); its grid is gridId, unless that names
     * a user (AroundEntListRequest sends the user's id there), whose list is not narrowed.
     */
    static boolean matches(StubServer server, Request request, JsonObject e) {
        boolean same = e.get("entName").getAsString().contains(request.param("entName", ""));
        for (String k : new String[]{"areaCode", "kindCode"}) {
            String v = request.param(k, "");
            if (!v.isEmpty() && (!e.has(k) || !e.get(k).getAsString().startsWith(v))) same = false;
        }
        String grid = request.param("gridId", "");
        if (!grid.isEmpty() && server.records().first("users", "id", grid) == null && !Records.matches(e, "gridId", grid)) same = false;
        if (!request.param("stateCode", "").isEmpty() && !Records.matches(e, "flag", request.param("stateCode"))) same = false;
        String slw = request.param("isSlw", "");
        if ((slw.equals("0") || slw.equals("1")) && !Records.matches(e, "isSlw", slw)) same = false;
        if (!request.param("legalCode", "").isEmpty()) {
            List<String> own = java.util.Arrays.asList((e.has("legalCode") ? e.get("legalCode").getAsString() : "").split(","));
            if (java.util.Collections.disjoint(own, java.util.Arrays.asList(request.param("legalCode").split(",")))) same = false;
        }
        return same;
    }

    static void registerPages(StubServer server) {
        // Portal pages (HomeNewFragment, NoticeClickListener, ZwdtActivity): a news item or a notice by
        // id, else the page record of that name and type.
        server.route("portal.wp", "{dir}/{page}", request -> {
            String page = request.pathParam("page");
            if (page.equals("news.html")) {
                JsonObject n = server.records().first("home_news", "oid", request.param("id"));
                return n == null ? missing(request) : html(request, n.get("docTitle").getAsString(), n.get("docContent").getAsString());
            }
            if (page.equals("notice.html")) {
                JsonObject n = server.records().first("notices", "id", request.param("id"));
                return n == null ? missing(request) : html(request, n.get("title").getAsString(), n.get("content").getAsString());
            }
            return page(server, request, page);
        });
        server.route("portal.service", "gov/icity/assess", request -> page(server, request, "assess"));
        server.route("gov.portal", "zwgk/", request -> page(server, request, "zwgk"));
        server.route("tools", "{page}", request -> page(server, request, request.pathParam("page")));
        // The weather page of a city: its newest weather record.
        server.route("weather.page", "citydetails.html", request -> {
            JsonObject w = newest(server.records().where("home_weather", "city", request.param("city")));
            if (w == null) return missing(request);
            return html(request, w.get("city").getAsString() + "天气", w.get("weather").getAsString() + " " + w.get("temp").getAsString()
                    + "℃ · AQI " + w.get("aqi").getAsString() + " · 湿度" + w.get("sd").getAsString() + "% · " + w.get("ptime").getAsString());
        });
        // The partner apps' APK files, from stubs/server/pages.
        server.route("rs.download", "download/{name}", request -> file(request, request.pathParam("name")));
        server.route("updates", "update/{name}", request -> file(request, request.pathParam("name")));
        server.route("chengguan.download", "download/", request -> {
            String path = request.param("pathParam", "");
            return file(request, path.substring(path.lastIndexOf('/') + 1));
        });
        server.route("files", "file/down", request -> {
            JsonObject f = server.records().first("home_files", "dfsId", request.param("dfsId"));
            return f == null ? missing(request) : file(request, f.get("file").getAsString());
        });
    }

    /** The page record of that name and of the request's type, else the one of that name without a type. */
    static Object page(StubServer server, Request request, String name) {
        JsonObject found = null;
        for (JsonObject p : server.records().where("home_pages", "page", name)) {
            if (Records.matches(p, "type", request.param("type"))) found = p;
            else if (!p.has("type") && found == null) found = p;
        }
        return found == null ? missing(request) : html(request, found.get("title").getAsString(), found.get("content").getAsString());
    }

    static String html(Request request, String title, String body) {
        request.contentType("text/html; charset=utf-8");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>";
    }

    static Object missing(Request request) {
        request.status(404);
        return Envelopes.failure("404", "no such page");
    }

    static Object file(Request request, String name) throws java.io.IOException {
        Path file = Paths.get(StubServer.DIR, "pages", name);
        if (name.isEmpty() || !Files.isRegularFile(file)) return missing(request);
        request.contentType("application/vnd.android.package-archive");
        return Files.readAllBytes(file);
    }

    static JsonObject newest(List<JsonObject> records) {
        return records.stream().max(Comparator.comparing((JsonObject o) -> o.get("ptime").getAsString())).orElse(null);
    }

    /** A Weather record as the app parses it: ptime in milliseconds. */
    static JsonObject weather(JsonObject w) throws java.text.ParseException {
        JsonObject answer = w.deepCopy();
        answer.addProperty("ptime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(w.get("ptime").getAsString()).getTime());
        return answer;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
