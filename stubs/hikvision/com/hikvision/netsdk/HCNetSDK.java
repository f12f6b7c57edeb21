/* Stand-in for the Hikvision device network SDK (HCNetSDK; vendor jar and native libraries, not served).
 * There is no device and no native library here: the SDK initialises, but logging in to a device and
 * searching its recordings fail, with NET_DVR_NETWORK_FAIL_CONNECT as the last error. */
package com.hikvision.netsdk;

public class HCNetSDK {
    public static final int NET_DVR_FILE_SUCCESS = 1000;
    public static final int NET_DVR_FILE_NOFIND = 1001;
    public static final int NET_DVR_ISFINDING = 1002;
    public static final int NET_DVR_NOMOREFILE = 1003;
    /** Error code: the device could not be reached. */
    public static final int NET_DVR_NETWORK_FAIL_CONNECT = 7;

    private static HCNetSDK instance;
    private int lastError;

    public static synchronized HCNetSDK getInstance() {
        if (instance == null) instance = new HCNetSDK();
        return instance;
    }

    public boolean NET_DVR_Init() {
        lastError = 0;
        return true;
    }

    /** SDK version number (major in the high 16 bits). */
    public int NET_DVR_GetSDKVersion() {
        return 0x00050000;
    }

    public int NET_DVR_GetLastError() {
        return lastError;
    }

    /** No device can be reached: returns -1. */
    public int NET_DVR_Login_V30(String ip, int port, String userName, String password,
                                 NET_DVR_DEVICEINFO_V30 deviceInfo) {
        lastError = NET_DVR_NETWORK_FAIL_CONNECT;
        return -1;
    }

    /** No device is logged in: returns -1. */
    public int NET_DVR_FindFile_V30(int userId, NET_DVR_FILECOND findCond) {
        lastError = NET_DVR_NETWORK_FAIL_CONNECT;
        return -1;
    }

    public int NET_DVR_FindNextFile_V30(int findHandle, NET_DVR_FINDDATA_V30 findData) {
        lastError = NET_DVR_NETWORK_FAIL_CONNECT;
        return NET_DVR_NOMOREFILE;
    }

    public boolean NET_DVR_FindClose_V30(int findHandle) {
        return findHandle >= 0;
    }
}
