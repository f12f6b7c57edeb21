/*
 * Carries one news or activity article as plain fields: titles, body text, column and site ids,
 * author and department data, publish and pin state, and a view count. Unlike the other beans
 * here, its getters and setters pass values through unchanged, so any string may come back null.
 * The one exception is getViews, which turns a null count into 0. All fields are public, so
 * callers can also read and write them directly, bypassing the accessors.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;

/**
**-----------------------------------------------------------------------------------
**功能描述：资讯 动态 实体类
**-----------------------------------------------------------------------------------
*/
public class InformationResp implements Serializable {

    /**
     * The add time is kept as text. Nothing here parses it into a date or number.
     */
    public String addTime;
    public String approvalStatus;
    public String columnOid;
    /**
     * The field and its accessors (getColumn_name, setColumn_name) share the underscore spelling.
     * Renaming the field means renaming both accessors as well. site_name follows the same
     * pattern.
     */
    public String column_name;
    public String displayMode;
    public String docContent;
    public String docDeputyTitle;
    public String docProperty;
    public String docShortTitle;
    public String docTitle;
    public String icp;
    public String indexNum;
    public String inputdepartment;
    public String inputdepartmentId;
    public String inputperson;
    public String inputpersonId;
    public String isAloneTemplet;
    /**
     * The publish and pin flags are held as strings, so callers compare text values rather than
     * booleans.
     */
    public String isPublish;
    public String isStick;
    public String keyword;
    public String note;
    public String oid;
    public String onepageTemplateId;
    public String parentDocId;
    public String photoPath;
    public String publishDepartment;
    public String publishDepartmentId;
    /**
     * Typed as Object, so any assigned value is held without conversion. Callers must check its
     * runtime type before casting it.
     */
    public Object publishTime;
    public String publishfilePath;
    public String siteOid;
    public String site_name;
    public String source;
    public String status;
    /**
     * Has the same Object typing as publishTime, and its value passes unchecked through
     * getStickTime and setStickTime.
     */
    public Object stickTime;
    public String subject;
    public String summary;
    /**
     * Boxed so that a missing count can be null; getViews maps null to 0.
     */
    public Integer views;
    public String writer;

    /**
     * Returns the raw field, which may be null. Unlike the other entity beans, these getters apply
     * no empty-string default.
     */
    public String getAddTime() {
        return addTime;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getColumnOid() {
        return columnOid;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    /**
     * Returns the body text exactly as stored. Nothing here parses it or strips markup from it.
     */
    public String getDocContent() {
        return docContent;
    }

    public String getDocDeputyTitle() {
        return docDeputyTitle;
    }

    public String getDocProperty() {
        return docProperty;
    }

    public String getDocShortTitle() {
        return docShortTitle;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public String getIcp() {
        return icp;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public String getInputdepartment() {
        return inputdepartment;
    }

    public String getInputdepartmentId() {
        return inputdepartmentId;
    }

    public String getInputperson() {
        return inputperson;
    }

    public String getInputpersonId() {
        return inputpersonId;
    }

    public String getIsAloneTemplet() {
        return isAloneTemplet;
    }

    public String getIsPublish() {
        return isPublish;
    }

    public String getIsStick() {
        return isStick;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getNote() {
        return note;
    }

    public String getOid() {
        return oid;
    }

    public String getOnepageTemplateId() {
        return onepageTemplateId;
    }

    public String getParentDocId() {
        return parentDocId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getPublishDepartment() {
        return publishDepartment;
    }

    public String getPublishDepartmentId() {
        return publishDepartmentId;
    }

    /**
     * Returns the raw Object. A caller that casts it to the wrong type gets a ClassCastException.
     */
    public Object getPublishTime() {
        return publishTime;
    }

    public String getPublishfilePath() {
        return publishfilePath;
    }

    public String getSiteOid() {
        return siteOid;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public Object getStickTime() {
        return stickTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Autoboxes 0 into an Integer when the field is null. A null views returns 0 and 42 returns
     * 42, but the field itself stays null.
     */
    public Integer getViews() {
        return views == null ? 0:views;
    }

    public String getWriter() {
        return writer;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setColumnOid(String columnOid) {
        this.columnOid = columnOid;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    public void setDocContent(String docContent) {
        this.docContent = docContent;
    }

    public void setDocDeputyTitle(String docDeputyTitle) {
        this.docDeputyTitle = docDeputyTitle;
    }

    public void setDocProperty(String docProperty) {
        this.docProperty = docProperty;
    }

    public void setDocShortTitle(String docShortTitle) {
        this.docShortTitle = docShortTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public void setIcp(String icp) {
        this.icp = icp;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public void setInputdepartment(String inputdepartment) {
        this.inputdepartment = inputdepartment;
    }

    public void setInputdepartmentId(String inputdepartmentId) {
        this.inputdepartmentId = inputdepartmentId;
    }

    public void setInputperson(String inputperson) {
        this.inputperson = inputperson;
    }

    public void setInputpersonId(String inputpersonId) {
        this.inputpersonId = inputpersonId;
    }

    public void setIsAloneTemplet(String isAloneTemplet) {
        this.isAloneTemplet = isAloneTemplet;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public void setIsStick(String isStick) {
        this.isStick = isStick;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOnepageTemplateId(String onepageTemplateId) {
        this.onepageTemplateId = onepageTemplateId;
    }

    public void setParentDocId(String parentDocId) {
        this.parentDocId = parentDocId;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setPublishDepartment(String publishDepartment) {
        this.publishDepartment = publishDepartment;
    }

    public void setPublishDepartmentId(String publishDepartmentId) {
        this.publishDepartmentId = publishDepartmentId;
    }

    /**
     * Accepts any object. For Java serialization of this bean to succeed, the value must be
     * serializable or null.
     */
    public void setPublishTime(Object publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishfilePath(String publishfilePath) {
        this.publishfilePath = publishfilePath;
    }

    public void setSiteOid(String siteOid) {
        this.siteOid = siteOid;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStickTime(Object stickTime) {
        this.stickTime = stickTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Stores null as given; only the getter applies the 0 default.
     */
    public void setViews(Integer views) {
        this.views = views;
    }

    /**
     * Like every other setter in this class, stores null unchanged.
     */
    public void setWriter(String writer) {
        this.writer = writer;
    }
}
