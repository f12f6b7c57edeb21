/* Stand-in for the app's back ends (not part of the app): the operations reports (运营报告): the business
 * lines (grid/event/bussTypes on base.main, data/report_busstypes.json), their report cycles and the
 * reports of base.lcdcf operationservices/operate/analysis (data/report_cycles.json, data/report_files.json):
 * listed by line, cycle and period, paged; saved and deleted. The files themselves are uploaded through
 * base.lcdcf fileServer/appFileUpload.action (ServiceEndpoints). A report's file opens in the viewer page on base.portal. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ReportEndpoints {
    private ReportEndpoints() {
    }

    static final String ANALYSIS = "operationservices/operate/analysis/";

    static void register(StubServer server) {
        // RequestServiceGrid.getBussType() through requestService(): the business lines (DataResult_ of BussType).
        server.route("main", "grid/event/bussTypes", request -> Envelopes.data(server.records().all("report_busstypes")));
        // RequestService.getReportType(type): the report cycles of the business line (DataResult_ of ReportType).
        server.route("lcdcf", ANALYSIS + "getCycleList", request -> {
            JsonObject line = server.records().first("report_busstypes", "bussTypeCode", request.param("type", ""));
            List<JsonObject> cycles = new ArrayList<>();
            if (line != null) {
                for (JsonObject c : server.records().all("report_cycles")) {
                    if (line.getAsJsonArray("cycles").contains(c.get("id"))) cycles.add(c);
                }
            }
            return Envelopes.data(cycles);
        });
        // RequestService.getReports(bussType, type, typeNameStart, pageNo, pageSize): the reports of the line and
        // cycle whose period starts with the month ("2026-12") or year ("2026") asked for, newest first
        // (DataResult of PageInfo: list, total, pages).
        server.route("lcdcf", ANALYSIS + "queryPage", request -> {
            String period = request.param("typeNameStart", "");
            List<JsonObject> list = server.records().where("report_files", r -> Records.matches(r, "bussType", request.param("bussType", ""))
                    && Records.matches(r, "type", request.param("type", "")) && r.get("typeNameStart").getAsString().startsWith(period));
            list.sort((a, b) -> b.get("typeNameStart").getAsString().compareTo(a.get("typeNameStart").getAsString()));
            int size = Math.max(1, request.intParam("pageSize", 10)), no = Math.max(1, request.intParam("pageNo", 1));
            JsonObject page = new JsonObject();
            page.addProperty("pageNum", no);
            page.addProperty("pageSize", size);
            page.addProperty("total", list.size());
            page.addProperty("pages", (list.size() + size - 1) / size);
            page.add("list", StubServer.GSON.toJsonTree(list.subList(Math.min(list.size(), (no - 1) * size), Math.min(list.size(), no * size))));
            return Envelopes.data(page);
        });
        // RequestService.doSaveReport(addUser, typeNameStart, typeNameEnd, type, file, bussType, bussTypeName): a new
        // report of the uploaded files; refused without a period or a file (DataResult_ message "success").
        server.route("lcdcf", ANALYSIS + "save", request -> {
            if (request.param("typeNameStart", "").isEmpty() || request.param("file", "[]").equals("[]")) return Envelopes.failure("0", "报告信息不完整");
            JsonObject r = new JsonObject();
            for (String k : new String[]{"type", "typeNameStart", "typeNameEnd", "bussType", "bussTypeName", "addUser", "file"}) r.addProperty(k, request.param(k, ""));
            server.records().add("report_files", "id", r);
            return Envelopes.data("保存成功");
        });
        // ReportListActivity's file viewer on base.portal: the report's title (URL-encoded twice by the app, once
        // undone by the query) and the file it names (src, of type suffix pdf or word), as a plain page.
        server.route("portal", "operationpage/file_viewer/web/index.html", request -> {
            String title = java.net.URLDecoder.decode(request.param("title", ""), "UTF-8").replace("&", "&amp;").replace("<", "&lt;");
            String src = request.param("src", "").replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
            request.contentType("text/html; charset=utf-8");
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>"
                    + request.param("suffix", "") + ": <a href=\"" + src + "\">" + src.substring(src.lastIndexOf('/') + 1) + "</a></p></body></html>";
        });
        // RequestService.deleteReport(id).
        server.route("lcdcf", ANALYSIS + "delete", request -> server.records().remove("report_files", "id", request.param("id", "")) > 0
                ? Envelopes.data("删除成功") : Envelopes.failure("0", "报告不存在"));
    }
}
