/* Stand-in for the app's back ends (not part of the app): endpoints of the pollution-source enterprises
 * (yqyd_Services/source/*, base.main; RequestSourceService): the enterprises (data/source_ents.json), their monitored
 * substances, projects and emergency plans (data/source_records.json), the online-monitoring alarms
 * (data/source_alarms.json), the park map's outlet values (data/source_ports.json), the 三证合一 uploads (base.upload)
 * and the attachments (base.files, shenv/<path>/<savename> from stubs/server/pages). Lists answer in the
 * {"msg":"success","result":[...]} envelope (MsgListResult), details in {"msg":"success","result":{...}} (MsgResult),
 * the alarms as a bare array. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

final class SourceEndpoints {
    private SourceEndpoints() {
    }

    static void register(StubServer server) {
        server.route("main", "yqyd_Services/source/getEntInfo", r -> message(server.records().where("source_ents", o ->
                text(o, "name").contains(r.param("keyword", "").trim()))));
        server.route("main", "yqyd_Services/source/getEntDetail", r -> message(server.records().where("source_ents", "entId", r.param("entId", ""))));
        // The alarms of an enterprise, or of all when no enterprise is given.
        server.route("main", "yqyd_Services/source/getAlarmNum", r -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("warnCount", alarms(server.records(), r.param("entId", "")).size());
            counts.addProperty("dtuCount", 0);
            counts.addProperty("unitCount", 0);
            return counts;
        });
        server.route("main", "yqyd_Services/source/pollAlarm", r -> alarms(server.records(), r.param("entityKey", "")));
        for (String kind : new String[]{"hbyjwz", "xmxx", "yjya"}) {
            String name = kind.substring(0, 1).toUpperCase() + kind.substring(1);
            server.route("main", "yqyd_Services/source/getEnt" + name, r -> message(server.records().where("source_records", o ->
                    Records.matches(o, "kind", kind) && Records.matches(o, "entId", r.param("entId", "")))));
            server.route("main", "yqyd_Services/source/getEnt" + name + "Detail", r -> {
                List<JsonObject> found = server.records().where("source_records", o -> Records.matches(o, "kind", kind) && Records.matches(o, "id", r.param("id", "")));
                return found.isEmpty() ? Envelopes.failure("0", "记录不存在") : message(found.get(0));
            });
        }
        // The map: the factors of a type, and each outlet's latest value of a factor for water (1) or gas (2).
        server.route("main", "yqyd_Services/source/pollutionFactor", r -> message(server.records().where("source_records", o ->
                Records.matches(o, "kind", "factor") && Records.matches(o, "type", r.param("type", "")))));
        server.route("main", "yqyd_Services/source/entData", r -> message(server.records().where("source_ports", o ->
                Records.matches(o, "dataType", r.param("dataType", "")) && Records.matches(o, "code", r.param("code", "")))));
        // The outlets of the enterprise of a map marker, as the enterprise record.
        server.route("main", "yqyd_Services/source/entPortData", r -> message(server.records().where("source_ents", "entId", r.param("entId", ""))));
        // Uploaded files get ids; the licence record keeps the ids of its files.
        server.route("upload", "yqyd_Services/source/uploadFiles", r -> {
            JsonArray ids = new JsonArray();
            for (Request.Part part : r.files()) {
                JsonObject file = new JsonObject();
                file.addProperty("name", part.fileName);
                file.addProperty("size", part.data.length);
                ids.add(server.records().add("source_files", "id", file).get("id").getAsString());
            }
            return ids;
        });
        server.route("main", "yqyd_Services/source/uploadSzhy", r -> {
            String ids = r.param("imgPaths", "");
            if (ids.isEmpty()) return Envelopes.failure("0", "请选择证照图片");
            JsonObject licence = new JsonObject();
            licence.addProperty("entId", r.param("entId", ""));
            licence.addProperty("imgPaths", ids);
            server.records().add("source_licences", "id", licence);
            return message(new JsonArray());
        });
        server.route("files", "shenv/{dir}/{name}", r -> {
            Path file = Paths.get(StubServer.DIR, "pages", r.pathParam("name"));
            if (Files.isRegularFile(file)) return Files.readAllBytes(file);
            r.status(404);
            return Envelopes.failure("404", "no such file");
        });
    }

    private static List<JsonObject> alarms(Records db, String entId) {
        return db.where("source_alarms", o -> entId.isEmpty() || Records.matches(o, "entCode", entId));
    }

    private static JsonObject message(Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", "success");
        o.add("result", StubServer.GSON.toJsonTree(result));
        return o;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
