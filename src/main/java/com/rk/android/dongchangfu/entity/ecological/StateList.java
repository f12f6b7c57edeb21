/*
 * Serializable group of state entries for one device, identified by its code, name and serial
 * number. The single constructor sets all four fields, and the item list is read through a getter
 * that never returns null.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StateList implements Serializable {

	public static final long serialVersionUID = -5491553407321412491L;
	
	public String deviceCode;//设备编码
	public String deviceName;//设备名称
	public String deviceSn;//设备编号
	public List<StateEntity> items;
	
	public StateList(String deviceCode, String deviceName, String deviceSn, List<StateEntity> items) {
		super();
		this.deviceCode = deviceCode;
		this.deviceName = deviceName;
		this.deviceSn = deviceSn;
		this.items = items;
	}
	public String getDeviceCode() {
		return deviceCode;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public String getDeviceSn() {
		return deviceSn;
	}
	/**
	 * A null list is replaced by a new empty ArrayList that is stored in the field, so entries a
	 * caller adds to the returned list stay in this object, and later calls return that same list.
	 */
	public List<StateEntity> getItems() {
		if (items == null) {
			items = new ArrayList<StateEntity>();
		}
		return items;
	}
	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public void setDeviceSn(String deviceSn) {
		this.deviceSn = deviceSn;
	}
	public void setItems(List<StateEntity> items) {
		this.items = items;
	}
}
