/* Stand-in for the app's back ends (not part of the app): the records the stand-in server answers
 * from. Each stubs/server/data/<name>.json holds one JSON array of records; they are loaded at start
 * and kept in memory, and the app's writes change them (add, update, remove). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public final class Records {
    private final Map<String, List<JsonObject>> tables = new TreeMap<>();

    /**
     * Loads data/<table>.json; a file <table>+<part>.json adds a part's records to that table. The text
     * {server} in the data stands for the stand-in's own address (http://host:port).
     */
    static Records load(File dir, String server) throws IOException {
        Records r = new Records();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) java.util.Arrays.sort(files);
        if (files == null) return r;
        for (File f : files) {
            try (Reader in = StubServer.utf8(new FileInputStream(f))) {
                JsonElement e = new JsonParser().parse(StubServer.read(in).replace("{server}", server));
                List<JsonObject> rows = new ArrayList<>();
                JsonArray a = e.isJsonArray() ? e.getAsJsonArray() : e.getAsJsonObject().getAsJsonArray("records");
                for (JsonElement row : a) rows.add(row.getAsJsonObject());
                String name = f.getName().substring(0, f.getName().length() - ".json".length());
                r.rows(name.contains("+") ? name.substring(0, name.indexOf('+')) : name).addAll(rows);
            } catch (RuntimeException ex) {
                throw new IOException("bad JSON in " + f, ex);
            }
        }
        return r;
    }

    /** A copy of all records of a table (an unknown table is empty). */
    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(rows(table));
    }

    /** The records for which the test holds. */
    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(table)) if (test.test(o)) out.add(o);
        return out;
    }

    /** The records whose field has this value (compared as text). */
    public List<JsonObject> where(String table, String field, Object value) {
        return where(table, o -> matches(o, field, value));
    }

    /** The first record whose field has this value, or null. */
    public JsonObject first(String table, String field, Object value) {
        List<JsonObject> l = where(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds a record; when idField is not null and the record has none, it gets the next number. */
    public synchronized JsonObject add(String table, String idField, JsonObject record) {
        if (idField != null && (!record.has(idField) || record.get(idField).isJsonNull())) {
            long max = 0;
            for (JsonObject o : rows(table)) {
                try {
                    max = Math.max(max, Long.parseLong(o.get(idField).getAsString()));
                } catch (RuntimeException ignored) {
                }
            }
            record.addProperty(idField, String.valueOf(max + 1));
        }
        rows(table).add(record);
        return record;
    }

    /** Copies the given fields into every record whose field has this value; returns how many. */
    public synchronized int update(String table, String field, Object value, JsonObject changes) {
        int n = 0;
        for (JsonObject o : rows(table)) {
            if (matches(o, field, value)) {
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) o.add(e.getKey(), e.getValue());
                n++;
            }
        }
        return n;
    }

    /** Removes the records whose field has this value; returns how many. */
    public synchronized int remove(String table, String field, Object value) {
        List<JsonObject> rows = rows(table);
        int before = rows.size();
        rows.removeIf(o -> matches(o, field, value));
        return before - rows.size();
    }

    private List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    static boolean matches(JsonObject o, String field, Object value) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return value == null;
        return value != null && (e.isJsonPrimitive() ? e.getAsString() : e.toString()).equals(String.valueOf(value));
    }
}
