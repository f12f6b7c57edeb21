/*
 * Serializable description of one inspection report: its id, number, name, link and the enterprise
 * code and name it belongs to. Fields are public and the accessors pass values through without
 * checks, so any of them may be null.
 */
package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * 报告实体
 */
public class EntInspectionReport implements Serializable{

	public static final long serialVersionUID = 1908963560677251637L;
	
	public String id;
	/**
	 * 报告编号
	 */
	public String storageNo;
	/**
	 * 报告名称
	 */
	public String storageName;
	/**
	 * 报告URL
	 */
	public String url;
	/**
	 * 企业编码
	 */
	public String entCode;
	/**
	 * 企业名称
	 */
	public String entName;
	
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getEntCode() {
		return entCode;
	}
	public void setEntCode(String entCode) {
		this.entCode = entCode;
	}
	public String getEntName() {
		return entName;
	}
	public void setEntName(String entName) {
		this.entName = entName;
	}
	public String getStorageNo() {
		return storageNo;
	}
	public void setStorageNo(String storageNo) {
		this.storageNo = storageNo;
	}
	public String getStorageName() {
		return storageName;
	}
	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}
	/**
	 * Returned as stored; the URL is not validated or parsed here.
	 */
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

}
