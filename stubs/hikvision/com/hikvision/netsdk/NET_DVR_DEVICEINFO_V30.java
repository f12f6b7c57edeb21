/* Stand-in for the Hikvision device network SDK (not served): device information filled in at login. */
package com.hikvision.netsdk;

public class NET_DVR_DEVICEINFO_V30 {
    public byte[] sSerialNumber = new byte[48];
    public byte byChanNum;
    public byte byStartChan;
}
