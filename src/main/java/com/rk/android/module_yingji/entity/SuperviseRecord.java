/*
 * Holds one supervision record as a serializable bean. Scalar text fields describe the record, its
 * event and who reported it, and two lists carry nested IssuesBean entries and reporters. The
 * fields are public, so they can hold null when filled directly. Nearly every getter masks that by
 * returning "" for a null string or a fresh empty list for a null list. Most string setters also
 * turn null into "", so a value set through them reads back the same as one never set. The id
 * accessors and the two list setters are the exceptions, and they pass null straight through.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so writing a record also writes both lists and every element in them.
 * Each element type must itself be serializable, or writing throws NotSerializableException.
 */
public class SuperviseRecord implements Serializable {

    /**
     * Fixed serial version; changing it makes previously serialized records fail to load with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -1776444650405992572L;

    /**
     * Unlike the other string fields, id is never normalized: getId and setId both pass null
     * through, so callers must null-check it.
     */
    public String id;
    public String createId;//创建人id
    public String createName;//创建人名称
    public String createTime;//创建时间
    public String updateId;//修改人的id
    public String updateName;//修改人的名字
    public String projectId;//项目id
    public String userId;//巡查人员id
    public String bussType;//业务类型
    public String name;//基层队伍名称
    public String compId;//律所id
    public String compName;//律所名称
    public String patrolType;//事项id
    public String eventId;
    public String duty;//职责
    public String status;//事项状态
    public String content;//事项情况描述
    public String remark;
    public String partner;//负责人名称
    public String partnerPhone;//负责人电话
    public String eventTitle;//案件的标题
    public String eventDesc;//数据的描述
    public String eventType;//事项的类别
    public String eventStartTime;
    public String gridId;//网格id
    public String sourceCode;//平台id
    public String reportman;//上报人名称
    public String result;//情况核实
    /**
     * Coordinates are kept as text, and their getters return "" when unset, so code that parses
     * them with Double.parseDouble must handle that case or it gets a NumberFormatException.
     */
    public String latitude;//纬度
    public String longitude;//经度
    public String patrolTime;
    public String reportmanPhone;//上报人手机号
    /**
     * Can be null when assigned directly or through setIssues(null); read it through getIssues to
     * get an empty list instead.
     */
    public List<IssuesBean> issues;//检查问题列表
    public String issueId;//常见问题分类ID
    /**
     * Follows the same null rule as issues: setReportmans stores null as given, and getReportmans
     * hides it.
     */
    public List<LawUserRummager> reportmans;//上报人列表
    /**
     * Each string getter of the outer class except getId returns "" instead of null. A field left
     * null by direct assignment or deserialization therefore reads the same as one set to empty.
     * For example, bussType null gives "" and bussType "1" gives "1".
     */
    public String getBussType() {
        return bussType == null ? "" : bussType;
    }

    public String getCompId() {
        return compId == null ? "" : compId;
    }

