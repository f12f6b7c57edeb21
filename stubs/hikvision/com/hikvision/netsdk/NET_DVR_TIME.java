/* Stand-in for the Hikvision device network SDK (not served): a date and time of the device. */
package com.hikvision.netsdk;

public class NET_DVR_TIME {
    public int dwYear;
    public int dwMonth;
    public int dwDay;
    public int dwHour;
    public int dwMinute;
    public int dwSecond;

    public String ToString() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                dwYear, dwMonth, dwDay, dwHour, dwMinute, dwSecond);
    }
}
