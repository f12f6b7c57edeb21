/*
 * Collects the data for one handling step of an event: workflow instance id, current and next
 * user, status values, media path strings, place and coordinates, causes, suggestion and event
 * type. It is a plain serializable holder. Only the eventType accessors alter values, turning null
 * into an empty string; all other fields pass through unchanged.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class EventHandle implements Serializable {

    public static final long serialVersionUID = 7644411669455965508L;

    public String wfInstanceId;
    public String user;
    /**
     * status and statusCode are boxed, so either may be null. Unboxing a null one into int throws
     * NullPointerException.
     */
    public Integer status;
    public Integer statusCode;
    public String eventId;
    public String nextUser;
    /**
     * Each media field is a single String; nothing here splits, checks or resolves its contents.
     */
    public String audioPaths;
    public String videoPaths;
    public String imagePaths;
    public String address;
    /**
     * Coordinates are kept as strings and are not parsed or range-checked.
     */
    public String longitude;
    public String latitude;

    public String causes;// 影响因素

    public String suggest;// 处理建议
    public String eventType;// 事件类型代码

    public String getAddress() {
        return address;
    }

    public String getAudioPaths() {
        return audioPaths;
    }

    public String getCauses() {
        return causes;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        // Returns an empty string instead of null, so callers can use String methods on the result
        // without a null check. This also covers a null written straight into the public field.
        return eventType == null ? "" : eventType;
    }

    public String getImagePaths() {
        return imagePaths;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNextUser() {
        return nextUser;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getUser() {
        return user;
    }

    public String getVideoPaths() {
        return videoPaths;
    }

    public String getWfInstanceId() {
        return wfInstanceId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAudioPaths(String audioPaths) {
        this.audioPaths = audioPaths;
    }

    public void setCauses(String causes) {
        this.causes = causes;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventType(String eventType) {
        // Turns null into an empty string on the way in. The getter's own null check therefore
        // only matters when the public field is assigned directly.
        this.eventType = eventType == null ? "" : eventType;
    }

    public void setImagePaths(String imagePaths) {
        this.imagePaths = imagePaths;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNextUser(String nextUser) {
        this.nextUser = nextUser;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVideoPaths(String videoPaths) {
        this.videoPaths = videoPaths;
    }

    public void setWfInstanceId(String wfInstanceId) {
        this.wfInstanceId = wfInstanceId;
    }

}
