/* Stand-in for the app's back ends (not part of the app): the knowledge base (ws/knowledge) on
 * data/knowledge_items.json: the categories and files under a parent; the files themselves are
 * served from stubs/server/pages under base.media. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

final class KnowledgeEndpoints {
    private KnowledgeEndpoints() {
    }

    static void register(StubServer server) {
        // RequestService.getKnowledgeList(parentId, name): the items under parentId ("" the root)
        // whose name holds the text, newest first, as a DataResult_ result list.
        server.route("main", "ws/knowledge/category/selectCategoryAndFileByParent", request -> {
            String name = request.param("name", "");
            List<JsonObject> items = server.records().where("knowledge_items", o ->
                    Records.matches(o, "parentId", request.param("parentId", "")) && o.get("name").getAsString().contains(name));
            items.sort((a, b) -> b.get("addTime").getAsString().compareTo(a.get("addTime").getAsString()));
            return Envelopes.result(items);
        });
    }
}
