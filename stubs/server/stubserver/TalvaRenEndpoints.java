/* Stand-in for the app's back ends (not part of the app): endpoints of the park and enterprise e-map
 * (yqyd_Services/emap/emap/*, base.main): the category tree (data/talvaren_menus.json) and the units of a
 * category and by name (data/talvaren_units.json), in the DataResult_ envelope with the list in "data". */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

final class TalvaRenEndpoints {
    private TalvaRenEndpoints() {
    }

    static void register(StubServer server) {
        // The top categories, and the subcategories of a category by its id.
        server.route("main", "yqyd_Services/emap/emap/findPro1", r -> Envelopes.data(server.records().where("talvaren_menus", "proPid", "0")));
        server.route("main", "yqyd_Services/emap/emap/findPro2", r -> Envelopes.data(server.records().where("talvaren_menus", "proPid", r.param("proPid", ""))));
        // The units of a category by its name (top category or subcategory), narrowed by type and unit name.
        server.route("main", "yqyd_Services/emap/emap/find", r -> {
            String category = r.param("proName", "");
            return Envelopes.data(server.records().where("talvaren_units", u ->
                    (Records.matches(u, "p1Name", category) || Records.matches(u, "p2Name", category))
                            && contains(u, "p2Name", r.param("typeName", "")) && contains(u, "entName", r.param("entName", ""))));
        });
        // The units whose name holds the words typed; none found is a failure.
        server.route("main", "yqyd_Services/emap/emap/findByName", r -> {
            List<JsonObject> found = server.records().where("talvaren_units", u -> contains(u, "entName", r.param("proName", "").trim()));
            return found.isEmpty() ? Envelopes.failure("0", "未找到相关单位") : Envelopes.data(found);
        });
    }

    private static boolean contains(JsonObject o, String field, String words) {
        return o.has(field) && o.get(field).getAsString().contains(words);
    }
}
