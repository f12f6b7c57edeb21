/* Stand-in for the app's back ends (not part of the app): the key projects (重点项目, new and old screens) on
 * base.main: the project news column (ws/dcfcms), the projects with their map, filters and details
 * (ws/project/*), their reports (progress, problems, procedures), leader instructions, statistics computed from
 * the projects, the remote observations with their video rooms (ws/rk/room), and the video rooms' presence for
 * the TRTC stand-in (base.trtc). The project to-dos of the OA portal are answered through OAEndpoints (r/w).
 * Records: data/project_*.json. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class ProjectEndpoints {
    private ProjectEndpoints() {
    }

    static final String PROJECTS = "project_projects", DICTS = "project_dicts", REPORTS = "project_reports",
            INSTRUCTIONS = "project_instructions", TODOS = "project_todos", OBSERVES = "project_observes";
    /** The OA portal command of the project to-do list (MajorProjectEventDealFragment). */
    static final String TODO_LIST = "com.actionsoft.apps.zdxm.list";
    static final String[][] WORK_STATES = {{"11", "开工"}, {"10", "未开工"}, {"21", "复工"}, {"20", "未复工"}, {"3", "终止"}, {"4", "竣工"}};
    static final String[] LEVELS = {"国家级", "省级", "市级", "区县级"};

    static void register(StubServer server) {
        // ---- news (MajorProjectNewsFragment): a page of the column, newest first; the hot news of the banner ----
        server.routeFirst("main", "ws/dcfcms/cm/doc!getDocBycomIdpage.action", r -> {
            List<JsonObject> news = news(server, r.param("columnOid"), o -> true);
            return news.isEmpty() ? StubServer.PASS : Envelopes.page(news, r.intParam("page.pageNo", 1), r.intParam("page.pageSize", 10));
        });
        server.routeFirst("main", "ws/dcfcms/cm/doc!getHotDoc.action", r -> {
            List<JsonObject> news = news(server, r.param("columnOid"), o -> Records.matches(o, "isStick", "1"));
            return news.isEmpty() ? StubServer.PASS : Envelopes.page(news, 1, Math.max(1, news.size()));
        });
        // A news item's page on the portal (its tap): the column's news by id; the home tab's news pass on.
        server.routeFirst("portal.wp", "h5/news.html", r -> {
            JsonObject n = server.records().first("project_news", "oid", r.param("id"));
            return n == null ? StubServer.PASS : HomeEndpoints.html(r, n.get("docTitle").getAsString(), n.get("summary").getAsString());
        });

        // ---- projects ----
        // The map and ProjectListActivity: filtered by library, field (type) and street; each filter may be empty.
        server.route("main", "ws/project/map/getBasicInfoForMap", r -> Envelopes.data(projects(server, o ->
                is(o, "projectLibType", r.param("projectLibType")) && is(o, "type", r.param("type")) && is(o, "belongStreetTown", r.param("street")))));
        // The old lists (BasicInfoFragment, ProjectFragment): by library, field and a part of the name.
        server.route("main", "ws/project/basicInfo/list", r -> Envelopes.data(projects(server, o ->
                is(o, "projectLibType", r.param("projectLibType")) && is(o, "field", r.param("field"))
                        && YingJiEndpoints.text(o, "name").contains(r.param("name", "")))));
        server.route("main", "ws/project/projectFieldType/getAllType", r -> Envelopes.data(server.records().where(DICTS, "kind", "field")));
        server.routeFirst("main", "dcf_Services/yqyd/basic/areas!getChildrenJson.action", r -> {
            List<JsonObject> areas = server.records().where(DICTS, o -> Records.matches(o, "kind", "area") && Records.matches(o, "foid", r.param("foid")));
            return areas.isEmpty() ? StubServer.PASS : areas;
        });
        server.route("main", "ws/project/basicInfo/look", r -> one(server.records().first(PROJECTS, "id", r.param("id")), "项目不存在"));
        // The project as it stood in a year: none before the year it was taken in.
        server.route("main", "ws/project/basicInfoHis/findByProjectId", r -> {
            JsonObject p = server.records().first(PROJECTS, "id", r.param("projectId"));
            return p != null && YingJiEndpoints.text(p, "insertTime").compareTo(r.param("year", "") + "-12-31") <= 0
                    ? Envelopes.data(p) : Envelopes.failure("0", "该年度暂无项目信息");
        });
        // MajorProjectEditInfoActivity: the project's changed fields.
        server.route("main", "ws/project/basicInfo/save1", r -> {
            JsonObject sent = r.json().getAsJsonObject();
            return server.records().update(PROJECTS, "id", YingJiEndpoints.text(sent, "id"), sent) == 0 ? Envelopes.failure("0", "项目不存在") : Envelopes.data("保存成功");
        });

        // ---- reports: progress, problems, procedures ----
        server.route("main", "ws/project/progress/findByBasicInfoId", r -> Envelopes.data(reports(server, "progress", r.param("basicInfoId"), r.param("year"), null)));
        server.route("main", "ws/project/progress/list", r ->
                Envelopes.data(reports(server, "progress", r.param("basicInfoId"), r.param("createYear"), r.param("createMonth"))));
        server.route("main", "ws/project/problem/findByBasicInfoId", r -> Envelopes.data(reports(server, "problem", r.param("basicInfoId"), null, null)));
        server.route("main", "ws/project/problem/list", r ->
                Envelopes.data(reports(server, "problem", r.param("basicInfoId"), r.param("createYear"), r.param("createMonth"))));
        server.route("main", "ws/project/projectProblemVerify/getList", r -> {
            JsonObject problem = server.records().first(REPORTS, "id", r.param("pid"));
            return Envelopes.data(problem == null || !problem.has("steps") ? new JsonArray() : problem.get("steps"));
        });
        server.route("main", "ws/project/formalities/list", r -> Envelopes.data(reports(server, "procedure", r.param("basicinfoid"), null, null)));
        server.route("main", "ws/project/formalities/getFormalitiesType", r -> Envelopes.data(server.records().where(DICTS, "kind", "formalities")));
        server.route("main", "ws/project/progress/save", r -> save(server, r, "progress", "content", "形象进度不能为空"));
        server.route("main", "ws/project/problem/save", r -> save(server, r, "problem", "title", "标题不能为空"));
        server.route("main", "ws/project/formalities/save", r -> save(server, r, "procedure", "code", "编号不能为空"));

        // ---- leader instructions ----
        // ProjectReportInstructionsActivity: the instruction, its first step, and the transactor's to-do.
        server.route("main", "ws//project/postil/save", r -> {
            JsonObject postil = r.json().getAsJsonObject();
            JsonObject transactor = server.records().first("contacts_people", "oid", YingJiEndpoints.text(postil, "transactorId"));
            if (transactor == null || YingJiEndpoints.text(postil, "content").isEmpty()) return Envelopes.failure("0", "请选择办理人并填写内容");
            JsonObject project = server.records().first(PROJECTS, "id", YingJiEndpoints.text(postil, "basicInfoId"));
            if (project == null) return Envelopes.failure("0", "项目不存在");
            String time = ServiceEndpoints.now();
            postil.addProperty("kind", "postil");
            postil.addProperty("createTime", time);
            server.records().add(INSTRUCTIONS, "id", postil);
            String id = postil.get("id").getAsString();
            JsonArray steps = new JsonArray();
            steps.add(step(id, YingJiEndpoints.text(postil, "createUserId"), YingJiEndpoints.text(postil, "createUserName"), "已批示",
                    YingJiEndpoints.text(postil, "content"), time));
            postil.add("steps", steps);
            postil.addProperty("todo", "pi-postil-" + id);
            JsonObject todo = new JsonObject();
            todo.addProperty("processInstId", "pi-postil-" + id);
            todo.addProperty("taskInstId", "ti-postil-" + id);
            todo.add("basicinfoId", project.get("id"));
            todo.add("basicinfoName", project.get("name"));
            todo.add("type", postil.get("type"));
            todo.addProperty("typeName", "领导批示");
            todo.addProperty("title", "领导批示：" + YingJiEndpoints.text(postil, "content"));
            todo.add("userName", postil.get("createUserName"));
            todo.addProperty("time", time);
            todo.add("target", transactor.get("loginNm"));
            todo.addProperty("postil", id);
            todo.addProperty("done", false);
            server.records().add(TODOS, "id", todo);
            JsonObject marked = new JsonObject();
            marked.addProperty("isPostil", "1");
            server.records().update(PROJECTS, "id", project.get("id").getAsString(), marked);
            return Envelopes.data("保存成功");
        });
        // ProjectLeadInstructionsFragment: the instructions of a project, newest first, each with its steps and,
        // while its to-do is open, the transactor's pending step.
        server.route("main", "ws/project/map/getPostilListForMap", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : newest(server.records().where(INSTRUCTIONS, o -> Records.matches(o, "kind", "postil")
                    && Records.matches(o, "basicInfoId", r.param("basicInfoId"))), "createTime")) {
                JsonObject shown = p.deepCopy();
                shown.addProperty("type", "2".equals(YingJiEndpoints.text(p, "type")) ? "问题批示" : "项目批示");
                shown.add("targetName", p.get("transactorName"));
                JsonArray steps = p.has("steps") ? p.getAsJsonArray("steps").deepCopy() : new JsonArray();
                JsonObject todo = server.records().first(TODOS, "processInstId", YingJiEndpoints.text(p, "todo"));
                if (todo != null && !todo.get("done").getAsBoolean()) {
                    steps.add(step(YingJiEndpoints.text(p, "id"), YingJiEndpoints.text(p, "transactorId"), YingJiEndpoints.text(p, "transactorName"), "待办理", "", ""));
                }
                shown.add("vlist", steps);
                list.add(shown);
            }
            return Envelopes.data(list);
        });
        // The old screens (MajorInstructionFragment, MajorInstructionActivity): instructions and their replies.
        server.route("main", "ws/project/projectFeedback/getList", r -> Envelopes.data(newest(server.records().where(INSTRUCTIONS,
                o -> Records.matches(o, "kind", "feedback") && Records.matches(o, "projectId", r.param("projectId"))), "time")));
        server.route("main", "ws/project/projectFeedback/saveEntity", r -> {
            JsonObject sent = r.json().getAsJsonObject();
            if (YingJiEndpoints.text(sent, "content").isEmpty()) return Envelopes.failure("0", "内容不能为空");
            sent.addProperty("kind", "feedback");
            String id = YingJiEndpoints.text(sent, "id");
            if (id.isEmpty() || server.records().update(INSTRUCTIONS, "id", id, sent) == 0) {
                sent.remove("id");
                if (YingJiEndpoints.text(sent, "time").isEmpty()) sent.addProperty("time", ServiceEndpoints.now());
                server.records().add(INSTRUCTIONS, "id", sent);
            }
            return Envelopes.data("保存成功");
        });

        registerStatistics(server);
        registerObservation(server);
    }

    /** The statistics (ProjectChartStatActivity), computed from all projects and their procedures. */
    static void registerStatistics(StubServer server) {
        // 开复工: projects per work state; per field and per street with those started (开工, 复工), ranked.
        server.route("main", "ws/project/map/getWorkStateStatistics", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String[] state : WORK_STATES) {
                JsonObject row = new JsonObject();
                row.addProperty("stateCode", state[0]);
                row.addProperty("stateName", state[1]);
                row.addProperty("num", projects(server, o -> Records.matches(o, "workState", state[0])).size());
                rows.add(row);
            }
            return Envelopes.data(rows);
        });
        server.route("main", "ws/project/map/getWorkStateByField", r -> Envelopes.data(workState(groups(server, "field", "type"))));
        server.route("main", "ws/project/map/getWorkStateByStreet", r -> Envelopes.data(workState(groups(server, "area", "belongStreetTown"))));
        server.route("main", "ws/project/map/getBasicIntoByPage", r -> Envelopes.data(Envelopes.page(projects(server,
                o -> Records.matches(o, "workState", r.param("stateCode"))), r.intParam("pageNo", 1), r.intParam("pageSize", 10))));
        // 进度: total, planned and completed investment per level and per field (charts), per field and street (ranked lists).
        server.route("main", "ws/project/map/getLevelInvestStatistics", r -> {
            Map<String, List<JsonObject>> byLevel = new LinkedHashMap<>();
            for (int i = 0; i < LEVELS.length; i++) {
                String level = String.valueOf(i + 1);
                byLevel.put(LEVELS[i], projects(server, o -> Records.matches(o, "importantLevel", level)));
            }
            return Envelopes.data(investChart(byLevel));
        });
        server.route("main", "ws/project/map/getFieldInvestStatistics", r -> Envelopes.data(investChart(groups(server, "field", "type"))));
        server.route("main", "ws/project/map/getProgressInvestByField", r -> Envelopes.data(investRanking(groups(server, "field", "type"))));
        server.route("main", "ws/project/map/getProgressInvestByStreet", r -> Envelopes.data(investRanking(groups(server, "area", "belongStreetTown"))));
        // 手续: per formalities type the projects that need it (all) and those that hold it; per field and street
        // the formalities needed (projects × types) and held, ranked.
        server.route("main", "ws/project/map/getFormalitiesTransactStatistics", r -> {
            JsonArray names = new JsonArray(), should = new JsonArray(), fact = new JsonArray();
            int projects = server.records().all(PROJECTS).size();
            for (JsonObject type : server.records().where(DICTS, "kind", "formalities")) {
                names.add(type.get("name"));
                should.add(projects);
                fact.add(held(server, server.records().all(PROJECTS), t -> t.equals(YingJiEndpoints.text(type, "type"))));
            }
            JsonObject stat = new JsonObject();
            stat.add("name", names);
            stat.add("should", should);
            stat.add("fact", fact);
            return Envelopes.data(stat);
        });
        server.route("main", "ws/project/map/getFormalitiesStateByField", r -> Envelopes.data(formalities(server, groups(server, "field", "type"))));
        server.route("main", "ws/project/map/getFormalitiesStateByStreet", r -> Envelopes.data(formalities(server, groups(server, "area", "belongStreetTown"))));
    }

    /** The remote observations (ObserveFragment, ObserveActivity) and their video rooms. */
    static void registerObservation(StubServer server) {
        server.route("main", "ws/project/projectViewInfo/getMyAgency", r -> Envelopes.data(observations(server, r, "0")));
        server.route("main", "ws/project/projectViewInfo/getMyDone", r -> Envelopes.data(observations(server, r, "1")));
        server.route("main", "ws/project/projectViewInfo/getDetail", r -> one(server.records().first(OBSERVES, "id", r.param("id")), "观摩不存在"));
        // The room of an observation still to come, with the user's signature for the video service.
        server.route("main", "ws/rk/room/open/{taskId}/{userId}", r -> {
            JsonObject view = server.records().first(OBSERVES, "id", r.pathParam("taskId"));
            if (view == null || !Records.matches(view, "state", "0")) return Envelopes.failure("0", "观摩不存在或已结束");
            JsonObject room = new JsonObject();
            room.add("roomId", view.get("roomId"));
            room.add("sdkAppId", view.get("sdkAppId"));
            room.addProperty("userSig", signature(view, r.pathParam("userId")));
            room.add("taskId", view.get("id"));
            room.addProperty("timmout", 7200);
            return Envelopes.data(room);
        });
        // The user leaves the room; the room is dismissed when nobody is left in it.
        server.route("main", "ws/rk/room/leave/{roomId}/{userId}", r -> {
            JsonObject view = server.records().first(OBSERVES, "roomId", r.pathParam("roomId"));
            return view == null ? Envelopes.failure("0", "房间不存在") : Envelopes.data(leave(server, view, r.pathParam("userId")));
        });
        server.route("main", "ws/rk/room/exist/{roomId}", r -> {
            JsonObject view = server.records().first(OBSERVES, "roomId", r.pathParam("roomId"));
            return Envelopes.data(view != null && view.getAsJsonArray("members").size() > 0);
        });
        // The video service's presence (the TRTC stand-in): entering with the signature the room issued answers
        // the members already in it; members; exit.
        server.route("trtc", "room/enter", r -> {
            JsonObject view = server.records().first(OBSERVES, "roomId", r.param("roomId"));
            JsonObject answer = new JsonObject();
            if (view == null || !signature(view, r.param("userId", "")).equals(r.param("userSig"))) {
                answer.addProperty("code", -100018);
                answer.addProperty("message", "房间号或签名无效");
                return answer;
            }
            JsonArray members = view.getAsJsonArray("members");
            answer.addProperty("code", 0);
            answer.add("members", members.deepCopy());
            if (!members.contains(new com.google.gson.JsonPrimitive(r.param("userId")))) members.add(r.param("userId"));
            return answer;
        });
        server.route("trtc", "room/members", r -> {
            JsonObject view = server.records().first(OBSERVES, "roomId", r.param("roomId"));
            return view == null ? new JsonArray() : view.getAsJsonArray("members");
        });
        server.route("trtc", "room/exit", r -> {
            JsonObject view = server.records().first(OBSERVES, "roomId", r.param("roomId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", view != null && leave(server, view, r.param("userId", "")) ? 0 : -1);
            return answer;
        });
    }

    // ---- the to-dos of the OA portal (OAEndpoints r/w) ----

    /** The user's open project to-dos, newest first, a page of them as DataResult_ data. */
    static JsonObject todos(StubServer server, String user, Request r) {
        if (user == null) return Envelopes.failure("0", "会话已过期，请重新登录");
        List<JsonObject> open = newest(server.records().where(TODOS, o -> Records.matches(o, "target", user) && !o.get("done").getAsBoolean()), "time");
        int size = Math.max(1, r.intParam("size", 10)), from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
        return Envelopes.data(open.subList(Math.min(from, open.size()), Math.min(open.size(), from + size)));
    }

    /** The work item of a process in the project to-dos or the epidemic events, or null. */
    static JsonObject item(StubServer server, String processInstId) {
        JsonObject todo = server.records().first(TODOS, "processInstId", processInstId);
        return todo != null ? todo : server.records().first(EltaLinEndpoints.EVENTS, "processInstId", processInstId);
    }

    /** The form page of a to-do or event (titled by it): sender and time, and the handling form while it is open; null if none. */
    static String form(StubServer server, String sid, String processInstId) {
        JsonObject o = item(server, processInstId);
        if (o == null) return null;
        return OAEndpoints.page(YingJiEndpoints.text(o, "title"), "<p>" + YingJiEndpoints.text(o, "userName") + " " + YingJiEndpoints.text(o, "time") + "</p>"
                + (open(o) ? "<form action=\"w\"><input type=\"hidden\" name=\"cmd\" value=\"CLIENT_BPM_TASK_COMPLETE\"><input type=\"hidden\" name=\"sid\" value=\""
                + sid + "\"><input type=\"hidden\" name=\"processInstId\" value=\"" + processInstId + "\"><textarea name=\"opinion\"></textarea>"
                + "<button type=\"submit\">办理</button></form>" : "<p>已办理</p>"));
    }

    /** A to-do not done, an event still to handle (wait). */
    static boolean open(JsonObject o) {
        return o.has("done") ? !o.get("done").getAsBoolean() : Records.matches(o, "state", "wait");
    }

    /**
     * Handles a to-do or event with the user's opinion: a to-do is done (an instruction's answer is its next step),
     * an event to handle (wait) goes on unfinished (wbj).
     */
    static String complete(StubServer server, String user, String processInstId, String opinion) {
        JsonObject o = item(server, processInstId);
        if (o == null || !open(o)) return "<p>已办理</p>";
        if (opinion == null || opinion.trim().isEmpty()) return "<p>请填写办理意见</p>";
        JsonObject change = new JsonObject();
        if (o.has("done")) change.addProperty("done", true);
        else change.addProperty("state", "wbj");
        change.addProperty("opinion", opinion.trim());
        server.records().update(o.has("done") ? TODOS : EltaLinEndpoints.EVENTS, "processInstId", processInstId, change);
        JsonObject postil = o.has("postil") ? server.records().first(INSTRUCTIONS, "id", YingJiEndpoints.text(o, "postil")) : null;
        if (postil != null) {
            JsonObject person = server.records().first("contacts_people", "loginNm", user);
            postil.getAsJsonArray("steps").add(step(YingJiEndpoints.text(postil, "id"), user,
                    person == null ? user : YingJiEndpoints.text(person, "userName"), "已办理", opinion.trim(), ServiceEndpoints.now()));
        }
        return "<p>办理完成</p><script>android_task_finish.doBack()</script>";
    }

    // ---- helpers ----

    static boolean is(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || Records.matches(o, field, value);
    }

    static JsonObject one(JsonObject o, String missing) {
        return o == null ? Envelopes.failure("0", missing) : Envelopes.data(o);
    }

    static List<JsonObject> newest(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject o) -> YingJiEndpoints.text(o, field)).reversed());
        return rows;
    }

    static List<JsonObject> news(StubServer server, String column, Predicate<JsonObject> test) {
        return newest(server.records().where("project_news", o -> Records.matches(o, "columnOid", column) && test.test(o)), "addTime");
    }

    static List<JsonObject> projects(StubServer server, Predicate<JsonObject> test) {
        return server.records().where(PROJECTS, test);
    }

    /** The reports of a kind of a project, of a year (and month, as one or two digits), newest first. */
    static List<JsonObject> reports(StubServer server, String kind, String project, String year, String month) {
        JsonObject p = server.records().first(PROJECTS, "id", project);
        double planned = p == null ? 0 : YingJiEndpoints.number(YingJiEndpoints.text(p, "plannedInvestment"));
        List<JsonObject> rows = newest(server.records().where(REPORTS, o -> Records.matches(o, "kind", kind) && Records.matches(o, "basicInfoId", project)
                && is(o, "createYear", year) && (month == null || month.isEmpty()
                || YingJiEndpoints.number(YingJiEndpoints.text(o, "createMonth")) == YingJiEndpoints.number(month))), "createTime");
        for (JsonObject o : rows) {
            if (kind.equals("progress") && planned > 0) {
                o.addProperty("monthInvestmentPersent", String.format("%.2f", YingJiEndpoints.number(YingJiEndpoints.text(o, "sumInvestmentAmount")) * 100 / planned));
            }
        }
        return rows;
    }

    /** Saves a report of a project: its time, year and month of reporting when not given, photos "[]" when none. */
    static JsonObject save(StubServer server, Request r, String kind, String required, String missing) {
        JsonObject report = r.json().getAsJsonObject();
        JsonObject project = server.records().first(PROJECTS, "id", YingJiEndpoints.text(report, "basicInfoId"));
        if (project == null) return Envelopes.failure("0", "项目不存在");
        if (YingJiEndpoints.text(report, required).isEmpty()) return Envelopes.failure("0", missing);
        String time = ServiceEndpoints.now();
        report.remove("id");
        report.addProperty("kind", kind);
        report.addProperty("createTime", time);
        if (YingJiEndpoints.text(report, "createYear").isEmpty()) report.addProperty("createYear", time.substring(0, 4));
        if (YingJiEndpoints.text(report, "createMonth").isEmpty()) report.addProperty("createMonth", time.substring(5, 7));
        String photos = kind.equals("procedure") ? "img" : "attachment";
        if (YingJiEndpoints.text(report, photos).isEmpty()) report.addProperty(photos, "[]");
        report.addProperty("verifyStatus", "0");
        server.records().add(REPORTS, "id", report);
        if (kind.equals("problem")) {
            JsonArray steps = new JsonArray();
            steps.add(step(report.get("id").getAsString(), YingJiEndpoints.text(report, "createUserId"), YingJiEndpoints.text(report, "createUserName"),
                    "已上报", YingJiEndpoints.text(report, "content"), time));
            report.add("steps", steps);
        }
        return Envelopes.data("保存成功");
    }

    static JsonObject step(String pid, String userId, String userName, String state, String msg, String time) {
        JsonObject s = new JsonObject();
        s.addProperty("id", pid + "-" + System.nanoTime());
        s.addProperty("pid", pid);
        s.addProperty("verifyUserId", userId);
        s.addProperty("verifyUserName", userName);
        s.addProperty("verifyState", state);
        s.addProperty("verifyMsg", msg);
        s.addProperty("verifyTime", time);
        return s;
    }

    /** The projects grouped by a dictionary (field: by type, area: by street), in the dictionary's order. */
    static Map<String, List<JsonObject>> groups(StubServer server, String kind, String field) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject d : server.records().where(DICTS, "kind", kind)) {
            String key = YingJiEndpoints.text(d, kind.equals("area") ? "id" : "code");
            groups.put(YingJiEndpoints.text(d, "name"), projects(server, o -> Records.matches(o, field, key)));
        }
        return groups;
    }

    static String percent(double part, double whole) {
        return whole == 0 ? "0%" : String.format("%.2f%%", part * 100 / whole);
    }

    /** Rows of a ranking: each gets its rank (rowNum) by the value, highest first. */
    static List<JsonObject> ranked(List<JsonObject> rows, Function<JsonObject, Double> value) {
        rows.sort(Comparator.comparing(value).reversed());
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rowNum", i + 1);
        return rows;
    }

    static List<JsonObject> workState(Map<String, List<JsonObject>> groups) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            int open = 0;
            for (JsonObject p : g.getValue()) if (Records.matches(p, "workState", "11") || Records.matches(p, "workState", "21")) open++;
            JsonObject row = new JsonObject();
            row.addProperty("name", g.getKey());
            row.addProperty("projectNum", g.getValue().size());
            row.addProperty("openNum", open);
            row.addProperty("persent", percent(open, g.getValue().size()));
            row.addProperty("rate", g.getValue().isEmpty() ? 0 : (double) open / g.getValue().size());
            rows.add(row);
        }
        return ranked(rows, o -> o.get("rate").getAsDouble());
    }

    static double sum(List<JsonObject> projects, String field) {
        double sum = 0;
        for (JsonObject p : projects) sum += YingJiEndpoints.number(YingJiEndpoints.text(p, field));
        return sum;
    }

    /** ProjectProgressStat: names with total (v1), planned (v2) and completed (v3) investment. */
    static JsonObject investChart(Map<String, List<JsonObject>> groups) {
        JsonArray code = new JsonArray(), name = new JsonArray(), v1 = new JsonArray(), v2 = new JsonArray(), v3 = new JsonArray();
        int i = 1;
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            code.add(String.valueOf(i++));
            name.add(g.getKey());
            v1.add(sum(g.getValue(), "totalInvestment"));
            v2.add(sum(g.getValue(), "plannedInvestment"));
            v3.add(sum(g.getValue(), "yearComplete"));
        }
        JsonObject stat = new JsonObject();
        stat.add("code", code);
        stat.add("name", name);
        stat.add("v1", v1);
        stat.add("v2", v2);
        stat.add("v3", v3);
        return stat;
    }

    static List<JsonObject> investRanking(Map<String, List<JsonObject>> groups) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            JsonObject row = new JsonObject();
            double planned = sum(g.getValue(), "plannedInvestment"), done = sum(g.getValue(), "yearComplete");
            row.addProperty("name", g.getKey());
            row.addProperty("projectNum", g.getValue().size());
            row.addProperty("totalInvestment", sum(g.getValue(), "totalInvestment"));
            row.addProperty("plannedInvestment", planned);
            row.addProperty("yearComplete", done);
            row.addProperty("persent", percent(done, planned));
            row.addProperty("rate", planned == 0 ? 0 : done / planned);
            rows.add(row);
        }
        return ranked(rows, o -> o.get("rate").getAsDouble());
    }

    /** How many (project, formalities type) pairs of these projects have a procedure, for the types that pass. */
    static int held(StubServer server, List<JsonObject> projects, Predicate<String> type) {
        int held = 0;
        for (JsonObject p : projects) {
            java.util.Set<String> types = new java.util.HashSet<>();
            for (JsonObject o : reports(server, "procedure", YingJiEndpoints.text(p, "id"), null, null)) {
                if (type.test(YingJiEndpoints.text(o, "type"))) types.add(YingJiEndpoints.text(o, "type"));
            }
            held += types.size();
        }
        return held;
    }

    static List<JsonObject> formalities(StubServer server, Map<String, List<JsonObject>> groups) {
        int types = server.records().where(DICTS, "kind", "formalities").size();
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            int should = g.getValue().size() * types, real = held(server, g.getValue(), t -> true);
            JsonObject row = new JsonObject();
            row.addProperty("name", g.getKey());
            row.addProperty("projectNum", g.getValue().size());
            row.addProperty("shouldNum", should);
            row.addProperty("realNum", real);
            row.addProperty("persent", percent(real, should));
            row.addProperty("rate", should == 0 ? 0 : (double) real / should);
            rows.add(row);
        }
        return ranked(rows, o -> o.get("rate").getAsDouble());
    }

    /** The observations of the site person in a state whose project name holds the search text. */
    static List<JsonObject> observations(StubServer server, Request r, String state) {
        return newest(server.records().where(OBSERVES, o -> Records.matches(o, "state", state) && Records.matches(o, "localeUserId", r.param("localeUserId"))
                && YingJiEndpoints.text(o, "basicInfoName").contains(r.param("basicInfoName", ""))), "viewTime");
    }

    /** The signature the room issues a user (the video service checks it when the user enters). */
    static String signature(JsonObject view, String userId) {
        return Integer.toHexString((YingJiEndpoints.text(view, "sdkAppId") + ":" + YingJiEndpoints.text(view, "roomId") + ":" + userId).hashCode());
    }

    static boolean leave(StubServer server, JsonObject view, String userId) {
        synchronized (server.records()) {
            JsonArray members = view.getAsJsonArray("members");
            return members.remove(new com.google.gson.JsonPrimitive(userId));
        }
    }
}
