package com.rk.android.module.grid.entity;

import java.io.Serializable;
import java.util.List;

import com.rk.android.dongchangfu.entity.ecological.JcParam;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Any field
 * change stops older serialized instances from deserializing.
 */
public class StationData implements Serializable {
	public String eventId;
	public String stationCode;
	public String stationName;
	public String distance;
	public String dataTime;
	public List<JcParam> signalList;

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getDataTime() {
		return dataTime;
	}

	public void setDataTime(String  dataTime) {
		this.dataTime = dataTime;
	}

	public String getStationCode() {
		return stationCode;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * May return null; no empty-list fallback is applied here.
	 */
	public List<JcParam> getSignalList() {
		return signalList;
	}

	public void setSignalList(List<JcParam> signalList) {
		this.signalList = signalList;
	}
}
