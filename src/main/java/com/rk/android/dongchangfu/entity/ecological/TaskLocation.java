/*
 * Serializable location record for a monitoring site, with plain getters and setters that pass
 * values through unchanged. The numeric fields use boxed Double and Integer, so any of them may be
 * null until set.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

/**
 * 生态问题 二级信息
 */
public class TaskLocation implements Serializable {

	/**
	 * Declared explicitly so the serialized form does not depend on the JVM-derived value, which
	 * would change with any member edit.
	 */
	public static final long serialVersionUID = -533635145252802397L;

	public String gisCode; // 网格号

	public String siteArea; // 区域
	public String siteId; // 监测点id
	public Double siteLat; // 监测点纬度
	public Double siteLong; // 监测点经度

	public Double siteLradius; // 监测点范围
	public Integer siteType; // 监测点类型 分类
	public Integer sitelevel; // 监测点等级 分级

	public String getGisCode() {
		return gisCode;
	}

	public String getSiteArea() {
		return siteArea;
	}

	public String getSiteId() {
		return siteId;
	}

	/**
	 * Returns the boxed value directly; unboxing a null siteLat or siteLong into a double throws
	 * NullPointerException.
	 */
	public Double getSiteLat() {
		return siteLat;
	}

	public Double getSiteLong() {
		return siteLong;
	}

	public Double getSiteLradius() {
		return siteLradius;
	}

	/**
	 * Type and level are Integer, so compare them with equals or after null-checked unboxing, not
	 * with == on the boxed objects.
	 */
	public Integer getSiteType() {
		return siteType;
	}

	public Integer getSitelevel() {
		return sitelevel;
	}

	public void setGisCode(String gisCode) {
		this.gisCode = gisCode;
	}

	public void setSiteArea(String siteArea) {
		this.siteArea = siteArea;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public void setSiteLat(Double siteLat) {
		this.siteLat = siteLat;
	}

	public void setSiteLong(Double siteLong) {
		this.siteLong = siteLong;
	}

	public void setSiteLradius(Double siteLradius) {
		this.siteLradius = siteLradius;
	}

	public void setSiteType(Integer siteType) {
		this.siteType = siteType;
	}

	public void setSitelevel(Integer sitelevel) {
		this.sitelevel = sitelevel;
	}

}
