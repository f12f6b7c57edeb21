/*
 * Describes one grid menu cell: icon and background as int values, a name, a description, a number
 * and a list of choice labels. The constructors each fill a different subset, and any field they
 * skip keeps its Java default, 0 for the ints and null for the strings and the array.
 */
package com.rk.android.library.entity;

import java.io.Serializable;

/**
 * 九宫格资源实体类
 * 
 */

public class MenuEntity implements Serializable {

	public static final long serialVersionUID = -7190147465967459033L;
	public int ico; // 图标
	public int bg; // 背景
	public String name; // 名称
	public String desc; // 描述
	public int num; // 数字标识
	/**
	 * The array is stored and returned as the same reference, so changes made through the array
	 * from getListElements show up in this entity.
	 */
	public String[] listElements; // RadioButton 列表元素
	
	public MenuEntity() {
		super();
	}

	public int getBg() {
		return bg;
	}

	public String getDesc() {
		return desc;
	}

	public int getIco() {
		return ico;
	}

	public String[] getListElements() {
		return listElements;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public void setBg(int bg) {
		this.bg = bg;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setIco(int ico) {
		this.ico = ico;
	}

	public void setListElements(String[] listElements) {
		this.listElements = listElements;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public MenuEntity(int ico, String name) {
		super();
		this.ico = ico;
		this.name = name;
	}

	/**
	 * Unlike the two-argument form, this one sets bg rather than ico, so ico stays 0.
	 */
	public MenuEntity(int bg , String name, String desc) {
		super();
		this.bg = bg;
		this.name = name;
		this.desc = desc;
	}

	public MenuEntity(int ico, String name, int bg, String desc) {
		super();
		this.ico = ico;
		this.name = name;
		this.bg = bg;
		this.desc = desc;
	}
	
	

}
