/*
 * Pairs a menu name with an int count, dataSize, both set through the constructor; getName returns
 * "" when name is null.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class TaskMenu implements Serializable {
	public static final long serialVersionUID = -2634346128806470515L;
	
	/**
	 * The only constructor, so every TaskMenu needs a name and a size; the name may be null.
	 */
	public TaskMenu(String name,int size) {
		this.name = name;
		this.dataSize = size;
	}

	/**
	 * 菜单名称
	 */
	public String name;

	public String getName() {
		return name == null ? "" : name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public int getDataSize() {
		return dataSize;
	}

	public void setDataSize(int size) {
		dataSize = size; 
	}
	
	public int dataSize;
}
