/*
 * Models one page of results: paging and sorting settings (autoCount, order, orderBy, pageNo,
 * pageSize, totalCount) wrap a list of ResultBean items, each a flat set of text fields plus an
 * int view count and an untyped stickTime. Every String accessor maps null to "", while the int
 * and boolean fields keep Java's defaults of 0 and false and take any value without a range check.
 * The result list is not normalized when set; getResult substitutes a fresh empty ArrayList when
 * it is null. Nothing here computes or checks paging, so any relation between pageNo, pageSize,
 * totalCount and the size of result depends entirely on the values written in.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description : 重点项目信息实体类
 */
public class ProjectNewBean implements Serializable
{
    /**
     * Pins the serialized form; changing it makes previously serialized pages fail to deserialize
     * with InvalidClassException.
     */
    public static final long serialVersionUID = -5288424851352818981L;

    /**
     * Primitive, so an object that never had it set reads false, and that cannot be told apart
     * from an explicit false.
     */
    public boolean autoCount;
    public String order;
    public String orderBy;
    /**
     * pageNo, pageSize and totalCount default to 0 and are never checked, so zero or negative
     * values are stored and returned unchanged; for example setPageSize(-1) makes getPageSize
     * return -1.
     */
    public int pageNo;
    public int pageSize;
    public int totalCount;
    /**
     * Can be null; read it through getResult rather than the field to avoid a NullPointerException
     * when iterating.
     */
    public List<ResultBean> result;

    public boolean isAutoCount() {
        // Uses the "is" prefix that JavaBeans conventions give boolean getters, so there is no
        // getAutoCount.
        return autoCount;
    }

    public String getOrder() {
        // order and orderBy are plain Strings with no check against allowed values; an unset one
        // reads as "".
        return order == null ? "" : order;
    }

