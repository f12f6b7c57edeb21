/*
 * Serializable summary of an event: its id, latitude and longitude as strings, and a status code
 * and name. The id and status getters and setters map null to an empty string, while lat and lon
 * are stored and returned as given and may be null.
 */
package com.rk.android.module.grid.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * changing the fields changes that id.
 */
public class EventNew implements Serializable {

    public String eventId;
    public String lat;
    public String lon;
    public String statusCode;
    public String statusName;

    public String getEventId() {
        return eventId == null ? "" : eventId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getStatusCode() {
        return statusCode == null ? "" : statusCode;
    }

    public String getStatusName() {
        return statusName == null ? "" : statusName;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId == null ? "" : eventId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode == null ? "" : statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName == null ? "" : statusName;
    }
}
