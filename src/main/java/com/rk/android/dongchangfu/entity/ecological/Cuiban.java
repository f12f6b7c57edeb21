/*
 * Carries a boolean updateResult, which is false unless set, and a message string. Unlike
 * DoResult, the result here is already a boolean rather than text.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class Cuiban implements Serializable{

	public boolean updateResult;
	public String msg;

	public String getMsg() {
		return msg;
	}

	public boolean isUpdateResult() {
		return updateResult;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUpdateResult(boolean updateResult) {
		this.updateResult = updateResult;
	}
	
}
