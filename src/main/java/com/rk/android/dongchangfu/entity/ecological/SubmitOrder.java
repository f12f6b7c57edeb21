/*
 * Serializable triple of name, serial number and time, set together by the only constructor and
 * changeable afterwards through setters. Code that builds an instance must supply all three values
 * at once.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class SubmitOrder implements Serializable {

	public String name;
	public String sn;
	public String time;
	
	public SubmitOrder(String name, String sn, String time) {
		super();
		this.name = name;
		this.sn = sn;
		this.time = time;
	}

	public String getName() {
		return name;
	}

	public String getSn() {
		return sn;
	}

	public String getTime() {
		return time;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
