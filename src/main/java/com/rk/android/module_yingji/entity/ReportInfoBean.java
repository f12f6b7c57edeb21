/*
 * Gathers the fields of one report sent to the server: creator, updater and examination fields,
 * the event title, type, start time and location, the company, grid and project, and a list of
 * nested check-table records. Every String getter and setter replaces null with an empty string,
 * the list getter replaces null with a new empty list, and the nested record class follows the
 * same pattern. No equals or hashCode is declared, so two instances compare by identity.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  接口服务端->ReportInfo 信息上报
 */
public class ReportInfoBean implements Serializable {

    /**
     * Fixed serialization id. Java serialization of this object also walks checkTableRecords, so
     * the list implementation and each CheckTableRecordsBean must be serializable, and the nested
     * class declares that it is.
     */
    public static final long serialVersionUID = -3859088065780847752L;

    /**
     * bussType and businessType are separate fields with separate accessors; setting one leaves
     * the other unchanged.
     */
    public String bussType;
    public String businessType;
    public String createId;
    public String createName;
    public String userId;

    public String eventTitle;
    public String eventType;
    /**
     * Kept as a plain string; nothing in this class parses or checks its format, and the same
     * holds for examineTime and the time fields of the nested records.
     */
    public String eventStartTime;
    public String remark;
    /**
     * Coordinates are held as strings, so the caller must format numeric values before storing
     * them and parse them again before any arithmetic.
     */
    public String latitude;
    public String longitude;

    public String placeUnit;

    /**
     * Can be null when assigned directly, when passed through setCheckTableRecords, or after
     * deserialization; reading it through getCheckTableRecords avoids null checks.
     */
    public List<CheckTableRecordsBean> checkTableRecords;

    public String companyId;
    public String companyName;
    public String gridId;
    public String projectId;

    public String updateId;
    public String updateName;

    /**
     * The examination fields, including rummagerId and rummagerName, are plain strings here; this
     * class does not link them to a LawUserRummager object.
     */
    public String examineType;
    public String examineTime;
    public String rummagerId;
    public String rummagerName;

    public String sysCode;
    public String sourceCode;

    /**
     * Getters read the public fields, so a field assigned null directly still reads back as an
     * empty string here, while the field itself stays null.
     */
    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public String getBussType() {
        return bussType == null ? "" : bussType;
    }

    /**
     * When the field is null, this returns a fresh empty ArrayList that is not stored, so elements
     * added to it are lost; call setCheckTableRecords first to keep added records. When the field
     * is set, the stored list itself is returned, and changes to that list change this report.
     */
    public List<CheckTableRecordsBean> getCheckTableRecords() {
        return checkTableRecords == null ? new ArrayList<>() : checkTableRecords;
    }

    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getCreateId() {
        return createId == null ? "" : createId;
    }

