/*
 * Holds one supervision and inspection record: company, event, grid, location, partner and
 * reporter details, plus a list of IssuesBean entries and a list of LawUserRummager reporters. All
 * fields are public, so code that reads them directly sees raw nulls. The getters hide those
 * nulls: String getters return "" for null, and the two list getters return a new empty ArrayList.
 * Most setters also store "" in place of null, so a record filled only through setters holds no
 * null strings. The exceptions are id, issues and reportmans, which keep null as given. Both this
 * class and its nested bean implement Serializable, so a whole record, issues included, can be
 * serialized.
 */
package com.rk.android.module.grid.entity;

import com.rk.android.module_yingji.entity.LawUserRummager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 督查巡检编辑
 */
public class SuperviseRecord implements Serializable {

    /**
     * bussType-string
     * 业务类型
     */
    public String bussType;
    /**
     * compId-string
     * 单位ID
     */
    public String compId;
    /**
     * compName-string
     * 单位名称
     */
    public String compName;
    /**
     * content-string
     * 检查内容
     */
    public String content;
    /**
     * createId-string
     * 创建人id
     */
    public String createId;
    /**
     * createName-string
     * 创建人名称
     */
    public String createName;
    /**
     * createTime-string
     * 创建时间
     */
    public String createTime;
    /**
     * duty-string
     * 责任人
     */
    public String duty;
    /**
     * eventDesc-string
     * 事件描述
     */
    public String eventDesc;
    /**
     * eventId-string
     * 事件ID
     */
    public String eventId;
    /**
     * eventStartTime-string
     * 事件上报时间
     */
    public String eventStartTime;
    /**
     * eventTitle-string
     * 事件标题
     */
    public String eventTitle;
    /**
     * eventType-string
     * 事件类型
     */
    public String eventType;
    /**
     * gridId-string
     * 网格ID
     */
    public String gridId;
    /**
     * id-string
     * 主键ID
     */
    public String id;
    /**
     * issueId-string
     * 问题ID
     */
    public String issueId;
    /**
     * issues-array
     * 问题集合
     */
    public List<IssuesBean> issues;
    /**
     * latitude-string
     * 纬度
     */
    public String latitude;
    /**
     * longitude-string
     * 经度
     */
    public String longitude;
    /**
     * name-string
     * 任务名称
     */
    public String name;
    /**
     * partner-string
     * 同行人
     */
    public String partner;
    /**
     * partnerPhone-string
     * 同行人手机号
     */
    public String partnerPhone;
    /**
     * patrolTime-string
     * 巡查时间
     */
    public String patrolTime;
    /**
     * patrolType-string
     * 任务类型
     */
    public String patrolType;
    /**
     * projectId-string
     * 项目ID
     */
    public String projectId;
    /**
     * remark-string
     * 备注
     */
    public String remark;
    /**
     * reportman-string
     * 上报人
     */
    public String reportman;
    /**
     * reportmanPhone-string
     * 上报人手机号
     */
    public String reportmanPhone;
    /**
     * reportmans-array
     * 上报人列表
     */
    public List<LawUserRummager> reportmans;
    /**
     * sourceCode-string
     * 来源CODE
     */
    public String sourceCode;
    /**
     * status-string
     * 检查状态
     */
    public String status;
    /**
     * updateId-string
     * 更新人id
     */
    public String updateId;
    /**
     * updateName-string
     * 更新人名称
     */
    public String updateName;
    /**
     * userId-string
     * 用户ID
     */
    public String userId;

    /**
     * Each String getter below follows one pattern: it returns the field, or "" when the field is
     * null. It does not write "" back, so the field stays null until a setter or a direct
     * assignment changes it.
     */
    public String getBussType() {
        return bussType==null?"":bussType;
    }

    public String getCompId() {
        return compId==null?"":compId;
    }