    public String getOrderBy() {
        return orderBy == null ? "" : orderBy;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<ResultBean> getResult() {
        // When result is null each call builds a new list that is not kept, so two calls return
        // different objects and anything added to them is dropped.
        return result == null ? new ArrayList<ProjectNewBean.ResultBean>() : result;
    }

    public void setAutoCount(boolean autoCount) {
        this.autoCount = autoCount;
    }

    public void setOrder(String order) {
        this.order = order == null ? "" : order;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy == null ? "" : orderBy;
    }

    public void setPageNo(int pageNo) {
        // No bounds check here or in the other int setters; the value is stored exactly as passed.
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setResult(List<ResultBean> result) {
        // Stores null as is, unlike the String setters; getResult covers that case on read.
        this.result = result;
    }

    /**
     * Static nested item type for result; it must stay Serializable, since serializing the page
     * writes each list element and throws NotSerializableException for one that is not.
     */
    public static class ResultBean implements Serializable
    {
        /**
         * Versions ResultBean separately from ProjectNewBean; changing either value breaks
         * deserialization of data written before the change.
         */
        public static final long serialVersionUID = 2081753335322760148L;

        /**
         * Times such as addTime and publishTime are raw Strings; this class does no parsing or
         * format check, so an unset one reads as "" rather than as a date.
         */
        public String addTime;
        public String approvalStatus;
        public String columnOid;
        /**
         * Underscore names such as column_name and site_name carry into their accessors
         * (getColumn_name, setSite_name), so renaming a field means renaming its accessor pair as
         * well.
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
         * isPublish, isStick and isAloneTemplet are Strings, not booleans, so an unset value reads
         * back as "" rather than false and callers have to compare text.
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
        public String publishTime;
        public String publishfilePath;
        public String siteOid;
        public String site_name;
        public String source;
        public String status;
        /**
         * The only reference field without null substitution and without a fixed type; if an
         * object of this class is serialized, the value held here must also be Serializable or
         * writing fails with NotSerializableException.
         */
        public Object stickTime;
        public String subject;
        public String summary;
        /**
         * Primitive count that defaults to 0 and is not checked for negative values.
         */
        public int views;
        public String writer;

        public String getAddTime() {
            // Same rule for every String getter below: null in the field is returned as "", so
            // empty and missing cannot be told apart through the accessors.
            return addTime == null ? "" : addTime;
        }

        public String getApprovalStatus() {
            return approvalStatus == null ? "" : approvalStatus;
        }

        public String getColumnOid() {
            return columnOid == null ? "" : columnOid;
        }

        public String getColumn_name() {
            return column_name == null ? "" : column_name;
        }

        public String getDisplayMode() {
            return displayMode == null ? "" : displayMode;
        }

        public String getDocContent() {
            return docContent == null ? "" : docContent;
        }

        public String getDocDeputyTitle() {
            return docDeputyTitle == null ? "" : docDeputyTitle;
        }

        public String getDocProperty() {
            return docProperty == null ? "" : docProperty;
        }

        public String getDocShortTitle() {
            return docShortTitle == null ? "" : docShortTitle;
        }

        public String getDocTitle() {
            return docTitle == null ? "" : docTitle;
        }

        public String getIcp() {
            return icp == null ? "" : icp;
        }

        public String getIndexNum() {
            return indexNum == null ? "" : indexNum;
        }

        public String getInputdepartment() {
            return inputdepartment == null ? "" : inputdepartment;
        }

        public String getInputdepartmentId() {
            return inputdepartmentId == null ? "" : inputdepartmentId;
        }

        public String getInputperson() {
            return inputperson == null ? "" : inputperson;
        }

        public String getInputpersonId() {
            return inputpersonId == null ? "" : inputpersonId;
        }

        public String getIsAloneTemplet() {
            return isAloneTemplet == null ? "" : isAloneTemplet;
        }

        public String getIsPublish() {
            return isPublish == null ? "" : isPublish;
        }

        public String getIsStick() {
            return isStick == null ? "" : isStick;
        }

        public String getKeyword() {
            return keyword == null ? "" : keyword;
        }

        public String getNote() {
            return note == null ? "" : note;
        }

        public String getOid() {
            return oid == null ? "" : oid;
        }

        public String getOnepageTemplateId() {
            return onepageTemplateId == null ? "" : onepageTemplateId;
        }

        public String getParentDocId() {
            return parentDocId == null ? "" : parentDocId;
        }

        public String getPhotoPath() {
            return photoPath == null ? "" : photoPath;
        }

        public String getPublishDepartment() {
            return publishDepartment == null ? "" : publishDepartment;
        }

        public String getPublishDepartmentId() {
            return publishDepartmentId == null ? "" : publishDepartmentId;
        }

        public String getPublishTime() {
            return publishTime == null ? "" : publishTime;
        }

        public String getPublishfilePath() {
            return publishfilePath == null ? "" : publishfilePath;
        }

        public String getSiteOid() {
            return siteOid == null ? "" : siteOid;
        }

        public String getSite_name() {
            return site_name == null ? "" : site_name;
        }

        public String getSource() {
            return source == null ? "" : source;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public Object getStickTime() {
            // May return null, because this getter, unlike the String ones, passes the field
            // through unchanged; cast the result only after checking its type.
            return stickTime;
        }

        public String getSubject() {
            return subject == null ? "" : subject;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public int getViews() {
            // Returns 0 both for an explicit zero and for a count that was never set.
            return views;
        }

        public String getWriter() {
            return writer == null ? "" : writer;
        }

        public void setAddTime(String addTime) {
            // Each String setter stores "" for null, so after the call the field is non-null until
            // a later direct write to the public field puts null back.
            this.addTime = addTime == null ? "" : addTime;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus == null ? "" : approvalStatus;
        }

        public void setColumnOid(String columnOid) {
            this.columnOid = columnOid == null ? "" : columnOid;
        }

        public void setColumn_name(String column_name) {
            // Keeps the underscore in the method name to match the column_name field.
            this.column_name = column_name == null ? "" : column_name;
        }

        public void setDisplayMode(String displayMode) {
            this.displayMode = displayMode == null ? "" : displayMode;
        }

        public void setDocContent(String docContent) {
            this.docContent = docContent == null ? "" : docContent;
        }

        public void setDocDeputyTitle(String docDeputyTitle) {
            this.docDeputyTitle = docDeputyTitle == null ? "" : docDeputyTitle;
        }

        public void setDocProperty(String docProperty) {
            this.docProperty = docProperty == null ? "" : docProperty;
        }

        public void setDocShortTitle(String docShortTitle) {
            this.docShortTitle = docShortTitle == null ? "" : docShortTitle;
        }

        public void setDocTitle(String docTitle) {
            this.docTitle = docTitle == null ? "" : docTitle;
        }

        public void setIcp(String icp) {
            this.icp = icp == null ? "" : icp;
        }

        public void setIndexNum(String indexNum) {
            this.indexNum = indexNum == null ? "" : indexNum;
        }

        public void setInputdepartment(String inputdepartment) {
            this.inputdepartment = inputdepartment == null ? "" : inputdepartment;
        }

        public void setInputdepartmentId(String inputdepartmentId) {
            this.inputdepartmentId = inputdepartmentId == null ? "" : inputdepartmentId;
        }

        public void setInputperson(String inputperson) {
            this.inputperson = inputperson == null ? "" : inputperson;
        }

        public void setInputpersonId(String inputpersonId) {
            this.inputpersonId = inputpersonId == null ? "" : inputpersonId;
        }

        public void setIsAloneTemplet(String isAloneTemplet) {
            this.isAloneTemplet = isAloneTemplet == null ? "" : isAloneTemplet;
        }

        public void setIsPublish(String isPublish) {
            this.isPublish = isPublish == null ? "" : isPublish;
        }

        public void setIsStick(String isStick) {
            this.isStick = isStick == null ? "" : isStick;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public void setNote(String note) {
            this.note = note == null ? "" : note;
        }

        public void setOid(String oid) {
            this.oid = oid == null ? "" : oid;
        }

        public void setOnepageTemplateId(String onepageTemplateId) {
            this.onepageTemplateId = onepageTemplateId == null ? "" : onepageTemplateId;
        }

        public void setParentDocId(String parentDocId) {
            this.parentDocId = parentDocId == null ? "" : parentDocId;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath == null ? "" : photoPath;
        }

        public void setPublishDepartment(String publishDepartment) {
            this.publishDepartment = publishDepartment == null ? "" : publishDepartment;
        }

        public void setPublishDepartmentId(String publishDepartmentId) {
            this.publishDepartmentId = publishDepartmentId == null ? "" : publishDepartmentId;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime == null ? "" : publishTime;
        }

        public void setPublishfilePath(String publishfilePath) {
            this.publishfilePath = publishfilePath == null ? "" : publishfilePath;
        }

        public void setSiteOid(String siteOid) {
            this.siteOid = siteOid == null ? "" : siteOid;
        }

        public void setSite_name(String site_name) {
            // Keeps the underscore in the method name to match the site_name field.
            this.site_name = site_name == null ? "" : site_name;
        }

        public void setSource(String source) {
            this.source = source == null ? "" : source;
        }

        public void setStatus(String status) {
            this.status = status == null ? "" : status;
        }

        public void setStickTime(Object stickTime) {
            // Accepts any object or null with no conversion, so the type a caller gets back from
            // getStickTime is whatever was last stored.
            this.stickTime = stickTime;
        }

        public void setSubject(String subject) {
            this.subject = subject == null ? "" : subject;
        }

        public void setSummary(String summary) {
            this.summary = summary == null ? "" : summary;
        }

        public void setViews(int views) {
            // No range check: a negative count is stored and later returned as given.
            this.views = views;
        }

        public void setWriter(String writer) {
            // Last setter of ResultBean; like the others it leaves the int and Object fields alone
            // and affects only its own String.
            this.writer = writer == null ? "" : writer;
        }
    }
}
