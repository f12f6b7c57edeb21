/*
 * Holds one report record: a cause and an address each as a code/name pair, a description,
 * suggestion, title, time, type, codes and coordinates, plus strings for image, audio, video and
 * paths. It is Serializable and can be built empty or through a positional constructor. Every
 * field is public and also reachable through plain getters and setters.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class ReportInfo implements Serializable {

    /**
     * Pinning serialVersionUID keeps earlier serialized ReportInfo objects readable after field
     * changes; altering the number makes them fail to deserialize.
     */
    public static final long serialVersionUID = -1988083117516642989L;

    public String address;
    public String address_code;
    public String address_name;
    /**
     * audio, image, phone, user and video are not constructor parameters, so they stay null unless
     * a setter or direct assignment fills them.
     */
    public String audio;
    public String cause_code;
    public String cause_name;
    public String codes;
    public String desc;
    public String id;
    public String image;
    /**
     * latitude and longitude are primitive doubles, so an unset location reads as 0.0 rather than
     * null.
     */
    public double latitude;
    public double longitude;
    public String paths;
    public String phone;
    public String suggest;
    public String time;
    public String title;
    public String type;
    public String user;
    public String video;

    public String getAddress() {
        return address;
    }

    public String getAddress_code() {
        return address_code;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getAudio() {
        return audio;
    }

    public String getCause_code() {
        return cause_code;
    }

    public String getCause_name() {
        return cause_name;
    }

    public String getCodes() {
        return codes;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPaths() {
        return paths;
    }

    public String getPhone() {
        return phone;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public String getVideo() {
        return video;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_code(String address_code) {
        this.address_code = address_code;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setCause_code(String cause_code) {
        this.cause_code = cause_code;
    }

    public void setCause_name(String cause_name) {
        this.cause_name = cause_name;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Assigns each argument to the field of the same name. The list gives name before code for
     * both cause and address, and each pair is two Strings, so passing them swapped compiles
     * without error.
     */
    public ReportInfo(String id, String cause_name, String cause_code, String address_name, String address_code, String desc, double latitude, double longitude, String paths, String suggest, String time, String title, String codes, String type, String address) {
        this.id = id;
        this.cause_name = cause_name;
        this.cause_code = cause_code;
        this.address_name = address_name;
        this.address_code = address_code;
        this.desc = desc;
        this.latitude = latitude;
        this.longitude = longitude;
        this.paths = paths;
        this.suggest = suggest;
        this.time = time;
        this.title = title;
        this.codes = codes;
        this.type = type;
        this.address = address;
    }

    /**
     * Leaves every String null and both coordinates at 0.0, for code that fills the object through
     * setters or field access.
     */
    public ReportInfo(){}

}