    public String getCreateName() {
        return createName == null ? "" : createName;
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

    public String getExamineTime() {
        return examineTime == null ? "" : examineTime;
    }

    public String getExamineType() {
        return examineType == null ? "" : examineType;
    }

    public String getGridId() {
        return gridId == null ? "" : gridId;
    }

    /**
     * Returns the stored text without checking it, or an empty string if the field is unset; for
     * example, an unset latitude reads back as an empty string, not as 0.
     */
    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public String getPlaceUnit() {
        return placeUnit == null ? "" : placeUnit;
    }

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getRummagerId() {
        return rummagerId == null ? "" : rummagerId;
    }

    public String getRummagerName() {
        return rummagerName == null ? "" : rummagerName;
    }

    public String getSourceCode() {
        return sourceCode == null ? "" : sourceCode;
    }

    public String getSysCode() {
        return sysCode == null ? "" : sysCode;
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
     * Setters store an empty string for null, so after setBusinessType(null) the field holds an
     * empty string rather than null.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType == null ? "" : businessType;
    }

    public void setBussType(String bussType) {
        this.bussType = bussType == null ? "" : bussType;
    }

    /**
     * Stores the caller's list reference without copying it or replacing null. Later changes the
     * caller makes to that list show up in this report, and null is kept as null.
     */
    public void setCheckTableRecords(List<CheckTableRecordsBean> checkTableRecords) {
        this.checkTableRecords = checkTableRecords;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId == null ? "" : companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName == null ? "" : companyName;
    }

    public void setCreateId(String createId) {
        this.createId = createId == null ? "" : createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName == null ? "" : createName;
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

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime == null ? "" : examineTime;
    }

    public void setExamineType(String examineType) {
        this.examineType = examineType == null ? "" : examineType;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId == null ? "" : gridId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude == null ? "" : latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude == null ? "" : longitude;
    }

    public void setPlaceUnit(String placeUnit) {
        this.placeUnit = placeUnit == null ? "" : placeUnit;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId == null ? "" : projectId;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setRummagerId(String rummagerId) {
        this.rummagerId = rummagerId == null ? "" : rummagerId;
    }

    public void setRummagerName(String rummagerName) {
        this.rummagerName = rummagerName == null ? "" : rummagerName;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode == null ? "" : sourceCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode == null ? "" : sysCode;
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
     * One row of a check table inside a report, holding event, examination, trouble, change and
     * audit fields as strings. Like the outer class, it declares no equality methods, and every
     * getter and setter maps null to an empty string.
     */
    public static class CheckTableRecordsBean implements Serializable {
        public static final long serialVersionUID = -1902070202833566522L;

        /**
         * The change, create and update fields each record an id, a name and a time as independent
         * strings; nothing here keeps them in step.
         */
        public String changeId;
        public String changeName;
        public String changeTime;
        public String createId;
        public String createName;
        public String createTime;
        public String dealerId;
        public String eventDesc;
        public String eventId;
        public String examineContent;
        public String examineId;
        /**
         * Kept as a String, not a boolean, so its possible values are whatever text is stored; an
         * unset value reads back as an empty string.
         */
        public String isQualified;
        /**
         * Stored as one string, with no checking of its content.
         */
        public String pic;
        public String recordId;
        public String remark;
        public String status;
        /**
         * The trouble fields are stored separately from eventDesc and examineContent; this class
         * does not derive any of them from the others.
         */
        public String troubleDescribe;
        public String troubleId;
        public String troubleName;

        public String updateId;
        public String updateName;
        public String updateTime;


        /**
         * Getters return an empty string for null, which also covers fields left null by
         * deserialization or by direct assignment.
         */
        public String getChangeId() {
            return changeId == null ? "" : changeId;
        }

        public String getChangeName() {
            return changeName == null ? "" : changeName;
        }

        public String getChangeTime() {
            return changeTime == null ? "" : changeTime;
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

        public String getDealerId() {
            return dealerId == null ? "" : dealerId;
        }

        public String getEventDesc() {
            return eventDesc == null ? "" : eventDesc;
        }

        public String getEventId() {
            return eventId == null ? "" : eventId;
        }

        public String getExamineContent() {
            return examineContent == null ? "" : examineContent;
        }

        public String getExamineId() {
            return examineId == null ? "" : examineId;
        }

        /**
         * An empty result means either that the field was never set or that it was set to an empty
         * string; this getter cannot tell the two cases apart.
         */
        public String getIsQualified() {
            return isQualified == null ? "" : isQualified;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public String getRecordId() {
            return recordId == null ? "" : recordId;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getTroubleDescribe() {
            return troubleDescribe == null ? "" : troubleDescribe;
        }

        public String getTroubleId() {
            return troubleId == null ? "" : troubleId;
        }

        public String getTroubleName() {
            return troubleName == null ? "" : troubleName;
        }

        public String getUpdateId() {
            return updateId == null ? "" : updateId;
        }

        public String getUpdateName() {
            return updateName == null ? "" : updateName;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        /**
         * Setters turn null into an empty string before storing, so after any setter call the
         * matching field is never null.
         */
        public void setChangeId(String changeId) {
            this.changeId = changeId == null ? "" : changeId;
        }

        public void setChangeName(String changeName) {
            this.changeName = changeName == null ? "" : changeName;
        }

        public void setChangeTime(String changeTime) {
            this.changeTime = changeTime == null ? "" : changeTime;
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

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId == null ? "" : dealerId;
        }

        public void setEventDesc(String eventDesc) {
            this.eventDesc = eventDesc == null ? "" : eventDesc;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId == null ? "" : eventId;
        }

        public void setExamineContent(String examineContent) {
            this.examineContent = examineContent == null ? "" : examineContent;
        }

        public void setExamineId(String examineId) {
            this.examineId = examineId == null ? "" : examineId;
        }

        /**
         * Stores the text as given; the value is not checked against a fixed set.
         */
        public void setIsQualified(String isQualified) {
            this.isQualified = isQualified == null ? "" : isQualified;
        }

        public void setPic(String pic) {
            this.pic = pic == null ? "" : pic;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId == null ? "" : recordId;
        }

        public void setRemark(String remark) {
            this.remark = remark == null ? "" : remark;
        }

        public void setStatus(String status) {
            this.status = status == null ? "" : status;
        }

        public void setTroubleDescribe(String troubleDescribe) {
            this.troubleDescribe = troubleDescribe == null ? "" : troubleDescribe;
        }

        public void setTroubleId(String troubleId) {
            this.troubleId = troubleId == null ? "" : troubleId;
        }

        public void setTroubleName(String troubleName) {
            this.troubleName = troubleName == null ? "" : troubleName;
        }

        public void setUpdateId(String updateId) {
            this.updateId = updateId == null ? "" : updateId;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName == null ? "" : updateName;
        }

        /**
         * Takes the update time as text; its order relative to createTime or changeTime is not
         * checked.
         */
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime == null ? "" : updateTime;
        }
    }
}
