package com.rk.android.dongchangfu.ui.service.zhcc.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 创城事件（新版信息录入的记录）：列表、详情和办理都用它。
 */
public class XxlrNewBean implements Serializable {

    //事件id
    public String id;
    //点位id
    public String pointId;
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
    //街道id
    public String streetVillageId;
    //社区id
    public String communityNewvillageId;
    //点位类型id
    public String pointTypeId;
    //网格id
    public String foundingEventReseauId;
    //协办单位id
    public String foundingEventHelpUnitId;
    //上报人
    public String reportPerson;
    //上报人id
    public String reportPersonId;
    //问题类型
    public List<EventTypeBean> eventTypeInfos;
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

    public List<EventTypeBean> getEventTypeInfos() {
        return eventTypeInfos;
    }

    public void setEventTypeInfos(List<EventTypeBean> eventTypeInfos) {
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

    public String getStreetVillageId() {
        return streetVillageId;
    }

    public void setStreetVillageId(String streetVillageId) {
        this.streetVillageId = streetVillageId;
    }

    public String getCommunityNewvillageId() {
        return communityNewvillageId;
    }

    public void setCommunityNewvillageId(String communityNewvillageId) {
        this.communityNewvillageId = communityNewvillageId;
    }

    public String getPointTypeId() {
        return pointTypeId;
    }

    public void setPointTypeId(String pointTypeId) {
        this.pointTypeId = pointTypeId;
    }

    public String getFoundingEventReseauId() {
        return foundingEventReseauId;
    }

    public void setFoundingEventReseauId(String foundingEventReseauId) {
        this.foundingEventReseauId = foundingEventReseauId;
    }

    public String getFoundingEventHelpUnitId() {
        return foundingEventHelpUnitId;
    }

    public void setFoundingEventHelpUnitId(String foundingEventHelpUnitId) {
        this.foundingEventHelpUnitId = foundingEventHelpUnitId;
    }

    public String getReportPerson() {
        return reportPerson;
    }

    public void setReportPerson(String reportPerson) {
        this.reportPerson = reportPerson;
    }

    public String getReportPersonId() {
        return reportPersonId;
    }

    public void setReportPersonId(String reportPersonId) {
        this.reportPersonId = reportPersonId;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }
}
