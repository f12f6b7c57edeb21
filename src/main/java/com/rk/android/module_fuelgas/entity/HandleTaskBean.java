package com.rk.android.module_fuelgas.entity;

import java.io.Serializable;

/**
 * 任务办理、整改指派/办理/审批提交的参数
 */
public class HandleTaskBean implements Serializable {

    public String eventId;
    public String execId;
    public String gridId;
    public String instanceId;
    public String operId;
    public String operDesc;
    public String param;
    public String replaceGridFlag;
    public String title;
    public String content;
    public String nextUserIds;
    public String nextUserName;
    public String recordId;
    public String opinionStatus;
    public String opinionEmpId;
    public String opinionEmpName;
    public String opinionContent;
    public String opinionTime;
    public String imgPath;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getExecId() {
        return execId;
    }

    public void setExecId(String execId) {
        this.execId = execId;
    }

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public String getOperDesc() {
        return operDesc;
    }

    public void setOperDesc(String operDesc) {
        this.operDesc = operDesc;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getReplaceGridFlag() {
        return replaceGridFlag;
    }

    public void setReplaceGridFlag(String replaceGridFlag) {
        this.replaceGridFlag = replaceGridFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNextUserIds() {
        return nextUserIds;
    }

    public void setNextUserIds(String nextUserIds) {
        this.nextUserIds = nextUserIds;
    }

    public String getNextUserName() {
        return nextUserName;
    }

    public void setNextUserName(String nextUserName) {
        this.nextUserName = nextUserName;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getOpinionStatus() {
        return opinionStatus;
    }

    public void setOpinionStatus(String opinionStatus) {
        this.opinionStatus = opinionStatus;
    }

    public String getOpinionEmpId() {
        return opinionEmpId;
    }

    public void setOpinionEmpId(String opinionEmpId) {
        this.opinionEmpId = opinionEmpId;
    }

    public String getOpinionEmpName() {
        return opinionEmpName;
    }

    public void setOpinionEmpName(String opinionEmpName) {
        this.opinionEmpName = opinionEmpName;
    }

    public String getOpinionContent() {
        return opinionContent;
    }

    public void setOpinionContent(String opinionContent) {
        this.opinionContent = opinionContent;
    }

    public String getOpinionTime() {
        return opinionTime;
    }

    public void setOpinionTime(String opinionTime) {
        this.opinionTime = opinionTime;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
