/*
 * Serializable record tied to a basic-info entry, holding income, profit, tax payment and product
 * yield with their growth figures, plus creator, department, verification and creation date
 * fields. Every value, the figures included, is a String, so any arithmetic or formatting needs
 * parsing by the caller. Only the getters for createTime, verifyStatus and verifyUserId replace
 * null with ""; the rest return fields as stored. The 18-argument constructor sets every field
 * except createTime and isDelete.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class YueBaoInfo implements Serializable{

    /**
     * 序列号
     */
    public static final long serialVersionUID = -2194152266218667603L;

    public String id;
    public String basicInfoId;
    public String basicInfoName;
    public String createUserName;
    public String createUserId;
    public String createDepartmentId;
    public String createDepartmentName;
    /**
     * Stored as text; a value such as "12.5" must be parsed, and an empty or non-numeric string
     * makes Double.parseDouble throw NumberFormatException.
     */
    public String income;
    public String profit;
    public String taxPayment;
    public String productYield;
    /**
     * Growth figures are separate Strings, not derived from the base figures in this class, so
     * they can disagree with income, profit or taxPayment.
     */
    public String incomeGrowth;
    public String profitGrowth;
    public String taxPaymentGrowth;
    public String verifyStatus;
    public String verifyUserId;
    public String createYear;
    public String createMonth;
    public String createTime;
    public String isDelete;

    public String getBasicInfoId() {
        return basicInfoId;
    }

    public String getBasicInfoName() {
        return basicInfoName;
    }

    public String getCreateDepartmentId() {
        return createDepartmentId;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public String getCreateMonth() {
        return createMonth;
    }

    /**
     * The only getter among the date fields that maps null to ""; getCreateYear and getCreateMonth
     * can still return null.
     */
    public String getCreateTime() {
        return createTime==null?"": createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateYear() {
        return createYear;
    }

    public String getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public String getIncomeGrowth() {
        return incomeGrowth;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getProductYield() {
        return productYield;
    }

    public String getProfit() {
        return profit;
    }

    public String getProfitGrowth() {
        return profitGrowth;
    }

    public String getTaxPayment() {
        return taxPayment;
    }

    public String getTaxPaymentGrowth() {
        return taxPaymentGrowth;
    }

    /**
     * null becomes "", so a missing status and an empty one look the same to callers.
     */
    public String getVerifyStatus() {
        return verifyStatus==null?"": verifyStatus;
    }

    public String getVerifyUserId() {
        return verifyUserId==null?"": verifyUserId;
    }

    public void setBasicInfoId(String basicInfoId) {
        this.basicInfoId = basicInfoId;
    }

    public void setBasicInfoName(String basicInfoName) {
        this.basicInfoName = basicInfoName;
    }

    public void setCreateDepartmentId(String createDepartmentId) {
        this.createDepartmentId = createDepartmentId;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public void setCreateMonth(String createMonth) {
        this.createMonth = createMonth;
    }

    /**
     * Setting null here still reads back as "" through getCreateTime.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateYear(String createYear) {
        this.createYear = createYear;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIncomeGrowth(String incomeGrowth) {
        this.incomeGrowth = incomeGrowth;
    }

    /**
     * isDelete has no constructor parameter, so this setter or the public field is the only way to
     * give it a value.
     */
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setProductYield(String productYield) {
        this.productYield = productYield;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitGrowth(String profitGrowth) {
        this.profitGrowth = profitGrowth;
    }

    public void setTaxPayment(String taxPayment) {
        this.taxPayment = taxPayment;
    }

    public void setTaxPaymentGrowth(String taxPaymentGrowth) {
        this.taxPaymentGrowth = taxPaymentGrowth;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyUserId(String verifyUserId) {
        this.verifyUserId = verifyUserId;
    }



    /**
     * Eighteen String parameters whose order matches neither the field order nor the assignment
     * order below. createUserId comes before createUserName, and createDepartmentId before
     * createDepartmentName. A swap of any two still compiles.
     */
    public YueBaoInfo(String basicInfoId, String basicInfoName, String createUserId, String createUserName, String createDepartmentId, String createDepartmentName, String createYear, String createMonth, String income, String profit, String taxPayment, String productYield, String incomeGrowth, String profitGrowth, String taxPaymentGrowth, String verifyStatus, String verifyUserId, String id) {
        this.basicInfoId = basicInfoId;
        this.basicInfoName = basicInfoName;
        this.createUserName = createUserName;
        this.createUserId = createUserId;
        this.createYear = createYear;
        this.createMonth = createMonth;
        this.createDepartmentName = createDepartmentName;
        this.createDepartmentId = createDepartmentId;
        this.income = income;
        this.profit = profit;
        this.taxPayment = taxPayment;
        this.productYield = productYield;
        this.incomeGrowth = incomeGrowth;
        this.profitGrowth = profitGrowth;
        this.taxPaymentGrowth = taxPaymentGrowth;
        this.verifyStatus = verifyStatus;
        this.verifyUserId = verifyUserId;
        this.id = id;
    }

    /**
     * Leaves all fields null for filling through setters or the public fields.
     */
    public YueBaoInfo() {
    }
}
