/* Stand-in for the app's back ends (not part of the app): the unified video platform (综治视联网) of
 * requestService() (base.main videoServices): its unit tree (data/unified_units.json), its cameras
 * (data/unified_cameras.json) with their towns (data/unified_towns.json) and types
 * (data/unified_types.json). Lists are computed from the records: units by level under a unit,
 * cameras by unit, town, name, type and distance from a point. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class UnifiedVideoEndpoints {
    private UnifiedVideoEndpoints() {
    }

    static final String VIDEO = "videoServices/video/cameravideo!";

    static void register(StubServer server) {
        // RequestService.getDeptList(userNum, parentIndexCode): the departments (the level-4 units) with the
        // number of cameras under each (UnifiedDeptNew[]).
        server.route("main", VIDEO + "getAllNum.action", request -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : server.records().where("unified_units", "UNIT_LEVEL", "4")) {
                JsonObject d = new JsonObject();
                d.add("dept_name", u.get("NAME"));
                d.add("name", u.get("NAME"));
                d.add("dept_type", u.get("dept_type"));
                d.add("cam_index_id", u.get("INDEX_CODE"));
                d.addProperty("cam_num", String.valueOf(cameras(server, u.get("INDEX_CODE").getAsString()).size()));
                d.addProperty("isOnline", "1");
                d.add("iconInfo", new JsonObject());
                out.add(d);
            }
            return out;
        });
        // RequestService.getChildDeptList(userNum, indexCode, unitLevel): the units of that level under the unit
        // (UnifiedChildDept[]).
        server.route("main", "videoServices/video/unitaction!getALLMenuTree.action", request -> {
            String level = request.param("unitLevel", "");
            return server.records().where("unified_units", u -> level.equals(u.get("UNIT_LEVEL").getAsString())
                    && under(server, u.get("INDEX_CODE").getAsString(), request.param("indexCode", "")));
        });
        // RequestService.getVideoList(userNum, pid) (GET): the cameras of that unit itself; getCircumVideoList
        // (POST latitude, longitude, dis, pid, cameraType): the cameras within dis metres of the point, of the
        // department pid and the type when given, nearest first (UnifiedVideoInfo[]).
        server.route("main", VIDEO + "queryCameraList.action", request -> {
            if ("GET".equals(request.method())) return server.records().where("unified_cameras", "unit", request.param("pid", ""));
            double lat = Double.parseDouble(request.param("latitude", "0")), lon = Double.parseDouble(request.param("longitude", "0"));
            double dis = Double.parseDouble(request.param("dis", "0"));
            String pid = request.param("pid", ""), type = request.param("cameraType", "");
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject c : cameras(server, pid)) {
                if ((type.isEmpty() || type.equals(c.get("cameraType").getAsString())) && metres(c, lat, lon) <= dis) near.add(shown(server, c));
            }
            near.sort((a, b) -> Double.compare(metres(a, lat, lon), metres(b, lat, lon)));
            return near;
        });
        // RequestService.getAllVideoList(userNum, pageNo, pageSize, name) / getTownVideos(userNum, pageNo, pageSize,
        // cityCode): the cameras whose name holds the text, or of the town ("" all), one page (UnifiedVideoInfo[]).
        server.route("main", VIDEO + "getAllCamera.action", request -> {
            String name = request.param("name", ""), town = request.param("cityCode", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : server.records().all("unified_cameras")) {
                if (c.get("name").getAsString().contains(name) && (town.isEmpty() || town.equals(c.get("cityCode").getAsString()))) list.add(shown(server, c));
            }
            long size = Math.max(1, Long.parseLong(request.param("page.pageSize", "10"))), from = (request.intParam("page.pageNo", 1) - 1) * size;
            return list.subList((int) Math.min(list.size(), Math.max(0, from)), (int) Math.min(list.size(), Math.max(0, from) + size));
        });
        // RequestService.getTownList(userNum): the towns with their number of cameras ({data: TownResp.Town[]}).
        server.route("main", "videoServices/camera/cameraCity/getAll", request -> {
            JsonArray towns = new JsonArray();
            for (JsonObject t : server.records().all("unified_towns")) {
                JsonObject c = t.deepCopy();
                String code = t.get("code").getAsString();
                c.addProperty("num", String.valueOf(code.equals("0") ? server.records().all("unified_cameras").size()
                        : server.records().where("unified_cameras", "cityCode", code).size()));
                towns.add(c);
            }
            JsonObject resp = new JsonObject();
            resp.add("data", towns);
            return resp;
        });
        // RequestService.getVideoTypeList(userNum): the camera types with their number of cameras (UnifiedVideoType[]).
        server.route("main", VIDEO + "getAllCount.action", request -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : server.records().all("unified_types")) {
                JsonObject c = t.deepCopy();
                c.addProperty("CAMERA_TYPE_NUM", String.valueOf(server.records().where("unified_cameras", "cameraType", t.get("CAMERA_TYPE").getAsString()).size()));
                out.add(c);
            }
            return out;
        });
    }

    /** Whether the unit is the given one or below it ("" is the root, above every unit). */
    static boolean under(StubServer server, String unit, String top) {
        for (String u = unit; u != null && !u.isEmpty(); ) {
            if (u.equals(top)) return true;
            JsonObject o = server.records().first("unified_units", "INDEX_CODE", u);
            u = o == null ? null : o.get("parent").getAsString();
        }
        return top.isEmpty();
    }

    /** The cameras of the unit and the units below it. */
    static List<JsonObject> cameras(StubServer server, String unit) {
        return server.records().where("unified_cameras", c -> under(server, c.get("unit").getAsString(), unit));
    }

    /** A camera as UnifiedVideoInfo, with the names of its unit and the units above it, its department first. */
    static JsonObject shown(StubServer server, JsonObject camera) {
        JsonObject c = camera.deepCopy();
        StringBuilder names = new StringBuilder();
        for (JsonObject u = server.records().first("unified_units", "INDEX_CODE", camera.get("unit").getAsString()); u != null;
             u = server.records().first("unified_units", "INDEX_CODE", u.get("parent").getAsString())) {
            names.insert(0, u.get("NAME").getAsString() + (names.length() == 0 ? "" : "/"));
        }
        c.addProperty("unitName", names.toString());
        return c;
    }

    static double metres(JsonObject camera, double lat, double lon) {
        double dy = (camera.get("latitude").getAsDouble() - lat) * 111000;
        double dx = (camera.get("longitude").getAsDouble() - lon) * 111000 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dx * dx + dy * dy);
    }
}
