/*
 * Models a rectification response: an outer record with several id strings, a grid id and a status
 * code, holding one RectifyData, which in turn holds a list of RectifyInfo entries. Data runs down
 * that chain, from response to rectify details to per-item records, and every accessor only reads
 * or writes a field, so nothing here fills, copies or checks any level. Both nested classes are
 * static and Serializable, which lets the whole tree be serialized with the outer object as long
 * as the list implementation is also Serializable.
 */
package com.rk.android.module_fuelgas.ui.manage.entity;

import java.io.Serializable;
import java.util.List;

/***
 * 整改问题
 */
public class RectifyResp implements Serializable {

    /**
     * May be null until set; callers reaching into getRectify().getList() need a null check at
     * each level.
     */
    public RectifyData rectify;
    /**
     * execId, operId and instanceId are independent strings; nothing here checks that they refer
     * to the same record.
     */
    public String execId;
    public String operId;
    public String instanceId;
    public String gridId;
    /**
     * A string, not a number; compare it with equals, since == on strings checks identity.
     */
    public String statusCode;

    public RectifyData getRectify() {
        return rectify;
    }

    public String getExecId() {
        return execId;
    }

    public String getOperId() {
        return operId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getGridId() {
        return gridId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setRectify(RectifyData rectify) {
        this.rectify = rectify;
    }

    public void setExecId(String execId) {
        this.execId = execId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Static, so it holds no hidden reference to a RectifyResp and can be created and serialized
     * on its own.
     */
    public static class RectifyData implements Serializable {

        public String rectifyId;
        public String rectifyCode;
        public String rectifyName;
        /**
         * Times are plain strings; nothing here parses either one or checks that beginTime comes
         * before endTime.
         */
        public String beginTime;
        public String endTime;
        public String refFile;
        public String createTime;
        public String empName;
        public String rectifyContent; /*整改内容*/
        /**
         * Kept by reference: getList returns this same list and setList stores the caller's list,
         * so changes made through either side show in both. It is null until set, and for Java
         * serialization the list object itself must be Serializable, as ArrayList is.
         */
        public List<RectifyInfo> list;

        public String getRectifyId() {
            return rectifyId;
        }

        public String getRectifyCode() {
            return rectifyCode;
        }

        public String getRectifyName() {
            return rectifyName;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRefFile() {
            return refFile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEmpName() {
            return empName;
        }

        public String getRectifyContent() {
            return rectifyContent;
        }

        public List<RectifyInfo> getList() {
            return list;
        }

        public void setRectifyId(String rectifyId) {
            this.rectifyId = rectifyId;
        }

        public void setRectifyCode(String rectifyCode) {
            this.rectifyCode = rectifyCode;
        }

        public void setRectifyName(String rectifyName) {
            this.rectifyName = rectifyName;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setRefFile(String refFile) {
            this.refFile = refFile;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setRectifyContent(String rectifyContent) {
            this.rectifyContent = rectifyContent;
        }

        public void setList(List<RectifyInfo> list) {
            this.list = list;
        }
    }


    /**
     * Per-item record inside RectifyData.list; static and Serializable like RectifyData, so each
     * element can be serialized as part of the tree.
     */
    public static class RectifyInfo implements Serializable {
        public String content; /*整改要求*/
        /**
         * Separate from imgUrl1 below; setting one image never touches the other.
         */
        public String alterImgUrl2; /*整改额外*/
        public String alterDescription; /*整改情况描述*/


        public String recordId;
        public String eventId;
        public String examTableName; /*检查表名称 整改详情名称*/
        public String examUnitName; /*检查单位的类型*/
        public String examProjectName; /*检查单位的名称*/
        public String examDes; /*检查描述*/
        public String imgUrl1; /*图片1*/
        public String opinionEmpId; /*联系人id*/
        public String opinionEmpName; /*联系人名称*/
        /**
         * opinionTime is text; any ordering or parsing is left to callers.
         */
        public String opinionTime; /*时间*/
        public String opinionContent; /*填报内容*/
        /**
         * A string like the other opinion fields, so status values are compared as text.
         */
        public String opinionStatus;


        public String getRecordId() {
            return recordId;
        }

        public String getEventId() {
            return eventId;
        }

        public String getExamTableName() {
            return examTableName;
        }

        public String getExamUnitName() {
            return examUnitName;
        }

        public String getExamProjectName() {
            return examProjectName;
        }

        public String getExamDes() {
            return examDes;
        }

        public String getImgUrl1() {
            return imgUrl1;
        }

        public String getOpinionEmpId() {
            return opinionEmpId;
        }

        public String getOpinionEmpName() {
            return opinionEmpName;
        }

        public String getOpinionTime() {
            return opinionTime;
        }

        public String getOpinionContent() {
            return opinionContent;
        }

        public String getOpinionStatus() {
            return opinionStatus;
        }

        /**
         * Setters store the value as given, null included, so an item can hold a recordId with no
         * eventId.
         */
        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setExamTableName(String examTableName) {
            this.examTableName = examTableName;
        }

        public void setExamUnitName(String examUnitName) {
            this.examUnitName = examUnitName;
        }

        public void setExamProjectName(String examProjectName) {
            this.examProjectName = examProjectName;
        }

        public void setExamDes(String examDes) {
            this.examDes = examDes;
        }

        public void setImgUrl1(String imgUrl1) {
            this.imgUrl1 = imgUrl1;
        }

        public void setOpinionEmpId(String opinionEmpId) {
            this.opinionEmpId = opinionEmpId;
        }

        public void setOpinionEmpName(String opinionEmpName) {
            this.opinionEmpName = opinionEmpName;
        }

        public void setOpinionTime(String opinionTime) {
            this.opinionTime = opinionTime;
        }

        public void setOpinionContent(String opinionContent) {
            this.opinionContent = opinionContent;
        }

        public void setOpinionStatus(String opinionStatus) {
            this.opinionStatus = opinionStatus;
        }

        /**
         * content and opinionContent are distinct fields; writing one leaves the other unchanged.
         */
        public String getContent() {
            return content;
        }

        public String getAlterImgUrl2() {
            return alterImgUrl2;
        }

        public String getAlterDescription() {
            return alterDescription;
        }

        /**
         * Returns the same imgUrl1 field as getImgUrl1; there is no imgUrls1 field and no matching
         * setter, so setImgUrl1 changes what both getters return.
         */
        public String getImgUrls1() {
            return imgUrl1;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAlterImgUrl2(String alterImgUrl2) {
            this.alterImgUrl2 = alterImgUrl2;
        }

        public void setAlterDescription(String alterDescription) {
            this.alterDescription = alterDescription;
        }
    }
}
