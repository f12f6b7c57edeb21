/*
 * Holds one flat record made entirely of String fields, covering origin, creator, department,
 * content, handling and verify data, each paired with a getter and setter that turn null into "".
 * Nothing is numeric or typed, so even createYear and createMonth stay text and no value is parsed
 * or checked. Because the fields are public, a direct assignment can put null back, but every
 * getter still masks it. The class implements Serializable, and all of its fields are Strings, so
 * serializing it does not fail on any field value.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;

/**
 * <p>
 * Description : 问题指标实体类
 */
public class ProjectProblemBean implements Serializable
{
    /**
     * Pins the serialized form; changing it makes previously serialized records fail to
     * deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -7655730187784087908L;

    /**
     * Stored as one String; this class neither splits nor validates it, so any list format inside
     * it is up to the code that writes it.
     */
    public String attachment;
    public String basicInfoId;
    public String basicInfoName;
    public String content;
    public String createDepartmentId;
    public String createDepartmentName;
    /**
     * createMonth and createYear are kept as text apart from createTime, and nothing here keeps
     * the three consistent with each other.
     */
    public String createMonth;
    public String createTime;
    public String createUserId;
    public String createUserName;
    public String createYear;
    public String handleOpinion;
    public String id;
    /**
     * ifHandle and isDelete are Strings, not booleans, so an unset value reads as "" through the
     * getter and checks must compare text.
     */
    public String ifHandle;
    public String isDelete;
    public String oaId;
    public String title;
    public String verifyMsg;
    /**
     * Spelled verifyStatus here, while ProjectProblemProgressBean and
     * ProjectLeadInstructionsBean.VlistBean use verifyState, so code moving values between these
     * types must map the names by hand.
     */
    public String verifyStatus;
    public String verifyTime;
    /**
     * Has no matching verifyUserName field, unlike the progress and vlist entries, so a verifier's
     * name cannot be carried on this record.
     */
    public String verifyUserId;

    public String getAttachment() {
        // Every getter in this class applies the same rule: a null field is returned as "", so an
        // emptiness test should check for "".
        return attachment == null ? "" : attachment;
    }

    public String getBasicInfoId() {
        return basicInfoId == null ? "" : basicInfoId;
    }

    public String getBasicInfoName() {
        return basicInfoName == null ? "" : basicInfoName;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCreateDepartmentId() {
        return createDepartmentId == null ? "" : createDepartmentId;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName == null ? "" : createDepartmentName;
    }

    public String getCreateMonth() {
        return createMonth == null ? "" : createMonth;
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

    public String getCreateYear() {
        return createYear == null ? "" : createYear;
    }

    public String getHandleOpinion() {
        return handleOpinion == null ? "" : handleOpinion;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIfHandle() {
        return ifHandle == null ? "" : ifHandle;
    }

    public String getIsDelete() {
        return isDelete == null ? "" : isDelete;
    }

    public String getOaId() {
        return oaId == null ? "" : oaId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getVerifyMsg() {
        return verifyMsg == null ? "" : verifyMsg;
    }

    public String getVerifyStatus() {
        // Reads verifyStatus through the same null-to-"" rule; there is no getVerifyState on this
        // class.
        return verifyStatus == null ? "" : verifyStatus;
    }

    public String getVerifyTime() {
        return verifyTime == null ? "" : verifyTime;
    }

    public String getVerifyUserId() {
        return verifyUserId == null ? "" : verifyUserId;
    }

    public void setAttachment(String attachment) {
        // Every setter here stores "" in place of null, so after a call the field holds a non-null
        // String.
        this.attachment = attachment == null ? "" : attachment;
    }

    public void setBasicInfoId(String basicInfoId) {
        this.basicInfoId = basicInfoId == null ? "" : basicInfoId;
    }

    public void setBasicInfoName(String basicInfoName) {
        this.basicInfoName = basicInfoName == null ? "" : basicInfoName;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setCreateDepartmentId(String createDepartmentId) {
        this.createDepartmentId = createDepartmentId == null ? "" : createDepartmentId;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName == null ? "" : createDepartmentName;
    }

    public void setCreateMonth(String createMonth) {
        this.createMonth = createMonth == null ? "" : createMonth;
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

    public void setCreateYear(String createYear) {
        this.createYear = createYear == null ? "" : createYear;
    }

    public void setHandleOpinion(String handleOpinion) {
        this.handleOpinion = handleOpinion == null ? "" : handleOpinion;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIfHandle(String ifHandle) {
        this.ifHandle = ifHandle == null ? "" : ifHandle;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete == null ? "" : isDelete;
    }

    public void setOaId(String oaId) {
        this.oaId = oaId == null ? "" : oaId;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setVerifyMsg(String verifyMsg) {
        this.verifyMsg = verifyMsg == null ? "" : verifyMsg;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus == null ? "" : verifyStatus;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime == null ? "" : verifyTime;
    }

    public void setVerifyUserId(String verifyUserId) {
        // Last setter; like the rest it only normalizes null, with no trimming or format check.
        this.verifyUserId = verifyUserId == null ? "" : verifyUserId;
    }
}
