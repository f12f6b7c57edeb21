package com.rk.android.dongchangfu.ui.service.zhcc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 创城事件（新版信息录入的记录）：列表、详情和办理都用它。
 */
public class XxlrNewBean implements Serializable {

    //事件id
    public String id;
    //点位名称
    public String pointName;
    //点位类型
    public String pointType;
    //上报人身份：0 实地督导，1 网格员，2 帮包志愿者
    public String identityType;
    //事件状态
    public String foundingEventStatus;
    //责任单位
    public String foundingEventRespUnit;
    //协办单位
    public String foundingEventHelpUnit;
    //网格
    public String foundingEventReseau;
    //上报时间
    public String createTime;
    //地址
    public String address;
    //街道
    public String streetVillageName;
    //社区
    public String communityNewvillageName;
    //经度（文本）
    public String lon;
    //纬度（文本）
    public String lat;
    //问题类型
    public List<EventCauseTypeBean> eventTypeInfos;
    //办理记录
    public List<OperNodeVO> eventOperInfos;
    //当前可做的操作：REPORT、CHANGE、COMMIT、REJECTED、CLOSE、NOPASS
    public List<String> operStatusEnumList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getFoundingEventStatus() {
        return foundingEventStatus;
    }

    public void setFoundingEventStatus(String foundingEventStatus) {
        this.foundingEventStatus = foundingEventStatus;
    }

    public String getFoundingEventRespUnit() {
        return foundingEventRespUnit;
    }

    public void setFoundingEventRespUnit(String foundingEventRespUnit) {
        this.foundingEventRespUnit = foundingEventRespUnit;
    }

    public String getFoundingEventHelpUnit() {
        return foundingEventHelpUnit;
    }

    public void setFoundingEventHelpUnit(String foundingEventHelpUnit) {
        this.foundingEventHelpUnit = foundingEventHelpUnit;
    }

    public String getFoundingEventReseau() {
        return foundingEventReseau;
    }

    public void setFoundingEventReseau(String foundingEventReseau) {
        this.foundingEventReseau = foundingEventReseau;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStreetVillageName() {
        return streetVillageName;
    }

    public void setStreetVillageName(String streetVillageName) {
        this.streetVillageName = streetVillageName;
    }

    public String getCommunityNewvillageName() {
        return communityNewvillageName;
    }

    public void setCommunityNewvillageName(String communityNewvillageName) {
        this.communityNewvillageName = communityNewvillageName;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public List<EventCauseTypeBean> getEventTypeInfos() {
        return eventTypeInfos;
    }

    public void setEventTypeInfos(List<EventCauseTypeBean> eventTypeInfos) {
        this.eventTypeInfos = eventTypeInfos;
    }

    public List<OperNodeVO> getEventOperInfos() {
        return eventOperInfos;
    }

    public void setEventOperInfos(List<OperNodeVO> eventOperInfos) {
        this.eventOperInfos = eventOperInfos;
    }

    public List<String> getOperStatusEnumList() {
        return operStatusEnumList;
    }

    public void setOperStatusEnumList(List<String> operStatusEnumList) {
        this.operStatusEnumList = operStatusEnumList;
    }
}
