package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * 描述：排口污染物
 * Two polls are the same when their codes are the same, so a selection list finds a poll
 * that was loaded again.
 */
public class EntPoll implements Serializable {

	public static final long serialVersionUID = 1L;

	public String id;
	public String pollCode;
	public String pollName;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPollCode() {
		return pollCode;
	}
	public void setPollCode(String pollCode) {
		this.pollCode = pollCode;
	}
	public String getPollName() {
		return pollName;
	}
	public void setPollName(String pollName) {
		this.pollName = pollName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof EntPoll)) return false;
		EntPoll other = (EntPoll) o;
		String a = pollCode != null ? pollCode : pollName;
		String b = other.pollCode != null ? other.pollCode : other.pollName;
		return a != null && a.equals(b);
	}

	@Override
	public int hashCode() {
		String a = pollCode != null ? pollCode : pollName;
		return a == null ? 0 : a.hashCode();
	}
}
