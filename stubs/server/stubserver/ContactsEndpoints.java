/* Stand-in for the app's back ends (not part of the app): endpoints of the address book (gov_mobile
 * contact tree, add/edit/delete, gov_user search), on data/contacts_depts.json (the department tree by
 * parentId) and data/contacts_people.json (each person in a department, deptId). */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ContactsEndpoints {
    private ContactsEndpoints() {
    }

    static void register(StubServer server) {
        // RequestService.contactList(deptId): the sub-departments of deptId (type 0, with the number of
        // people under them) and its people (type 1, also those who hold a second post there), as the
        // MsgListResult<Contact> {msg, result} that ContactListCallback reads from the raw body.
        server.route("main", "gov_springBoot/gov_mobile/getContactListAsyn/v2", request -> {
            String deptId = request.param("deptId", "0");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject dept : server.records().where("contacts_depts", "parentId", deptId)) {
                JsonObject row = dept.deepCopy();
                row.addProperty("type", 0);
                row.addProperty("userNum", countPeople(server.records(), dept.get("oid").getAsString()));
                list.add(row);
            }
            for (JsonObject person : server.records().where("contacts_people", p -> inDept(p, deptId))) {
                list.add(contact(server.records(), person));
            }
            return Envelopes.result(list);
        });
        // RequestService.contactSearch(userName): the people whose name holds the text, as ContactSearch.
        server.route("main", "gov_springBoot/gov_user/moblieFindUser/v2", request -> {
            String name = request.param("userName", "");
            List<JsonObject> found = new ArrayList<>();
            if (name.isEmpty()) return Envelopes.result(found);
            for (JsonObject p : server.records().where("contacts_people", p -> p.get("userName").getAsString().contains(name))) {
                JsonObject c = contact(server.records(), p);
                JsonObject row = new JsonObject();
                row.addProperty("id", Integer.parseInt(c.get("oid").getAsString()));
                for (String k : new String[]{"userName", "loginNm", "duty", "onLine", "isShow"}) row.add(k, c.get(k));
                row.addProperty("deptId", c.get("deptId").getAsString());
                row.add("deptNm", c.get("deptName"));
                row.add("mobile", c.get("telPhone"));
                row.addProperty("usex", c.get("usex").getAsInt() == 1);
                found.add(row);
            }
            return Envelopes.result(found);
        });
        // RequestService.addContacts(params) (an absolute path): a new person in deptId when id is
        // empty, else the name, duty and phone of person id.
        server.route("/gov_springBoot/gov_mobile/saveOrUpdateUser", request -> {
            String id = request.param("id", "");
            if (request.param("userName", "").isEmpty() || request.param("mobile", "").isEmpty()) {
                return Envelopes.failure("0", "姓名和手机号不能为空");
            }
            JsonObject person = new JsonObject();
            person.addProperty("userName", request.param("userName"));
            person.addProperty("duty", request.param("duty", ""));
            person.addProperty("telPhone", request.param("mobile"));
            if (!id.isEmpty()) {
                return server.records().update("contacts_people", "oid", id, person) > 0
                        ? Envelopes.result("1") : Envelopes.failure("0", "用户不存在");
            }
            String deptId = request.param("deptId", "");
            if (server.records().first("contacts_depts", "oid", deptId) == null) return Envelopes.failure("0", "部门不存在");
            person.addProperty("deptId", Long.parseLong(deptId));
            person.addProperty("loginNm", request.param("idCard", ""));
            person.addProperty("usex", request.intParam("usex", 0));
            person.addProperty("birthday", request.param("birthday", ""));
            person.addProperty("onLine", 0);
            server.records().add("contacts_people", "oid", person);
            return Envelopes.result("1");
        });
        // RequestService.delContacts(id, appCode) (an absolute path).
        server.route("/gov_springBoot/gov_mobile/delUser", request ->
                server.records().remove("contacts_people", "oid", request.param("id")) > 0
                        ? Envelopes.result("1") : Envelopes.failure("0", "用户不存在"));
    }

    /** Whether the person belongs to the department, by their own post or a second one (alsoIn). */
    static boolean inDept(JsonObject person, String deptId) {
        if (Records.matches(person, "deptId", deptId)) return true;
        if (!person.has("alsoIn")) return false;
        for (JsonElement e : person.getAsJsonArray("alsoIn")) if (e.getAsString().equals(deptId)) return true;
        return false;
    }

    /** The people shown (isShow not 1) in a department and all the departments below it. */
    static int countPeople(Records db, String deptId) {
        int n = db.where("contacts_people", p -> Records.matches(p, "deptId", deptId) && !Records.matches(p, "isShow", 1)).size();
        for (JsonObject child : db.where("contacts_depts", "parentId", deptId)) n += countPeople(db, child.get("oid").getAsString());
        return n;
    }

    /** A person as the app's Contact (type 1), with the name and the path of their department. */
    static JsonObject contact(Records db, JsonObject person) {
        JsonObject c = person.deepCopy();
        c.remove("alsoIn");
        c.addProperty("type", 1);
        if (!c.has("isShow")) c.addProperty("isShow", 0);
        String path = "";
        String deptName = "";
        for (JsonObject d = db.first("contacts_depts", "oid", person.get("deptId").getAsString()); d != null;
             d = db.first("contacts_depts", "oid", d.get("parentId").getAsString())) {
            if (deptName.isEmpty()) deptName = d.get("deptName").getAsString();
            path = d.get("deptName").getAsString() + (path.isEmpty() ? "" : "/" + path);
        }
        c.addProperty("deptName", deptName);
        c.addProperty("deptNames", path);
        return c;
    }
}
