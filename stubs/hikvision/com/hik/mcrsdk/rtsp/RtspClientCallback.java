/* Stand-in for Hikvision's RTSP client SDK (not served): receives stream data and messages. */
package com.hik.mcrsdk.rtsp;

public interface RtspClientCallback {
    void onDataCallBack(int engineId, int dataType, byte[] data, int size, int mediaType, int frameNum,
                        int timeStamp);

    void onMessageCallBack(int engineId, int msgType, int msgCode, int resHandle, int sequence);
}
