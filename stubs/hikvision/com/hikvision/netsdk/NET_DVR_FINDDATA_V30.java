/* Stand-in for the Hikvision device network SDK (not served): one recording found by a search. */
package com.hikvision.netsdk;

public class NET_DVR_FINDDATA_V30 {
    public byte[] sFileName = new byte[100];
    public NET_DVR_TIME struStartTime = new NET_DVR_TIME();
    public NET_DVR_TIME struStopTime = new NET_DVR_TIME();
    public int dwFileSize;
    public byte[] sCardNum = new byte[32];
    public byte byLocked;
    public byte byFileType;
    public byte[] byRes = new byte[2];
}
