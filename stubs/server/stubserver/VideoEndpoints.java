/* Stand-in for the app's back ends (not part of the app): the video platform's gateway (base.video, the
 * address AppUtils2.setUrls gives AppUtils2.postRequest): camera lists by tree node, the tree's regions, a
 * camera's live (preview) and playback addresses with its recordings, and PTZ commands, on
 * data/video_*.json. The addresses point at the stand-in; the device SDK stand-ins take them. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class VideoEndpoints {
    private VideoEndpoints() {
    }

    private static final Pattern DAY = Pattern.compile("\\{today(?:-(\\d+))?\\}");
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> PTZ = Arrays.asList("LEFT", "RIGHT", "UP", "DOWN", "LEFT_UP", "LEFT_DOWN",
            "RIGHT_UP", "RIGHT_DOWN", "ZOOMIN", "ZOOMOUT");

    static void register(StubServer server) {
        String base = URI.create(server.url("video")).getPath() + "/artemis/api/";
        String stream = "rtsp://" + server.setting("server.host") + ":" + server.setting("server.port") + URI.create(server.url("video")).getPath();

        // Cameras under a tree node (HkVideo: code "200", page, data), from start, size of them.
        server.route(base + "common/v1/remoteControlUnitRestService/findCameraInfoPageByTreeNode", request -> {
            List<JsonObject> cameras = server.records().where("video_cameras", "parentIndexCode", request.param("treeNode", ""));
            int start = Math.min(cameras.size(), Math.max(0, request.intParam("start", 0)));
            int size = Math.max(1, request.intParam("size", 20));
            JsonObject answer = hk("200", "success");
            JsonObject page = new JsonObject();
            page.addProperty("page", start / size + 1);
            page.addProperty("size", size);
            page.addProperty("total", cameras.size());
            answer.add("page", page);
            answer.add("data", StubServer.GSON.toJsonTree(cameras.subList(start, Math.min(cameras.size(), start + size))));
            return answer;
        });

        // The regions under a region ("" the top ones).
        server.route(base + "resource/v1/regions/subRegions", request -> {
            JsonObject data = new JsonObject();
            data.add("list", StubServer.GSON.toJsonTree(server.records().where("video_regions", "parentIndexCode", request.param("parentIndexCode", ""))));
            JsonObject answer = hk("0", "success");
            answer.add("data", data);
            return answer;
        });

        // Live address of an online camera (PreviewUrl: code "200", playrealUrl; also data.url).
        server.route(base + "video/v1/preview", request -> {
            JsonObject camera = server.records().first("video_cameras", "indexCode", request.param("cameraIndexCode", ""));
            if (camera == null) return hk("404", "监控点不存在");
            if (camera.get("isOnline").getAsInt() != 1) return hk("500", "监控点不在线");
            String url = stream + "/live/" + camera.get("indexCode").getAsString();
            JsonObject answer = hk("200", "success");
            answer.addProperty("playrealUrl", url);
            JsonObject data = new JsonObject();
            data.addProperty("url", url);
            answer.add("data", data);
            return answer;
        });

        // The recordings of a camera that overlap [beginTime, endTime] (ISO 8601) and their playback address.
        server.route(base + "video/v1/cameras/playbackURLs", request -> {
            JsonObject camera = server.records().first("video_cameras", "indexCode", request.param("cameraIndexCode", ""));
            if (camera == null) return hk("404", "监控点不存在");
            OffsetDateTime begin, end;
            try {
                begin = OffsetDateTime.parse(request.param("beginTime", ""));
                end = OffsetDateTime.parse(request.param("endTime", ""));
            } catch (RuntimeException e) {
                return hk("400", "时间格式错误");
            }
            if (!begin.isBefore(end)) return hk("400", "开始时间须早于结束时间");
            JsonArray list = new JsonArray();
            for (JsonObject r : server.records().where("video_recordings", "cameraIndexCode", camera.get("indexCode").getAsString())) {
                OffsetDateTime from = time(r.get("beginTime").getAsString(), begin);
                OffsetDateTime to = time(r.get("endTime").getAsString(), begin);
                if (from.isBefore(end) && to.isAfter(begin)) {
                    JsonObject segment = new JsonObject();
                    segment.addProperty("beginTime", iso(from));
                    segment.addProperty("endTime", iso(to));
                    segment.addProperty("size", r.get("size").getAsString());
                    list.add(segment);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            if (list.size() > 0) {
                data.addProperty("url", stream + "/playback/" + camera.get("indexCode").getAsString() + "?beginTime="
                        + iso(begin) + "&endTime=" + iso(end));
            }
            JsonObject answer = hk("0", "success");
            answer.add("data", data);
            return answer;
        });

        // A PTZ command (action 0 start, 1 stop) of a camera that can be steered; kept on the camera.
        server.route(base + "video/v1/ptzs/controlling", request -> {
            JsonObject camera = server.records().first("video_cameras", "indexCode", request.param("cameraIndexCode", ""));
            if (camera == null) return hk("404", "监控点不存在");
            if (!camera.get("ptz").getAsBoolean()) return hk("0x02401007", "该监控点不支持云台");
            String command = request.param("command", "");
            String action = request.param("action", "");
            if (!PTZ.contains(command) || !("0".equals(action) || "1".equals(action))) return hk("400", "云台命令错误");
            JsonObject changes = new JsonObject();
            changes.addProperty("ptzCommand", command);
            changes.addProperty("ptzAction", action);
            server.records().update("video_cameras", "indexCode", camera.get("indexCode").getAsString(), changes);
            return hk("0", "success");
        });
    }

    private static JsonObject hk(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** A record's local time ("{today-N} HH:mm:ss") at the offset of the query. */
    private static OffsetDateTime time(String text, OffsetDateTime zoneOf) {
        Matcher m = DAY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            LocalDate day = LocalDate.now().minusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
            m.appendReplacement(sb, day.toString());
        }
        m.appendTail(sb);
        return LocalDateTime.parse(sb.toString(), LOCAL).atOffset(zoneOf.getOffset());
    }

    private static String iso(OffsetDateTime time) {
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
    }
}
