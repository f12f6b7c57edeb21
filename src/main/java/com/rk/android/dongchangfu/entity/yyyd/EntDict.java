/*
 * Serializable bundle of eight lookup lists, holding CompanyScope, CompanyType, CtrlCategory,
 * CtrlType, Industry, Kind, Regist and Subjection entries. Each list is a public field with a
 * plain getter and setter that hand over the same list reference, so a caller that mutates a
 * returned list changes the one held here.
 */
package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;
import java.util.List;

import com.rk.android.module_yingji.ui.ent.entity.Kind;
import com.rk.android.module_yingji.ui.ent.entity.Regist;

/**
 * All eight lists stay null until set, so readers must check for null before iterating.
 */
public class EntDict implements Serializable {

	/**
	 * Serializing an instance writes the lists too, so every element must itself be Serializable
	 * or writeObject throws NotSerializableException.
	 */
	public static final long serialVersionUID = 3952067997486838634L;
	
	/**
	 * 企业规模
	 */
	public List<CompanyScope> companyScopeList;
	/**
	 * 行业类型
	 */
	public List<CompanyType> companyTypeList;
	/**
	 * 控制类别
	 */
	public List<CtrlCategory> ctrlCategoryList;
	/**
	 * 控制类型
	 */
	public List<CtrlType> ctrlTypeList;
	/**
	 * 重点行业
	 */
	public List<Industry> industryList;
	/**
	 * 性质
	 */
	public List<Kind> kindList;
	/**
	 * 企业登记注册类型
	 */
	public List<Regist> registList;
	/**
	 * 隶属关系
	 */
	public List<Subjection> subjectionList;

	public List<CompanyScope> getCompanyScopeList() {
		return companyScopeList;
	}

	public List<CompanyType> getCompanyTypeList() {
		return companyTypeList;
	}

	public List<CtrlCategory> getCtrlCategoryList() {
		return ctrlCategoryList;
	}

	public List<CtrlType> getCtrlTypeList() {
		return ctrlTypeList;
	}

	public List<Industry> getIndustryList() {
		return industryList;
	}

	/**
	 * Kind and Regist are imported from a separate module's entity package, while the other
	 * element types come from this package.
	 */
	public List<Kind> getKindList() {
		return kindList;
	}

	public List<Regist> getRegistList() {
		return registList;
	}

	public List<Subjection> getSubjectionList() {
		return subjectionList;
	}

	public void setCompanyScopeList(List<CompanyScope> companyScopeList) {
		this.companyScopeList = companyScopeList;
	}

	public void setCompanyTypeList(List<CompanyType> companyTypeList) {
		this.companyTypeList = companyTypeList;
	}

	public void setCtrlCategoryList(List<CtrlCategory> ctrlCategoryList) {
		this.ctrlCategoryList = ctrlCategoryList;
	}

	public void setCtrlTypeList(List<CtrlType> ctrlTypeList) {
		this.ctrlTypeList = ctrlTypeList;
	}

	public void setIndustryList(List<Industry> industryList) {
		this.industryList = industryList;
	}

	public void setKindList(List<Kind> kindList) {
		this.kindList = kindList;
	}

	public void setRegistList(List<Regist> registList) {
		this.registList = registList;
	}

	public void setSubjectionList(List<Subjection> subjectionList) {
		this.subjectionList = subjectionList;
	}

}