    public String getCompName() {
        return compName == null ? "" : compName;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCreateId() {
        return createId == null ? "" : createId;
    }

    public String getCreateName() {
        return createName == null ? "" : createName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDuty() {
        return duty == null ? "" : duty;
    }

    public String getEventDesc() {
        return eventDesc == null ? "" : eventDesc;
    }

    public String getEventId() {
        return eventId == null ? "" : eventId;
    }

    public String getEventStartTime() {
        return eventStartTime == null ? "" : eventStartTime;
    }

    public String getEventTitle() {
        return eventTitle == null ? "" : eventTitle;
    }

    public String getEventType() {
        return eventType == null ? "" : eventType;
    }

    public String getGridId() {
        return gridId == null ? "" : gridId;
    }

    /**
     * Returns id as stored, null included, unlike the getters around it.
     */
    public String getId() {
        return id;
    }

    public String getIssueId() {
        return issueId == null ? "" : issueId;
    }

    /**
     * When issues is null, this builds a new empty list on every call without storing it. So
     * getIssues().add(x) on such a record is lost, and the next getIssues() still returns size 0.
     * Call setIssues with a list first when issues must be added.
     */
    public List<IssuesBean> getIssues() {
        return issues == null ? new ArrayList<>() : issues;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPartner() {
        return partner == null ? "" : partner;
    }

    public String getPartnerPhone() {
        return partnerPhone == null ? "" : partnerPhone;
    }

    public String getPatrolTime() {
        return patrolTime == null ? "" : patrolTime;
    }

    public String getPatrolType() {
        return patrolType == null ? "" : patrolType;
    }

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getReportman() {
        return reportman == null ? "" : reportman;
    }

    public String getReportmanPhone() {
        return reportmanPhone == null ? "" : reportmanPhone;
    }

    /**
     * Works like getIssues: a null reportmans yields a fresh, unstored empty list each time, so
     * changes to that list do not reach the record.
     */
    public List<LawUserRummager> getReportmans() {
        return reportmans == null ? new ArrayList<>() : reportmans;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getSourceCode() {
        return sourceCode == null ? "" : sourceCode;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getUpdateId() {
        return updateId == null ? "" : updateId;
    }

    public String getUpdateName() {
        return updateName == null ? "" : updateName;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    /**
     * String setters store "" for a null argument, so after setBussType(null) the public field
     * itself is "". Later direct reads of the field then see "" rather than null.
     */
    public void setBussType(String bussType) {
        this.bussType = bussType == null ? "" : bussType;
    }

    public void setCompId(String compId) {
        this.compId = compId == null ? "" : compId;
    }

    public void setCompName(String compName) {
        this.compName = compName == null ? "" : compName;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setCreateId(String createId) {
        this.createId = createId == null ? "" : createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName == null ? "" : createName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setDuty(String duty) {
        this.duty = duty == null ? "" : duty;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc == null ? "" : eventDesc;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId == null ? "" : eventId;
    }

    public void setEventStartTime(String eventStartTime) {
        this.eventStartTime = eventStartTime == null ? "" : eventStartTime;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle == null ? "" : eventTitle;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType == null ? "" : eventType;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId == null ? "" : gridId;
    }

    /**
     * Stores the argument unchanged, so setId(null) leaves id null and getId returns null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId == null ? "" : issueId;
    }

    /**
     * Keeps the given list reference itself, null included, so later changes to the caller's list
     * show up in the record. After setIssues(null), getIssues falls back to a new empty list.
     */
    public void setIssues(List<IssuesBean> issues) {
        this.issues = issues;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude == null ? "" : latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude == null ? "" : longitude;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPartner(String partner) {
        this.partner = partner == null ? "" : partner;
    }

    public void setPartnerPhone(String partnerPhone) {
        this.partnerPhone = partnerPhone == null ? "" : partnerPhone;
    }

    public void setPatrolTime(String patrolTime) {
        this.patrolTime = patrolTime == null ? "" : patrolTime;
    }

    public void setPatrolType(String patrolType) {
        this.patrolType = patrolType == null ? "" : patrolType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId == null ? "" : projectId;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setReportman(String reportman) {
        this.reportman = reportman == null ? "" : reportman;
    }

    public void setReportmanPhone(String reportmanPhone) {
        this.reportmanPhone = reportmanPhone == null ? "" : reportmanPhone;
    }

    /**
     * Works like setIssues: the reference is stored as given and null is not replaced.
     */
    public void setReportmans(List<LawUserRummager> reportmans) {
        this.reportmans = reportmans;
    }

    public void setResult(String result) {
        this.result = result == null ? "" : result;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode == null ? "" : sourceCode;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId == null ? "" : updateId;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName == null ? "" : updateName;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }


    /**
     * One element of the issues list. It is a static nested class, so it can be created and
     * deserialized without an enclosing record, and it is Serializable, so writing a record also
     * writes its issues.
     */
    public static class IssuesBean implements Serializable {
        /**
         * Separate fixed serial version for this nested class, checked independently of the outer
         * record's.
         */
        public static final long serialVersionUID = 3562769322147711178L;

        public String createId;//创建人
        public String createName;//创建人名称
        public String createTime;//创建时间
        public String disposeTime;//处理时间
        public String id;//执法检查问题信息表ID
        /**
         * Returned as stored; unlike User.getTxPath, no scheme prefix is added.
         */
        public String imgUrl;//图片路径
        public String name;//常见问题名称
        public String questionId;//常见问题表ID
        public String recordId;//执法检查信息表ID
        public String remark;//描述
        public String solutionId;//解决方式ID
        public String updateId;//最后一次更新人ID
        public String updateName;//最后一次更新人名称
        public String updateTime;//最后一次更新时间

        /**
         * Every getter of this nested class returns "" for null, getId included, so unlike the
         * outer record none of them yields null.
         */
        public String getCreateId () {
            return createId == null ? "" : createId;
        }

        public String getCreateName () {
            return createName == null ? "" : createName;
        }

        public String getCreateTime () {
            return createTime == null ? "" : createTime;
        }

        public String getDisposeTime () {
            return disposeTime == null ? "" : disposeTime;
        }

        public String getId () {
            return id == null ? "" : id;
        }

        public String getImgUrl () {
            return imgUrl == null ? "" : imgUrl;
        }

        public String getName () {
            return name == null ? "" : name;
        }

        public String getQuestionId () {
            return questionId == null ? "" : questionId;
        }

        public String getRecordId () {
            return recordId == null ? "" : recordId;
        }

        public String getRemark () {
            return remark == null ? "" : remark;
        }

        public String getSolutionId () {
            return solutionId == null ? "" : solutionId;
        }

        public String getUpdateId () {
            return updateId == null ? "" : updateId;
        }

        public String getUpdateName () {
            return updateName == null ? "" : updateName;
        }

        public String getUpdateTime () {
            return updateTime == null ? "" : updateTime;
        }

        /**
         * Every setter here stores "" for a null argument, id included, so a value set through
         * them never reads back as null.
         */
        public void setCreateId (String createId) {
            this.createId = createId == null ? "" : createId;
        }

        public void setCreateName (String createName) {
            this.createName = createName == null ? "" : createName;
        }

        public void setCreateTime (String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setDisposeTime (String disposeTime) {
            this.disposeTime = disposeTime == null ? "" : disposeTime;
        }

        public void setId (String id) {
            this.id = id == null ? "" : id;
        }

        public void setImgUrl (String imgUrl) {
            this.imgUrl = imgUrl == null ? "" : imgUrl;
        }

        public void setName (String name) {
            this.name = name == null ? "" : name;
        }

        public void setQuestionId (String questionId) {
            this.questionId = questionId == null ? "" : questionId;
        }

        public void setRecordId (String recordId) {
            this.recordId = recordId == null ? "" : recordId;
        }

        public void setRemark (String remark) {
            this.remark = remark == null ? "" : remark;
        }

        public void setSolutionId (String solutionId) {
            this.solutionId = solutionId == null ? "" : solutionId;
        }

        public void setUpdateId (String updateId) {
            this.updateId = updateId == null ? "" : updateId;
        }

        public void setUpdateName (String updateName) {
            this.updateName = updateName == null ? "" : updateName;
        }

        public void setUpdateTime (String updateTime) {
            this.updateTime = updateTime == null ? "" : updateTime;
        }
    }
}