    public String getCompName() {
        return compName==null?"":compName;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public String getCreateId() {
        return createId==null?"":createId;
    }

    public String getCreateName() {
        return createName==null?"":createName;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public String getDuty() {
        return duty==null?"":duty;
    }

    public String getEventDesc() {
        return eventDesc==null?"":eventDesc;
    }

    public String getEventId() {
        return eventId==null?"":eventId;
    }

    public String getEventStartTime() {
        return eventStartTime==null?"":eventStartTime;
    }

    public String getEventTitle() {
        return eventTitle==null?"":eventTitle;
    }

    public String getEventType() {
        return eventType==null?"":eventType;
    }

    public String getGridId() {
        return gridId==null?"":gridId;
    }

    /**
     * Unlike the other String getters, getId returns the raw field, so it yields null for a record
     * whose id was never set; callers that compare or concatenate it must test for null first.
     */
    public String getId() {
        return id;
    }

    public String getIssueId() {
        return issueId==null?"":issueId;
    }

    /**
     * When issues is null this returns a fresh empty list that is not stored in the field, so
     * items added to it are lost; add to the list only after setIssues has stored a non-null one.
     */
    public List<IssuesBean> getIssues() {
        return issues==null?new ArrayList<IssuesBean>():issues;
    }

    /**
     * Latitude and longitude are kept as strings and neither getter parses or range-checks them,
     * so an unset coordinate comes back as "" rather than as a number.
     */
    public String getLatitude() {
        return latitude==null?"":latitude;
    }

    public String getLongitude() {
        return longitude==null?"":longitude;
    }

    public String getName() {
        return name==null?"":name;
    }

    public String getPartner() {
        return partner==null?"":partner;
    }

    public String getPartnerPhone() {
        return partnerPhone==null?"":partnerPhone;
    }

    public String getPatrolTime() {
        return patrolTime==null?"":patrolTime;
    }

    public String getPatrolType() {
        return patrolType==null?"":patrolType;
    }

    public String getProjectId() {
        return projectId==null?"":projectId;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public String getReportman() {
        return reportman==null?"":reportman;
    }

    public String getReportmanPhone() {
        return reportmanPhone==null?"":reportmanPhone;
    }

    /**
     * Same rule as getIssues: a null reportmans yields a new empty list on each call, so two calls
     * return different list objects and additions are not kept.
     */
    public List<LawUserRummager> getReportmans() {
        return reportmans==null?new ArrayList<LawUserRummager>():reportmans;
    }

    public String getSourceCode() {
        return sourceCode==null?"":sourceCode;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    public String getUpdateId() {
        return updateId==null?"":updateId;
    }

    public String getUpdateName() {
        return updateName==null?"":updateName;
    }

    public String getUserId() {
        return userId==null?"":userId;
    }

    /**
     * Each String setter below stores "" when given null, so the field is never null after a
     * setter call; passing null clears a value to the empty string rather than unsetting it.
     */
    public void setBussType(String bussType) {
        this.bussType = bussType==null?"":bussType;
    }

    public void setCompId(String compId) {
        this.compId = compId==null?"":compId;
    }

    public void setCompName(String compName) {
        this.compName = compName==null?"":compName;
    }

    public void setContent(String content) {
        this.content = content==null?"":content;
    }

    public void setCreateId(String createId) {
        this.createId = createId==null?"":createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName==null?"":createName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime==null?"":createTime;
    }

    public void setDuty(String duty) {
        this.duty = duty==null?"":duty;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc==null?"":eventDesc;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId==null?"":eventId;
    }

    public void setEventStartTime(String eventStartTime) {
        this.eventStartTime = eventStartTime==null?"":eventStartTime;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle==null?"":eventTitle;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType==null?"":eventType;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId==null?"":gridId;
    }

    /**
     * setId stores its argument as is, null included, matching getId, so id is the one String
     * field of this class that a setter can leave null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId==null?"":issueId;
    }

    /**
     * The list is stored by reference, not copied, and null is kept; later changes to the caller's
     * list show through getIssues.
     */
    public void setIssues(List<IssuesBean> issues) {
        this.issues = issues;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude==null?"":latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude==null?"":longitude;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }

    public void setPartner(String partner) {
        this.partner = partner==null?"":partner;
    }

    public void setPartnerPhone(String partnerPhone) {
        this.partnerPhone = partnerPhone==null?"":partnerPhone;
    }

    public void setPatrolTime(String patrolTime) {
        this.patrolTime = patrolTime==null?"":patrolTime;
    }

    public void setPatrolType(String patrolType) {
        this.patrolType = patrolType==null?"":patrolType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId==null?"":projectId;
    }

    public void setRemark(String remark) {
        this.remark = remark==null?"":remark;
    }

    public void setReportman(String reportman) {
        this.reportman = reportman==null?"":reportman;
    }

    public void setReportmanPhone(String reportmanPhone) {
        this.reportmanPhone = reportmanPhone==null?"":reportmanPhone;
    }

    /**
     * Like setIssues, this keeps the caller's list object and keeps null, in which case
     * getReportmans falls back to a new empty list.
     */
    public void setReportmans(List<LawUserRummager> reportmans) {
        this.reportmans = reportmans;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode==null?"":sourceCode;
    }

    public void setStatus(String status) {
        this.status = status==null?"":status;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId==null?"":updateId;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName==null?"":updateName;
    }

    public void setUserId(String userId) {
        this.userId = userId==null?"":userId;
    }

    /**
     * Holds one entry of the issues list, with its own id, name, remark, image, disposal time and
     * creator and updater fields. It must implement Serializable because serializing a
     * SuperviseRecord also writes every element of its issues list, and a non-serializable element
     * would make that fail.
     */
    public static class IssuesBean implements Serializable {
        /**
         * The fixed serialVersionUID keeps serialized IssuesBean data readable after compatible
         * changes to the class. The enclosing SuperviseRecord declares none, so Java derives that
         * class's version from its shape, and any field change alters it.
         */
        public static final long serialVersionUID = 3562769322147711178L;

        /**
         * createId-string
         * 创建人id
         */
        public String createId;

        /**
         * createName-string
         * 创建人名称
         */
        public String createName;

        /**
         * createTime-string
         * 创建时间
         */
        public String createTime;

        /**
         * disposeTime-string
         * 处置时间
         */
        public String disposeTime;

        /**
         * id-string
         * 主键id
         */
        public String id;

        /**
         * 图片地址
         */
        public String imgUrl;

        /**
         * name-string
         * 名称
         */
        public String name;

        /**
         * recordId-string
         * 记录ID
         */
        public String recordId;

        /**
         * remark-string
         * 问题描述
         */
        public String remark;

        /**
         * solutionId-string
         * 已采取的措施
         */
        public String solutionId;

        /**
         * updateId-string
         * 更新人id
         */
        public String updateId;

        /**
         * updateName-string
         * 更新人名称
         */
        public String updateName;

        /**
         * updateTime-string
         * 更新时间
         */
        public String updateTime;

        /**
         * Every getter in this bean returns "" in place of a null field and leaves the field
         * itself unchanged.
         */
        public String getCreateId() {
            return createId==null?"":createId;
        }

        public String getCreateName() {
            return createName==null?"":createName;
        }

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public String getDisposeTime() {
            return disposeTime==null?"":disposeTime;
        }

        /**
         * Unlike SuperviseRecord.getId, this id getter also maps null to "", so an issue with no
         * id yields an empty string here.
         */
        public String getId() {
            return id==null?"":id;
        }

        public String getImgUrl() {
            return imgUrl==null?"":imgUrl;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getRecordId() {
            return recordId==null?"":recordId;
        }

        public String getRemark() {
            return remark==null?"":remark;
        }

        public String getSolutionId() {
            return solutionId==null?"":solutionId;
        }

        public String getUpdateId() {
            return updateId==null?"":updateId;
        }

        public String getUpdateName() {
            return updateName==null?"":updateName;
        }

        public String getUpdateTime() {
            return updateTime==null?"":updateTime;
        }

        /**
         * Every setter here stores "" for null, so a bean filled through setters has no null
         * fields. Direct writes to the public fields can still leave nulls, which the getters then
         * mask.
         */
        public void setCreateId(String createId) {
            this.createId = createId==null?"":createId;
        }

        public void setCreateName(String createName) {
            this.createName = createName==null?"":createName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime==null?"":createTime;
        }

        public void setDisposeTime(String disposeTime) {
            this.disposeTime = disposeTime==null?"":disposeTime;
        }

        /**
         * setId normalizes null as well, again unlike the outer class's setId.
         */
        public void setId(String id) {
            this.id = id==null?"":id;
        }

        /**
         * imgUrl is kept as whatever string is given; nothing here checks that it is a valid
         * address or path.
         */
        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl==null?"":imgUrl;
        }

        public void setName(String name) {
            this.name = name==null?"":name;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId==null?"":recordId;
        }

        public void setRemark(String remark) {
            this.remark = remark==null?"":remark;
        }

        public void setSolutionId(String solutionId) {
            this.solutionId = solutionId==null?"":solutionId;
        }

        public void setUpdateId(String updateId) {
            this.updateId = updateId==null?"":updateId;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName==null?"":updateName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime==null?"":updateTime;
        }
    }
}
