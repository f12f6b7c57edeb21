/*
 * Holds one project instruction record as Strings: text content, creator, target, dates,
 * verification state, attachment and the person handling it. It implements Serializable. Its
 * getters map null to "" and its setters store "" for null, so code using the accessors never sees
 * null, while direct reads of the public fields can still return null for values never set.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;

/**
 *
 * 项目指示
 *
 */
public class ProjectInstrctionBean implements Serializable{
    /**
     * Fixed serialization version id. Keeping it unchanged lets instances serialized earlier be
     * read after compatible field additions; altering it makes them fail with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -6731274478481320197L;

    public String id;
    public String content;
    public String createTime;
    public String createUserId;
    public String createUserName;
    public String isDelete;
    /**
     * A single String; the bean does not split or interpret it, so whatever the value encodes is
     * left to the caller.
     */
    public String attachment;
    public String targetId;
    public String targetName;
    public String type;
    public String targetDate;
    /**
     * Spelled basicInfoId with a capital I, unlike basicinfoId in the project and event beans;
     * anything that maps fields by exact name treats these as different names.
     */
    public String basicInfoId;
    /**
     * Verification status and time are independent text fields; setting one does not change the
     * other.
     */
    public String verifyStatus;
    public String verifyTime;
    public String transactorId;//经办人
    public String transactorName;//经办人名称
    public String loginUserId;


    /**
     * Returns "" for null without storing it, the same rule as every getter in this class.
     * Example: a newly constructed bean gives getAttachment() equal to "" while attachment itself
     * is still null.
     */
    public String getAttachment() {
        return attachment == null ? "" : attachment;
    }

    public String getBasicInfoId() {
        return basicInfoId == null ? "" : basicInfoId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCreateUserId() {
        return createUserId == null ? "" : createUserId;
    }

    public String getCreateUserName() {
        return createUserName == null ? "" : createUserName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIsDelete() {
        return isDelete == null ? "" : isDelete;
    }

    public String getLoginUserId() {
        return loginUserId == null ? "" : loginUserId;
    }

    public String getTargetDate() {
        return targetDate == null ? "" : targetDate;
    }

    public String getTargetId() {
        return targetId == null ? "" : targetId;
    }

    public String getTargetName() {
        return targetName == null ? "" : targetName;
    }

    public String getTransactorId() {
        return transactorId == null ? "" : transactorId;
    }

    public String getTransactorName() {
        return transactorName == null ? "" : transactorName;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getVerifyStatus() {
        return verifyStatus == null ? "" : verifyStatus;
    }

    public String getVerifyTime() {
        return verifyTime == null ? "" : verifyTime;
    }

    /**
     * Stores "" for null, so after any setter call that field is non-null; every setter in this
     * class follows the same rule.
     */
    public void setAttachment(String attachment) {
        this.attachment = attachment == null ? "" : attachment;
    }

    public void setBasicInfoId(String basicInfoId) {
        this.basicInfoId = basicInfoId == null ? "" : basicInfoId;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId == null ? "" : createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName == null ? "" : createUserName;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete == null ? "" : isDelete;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId == null ? "" : loginUserId;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate == null ? "" : targetDate;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId == null ? "" : targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName == null ? "" : targetName;
    }

    public void setTransactorId(String transactorId) {
        this.transactorId = transactorId == null ? "" : transactorId;
    }

    public void setTransactorName(String transactorName) {
        this.transactorName = transactorName == null ? "" : transactorName;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus == null ? "" : verifyStatus;
    }

    /**
     * The time text is stored as supplied; it is not checked against verifyStatus or createTime.
     */
    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime == null ? "" : verifyTime;
    }
}
