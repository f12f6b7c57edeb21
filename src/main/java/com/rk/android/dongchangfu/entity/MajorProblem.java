/*
 * Holds one problem record raised against a project, as plain string fields with a getter and a
 * setter over each. Each getter turns a null field into an empty string, so code that reads
 * through getters never receives null. Each setter stores its argument unchanged, null included,
 * and the fields are public, so a direct read can still yield null. No method checks, converts or
 * links any value, so the handle, delete and verify flags come back exactly as they were set.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * Implements Serializable so a whole record can be written out and read back; every instance field
 * is a String, so each one is part of the serialized form.
 */
public class MajorProblem implements Serializable {

    /**
     * Java serialization compares this number with the one stored in a stream; changing it makes
     * records serialized under the old number fail to read back with InvalidClassException.
     */
    public static final long serialVersionUID = -2356623003624127842L;

    //ID
    public String id;
    //OAID
    public String oaId;
    //删除标记
    public String isDelete;
    //重要项目ID
    public String basicInfoId;
    //重要项目名称
    public String basicInfoName;
    //当前月
    public String createMonth;
    //当前年
    public String createYear;
    //是否处理
    public String ifHandle;
    //标题
    public String title;
    //内容
    public String content;
    //处置意见
    public String handleOpinion;
    //附件
    public String attachment;
    //创建人ID
    public String createUserId;
    //创建人
    public String createUserName;
    //创建部门ID
    public String createDepartmentId;
    //创建部门
    public String createDepartmentName;
    //审核状态
    public String verifyStatus;
    //审核人ID
    public String verifyUserId;
    //审核人意见
    public String verifyMsg;

    /**
     * Maps only null to ""; an empty or blank attachment is passed through, so callers cannot tell
     * an unset attachment from one set to "".
     */
    public String getAttachment() {
        return this.attachment == null ? "" : this.attachment;
    }

    /**
     * Returns the related project id as text; nothing here checks that it refers to an existing
     * project record or that it agrees with basicInfoName.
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

    /**
     * createMonth and createYear are free text with no range check, so a value such as "13" or ""
     * comes back exactly as stored, or "" when unset.
     */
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

    public String getHandleOpinion() {
        return this.handleOpinion == null ? "" : this.handleOpinion;
    }

    /**
     * An unset id reads as "", so two records that were never given an id both report "" and
     * cannot be told apart by this getter.
     */
    public String getId() {
        return this.id == null ? "" : this.id;
    }

    public String getIfHandle() {
        return this.ifHandle == null ? "" : this.ifHandle;
    }

    public String getIsDelete() {
        return this.isDelete == null ? "" : this.isDelete;
    }

    public String getOaId() {
        return this.oaId == null ? "" : this.oaId;
    }

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public String getVerifyMsg() {
        return this.verifyMsg == null ? "" : this.verifyMsg;
    }

    /**
     * verifyStatus is returned raw; unlike the coded getters of the project class, no label is
     * derived from it here.
     */
    public String getVerifyStatus() {
        return this.verifyStatus == null ? "" : this.verifyStatus;
    }

    public String getVerifyUserId() {
        return this.verifyUserId == null ? "" : this.verifyUserId;
    }

    /**
     * Stores null as null; getAttachment still reports "" afterwards, but a direct read of the
     * field sees null.
     */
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

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateYear(String createYear) {
        this.createYear = createYear;
    }

    public void setHandleOpinion(String handleOpinion) {
        this.handleOpinion = handleOpinion;
    }

    /**
     * Setting the id does not touch any other field; the record keeps its old title, content and
     * review fields.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIfHandle(String ifHandle) {
        this.ifHandle = ifHandle;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setOaId(String oaId) {
        this.oaId = oaId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerifyMsg(String verifyMsg) {
        this.verifyMsg = verifyMsg;
    }

    /**
     * Storing a new status leaves verifyMsg and verifyUserId as they were, so a caller that resets
     * the review must clear all three itself.
     */
    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyUserId(String verifyUserId) {
        this.verifyUserId = verifyUserId;
    }
}
