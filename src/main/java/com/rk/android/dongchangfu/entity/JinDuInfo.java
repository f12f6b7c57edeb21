/*
 * Records one progress report tied to a task: who filed it and for which department, the year and
 * month it covers, two investment amounts, a description, an attachment reference and a
 * verification state. All values are Strings. A report can be built empty and filled through
 * setters, or built in one step with the long constructor, which leaves createTime and isDelete
 * unset. Getters return fields as stored, except createTime, verifyStatus and verifyUserId, which
 * turn null into "".
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 类说明: “督办管理平台”中查办中“进度上报”功能对应的实体类
 */

public class JinDuInfo implements Serializable {

    /**
     * Fixed serialization id; keep it stable so stored reports still deserialize.
     */
    public static final long serialVersionUID = -2194152266218667603L;
    public String id;  // 泛型id
    public String basicInfoId; // 关联上报任务的id
    public String basicInfoName;   // 关联上报任务的名称
    public String createUserId; // 上报人id
    public String createUserName; //  上报人名称
    public String createDepartmentId; // 上报人所属部门id
    public String createDepartmentName;    // 上报人所属部门名称
    public String createTime; // 上报时间
    public String createYear;    // 上报年份
    public String createMonth;   // 上报月份
    /**
     * Amounts are text; arithmetic needs parsing, and a null or "" value makes Double.parseDouble
     * throw.
     */
    public String monthInvestmentAmount; // 月度累计完成投资
    public String sumInvestmentAmount; // 累计投资完成
    public String content; // 进度描述
    /**
     * Holds only a reference string; this class does not load the attachment itself.
     */
    public String attachment; // 附件id
    public String isDelete; // 是否删除
    public String verifyStatus; // 点赞状态
    public String verifyUserId; // 点赞功能所属id


    /**
     * Leaves every field null; the caller fills them through setters.
     */
    public JinDuInfo() {}

    /**
     * Argument order differs from field order: createYear comes before createMonth and id comes
     * last, so swapping two of these Strings compiles without error. createTime and isDelete are
     * not parameters and stay null.
     */
    public JinDuInfo(String basicInfoId,
                     String basicInfoName,
                     String createUserId,
                     String createUserName,
                     String createDepartmentId,
                     String createDepartmentName,
                     String createYear,
                     String createMonth,
                     String monthInvestmentAmount,
                     String sumInvestmentAmount,
                     String content,
                     String attachment,
                     String verifyStatus,
                     String verifyUserId,
                     String id) {
        this.basicInfoId = basicInfoId;
        this.basicInfoName = basicInfoName;
        this.createUserId = createUserId;
        this.createUserName = createUserName;
        this.createDepartmentId = createDepartmentId;
        this.createDepartmentName = createDepartmentName;
        this.createMonth = createMonth;
        this.createYear = createYear;
        this.monthInvestmentAmount = monthInvestmentAmount;
        this.sumInvestmentAmount = sumInvestmentAmount;
        this.content = content;
        this.attachment = attachment;
        this.verifyStatus = verifyStatus;
        this.verifyUserId = verifyUserId;
        this.id = id;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getBasicInfoId() {
        return basicInfoId;
    }

    public String getBasicInfoName() {
        return basicInfoName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDepartmentId() {
        return createDepartmentId;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    /**
     * May be null; in this class only createTime and the two verify getters guard against null.
     */
    public String getCreateMonth() {
        return createMonth;
    }

    /**
     * Guards null, so reports built by the constructor, which never sets createTime, return "".
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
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

    public String getIsDelete() {
        return isDelete;
    }

    public String getMonthInvestmentAmount() {
        return monthInvestmentAmount;
    }

    public String getSumInvestmentAmount() {
        return sumInvestmentAmount;
    }

    /**
     * The constructor passes its argument straight through, so a null verifyStatus given there
     * reads back as "" here.
     */
    public String getVerifyStatus() {
        return verifyStatus == null ? "" : verifyStatus;
    }

    public String getVerifyUserId() {
        return verifyUserId == null ? "" : verifyUserId;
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

    public void setCreateMonth(String createMonth) {
        this.createMonth = createMonth;
    }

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

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setMonthInvestmentAmount(String monthInvestmentAmount) {
        this.monthInvestmentAmount = monthInvestmentAmount;
    }

    public void setSumInvestmentAmount(String sumInvestmentAmount) {
        this.sumInvestmentAmount = sumInvestmentAmount;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyUserId(String verifyUserId) {
        this.verifyUserId = verifyUserId;
    }
}
