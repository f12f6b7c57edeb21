/*
 * Serializable holder pairing an id with a name, plus a legality flag, a task-company state number
 * and a list of YdzfFormType entries; all fields are public and also reachable through plain
 * getters and setters.
 */
package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：通用的ID和名字的实体类
 * 
 */
public class CommonEntity implements Serializable {

	public static final long serialVersionUID = -4924850396807362945L;
	
	public String id;
	public String name;
	public boolean isLegal;
	public List<YdzfFormType> list;
	public boolean isLegal() {
		return isLegal;
	}
	public void setLegal(boolean isLegal) {
		this.isLegal = isLegal;
	}
	public List<YdzfFormType> getList() {
		return list;
	}
	public void setList(List<YdzfFormType> list) {
		this.list = list;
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
	public CommonEntity(String id, String name) {
		this.id = id;
		this.name = name;
	}
	public int getTaskCompanyState() {
		return taskCompanyState;
	}
	public void setTaskCompanyState(int taskCompanyState) {
		this.taskCompanyState = taskCompanyState;
	}

	/**
	 * Declared after its accessors but an ordinary instance field; it is 0 until
	 * setTaskCompanyState is called, and the no-arg constructor leaves it there.
	 */
	public int taskCompanyState;

	public CommonEntity() {
	}

}
