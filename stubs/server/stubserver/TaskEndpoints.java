/* Stand-in for the app's back ends (not part of the app): the task tab's lists other than the OA ones:
 * the supervision tasks of dcf_Services/pendingTask (environment, illegal building, construction) on
 * data/task_pending.json, the urban-management case system (retrofitChengGuan, absolute paths) on
 * data/task_cases.json, and the download of that system's app under base.chengguan.download. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.function.Predicate;

final class TaskEndpoints {
    private TaskEndpoints() {
    }

    static void register(StubServer server) {
        // RequestService.getTask(GetTaskParam): the user's open tasks (senderUserid names the user).
        server.route("main", "dcf_Services/pendingTask/tasks!getTaskList.action", request ->
                pending(server, request, o -> Records.matches(o, "receiverUserid", request.param("senderUserid")) && Records.matches(o, "flag", "0")));
        // RequestService.getHavDoneTask(GetTaskParam): bz 0 the tasks the user handled, bz 1 those the user sent.
        server.route("main", "dcf_Services/pendingTask/tasks!getTaskHavDone.action", request -> {
            String user = request.param("senderUserid");
            return pending(server, request, "1".equals(request.param("bz")) ? o -> Records.matches(o, "senderUserid", user)
                    : o -> Records.matches(o, "receiverUserid", user) && Records.matches(o, "flag", "1"));
        });
        // retrofitChengGuan: the open tasks of the user (userCode), the cases the user closed
        // (map[userCode]), the cases the user reported (map[REPORTUSERCODE]); each a page of rows.
        server.route("/process-case-info/queryTaskListOrderBy.json", request ->
                cases(server, request, o -> Records.matches(o, "handlerCode", request.param("userCode")) && Records.matches(o, "ISEND", 0)));
        server.route("/case-info/queryHistoryCaseByUsercode.json", request ->
                cases(server, request, o -> Records.matches(o, "handlerCode", request.param("map[userCode]")) && Records.matches(o, "ISEND", 1)));
        server.route("/case-info/queryCaseList.json", request ->
                cases(server, request, o -> Records.matches(o, "REPORTUSERCODE", request.param("map[REPORTUSERCODE]"))));
    }

    /** A TaskEntity page of the tasks of the category (suggType) that pass, with the title and the date range. */
    static JsonObject pending(StubServer server, Request request, Predicate<JsonObject> test) {
        String title = request.param("taskTitle", "");
        String start = request.param("startTime", "");
        String end = request.param("endTime", "");
        List<JsonObject> tasks = server.records().where("task_pending", o -> test.test(o)
                && Records.matches(o, "suggType", request.param("suggType"))
                && o.get("taskTitle").getAsString().contains(title)
                && (start.isEmpty() || o.get("uploadTime").getAsString().compareTo(start) >= 0)
                && (end.isEmpty() || o.get("uploadTime").getAsString().substring(0, 10).compareTo(end) <= 0));
        tasks.sort((a, b) -> b.get("uploadTime").getAsString().compareTo(a.get("uploadTime").getAsString()));
        JsonObject page = Envelopes.page(tasks, request.intParam("pageNo", 1), request.intParam("pageSize", 10));
        JsonObject entity = new JsonObject();
        entity.add("pageNo", page.get("pageNo"));
        entity.add("pageSize", page.get("pageSize"));
        entity.add("totalCount", page.get("totalCount"));
        entity.add("result", page.get("result"));
        return Envelopes.result(entity);
    }

    /** {result: {currentPage, record, recordPerPage, totalPages, totalRecords}}, newest first, times in milliseconds. */
    static JsonObject cases(StubServer server, Request request, Predicate<JsonObject> test) throws ParseException {
        List<JsonObject> all = server.records().where("task_cases", test);
        all.sort((a, b) -> b.get("CREATEDATE").getAsString().compareTo(a.get("CREATEDATE").getAsString()));
        JsonObject page = Envelopes.page(all, request.intParam("page", 1), request.intParam("rows", 10));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray rows = new JsonArray();
        for (int i = 0; i < page.getAsJsonArray("result").size(); i++) {
            JsonObject row = page.getAsJsonArray("result").get(i).getAsJsonObject().deepCopy();
            for (String k : new String[]{"CREATEDATE", "REPORTTIME", "ARRIVETIME"}) row.addProperty(k, format.parse(row.get(k).getAsString()).getTime());
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("currentPage", page.get("pageNo"));
        result.add("record", rows);
        result.add("recordPerPage", page.get("pageSize"));
        result.add("totalPages", page.get("totalPages"));
        result.add("totalRecords", page.get("totalCount"));
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }
}
