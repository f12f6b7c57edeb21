/*
 * Serializable wrapper around a single int count, workNum, which reads 0 until set.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class TaskNum implements Serializable {

	public int workNum;

	public int getWorkNum() {
		return workNum;
	}

	public void setWorkNum(int workNum) {
		this.workNum = workNum;
	}
}
