/* Stand-in for the app's back ends (not part of the app): the OA portal (AWS) under base.oa: its JSON
 * calls r/jd (office hub menu with counts, the work items to do / done / to read / read, the address
 * book of the people picker), its pages r/w, and the app download r/df under base.oa.download. Every
 * call names a session (sid) that gov_user/getSid opened (table "sessions"). Records:
 * data/oa_tasks.json, data/oa_menu.json, and the address book's departments and people. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class OAEndpoints {
    private OAEndpoints() {
    }

    static final String WORKBENCH = "aslp://com.actionsoft.apps.workbench/";
    static final String ADDRESS = "aslp://com.actionsoft.apps.entaddress/";

    static void register(StubServer server) {
        server.route("oa", "r/jd", request -> {
            JsonObject params = request.param("params") == null ? new JsonObject()
                    : new JsonParser().parse(request.param("params")).getAsJsonObject();
            String sid = request.param("sid", params.has("sid") ? params.get("sid").getAsString() : "");
            String user = userOf(server, sid);
            String cmd = request.param("cmd", "");
            // TaskListFragment (task tab, 政务): OAApi.getTaskOA(map), a MsgResult {msg, result}.
            if (cmd.endsWith("waitpage_getTaskUn") || cmd.endsWith("waitpage_getTaskTodo")) {
                JsonObject answer = new JsonObject();
                if (user == null) {
                    answer.addProperty("msg", "会话已过期，请重新登录");
                    return answer;
                }
                boolean todo = cmd.endsWith("getTaskUn");
                boolean mine = "1".equals(request.param("owner"));
                List<JsonObject> items = items(server, o -> Records.matches(o, "type", "task")
                        && (todo ? Records.matches(o, "target", user) && !o.get("done").getAsBoolean()
                        : mine ? Records.matches(o, "ownerUid", user) : Records.matches(o, "target", user) && o.get("done").getAsBoolean())
                        && filtered(o, request.param("searchText"), null, request.param("stime"), request.param("etime")));
                int rows = Math.max(1, request.intParam("rowCount", 10));
                int from = Math.max(0, request.intParam("firstRow", 1) - 1) * rows;
                answer.addProperty("msg", "success");
                answer.add("result", tasks(items, from, rows));
                return answer;
            }
            JsonObject answer = new JsonObject();
            if (user == null) {
                answer.addProperty("result", "error");
                answer.addProperty("msg", "会话已过期，请重新登录");
                return answer;
            }
            answer.addProperty("result", "ok");
            answer.addProperty("msg", "");
            // ZhbgActivity: OAApi.getMenu(cmd, sid): the menu, each entry with the user's open items of its forms.
            if (cmd.endsWith("waitpage_getTaskCountNew")) {
                JsonArray menu = new JsonArray();
                for (JsonObject entry : server.records().all("oa_menu")) {
                    List<String> forms = Arrays.asList(entry.get("processDefIds").getAsString().split(","));
                    JsonObject row = entry.deepCopy();
                    row.addProperty("num", items(server, o -> Records.matches(o, "target", user) && !o.get("done").getAsBoolean()
                            && (forms.get(0).isEmpty() || forms.contains(o.get("processDefId").getAsString()))).size());
                    menu.add(row);
                }
                answer.add("data", menu);
                return answer;
            }
            String aslp = request.param("aslp", "");
            // module_oa TaskFragment: OAApi.getTaskList(..., aslp, params {start, limit, title, owner, begin, end}, sid).
            if (aslp.startsWith(WORKBENCH)) {
                String list = aslp.substring(WORKBENCH.length());
                boolean notice = list.contains("Notice");
                boolean done = list.equals("HistoryTaskASLP") || list.equals("NoticeTaskASLP");
                List<JsonObject> items = items(server, o -> Records.matches(o, "type", notice ? "notice" : "task")
                        && Records.matches(o, "target", user) && o.get("done").getAsBoolean() == done
                        && filtered(o, text(params, "title"), text(params, "owner"), text(params, "begin"), text(params, "end")));
                answer.add("data", tasks(items, params.has("start") ? params.get("start").getAsInt() : 0,
                        params.has("limit") ? params.get("limit").getAsInt() : 20));
                return answer;
            }
            // OASelectPeopleActivity: OAApi.getContacts(..., aslp, params {orgId, searchValue}, sid).
            if (aslp.startsWith(ADDRESS)) {
                answer.add("data", contacts(server, aslp.substring(ADDRESS.length()), user, params));
                return answer;
            }
            answer.addProperty("result", "error");
            answer.addProperty("msg", "未知的命令 " + cmd + " " + aslp);
            return answer;
        });
        // The portal pages that GovBrowserActivity opens: a work item's form, a menu entry's list, the
        // notices, starting a process.
        server.route("oa", "r/w", request -> {
            String user = userOf(server, request.param("sid", ""));
            String cmd = request.param("cmd", "");
            // The JSON lists of the key-project to-dos and the epidemic events (ProjectEndpoints, EltaLinEndpoints).
            if (cmd.equals(ProjectEndpoints.TODO_LIST)) return ProjectEndpoints.todos(server, user, request);
            if (cmd.equals(EltaLinEndpoints.EVENT_LIST)) return EltaLinEndpoints.events(server, user, request);
            // StateSubmitter (after the OA sign-in): the session is marked online; a BaseResponse {msg, result}.
            if (cmd.equals("com.actionsoft.apps.rockontrol.waitpage.api.online")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("msg", user == null ? "会话已过期，请重新登录" : "success");
                if (user == null) return answer;
                server.records().first("sessions", "sid", request.param("sid")).addProperty("online", ServiceEndpoints.now());
                answer.addProperty("result", "ok");
                return answer;
            }
            request.contentType("text/html; charset=utf-8");
            if (user == null) return page("会话已过期", "<p>会话已过期，请重新登录</p>");
            StringBuilder body = new StringBuilder();
            // Their forms, and handling one of them with an opinion.
            String form = ProjectEndpoints.form(server, request.param("sid"), request.param("processInstId", ""));
            if (cmd.equals("CLIENT_BPM_FORM_MAIN_PAGE_OPEN") && form != null) return form;
            if (cmd.equals("CLIENT_BPM_TASK_COMPLETE")) return page("办理", ProjectEndpoints.complete(server, user, request.param("processInstId"), request.param("opinion")));
            if (cmd.equals("CLIENT_BPM_FORM_MAIN_PAGE_OPEN")) {
                for (JsonObject o : server.records().where("oa_tasks", "processInstId", request.param("processInstId"))) {
                    body.append("<h3>").append(o.get("taskTitle").getAsString()).append("</h3><p>")
                            .append(o.get("taskOwner").getAsString()).append(" ").append(o.get("begintime").getAsString()).append("</p>");
                }
                return page("办理", body.length() == 0 ? "<p>没有该任务</p>" : body.toString());
            }
            if (cmd.endsWith("h5_create")) {
                return page("发起流程", "<p>" + request.param("title", "") + "</p><p>" + request.param("processDefId", "") + "</p>");
            }
            List<String> forms = Arrays.asList(request.param("processDefId", "").split(","));
            for (JsonObject o : items(server, o -> Records.matches(o, "target", user) && !o.get("done").getAsBoolean()
                    && (cmd.contains("h5_read") ? Records.matches(o, "type", "notice")
                    : forms.get(0).isEmpty() || forms.contains(o.get("processDefId").getAsString())))) {
                body.append("<li>").append(o.get("taskTitle").getAsString()).append("</li>");
            }
            if (cmd.endsWith("process_create")) {
                for (JsonObject entry : server.records().all("oa_menu")) body.append("<li>").append(entry.get("name").getAsString()).append("</li>");
            }
            return page(user, "<ul>" + body + "</ul>");
        });
        // ZhbgActivity.launchApp: the installer of an Actionsoft app (appId) that is not installed.
        server.route("oa.download", "r/df", request -> {
            if (userOf(server, request.param("sid", "")) == null) {
                request.status(403);
                return "会话已过期";
            }
            request.contentType("application/vnd.android.package-archive");
            return ("stand-in installer of " + request.param("appId")).getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The login name of an open session, or null. */
    static String userOf(StubServer server, String sid) {
        JsonObject session = sid == null || sid.isEmpty() ? null : server.records().first("sessions", "sid", sid);
        return session == null ? null : session.get("loginNm").getAsString();
    }

    static String text(JsonObject params, String key) {
        return params.has(key) && !params.get(key).isJsonNull() ? params.get(key).getAsString() : null;
    }

    /** The work items that pass, newest first. */
    static List<JsonObject> items(StubServer server, Predicate<JsonObject> test) {
        List<JsonObject> items = server.records().where("oa_tasks", test);
        items.sort((a, b) -> b.get("begintime").getAsString().compareTo(a.get("begintime").getAsString()));
        return items;
    }

    /** Title holds title, sender among owners (user ids joined by commas), begun within [begin, end] (dates). */
    static boolean filtered(JsonObject o, String title, String owners, String begin, String end) {
        String time = o.get("begintime").getAsString();
        return (title == null || o.get("taskTitle").getAsString().contains(title))
                && (owners == null || owners.isEmpty() || Arrays.asList(owners.split(",")).contains(o.get("ownerUid").getAsString()))
                && (begin == null || begin.isEmpty() || time.compareTo(begin) >= 0)
                && (end == null || end.isEmpty() || time.substring(0, Math.min(time.length(), end.length())).compareTo(end) <= 0);
    }

    /** OATaskEntity: the number of items and the rows [from, from + count). */
    static JsonObject tasks(List<JsonObject> items, int from, int count) {
        JsonObject entity = new JsonObject();
        entity.addProperty("taskCount", items.size());
        JsonArray rows = new JsonArray();
        for (JsonObject o : items.subList(Math.min(from, items.size()), Math.min(items.size(), from + count))) {
            JsonObject row = o.deepCopy();
            row.add("taskInsTitle", o.get("taskTitle"));
            row.addProperty("isRead", o.get("done").getAsBoolean());
            rows.add(row);
        }
        entity.add("taskList", rows);
        return entity;
    }

    /** The OA address book (OATaskEntity's myDepartment, companys, departments, contacts) from the address book's records. */
    static JsonObject contacts(StubServer server, String query, String user, JsonObject params) {
        Records db = server.records();
        JsonObject data = new JsonObject();
        JsonArray departments = new JsonArray();
        JsonArray people = new JsonArray();
        if (query.equals("queryMyCompanysAndDepartment")) {
            JsonObject me = db.first("users", "loginNm", user);
            JsonObject mine = db.first("contacts_depts", "oid", me.get("deptId").getAsString());
            if (mine != null) data.add("myDepartment", dept(db, mine));
            for (JsonObject d : db.where("contacts_depts", "parentId", "0")) departments.add(dept(db, d));
            data.add("companys", departments);
            return data;
        }
        if (query.equals("queryHistoryRecords")) {
            Map<String, JsonObject> senders = new LinkedHashMap<>();
            for (JsonObject o : items(server, o -> Records.matches(o, "target", user))) {
                JsonObject p = db.first("contacts_people", "loginNm", o.get("ownerUid").getAsString());
                if (p != null) senders.put(o.get("ownerUid").getAsString(), person(db, p));
            }
            for (JsonObject p : senders.values()) people.add(p);
        } else if (query.equals("querySubDepartmentAndContacts")) {
            String org = text(params, "orgId");
            for (JsonObject d : db.where("contacts_depts", "parentId", org)) departments.add(dept(db, d));
            for (JsonObject p : db.where("contacts_people", p -> ContactsEndpoints.inDept(p, org) && !Records.matches(p, "isShow", 1))) people.add(person(db, p));
        } else if (query.equals("searchDepartmentsAndContacts")) {
            String value = text(params, "searchValue") == null ? "" : text(params, "searchValue");
            for (JsonObject d : db.where("contacts_depts", d -> d.get("deptName").getAsString().contains(value))) departments.add(dept(db, d));
            for (JsonObject p : db.where("contacts_people", p -> p.get("userName").getAsString().contains(value) && !Records.matches(p, "isShow", 1))) people.add(person(db, p));
        }
        data.add("departments", departments);
        data.add("contacts", people);
        return data;
    }

    static JsonObject dept(Records db, JsonObject d) {
        JsonObject c = new JsonObject();
        c.add("id", d.get("oid"));
        c.add("name", d.get("deptName"));
        c.addProperty("counts", String.valueOf(ContactsEndpoints.countPeople(db, d.get("oid").getAsString())));
        return c;
    }

    static JsonObject person(Records db, JsonObject p) {
        JsonObject shown = ContactsEndpoints.contact(db, p);
        JsonObject c = new JsonObject();
        c.add("id", p.get("oid"));
        c.add("userId", p.get("loginNm"));
        c.add("uniqueId", p.get("loginNm"));
        c.add("userName", p.get("userName"));
        c.add("name", p.get("userName"));
        c.add("departmentName", shown.get("deptName"));
        c.add("positionName", p.get("duty"));
        c.add("mobile", p.get("telPhone"));
        return c;
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }
}
