/* Stand-in for Hikvision's RTSP client SDK (not served). There is no native RTSP library here: engines
 * can be created and released; a live stream of an rtsp:// address on the stand-in server (server.host and
 * server.port of the settings, whose video gateway hands out such addresses) starts and hands its callback
 * one stream header (naming the address) and no frames; any other address fails with
 * RTSPCLIENT_NETWORK_FAIL as the last error, as without a device. Playback by time and the controls of a
 * stream are not available. */
package com.hik.mcrsdk.rtsp;

import java.util.HashMap;
import java.util.Map;

public class RtspClient {
    /** Error code: the stream server could not be reached. */
    public static final int RTSPCLIENT_NETWORK_FAIL = 2;
    /** Error code: no such engine or it is not streaming. */
    public static final int RTSPCLIENT_INVALID_ENGINE = 3;

    private static RtspClient instance;
    private final Map<Integer, RtspClientCallback> engines = new HashMap<>();
    private int nextEngine;
    private int lastError;

    public static synchronized RtspClient getInstance() {
        if (instance == null) instance = new RtspClient();
        return instance;
    }

    public synchronized int createRtspClientEngine(RtspClientCallback callback, int transMethod) {
        if (callback == null) return -1;
        int id = nextEngine++;
        engines.put(id, callback);
        return id;
    }

    public synchronized boolean releaseRtspClientEngineer(int engineId) {
        return engines.remove(engineId) != null;
    }

    /** Stream header type of onDataCallBack. */
    public static final int DATATYPE_HEADER = 1;

    public synchronized boolean startRtspProc(final int engineId, String url) {
        final RtspClientCallback callback = engines.get(engineId);
        String server = "rtsp://" + com.rk.android.dongchangfu.http.ServerSettings.get("server.host") + ":"
                + com.rk.android.dongchangfu.http.ServerSettings.get("server.port") + "/";
        if (callback == null || url == null || !url.startsWith(server)) {
            lastError = callback == null ? RTSPCLIENT_INVALID_ENGINE : RTSPCLIENT_NETWORK_FAIL;
            return false;
        }
        final byte[] header = ("stream " + url).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onDataCallBack(engineId, DATATYPE_HEADER, header, header.length, 0, 0, 0);
            }
        }, "rtsp-stand-in").start();
        return true;
    }

    public synchronized boolean playbackByTime(int engineId, String url, String userName, String password,
                                               ABS_TIME startTime, ABS_TIME endTime) {
        lastError = engines.containsKey(engineId) ? RTSPCLIENT_NETWORK_FAIL : RTSPCLIENT_INVALID_ENGINE;
        return false;
    }

    public synchronized boolean stopRtspProc(int engineId) {
        return engines.containsKey(engineId);
    }

    public synchronized boolean pause(int engineId) {
        lastError = RTSPCLIENT_INVALID_ENGINE;
        return false;
    }

    public synchronized boolean resume(int engineId) {
        lastError = RTSPCLIENT_INVALID_ENGINE;
        return false;
    }

    public synchronized boolean playbackFast(int engineId) {
        lastError = RTSPCLIENT_INVALID_ENGINE;
        return false;
    }

    public synchronized boolean playbackSlow(int engineId) {
        lastError = RTSPCLIENT_INVALID_ENGINE;
        return false;
    }

    public synchronized int getLastError() {
        return lastError;
    }
}
