/*
 * Serializable record whose fields are all Strings, including numeric-looking ones such as
 * downCount, fileSize, verCode and proxyPort, which callers must parse themselves. Each field has
 * a getter and setter that pass the value through unchanged, with no default for unset fields. No
 * serialVersionUID is declared, so the JVM derives one from the class shape and any member change
 * alters it.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class Updata implements Serializable{
	public String apWap;
	public String savPath; // 保存路径
	public String activityName;
	public String appDesc;
	public String appIcon;
	public String appName;

	public String appPath;
	public String appType;
	public String creDate;
	/**
	 * Held as text; arithmetic on it needs parsing first, and parsing an empty or null value
	 * throws.
	 */
	public String downCount;
	public String entId;
	public String fileSize;
	public String flag;
	public String id;
	/**
	 * The trailing underscore is required because package is a reserved word in Java, so any
	 * mapping that uses a key named package must be told about this field name.
	 */
	public String package_;
	public String providerId;
	public String proxyPort;
	/**
	 * Compared as text, "10" sorts before "9", so convert to a number before any version
	 * comparison.
	 */
	public String verCode;
	public String verNm;

	/**
	 * Getters return null for unset fields; none of them substitutes an empty string.
	 */
	public String getActivityName() {
		return activityName;
	}

	public String getApWap() {
		return apWap;
	}

	public String getAppDesc() {
		return appDesc;
	}

	public String getAppIcon() {
		return appIcon;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppPath() {
		return appPath;
	}

	public String getAppType() {
		return appType;
	}

	public String getCreDate() {
		return creDate;
	}

	public String getDownCount() {
		return downCount;
	}

	public String getEntId() {
		return entId;
	}

	public String getFileSize() {
		return fileSize;
	}

	public String getFlag() {
		return flag;
	}

	public String getId() {
		return id;
	}

	public String getPackage_() {
		return package_;
	}

	public String getProviderId() {
		return providerId;
	}

	public String getProxyPort() {
		return proxyPort;
	}

	public String getSavPath() {
		return savPath;
	}

	public String getVerCode() {
		return verCode;
	}

	public String getVerNm() {
		return verNm;
	}

	/**
	 * Setters store the given value directly, null included, with no trimming or check.
	 */
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setApWap(String apWap) {
		this.apWap = apWap;
	}

	public void setAppDesc(String appDesc) {
		this.appDesc = appDesc;
	}

	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppPath(String appPath) {
		this.appPath = appPath;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public void setCreDate(String creDate) {
		this.creDate = creDate;
	}

	public void setDownCount(String downCount) {
		this.downCount = downCount;
	}

	public void setEntId(String entId) {
		this.entId = entId;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPackage_(String package_) {
		this.package_ = package_;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public void setProxyPort(String proxyPort) {
		this.proxyPort = proxyPort;
	}

	public void setSavPath(String savPath) {
		this.savPath = savPath;
	}

	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}

	public void setVerNm(String verNm) {
		this.verNm = verNm;
	}

}
