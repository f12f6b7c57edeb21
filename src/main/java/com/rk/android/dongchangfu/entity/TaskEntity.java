/*
 * Holds one page of MyEvent results together with paging and ordering fields: page number and
 * size, order and orderBy, two totals and autoCount. The String getters and getResult replace null
 * with an empty value, while the int and boolean fields read 0 and false until set.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskEntity implements Serializable {

	public static final long serialVersionUID = -6917249993228120318L;
	public String order;
	public String orderBy;
	public int pageNo;
	public int pageSize;
	public List<MyEvent> result;
	public int totalCount;
	public int totalSize;
	public boolean autoCount;
	public String getOrder() {
		return order == null ? "" : order;
	}
	public String getOrderBy() {
		return orderBy == null ? "" : orderBy;
	}
	public int getPageNo() {
		return pageNo;
	}
	public int getPageSize() {
		return pageSize;
	}
	/**
	 * When result is null, each call returns a new empty list that is not stored, so items added
	 * to it are lost; use setResult to attach a list.
	 */
	public List<MyEvent> getResult() {
		return result == null ? new ArrayList<MyEvent>() : result;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public int getTotalSize() {
		return totalSize;
	}
	public boolean isAutoCount() {
		return autoCount;
	}
	public void setAutoCount(boolean autoCount) {
		this.autoCount = autoCount;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public void setResult(List<MyEvent> result) {
		this.result = result;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}
	
	
}
