/*
 * Serializable record of one enterprise's registration, bank, contact, control and location data,
 * plus a grid name and a UI selection flag. Every field is public and mirrored by a plain getter
 * and setter with no checks or conversion, so a value set either way is read back unchanged.
 * Numeric codes use boxed Integer and Double, so they stay null when never set, while selected is
 * a primitive that starts false.
 */
package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * Default Java serialization applies and no field is transient, so the UI flag selected is written
 * and restored along with the enterprise data.
 */
public class EntChangeHistory implements Serializable{
	
	/**
	 * Fixed version id; serialized instances written with a different id fail to read back with
	 * InvalidClassException.
	 */
	public static final long serialVersionUID = 939180392908886242L;
	/**
	 * Dates here, such as addDate, establishDate and updateDate, are kept as plain strings; no
	 * format is parsed or enforced.
	 */
	public String addDate;
	public String bankName;
	public String bankNum;
	public String businessArea;
	/**
	 * ctrlCategory, ctrlType, entId, flag and ifKeyStone are boxed Integers, so an unset value is
	 * null and unboxing it into an int throws NullPointerException.
	 */
	public Integer ctrlCategory;
	public Integer ctrlType;
	public String director;
	public String directorCode;
	public String email;
	public String entAddress;
	public String entCode;
	public Integer entId;
	public String entName;
	public String environmentalPerson;
	public String establishDate;
	public String evnPeople;
	public String fax;
	public Integer flag;
	public Integer ifKeyStone;
	public String linkTel;
	public String masterDep;
	public String operator;
	public String operatorIp;
	public String personPhoneTel;
	public String personTel;
	public String postAddress;
	public String postCode;
	public String remark;
	public String startWorkDay;
	public String updateDate;
	public String workNumber;
	public String wryCode;
	public String wryEntCode;
	/**
	 * Coordinates as boxed Double; both are null until set, so check before doing arithmetic with
	 * them.
	 */
	public Double xais;
	public Double yais;
	/**
	 * yingYeCode, yingYeStartDate and yingYeEndDate form one group; the dates are strings and no
	 * ordering between start and end is checked.
	 */
	public String yingYeCode;	
	public String yingYeEndDate;
	public String yingYeStartDate;
	/**
	 * Capital is kept as text, not a number, so any parsing or amount formatting is up to callers.
	 */
	public String zhuceCapital;
	public String zhuceCode;
    //企业所在网格名称
	public String flagName;
    public boolean selected;//用于标识此条信息是否被选中
    
