/* Stand-in for Tencent TRTC's cloud object (the real SDK needs its native libraries and Tencent's servers): a
 * room's presence is kept by the video service under base.trtc of assets/server.properties (room/enter checks the
 * user's signature and answers the members already in the room, room/members, room/exit). No audio or video is
 * sent; a view shows a user's picture as its tag, and a snapshot is that view drawn. Events reach the listener on
 * the main thread; the members are asked again every few seconds while in the room. */
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class TRTCCloud {
    static final long MEMBERS_EVERY_MS = 3000;
    private static TRTCCloud instance;

    private final String service;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private final Set<String> remote = new LinkedHashSet<>();
    private final Map<String, TXCloudVideoView> views = new LinkedHashMap<>();

    private TRTCCloud(Context context) {
        Properties settings = new Properties();
        try (InputStream in = context.getAssets().open("server.properties")) {
            settings.load(in);
        } catch (Exception e) {
            // without settings every call fails as without a network
        }
        service = settings.getProperty("base.trtc", "").trim();
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud(context.getApplicationContext());
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) instance.main.removeCallbacksAndMessages(null);
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(final TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        new Thread(() -> {
            JSONObject answer = call("room/enter", params.roomId, params.userId, "sdkAppId=" + params.sdkAppId + "&userSig=" + encode(params.userSig));
            main.post(() -> {
                if (listener == null) return;
                int code = answer == null ? -3301 : answer.optInt("code", -3301);
                if (code != 0) {
                    listener.onEnterRoom(code);
                    listener.onError(code, answer == null ? "网络连接失败" : answer.optString("message"), null);
                    return;
                }
                room = params;
                listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
                members(answer.optJSONArray("members"));
                main.postDelayed(this::poll, MEMBERS_EVERY_MS);
            });
        }).start();
    }

    public void exitRoom() {
        final TRTCCloudDef.TRTCParams left = room;
        room = null;
        main.removeCallbacksAndMessages(null);
        new Thread(() -> {
            if (left != null) call("room/exit", left.roomId, left.userId, "");
            main.post(() -> {
                remote.clear();
                views.clear();
                if (listener != null) listener.onExitRoom(0);
            });
        }).start();
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        show(null, view);
    }

    public void stopLocalPreview() {
        views.remove(null);
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        show(userId, view);
    }

    public void stopRemoteView(String userId) {
        views.remove(userId);
    }

    /** The picture of a user (null: the local one) as its view shows it now; null when nobody's view is shown. */
    public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener snapshot) {
        TXCloudVideoView view = views.get(userId);
        Bitmap bitmap = null;
        if (view != null) {
            bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        final Bitmap picture = bitmap;
        main.post(() -> snapshot.onSnapshotComplete(picture));
    }

    private void show(String userId, TXCloudVideoView view) {
        views.put(userId, view);
        view.setTag(userId == null ? "local" : userId);
    }

    /** Reports who came and who went since the last answer. */
    private void members(JSONArray members) {
        if (members == null || listener == null || room == null) return;
        Set<String> now = new LinkedHashSet<>();
        for (int i = 0; i < members.length(); i++) {
            if (!members.optString(i).equals(room.userId)) now.add(members.optString(i));
        }
        for (String gone : new LinkedHashSet<>(remote)) {
            if (!now.contains(gone)) {
                remote.remove(gone);
                views.remove(gone);
                listener.onRemoteUserLeaveRoom(gone, 0);
            }
        }
        for (String came : now) {
            if (remote.add(came)) {
                listener.onRemoteUserEnterRoom(came);
                listener.onUserVideoAvailable(came, true);
            }
        }
    }

    private void poll() {
        final TRTCCloudDef.TRTCParams current = room;
        if (current == null) return;
        new Thread(() -> {
            JSONObject answer = call("room/members", current.roomId, current.userId, "");
            main.post(() -> {
                if (room != current) return;
                if (answer != null) members(answer.optJSONArray("members"));
                main.postDelayed(this::poll, MEMBERS_EVERY_MS);
            });
        }).start();
    }

    private JSONObject call(String path, int roomId, String userId, String more) {
        try {
            URL url = new URL(service + path + "?roomId=" + roomId + "&userId=" + encode(userId) + (more.isEmpty() ? "" : "&" + more));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                String text = out.toString("UTF-8").trim();
                return text.startsWith("[") ? new JSONObject().put("members", new JSONArray(text)) : new JSONObject(text);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
