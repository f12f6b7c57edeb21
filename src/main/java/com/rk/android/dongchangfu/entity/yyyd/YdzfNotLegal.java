package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * 描述：违法行为（编号和名称）
 */
public class YdzfNotLegal implements Serializable {

	public static final long serialVersionUID = 1L;

	public String id;
	public String name;

	public YdzfNotLegal(String id, String name) {
		this.id = id;
		this.name = name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/** The choice dialogs list the options by their text. */
	@Override
	public String toString() {
		return name;
	}
}
