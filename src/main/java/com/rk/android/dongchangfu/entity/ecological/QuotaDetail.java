/*
 * Holds one town's result for an assessment indicator: period, indicator name, unit, completion,
 * completion percentage and two rankings. Every field is a String and each accessor passes it
 * through unchanged, so unlike Quota a missing value comes back as null and numbers are never
 * parsed or formatted here. No serialVersionUID is declared, so the serialized form depends on the
 * computed class id.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

/**
 * 考核指标详情
 */
public class QuotaDetail implements Serializable {

	public String id;
	public String time;// 时间
	public String quarter;// 季度
	public String quota;// 环保指标名称
	public String unit;// 单位
	public String town;// 街道
	public String complete;// 完成情况
	/**
	 * Stored as text; whether it carries a percent sign or digits only is decided by whoever fills
	 * it.
	 */
	public String percentage;// 完成百分比
	public String sortAbsolutely;// 绝对值排名
	public String sortIncrease;// 同比增长排名

	public String getComplete() {
		return complete;
	}

	public String getId() {
		return id;
	}

	public String getPercentage() {
		return percentage;
	}

	public String getQuarter() {
		return quarter;
	}

	public String getQuota() {
		return quota;
	}

	public String getSortAbsolutely() {
		return sortAbsolutely;
	}

	public String getSortIncrease() {
		return sortIncrease;
	}

	public String getTime() {
		return time;
	}

	public String getTown() {
		return town;
	}

	public String getUnit() {
		return unit;
	}

	public void setComplete(String complete) {
		this.complete = complete;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public void setQuarter(String quarter) {
		this.quarter = quarter;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public void setSortAbsolutely(String sortAbsolutely) {
		this.sortAbsolutely = sortAbsolutely;
	}

	public void setSortIncrease(String sortIncrease) {
		this.sortIncrease = sortIncrease;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
