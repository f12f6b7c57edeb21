/*
 * Serializable holder for one recorded location, with its coordinates and time kept as strings.
 */
package com.rk.android.dongchangfu.keep_alive;

import java.io.Serializable;

public class GpsPoint implements Serializable{
	/**
	 * Fixed so that serialized instances stay readable across compatible class changes.
	 */
	public static final long serialVersionUID = 8267107998125770749L;
	public String latitude;//纬度
	/**
	 * LocationService fills this with the device clock in Unix seconds, not with the fix time.
	 */
	public String locTime;//位置上报时间
	public String longitude;//经度

	public String getLatitude() {
		return latitude;
	}
	public String getLocTime() {
		return locTime;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLocTime(String locTime) {
		this.locTime = locTime;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

}
