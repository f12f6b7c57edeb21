/*
 * Holds one progress record for a project: a month and year, two investment amounts, content,
 * attachment, creator and review fields, all as strings. Getters replace a null field with "",
 * setters store whatever they receive, and the public fields can be read or written directly,
 * bypassing both. The two amounts are never parsed, checked or combined, so nothing keeps the
 * cumulative amount in step with the monthly one.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * Serializable so the record can be written out whole; every instance field is a String and so is
 * carried along.
 */
public class MajorProgress implements Serializable {

    /**
     * Must stay as it is for existing serialized records to read back; a different value makes
     * deserialization throw InvalidClassException.
     */
    public static final long serialVersionUID = 1883544803933300108L;

    //id
    public String id;
    //删除标记
    public String isDelete;
    //重要项目id
    public String basicInfoId;
    //重要项目名称
    public String basicInfoName;
    //当前月
    public String createMonth;
    //当前年
    public String createYear;
    //月度投资额
    public String monthInvestmentAmount;
    //累计投资额
    public String sumInvestmentAmount;
    //内容
    public String content;
    //附件
    public String attachment;
    //创建人
    public String createUserId;
    //创建人姓名
    public String createUserName;
    //创建部门id
    public String createDepartmentId;
    //创建部门名称
    public String createDepartmentName;
    //审核状态
    public String verifyStatus;
    //审核人
    public String verifyUserId;
    //审核意见
    public String verifyMsg;

    public String getAttachment() {
        return this.attachment == null ? "" : this.attachment;
    }

    /**
     * Carries the id of the project this progress belongs to; no check ties it to an existing
     * project or to basicInfoName.
     */
    public String getBasicInfoId() {
        return this.basicInfoId == null ? "" : this.basicInfoId;
    }

    public String getBasicInfoName() {
        return this.basicInfoName == null ? "" : this.basicInfoName;
    }

    public String getContent() {
        return this.content == null ? "" : this.content;
    }

    public String getCreateDepartmentId() {
        return this.createDepartmentId == null ? "" : this.createDepartmentId;
    }

    public String getCreateDepartmentName() {
        return this.createDepartmentName == null ? "" : this.createDepartmentName;
    }

    public String getCreateMonth() {
        return this.createMonth == null ? "" : this.createMonth;
    }

    public String getCreateUserId() {
        return this.createUserId == null ? "" : this.createUserId;
    }

    public String getCreateUserName() {
        return this.createUserName == null ? "" : this.createUserName;
    }

    public String getCreateYear() {
        return this.createYear == null ? "" : this.createYear;
    }

    /**
     * Returns "" for a record that was never given an id, so treat "" as missing when using the id
     * as a key.
     */
    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public String getIsDelete() {
        return this.isDelete == null ? "" : this.isDelete;
    }

    /**
     * The amount is text; an unset one comes back as "", and Double.parseDouble("") throws
     * NumberFormatException, so check for empty before parsing.
     */
    public String getMonthInvestmentAmount() {
        return this.monthInvestmentAmount == null ? "" : this.monthInvestmentAmount;
    }

    /**
     * Kept independently of the monthly amount: with a sum of "50", setting the month to "10"
     * still leaves getSumInvestmentAmount returning "50".
     */
    public String getSumInvestmentAmount() {
        return this.sumInvestmentAmount == null ? "" : this.sumInvestmentAmount;
    }

    public String getVerifyMsg() {
        return this.verifyMsg == null ? "" : this.verifyMsg;
    }

    public String getVerifyStatus() {
        return this.verifyStatus == null ? "" : this.verifyStatus;
    }

    public String getVerifyUserId() {
        return this.verifyUserId == null ? "" : this.verifyUserId;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setBasicInfoId(String basicInfoId) {
        this.basicInfoId = basicInfoId;
    }

    public void setBasicInfoName(String basicInfoName) {
        this.basicInfoName = basicInfoName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDepartmentId(String createDepartmentId) {
        this.createDepartmentId = createDepartmentId;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    /**
     * No range or format check, so "13", "2-digit" text or "" are all stored as given.
     */
    public void setCreateMonth(String createMonth) {
        this.createMonth = createMonth;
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

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Stores the text unchanged, including null, blanks or non-numeric values such as "n/a"; any
     * later parsing must allow for them.
     */
    public void setMonthInvestmentAmount(String monthInvestmentAmount) {
        this.monthInvestmentAmount = monthInvestmentAmount;
    }

    public void setSumInvestmentAmount(String sumInvestmentAmount) {
        this.sumInvestmentAmount = sumInvestmentAmount;
    }

    public void setVerifyMsg(String verifyMsg) {
        this.verifyMsg = verifyMsg;
    }

    /**
     * Changing the status leaves verifyMsg and verifyUserId untouched; a reset of the review needs
     * all three setters.
     */
    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyUserId(String verifyUserId) {
        this.verifyUserId = verifyUserId;
    }
}
