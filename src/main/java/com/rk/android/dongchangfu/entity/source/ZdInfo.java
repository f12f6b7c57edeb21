/*
 * A serializable description of a site: code, mn, name, area, belong, address, sim, contact and
 * description text, plus float coordinates. The two constructors differ only in whether belong is
 * supplied. getTypeStr returns one fixed label whatever the field values.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

public class ZdInfo implements Serializable {
    public static final long serialVersionUID = -5144621645303260216L;
    public String code;
    public String mn;
    public String name;
    public String area;
    public String belong;
    public String address;
    public String sim;
    public String link_person;
    public String link_phone;
    public String descriptions;
    /**
     * latitude and longitude are floats, which keep about seven significant digits. A longitude
     * like 116.1234567 is stored as roughly 116.12346.
     */
    public float latitude;
    public float longitude;

    /**
     * This constructor has no belong parameter, so belong stays null. The other parameters follow
     * the longer constructor's order, and most of them are Strings, so an argument shifted by one
     * position still compiles.
     */
    public ZdInfo(String code, String mn, String name, String area, String address, String sim, String link_person, String link_phone, String descriptions, float latitude, float longitude) {
        this.code = code;
        this.mn = mn;
        this.name = name;
        this.area = area;
        this.address = address;
        this.sim = sim;
        this.link_person = link_person;
        this.link_phone = link_phone;
        this.descriptions = descriptions;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The same as the shorter constructor, with belong inserted between area and address.
     */
    public ZdInfo(String code, String mn, String name, String area, String belong, String address, String sim, String link_person, String link_phone, String descriptions, float latitude, float longitude) {
        this.code = code;
        this.mn = mn;
        this.name = name;
        this.area = area;
        this.belong = belong;
        this.address = address;
        this.sim = sim;
        this.link_person = link_person;
        this.link_phone = link_phone;
        this.descriptions = descriptions;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBelong() {
        return belong;
    }

    public String getCode() {
        return code;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public float getLatitude() {
        return latitude;
    }

    public String getLink_person() {
        return link_person;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getMn() {
        return mn;
    }

    public String getName() {
        return name;
    }

    public String getSim() {
        return sim;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLink_person(String link_person) {
        this.link_person = link_person;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    /**
     * Returns the same literal for every instance and ignores all fields, so it cannot tell one
     * site from another.
     */
    public String getTypeStr() {
        return "全项站";
    }
}
