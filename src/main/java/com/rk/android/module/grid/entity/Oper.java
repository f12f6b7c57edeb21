package com.rk.android.module.grid.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 操作
 */
public class Oper implements Serializable {

    /**
     * Fixed id for Java serialization; changing it stops previously serialized Oper objects from
     * being read back.
     */
    public static final long serialVersionUID = 3269126979003134162L;

    /**
     * Every field holds server text as received, and none is parsed here, so coordinates and times
     * stay strings.
     */
    public String operatorRoles;//操作人角色中文名称
    public String loginName;//操作人登录名称
    public String operatorName;//操作人
    public String userName;//操作人姓名
    public String operId;//操作记录id
    public String operDesc;//操作进度名称
    public String operator;//操作人id
    /**
     * Unlike the other fields, content has no label; it is passed through as stored.
     */
    public String content;
    public String title;//节点标题
    public String longitude;//经度
    public String latitude;//纬度
    public String address;//地址
    public String startTime;//开始时间
    public String status;//状态
    public String endTime;//结束时间
    public String readFlag;//是否已读标记

    /**
     * May be null when the record has no attachments; nothing here replaces it with an empty list.
     */
    public List<OperMedia> flInstanceAttachs;//多媒体数据

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this record.
     */
    public List<OperMedia> getFlInstanceAttachs() {
        return flInstanceAttachs;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOperDesc() {
        return operDesc;
    }

    public String getOperId() {
        return operId;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorRoles() {
        return operatorRoles;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFlInstanceAttachs(List<OperMedia> flInstanceAttachs) {
        this.flInstanceAttachs = flInstanceAttachs;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOperDesc(String operDesc) {
        this.operDesc = operDesc;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorRoles(String operatorRoles) {
        this.operatorRoles = operatorRoles;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
