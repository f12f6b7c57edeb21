/*
 * Serializable record tied to a basic-info entry, with a title and content, the creating user and
 * department, verification fields, handleOpinion, ifHandle, isDelete and creation date parts, all
 * as Strings. Only the getters for verifyStatus and verifyUserId replace null with ""; the others
 * return the field as stored and may return null. The eleven-argument constructor fills the fields
 * known at creation and leaves the date parts, handleOpinion, ifHandle and isDelete unset.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class WenTiInfo implements Serializable{

    /**
     * 序列号
     */
    public static final long serialVersionUID = 8897922485949533348L;

    public String id;
    public String basicInfoId;
    public String basicInfoName;
    public String title;
    public String createUserName;
    public String createUserId;
    public String createDepartmentName;
    public String createDepartmentId;
    public String content;
    public String verifyStatus;
    public String verifyUserId;
    public String handleOpinion;
    /**
     * ifHandle and isDelete are Strings rather than booleans, so the class enforces no set of
     * allowed values; callers compare the text themselves.
     */
    public String ifHandle;
    public String createYear;
    public String createMonth;
    public String createTime;
    public String isDelete;

    /**
     * Eleven String parameters in an order that differs from the field order, so the compiler
     * cannot catch two swapped arguments. createYear, createMonth, createTime, handleOpinion,
     * ifHandle and isDelete stay null after this call.
     */
    public WenTiInfo(String basicInfoId, String basicInfoName, String createUserId, String createUserName, String createDepartmentId, String createDepartmentName, String title, String content, String verifyStatus, String verifyUserId, String id) {
        this.basicInfoId = basicInfoId;
        this.basicInfoName = basicInfoName;
        this.createUserId = createUserId;
        this.createUserName = createUserName;
        this.createDepartmentId = createDepartmentId;
        this.createDepartmentName = createDepartmentName;
        this.title = title;
        this.content = content;
        this.verifyStatus = verifyStatus;
        this.verifyUserId = verifyUserId;
        this.id = id;
    }

    /**
     * All fields start null; each must be set through a setter or the public field.
     */
    public WenTiInfo(){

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

    public String getCreateMonth() {
        return createMonth;
    }

    /**
     * Returns null when unset, unlike getVerifyStatus and getVerifyUserId.
     */
    public String getCreateTime() {
        return createTime;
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

    public String getHandleOpinion() {
        return handleOpinion;
    }

    public String getId() {
        return id;
    }

    public String getIfHandle() {
        return ifHandle;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null status comes back as "", so a check such as getVerifyStatus().equals(x) never throws
     * here, though null and an empty value read the same.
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

    public void setHandleOpinion(String handleOpinion) {
        this.handleOpinion = handleOpinion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfHandle(String ifHandle) {
        this.ifHandle = ifHandle;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Storing null is allowed; getVerifyStatus then reports "".
     */
    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyUserId(String verifyUserId) {
        this.verifyUserId = verifyUserId;
    }
}
