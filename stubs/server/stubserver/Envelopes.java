/* Stand-in for the app's back ends (not part of the app): the envelopes the app's callers parse.
 * DataResult_ (com.rk.android.library.entity): code / message / msg with data or result;
 * RKResponse (com.rk.android.dongchangfu.http): val (a JSON text) and result; Page: one page of a list. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class Envelopes {
    private Envelopes() {
    }

    /** DataResult_ that RetrofitUtil_Data counts as success, the payload in "data". */
    public static JsonObject data(Object data) {
        JsonObject o = ok();
        o.add("data", StubServer.GSON.toJsonTree(data));
        return o;
    }

    /** DataResult_ that counts as success, the payload in "result". */
    public static JsonObject result(Object result) {
        JsonObject o = ok();
        o.add("result", StubServer.GSON.toJsonTree(result));
        return o;
    }

    /** DataResult_ that counts as failure, with its message. */
    public static JsonObject failure(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.addProperty("errorMsg", message);
        o.addProperty("msgNm", message);
        return o;
    }

    /** RKResponse: val is the payload as JSON text, result the status the caller checks. */
    public static JsonObject rk(Object result, Object val) {
        JsonObject o = new JsonObject();
        o.add("result", StubServer.GSON.toJsonTree(result));
        o.addProperty("val", val == null ? null : val instanceof String ? (String) val : StubServer.GSON.toJson(val));
        return o;
    }

    /** Page: page pageNo (1-based) of pageSize records out of all, with the counts. */
    public static JsonObject page(List<?> all, int pageNo, int pageSize) {
        int size = Math.max(1, pageSize);
        int no = Math.max(1, pageNo);
        int from = Math.min(all.size(), (no - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonObject o = new JsonObject();
        o.addProperty("pageNo", no);
        o.addProperty("pageSize", size);
        o.addProperty("totalCount", all.size());
        o.addProperty("totalPages", (all.size() + size - 1) / size);
        JsonElement rows = StubServer.GSON.toJsonTree(all.subList(from, to));
        o.add("result", rows);
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "success");
        o.addProperty("msg", "success");
        return o;
    }
}
