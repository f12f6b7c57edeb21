package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * 描述：排放方式
 */
public class EntOutportWay implements Serializable {

	public static final long serialVersionUID = 1L;

	public String outportWayCode;
	public String outportWayName;
	public boolean checked;

	public EntOutportWay() {
	}
	public EntOutportWay(String outportWayCode, String outportWayName) {
		this.outportWayCode = outportWayCode;
		this.outportWayName = outportWayName;
	}
	public String getOutportWayCode() {
		return outportWayCode;
	}
	public void setOutportWayCode(String outportWayCode) {
		this.outportWayCode = outportWayCode;
	}
	public String getOutportWayName() {
		return outportWayName;
	}
	public void setOutportWayName(String outportWayName) {
		this.outportWayName = outportWayName;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
