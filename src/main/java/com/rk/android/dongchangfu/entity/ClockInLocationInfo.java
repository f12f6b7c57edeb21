package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * The place chosen for clocking in (a nearby building): its position, name and address.
 */
public class ClockInLocationInfo implements Serializable {

    public static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;
    private String name;
    private String address;

    public ClockInLocationInfo() {
    }

    public ClockInLocationInfo(double latitude, double longitude, String name, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }
}