	/**
	 * Getters below are in alphabetical order and each returns the field unchanged, including
	 * null.
	 */
	public String getAddDate() {
		return addDate;
	}
	public String getBankName() {
		return bankName;
	}
	public String getBankNum() {
		return bankNum;
	}
	public String getBusinessArea() {
		return businessArea;
	}
	public Integer getCtrlCategory() {
		return ctrlCategory;
	}
	public Integer getCtrlType() {
		return ctrlType;
	}
	public String getDirector() {
		return director;
	}
	public String getDirectorCode() {
		return directorCode;
	}
	public String getEmail() {
		return email;
	}
	public String getEntAddress() {
		return entAddress;
	}
	public String getEntCode() {
		return entCode;
	}
	public Integer getEntId() {
		return entId;
	}
	public String getEntName() {
		return entName;
	}
	public String getEnvironmentalPerson() {
		return environmentalPerson;
	}
	public String getEstablishDate() {
		return establishDate;
	}
	public String getEvnPeople() {
		return evnPeople;
	}
	public String getFax() {
		return fax;
	}
	public Integer getFlag() {
		return flag;
	}
	/**
	 * flagName's getter sits with the other f names; nothing in this class derives it from or ties
	 * it to the numeric flag.
	 */
	public String getFlagName() {
		return flagName;
	}
	public Integer getIfKeyStone() {
		return ifKeyStone;
	}
	public String getLinkTel() {
		return linkTel;
	}
	public String getMasterDep() {
		return masterDep;
	}
	public String getOperator() {
		return operator;
	}
	public String getOperatorIp() {
		return operatorIp;
	}
	public String getPersonPhoneTel() {
		return personPhoneTel;
	}
	public String getPersonTel() {
		return personTel;
	}
	public String getPostAddress() {
		return postAddress;
	}
	public String getPostCode() {
		return postCode;
	}
	public String getRemark() {
		return remark;
	}
	public String getStartWorkDay() {
		return startWorkDay;
	}
	public String getUpdateDate() {
		return updateDate;
	}
	public String getWorkNumber() {
		return workNumber;
	}
	public String getWryCode() {
		return wryCode;
	}
	public String getWryEntCode() {
		return wryEntCode;
	}
	public Double getXais() {
		return xais;
	}
	public Double getYais() {
		return yais;
	}
	public String getYingYeCode() {
		return yingYeCode;
	}
	public String getYingYeEndDate() {
		return yingYeEndDate;
	}
	public String getYingYeStartDate() {
		return yingYeStartDate;
	}
	public String getZhuceCapital() {
		return zhuceCapital;
	}
	public String getZhuceCode() {
		return zhuceCode;
	}
	/**
	 * The boolean property uses the is prefix, so bean-style mappers see it as the property
	 * selected.
	 */
	public boolean isSelected() {
		return selected;
	}
	/**
	 * Setters, also alphabetical, assign the argument as given with no validation; null is
	 * accepted for every reference field.
	 */
	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBankNum(String bankNum) {
		this.bankNum = bankNum;
	}
	public void setBusinessArea(String businessArea) {
		this.businessArea = businessArea;
	}
	public void setCtrlCategory(Integer ctrlCategory) {
		this.ctrlCategory = ctrlCategory;
	}
	public void setCtrlType(Integer ctrlType) {
		this.ctrlType = ctrlType;
	}
	public void setDirector(String director) {
		this.director = director;
	}
	public void setDirectorCode(String directorCode) {
		this.directorCode = directorCode;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setEntAddress(String entAddress) {
		this.entAddress = entAddress;
	}
	public void setEntCode(String entCode) {
		this.entCode = entCode;
	}
	/**
	 * Takes a boxed Integer, so passing null clears the id rather than throwing.
	 */
	public void setEntId(Integer entId) {
		this.entId = entId;
	}
	public void setEntName(String entName) {
		this.entName = entName;
	}
	public void setEnvironmentalPerson(String environmentalPerson) {
		this.environmentalPerson = environmentalPerson;
	}
	public void setEstablishDate(String establishDate) {
		this.establishDate = establishDate;
	}
	public void setEvnPeople(String evnPeople) {
		this.evnPeople = evnPeople;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public void setFlag(Integer flag) {
		this.flag = flag;
	}
	public void setFlagName(String flagName) {
		this.flagName = flagName;
	}
	public void setIfKeyStone(Integer ifKeyStone) {
		this.ifKeyStone = ifKeyStone;
	}
	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}
	public void setMasterDep(String masterDep) {
		this.masterDep = masterDep;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public void setOperatorIp(String operatorIp) {
		this.operatorIp = operatorIp;
	}
	public void setPersonPhoneTel(String personPhoneTel) {
		this.personPhoneTel = personPhoneTel;
	}
	public void setPersonTel(String personTel) {
		this.personTel = personTel;
	}
	public void setPostAddress(String postAddress) {
		this.postAddress = postAddress;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Only toggles the selection marker; no other field changes.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public void setStartWorkDay(String startWorkDay) {
		this.startWorkDay = startWorkDay;
	}
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	public void setWorkNumber(String workNumber) {
		this.workNumber = workNumber;
	}
	public void setWryCode(String wryCode) {
		this.wryCode = wryCode;
	}
	public void setWryEntCode(String wryEntCode) {
		this.wryEntCode = wryEntCode;
	}
	/**
	 * xais and yais are set independently; nothing keeps the pair consistent.
	 */
	public void setXais(Double xais) {
		this.xais = xais;
	}
	public void setYais(Double yais) {
		this.yais = yais;
	}
	public void setYingYeCode(String yingYeCode) {
		this.yingYeCode = yingYeCode;
	}
	public void setYingYeEndDate(String yingYeEndDate) {
		this.yingYeEndDate = yingYeEndDate;
	}
	public void setYingYeStartDate(String yingYeStartDate) {
		this.yingYeStartDate = yingYeStartDate;
	}
	public void setZhuceCapital(String zhuceCapital) {
		this.zhuceCapital = zhuceCapital;
	}
	public void setZhuceCode(String zhuceCode) {
		this.zhuceCode = zhuceCode;
	}
   
}
