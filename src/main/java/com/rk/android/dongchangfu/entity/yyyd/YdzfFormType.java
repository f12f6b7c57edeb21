package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * 描述：检查表单项（编号和名称）
 */
public class YdzfFormType implements Serializable {

	public static final long serialVersionUID = 1L;

	public String id;
	public String name;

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
}
