package app.sdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model.MediaEntry;
import app.model.ProblemDetail;
import app.model.TimeSpan;
import app.util.AppUtils2;

/**
 * Queries of the Hikvision VMS (resource tree and recordings), asked of the video platform's gateway
 * (AppUtils2.postRequest): the tree's regions, the cameras under a region, a camera's recordings.
 */
public class VmsManager {
    private static VmsManager instance;

    public static synchronized VmsManager getInstance() {
        if (instance == null) {
            instance = new VmsManager();
        }
        return instance;
    }

    /**
     * Children of parentNode in the resource tree (the top regions for null): its regions (type "1"),
     * then its cameras (type "0", status 1 when offline), one level deeper (count). Empty when the
     * node has none or the query fails.
     */
    public List<ProblemDetail> queryChildren(String category, String keyword, ProblemDetail parentNode) {
        List<ProblemDetail> children = new ArrayList<>();
        String code = parentNode == null || parentNode.media == null ? "" : parentNode.media.code;
        int depth = parentNode == null ? 0 : parentNode.count + 1;
        Map<String, String> params = new HashMap<>();
        params.put("parentIndexCode", code);
        JSONObject regions = data(AppUtils2.postRequest("/artemis/api/resource/v1/regions/subRegions", params), "0");
        JSONArray list = regions == null ? null : regions.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject region = list.optJSONObject(i);
            children.add(node(region.optString("name"), region.optString("indexCode"), "1", 0, depth));
        }
        if (parentNode != null) {
            params.clear();
            params.put("start", "0");
            params.put("size", "1000");
            params.put("treeNode", code);
            String reply = AppUtils2.postRequest("/artemis/api/common/v1/remoteControlUnitRestService/findCameraInfoPageByTreeNode", params);
            JSONArray cameras = null;
            try {
                JSONObject json = new JSONObject(reply);
                cameras = "200".equals(json.optString("code")) ? json.optJSONArray("data") : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 0; cameras != null && i < cameras.length(); i++) {
                JSONObject camera = cameras.optJSONObject(i);
                children.add(node(camera.optString("name"), camera.optString("indexCode"), "0", camera.optInt("isOnline") == 1 ? 0 : 1, depth));
            }
        }
        return children;
    }

    /**
     * Recordings of the camera between beginTime and endTime (epoch ms); null when the query fails.
     */
    public List<TimeSpan> queryRecordings(String cameraId, int storageType, int recordType, long beginTime, long endTime, int queryType) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.CHINA);
        Map<String, String> params = new HashMap<>();
        params.put("cameraIndexCode", cameraId);
        params.put("beginTime", iso.format(new Date(beginTime)));
        params.put("endTime", iso.format(new Date(endTime)));
        params.put("recordLocation", String.valueOf(storageType));
        params.put("protocol", "rtsp");
        JSONObject data = data(AppUtils2.postRequest("/artemis/api/video/v1/cameras/playbackURLs", params), "0");
        if (data == null) {
            return null;
        }
        List<TimeSpan> recordings = new ArrayList<>();
        JSONArray list = data.optJSONArray("list");
        try {
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject segment = list.getJSONObject(i);
                TimeSpan span = new TimeSpan();
                span.start = iso.parse(segment.getString("beginTime")).getTime();
                span.end = iso.parse(segment.getString("endTime")).getTime();
                span.label = segment.optString("size");
                recordings.add(span);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return recordings;
    }

    /** The data of a gateway reply whose code is okCode, null for any other reply. */
    private static JSONObject data(String reply, String okCode) {
        try {
            JSONObject json = new JSONObject(reply);
            return okCode.equals(json.optString("code")) ? json.optJSONObject("data") : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static ProblemDetail node(String name, String code, String type, int status, int depth) {
        ProblemDetail node = new ProblemDetail();
        node.label = name;
        node.type = type;
        node.status = status;
        node.count = depth;
        node.media = new MediaEntry();
        node.media.code = code;
        node.media.title = name;
        return node;
    }
}
