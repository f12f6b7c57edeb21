/*
 * Holds one service location as strings: address, id, coordinates, phone, postal code, insert
 * time, two groups of p1 and p2 id, name and pid fields, and a comma-separated list of image
 * addresses. Every String getter returns "" for null, so the list adapters can test with
 * TextUtils.isEmpty and bind text without null checks. Most setters also map null to "" on the way
 * in. getEntImg builds a new list from the image string on every call.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuLocationInfo implements Serializable {
    /**
     * Fixed so that serialized instances keep matching this class as long as the fields stay
     * compatible.
     */
    public static final long serialVersionUID = -1819728674798106616L;

    /**
     * Fields are public, so code can write them directly, bypassing the setters, and store null.
     * The getters still return "" in that case.
     */
    public String entAddress;//地址
    public String entId;
    public String entLat;//纬度
    public String entLong;//经度
    public String entName;
    public String entPhone;//联系电话
    public String entPostal;//邮编
    public String insertTime;//插入时间
    public String p1Id;
    public String p1Name;
    public String p1Pid;
    public String p2Id;
    public String p2Name;
    public String p2Pid;
    public String entImg;

    public String getEntAddress() {
        return entAddress == null ? "" : entAddress;
    }

    public String getEntId() {
        return entId == null ? "" : entId;
    }

    /**
     * Splits the stored string on commas. For example, "a.jpg,b.jpg" gives [a.jpg, b.jpg].
     * String.split drops trailing empty pieces, so "a.jpg," yields one entry, but "a.jpg,,b.jpg"
     * keeps an empty middle entry.
     */
    public List<String> getEntImg() {
        List<String> imgList = new ArrayList<>();
        // Null or empty input returns an empty list rather than null, so callers can iterate the
        // result directly.
        if (TextUtils.isEmpty(entImg)) {
            return imgList;
        }
        String[] split = entImg.split(",");
        for (int i = 0; i < split.length; i++) {
            String imgUrl = split[i];
            imgList.add(imgUrl.replace(",", ""));
        }
        return imgList;
    }

    /**
     * Latitude and longitude stay strings; an empty value is what makes the adapters skip
     * navigation.
     */
    public String getEntLat() {
        return entLat == null ? "" : entLat;
    }

    public String getEntLong() {
        return entLong == null ? "" : entLong;
    }

    public String getEntName() {
        return entName == null ? "" : entName;
    }

    public String getEntPhone() {
        return entPhone == null ? "" : entPhone;
    }

    public String getEntPostal() {
        return entPostal == null ? "" : entPostal;
    }

    public String getInsertTime() {
        return insertTime == null ? "" : insertTime;
    }

    public String getP1Id() {
        return p1Id == null ? "" : p1Id;
    }

    public String getP1Name() {
        return p1Name == null ? "" : p1Name;
    }

    public String getP1Pid() {
        return p1Pid == null ? "" : p1Pid;
    }

    public String getP2Id() {
        return p2Id == null ? "" : p2Id;
    }

    public String getP2Name() {
        return p2Name == null ? "" : p2Name;
    }

    public String getP2Pid() {
        return p2Pid == null ? "" : p2Pid;
    }

    public void setEntAddress(String entAddress) {
        if (entAddress == null) entAddress = "";
        this.entAddress = entAddress;
    }

    public void setEntId(String entId) {
        if (entId == null) entId = "";
        this.entId = entId;
    }

    /**
     * Unlike the other setters, this one stores null as given. getEntImg treats null and "" alike.
     */
    public void setEntImg(String entImg) {
        this.entImg = entImg;
    }

    public void setEntLat(String entLat) {
        if (entLat == null) entLat = "";
        this.entLat = entLat;
    }

    public void setEntLong(String entLong) {
        if (entLong == null) entLong = "";
        this.entLong = entLong;
    }

    public void setEntName(String entName) {
        if (entName == null) entName = "";
        this.entName = entName;
    }

    public void setEntPhone(String entPhone) {
        if (entPhone == null) entPhone = "";
        this.entPhone = entPhone;
    }

    public void setEntPostal(String entPostal) {
        if (entPostal == null) entPostal = "";
        this.entPostal = entPostal;
    }

    public void setInsertTime(String insertTime) {
        if (insertTime == null) insertTime = "";
        this.insertTime = insertTime;
    }

    public void setP1Id(String p1Id) {
        if (p1Id == null) p1Id = "";
        this.p1Id = p1Id;
    }

    public void setP1Name(String p1Name) {
        if (p1Name == null) p1Name = "";
        this.p1Name = p1Name;
    }

    public void setP1Pid(String p1Pid) {
        if (p1Pid == null) p1Pid = "";
        this.p1Pid = p1Pid;
    }

    public void setP2Id(String p2Id) {
        if (p2Id == null) p2Id = "";
        this.p2Id = p2Id;
    }

    public void setP2Name(String p2Name) {
        if (p2Name == null) p2Name = "";
        this.p2Name = p2Name;
    }

    public void setP2Pid(String p2Pid) {
        if (p2Pid == null) p2Pid = "";
        this.p2Pid = p2Pid;
    }
}
