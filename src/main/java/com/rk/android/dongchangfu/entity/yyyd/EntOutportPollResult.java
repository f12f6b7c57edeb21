package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：按类型分组的污染物
 */
public class EntOutportPollResult implements Serializable {

	public static final long serialVersionUID = 1L;

	public String type;
	public List<EntPoll> data;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public List<EntPoll> getData() {
		return data;
	}
	public void setData(List<EntPoll> data) {
		this.data = data;
	}
}
