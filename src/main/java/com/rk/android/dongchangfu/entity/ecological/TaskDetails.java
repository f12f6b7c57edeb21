/*
 * Serializable event record carrying identifiers, grid and operator data, location, media paths,
 * causes, status codes and nested objects, including another TaskDetails in baEvent and a
 * StationData. Most String getters turn null into an empty string, and many setters also store ""
 * for null, so string reads rarely return null. The boxed Integer and Double getters (except
 * getEventLevel) and the nested-object getters do pass null through. getLat and getLon go further
 * and supply fixed fallback coordinates when the stored text is empty or the literal word "null".
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import com.rk.android.module.grid.entity.BaGridUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskDetails implements Serializable {

	public static final long serialVersionUID = -5549808236821447136L;

	public String anonymousReportKey;
	/**
	 * Nested record of the same type, so one payload can carry another event's details; nothing in
	 * this class fills it, and it may be null.
	 */
	public TaskDetails baEvent;
	public BaGrid baGrid;
	public BaGridUser baGridUser;
	public TaskLocation baMapSite;	
	public String checkStatus;
	/**
	 * Starts as "" and setCode keeps it non-null; getCode still guards against the public field
	 * being assigned null directly.
	 */
	public String code = "";
	public String eventAudioPath;
	public String eventCauses;
	public String eventDesc;
	public String eventEndTime;
	public String eventId;
	public String eventImgPath;
	/**
	 * Boxed numeric fields stay null when absent. Only getEventLevel maps null to 0; the other
	 * Integer and Double getters return null, and unboxing that null into an int or double throws
	 * NullPointerException.
	 */
	public Integer eventLevel;
	public String eventOccurrenceAddress;
	public String eventOccurrenceTime;
	public String eventRemark;
	public Integer eventReportType;
	public Integer eventResult;
	public Double eventScope;
	public Integer eventSource;
	public String eventStartTime;
	public Integer eventStatus;
	public String eventTimeLimit;
	public String eventTitle;
	public String eventVideoPath;
	public String flowId;
	public String gridId;
	public String gridName;
	public Integer isAttention;
	/**
	 * Coordinates are text, so the literal string "null" can be stored here; getLat and getLon
	 * treat that as missing, while getLatitude and getLongitude return it as is.
	 */
	public String latitude;
	public String limitDay;
	public String longitude;
	public String operId;
	public String operator;
	public String operatorName;
	public String path = "";
	public List<Cause> pollCauses;
	public String pollutionId;
	public String pollutionName;
	public String pollutionTypeId;
	public String pollutionTypeName;
	public String readFlag;
	/**
	 * Primitive with default 0, so it never needs a null check.
	 */
	public int remindCount = 0;
	public String result;
	public String rs = "";
	public String score;
	public StationData stationData;
	/**
	 * Starts as "1" on new objects, but setTask_type(null) stores "" rather than restoring "1".
	 */
	public String task_type = "1";
	public boolean zhuJian;
	public String zhuJianEventId;
	public String zhuJianFlowId;
	

	/**
	 * Leaves every field at its declared default: code, path and rs are "", task_type is "1",
	 * remindCount 0, zhuJian false, and everything else null.
	 */
	public TaskDetails() {
	}


	/**
	 * Assigns the arguments straight to the fields, without the null-to-empty conversion that
	 * setLatitude and setLongitude apply. Longitude is the second argument and latitude the third;
	 * both are Strings, so swapped arguments still compile.
	 */
	public TaskDetails(String eventId, String longitude,String latitude) {
		this.eventId = eventId;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public String getAnonymousReportKey() {
		// Null-to-empty getter: returns "" when the field is null, so callers can call String
		// methods on the result; the field itself is left unchanged.
		return anonymousReportKey == null ? "" : anonymousReportKey;
	}

	public TaskDetails getBaEvent() {
		return baEvent;
	}

	public BaGrid getBaGrid() {
		return baGrid;
	}

	public BaGridUser getBaGridUser() {
		return baGridUser;
	}

	public TaskLocation getBaMapSite() {
		return baMapSite;
	}

	public String getCheckStatus() {
		return checkStatus == null ? "" : checkStatus;
	}

	public String getCode() {
		return code == null ? "" : code;
	}

	public String getEventAudioPath() {
		return eventAudioPath == null ? "" : eventAudioPath;
	}

	public String getEventCauses() {
		return eventCauses == null ? "" : eventCauses;
	}

	public String getEventDesc() {
		return eventDesc == null ? "" : eventDesc;
	}

	public String getEventEndTime() {
		return eventEndTime == null ? "" : eventEndTime;
	}

	public String getEventId() {
		return eventId == null ? "" : eventId;
	}

	public String getEventImgPath() {
		return eventImgPath == null ? "" : eventImgPath;
	}

	/**
	 * Maps null to 0, so a level of 0 and an absent level look the same to callers.
	 */
	public Integer getEventLevel() {
		return eventLevel == null ? 0 : eventLevel;
	}

	public String getEventOccurrenceAddress() {
		return eventOccurrenceAddress == null ? "" : eventOccurrenceAddress;
	}

	public String getEventOccurrenceTime() {
		return eventOccurrenceTime == null ? "" : eventOccurrenceTime;
	}

	public String getEventRemark() {
		return eventRemark == null ? "" : eventRemark;
	}

	public Integer getEventReportType() {
		// May return null; check it or keep it in an Integer before using it as an int.
		return eventReportType;
	}

	public Integer getEventResult() {
		return eventResult;
	}

	public Double getEventScope() {
		return eventScope;
	}

	public Integer getEventSource() {
		return eventSource;
	}

	public String getEventStartTime() {
		return eventStartTime == null ? "" : eventStartTime;
	}

	public Integer getEventStatus() {
		return eventStatus;
	}

	public String getEventTimeLimit() {
		return eventTimeLimit == null ? "" : eventTimeLimit;
	}

	public String getEventTitle() {
		return eventTitle == null ? "" : eventTitle;
	}

	public String getEventVideoPath() {
		return eventVideoPath == null ? "" : eventVideoPath;
	}

	public String getFlowId() {
		return flowId == null ? "" : flowId;
	}

	public String getGridId() {
		return gridId == null ? "" : gridId;
	}

	public String getGridName() {
		return gridName == null ? "" : gridName;
	}

	public Integer getIsAttention() {
		return isAttention;
	}

	public String getLat() {
		// Returns a fixed latitude string when the field is null, empty or the text "null". For
		// example, a field holding "null" gives the fallback here, while getLatitude returns
		// "null" itself. Only emptiness and that one word are tested, so other non-numeric text is
		// returned unchanged.
		if (!TextUtils.isEmpty(latitude) && !"null".equals(latitude)) {
			return latitude;
		}
		return "36.470897";
	}

	public String getLatitude() {
		return latitude == null ? "" : latitude;
	}

	public String getLimitDay() {
		return limitDay == null ? "" : limitDay;
	}

	public String getLon() {
		// Same rule as getLat applied to longitude, with its own fixed fallback, so a record
		// without usable coordinates always maps to one fixed point.
		if (!TextUtils.isEmpty(longitude) && !"null".equals(longitude)) {
			return longitude;
		}
		return "115.968118";
	}

	public String getLongitude() {
		return longitude == null ? "" : longitude;
	}
	
	public String getOperId() {
		return operId == null ? "" : operId;
	}
	
	public String getOperator() {
		return operator == null ? "" : operator;
	}

	public String getOperatorName() {
		return operatorName == null ? "" : operatorName;
	}

	public String getPath() {
		return path == null ? "" : path;
	}

	public List<Cause> getPollCauses() {
		// When the field is null, a new empty list is returned on each call and not stored, so
		// elements added to it are dropped; use setPollCauses to keep a list.
		return pollCauses == null ? new ArrayList<Cause>() : pollCauses;
	}

	public String getPollutionId() {
		return pollutionId == null ? "" : pollutionId;
	}

	public String getPollutionName() {
		// Gives "--" only while the field is null. The field starts null, but
		// setPollutionName(null) stores "", after which this returns "" instead.
		return pollutionName == null ? "--" : pollutionName;
	}

	public String getPollutionTypeId() {
		// Returns the raw value, which may be null; the two pollution-type getters have no null
		// guard.
		return pollutionTypeId;
	}

	public String getPollutionTypeName() {
		return pollutionTypeName;
	}

	public String getReadFlag() {
		return readFlag == null ? "" : readFlag;
	}

	public int getRemindCount() {
		return remindCount;
	}

	public String getResult() {
		return result == null ? "" : result;
	}

	public String getRs() {
		return rs == null ? "" : rs;
	}

	public String getScore() {
		return score == null ? "" : score;
	}
	
	
	public StationData getStationData() {
		return stationData;
	}

	public String getTask_type() {
		return task_type == null ? "" : task_type;
	}

	public String getZhuJianEventId() {
		return zhuJianEventId == null ? "" : zhuJianEventId;
	}

	public String getZhuJianFlowId() {
		return zhuJianFlowId == null ? "" : zhuJianFlowId;
	}

	public boolean isZhuJian() {
		return zhuJian;
	}

	public void setAnonymousReportKey(String anonymousReportKey) {
		this.anonymousReportKey = anonymousReportKey;
	}

	public void setBaEvent(TaskDetails baEvent) {
		this.baEvent = baEvent;
	}

	public void setBaGrid(BaGrid baGrid) {
		this.baGrid = baGrid;
	}
	
	public void setBaGridUser(BaGridUser baGridUser) {
		this.baGridUser = baGridUser;
	}

	public void setBaMapSite(TaskLocation baMapSite) {
		this.baMapSite = baMapSite;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public void setCode(String code) {
		// Setters of this form store "" for null, so the field stays non-null after any call.
		// Setters without it, such as setEventDesc, store null, and their getters hide it by
		// returning "".
		this.code = code == null ? "" : code;
	}

	public void setEventAudioPath(String eventAudioPath) {
		this.eventAudioPath = eventAudioPath;
	}

	public void setEventCauses(String eventCauses) {
		this.eventCauses = eventCauses;
	}

	public void setEventDesc(String eventDesc) {
		this.eventDesc = eventDesc;
	}

	public void setEventEndTime(String eventEndTime) {
		this.eventEndTime = eventEndTime;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setEventImgPath(String eventImgPath) {
		this.eventImgPath = eventImgPath;
	}

	public void setEventLevel(Integer eventLevel) {
		this.eventLevel = eventLevel;
	}

	public void setEventOccurrenceAddress(String eventOccurrenceAddress) {
		this.eventOccurrenceAddress = eventOccurrenceAddress;
	}

	public void setEventOccurrenceTime(String eventOccurrenceTime) {
		this.eventOccurrenceTime = eventOccurrenceTime;
	}

	public void setEventRemark(String eventRemark) {
		this.eventRemark = eventRemark;
	}

	public void setEventReportType(Integer eventReportType) {
		this.eventReportType = eventReportType;
	}

	public void setEventResult(Integer eventResult) {
		this.eventResult = eventResult;
	}

	public void setEventScope(Double eventScope) {
		this.eventScope = eventScope;
	}

	public void setEventSource(Integer eventSource) {
		this.eventSource = eventSource;
	}

	public void setEventStartTime(String eventStartTime) {
		this.eventStartTime = eventStartTime;
	}

	public void setEventStatus(Integer eventStatus) {
		this.eventStatus = eventStatus;
	}

	public void setEventTimeLimit(String eventTimeLimit) {
		this.eventTimeLimit = eventTimeLimit;
	}

	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}

	public void setEventVideoPath(String eventVideoPath) {
		this.eventVideoPath = eventVideoPath;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	public void setGridId(String gridId) {
		this.gridId = gridId == null ? "" : gridId;
	}
	
	public void setGridName(String gridName) {
		this.gridName = gridName == null ? "" : gridName;
	}

	public void setIsAttention(Integer isAttention) {
		this.isAttention = isAttention;
	}

	public void setLatitude(String latitude) {
		// setLatitude(null) stores "", which getLat treats as missing and replaces with its
		// fallback.
		this.latitude = latitude == null ? "" : latitude;
	}

	public void setLimitDay(String limitDay) {
		this.limitDay = limitDay == null ? "" : limitDay;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude == null ? "" : longitude;
	}

	public void setOperId(String operId) {
		this.operId = operId == null ? "" : operId;
	}
	
	public void setOperator(String operator) {
		this.operator = operator == null ? "" : operator;
	}
	
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName == null ? "" : operatorName;
	}

	public void setPath(String path) {
		this.path = path == null ? "" : path;
	}

	public void setPollCauses(List<Cause> pollCauses) {
		this.pollCauses = pollCauses;
	}
	
	public void setPollutionId(String pollutionId) {
		this.pollutionId = pollutionId == null ? "" : pollutionId;
	}
	
	public void setPollutionName(String pollutionName) {
		this.pollutionName = pollutionName == null ? "" : pollutionName;
	}

	public void setPollutionTypeId(String pollutionTypeId) {
		this.pollutionTypeId = pollutionTypeId;
	}
	
	public void setPollutionTypeName(String pollutionTypeName) {
		this.pollutionTypeName = pollutionTypeName;
	}

	public void setReadFlag(String readFlag) {
		this.readFlag = readFlag == null ? "" : readFlag;
	}
	
	public void setRemindCount(int remindCount) {
		this.remindCount = remindCount;
	}
	
	public void setResult(String result) {
		this.result = result == null ? "" : result;
	}
	
	public void setRs(String rs) {
		this.rs = rs == null ? "" : rs;
	}
	
	public void setScore(String score) {
		this.score = score == null ? "" : score;
	}
	
	public void setStationData(StationData stationData) {
		this.stationData = stationData;
	}

	public void setTask_type(String task_type) {
		this.task_type = task_type == null ? "" : task_type;
	}

	public void setZhuJian(boolean zhuJian) {
		this.zhuJian = zhuJian;
	}

	public void setZhuJianEventId(String zhuJianEventId) {
		this.zhuJianEventId = zhuJianEventId == null ? "" : zhuJianEventId;
	}

	public void setZhuJianFlowId(String zhuJianFlowId) {
		this.zhuJianFlowId = zhuJianFlowId == null ? "" : zhuJianFlowId;
	}

}
