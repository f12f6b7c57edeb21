package com.rk.android.hkvideo;

/**
 * 视频流格式转换工具类
 */
public class HikMediaTransform {

    static {

        // Both libraries load once when the class is first initialized. If either is missing, an
        // UnsatisfiedLinkError is thrown, and startTransform cannot be called.
        System.loadLibrary("SystemTransform");
        System.loadLibrary("HikMediaTransform");
    }

    /**
     * @param srcUrl        RTSP视频流地址（海康平台里的预览地址）
     * @param dstUrl        存放路径或推流地址，本地存放时记得加上后缀 .m3u8
     * @param rate          M3U8文件更新频率
     * @param authCode      授权码
     * @param multicast     是否组播
     * @param multicastAddr 组播地址
     * @param udpPort       UDP端口号
     * @param multicastLoop 组播回环
     * @param transType     TS切片存放类型
     * @return 0成功，其他失败
     */
    public static native int startTransform(String srcUrl, String dstUrl, int rate, int authCode, int multicast,
            int multicastAddr, int udpPort, int multicastLoop, int transType);
}
