/*
 * Holds one record as plain public fields with matching getters and setters, plus a list of nested
 * ObserveResult records. Every type here implements Serializable, so a whole ObserveResp, result
 * list included, can go through Java serialization, for example as an Intent or Bundle extra. No
 * accessor transforms, checks or defaults anything: getters return the stored value as is, so
 * unset strings and lists read back as null and roomId as 0.
 */
package com.rk.android.dongchangfu.ui.service.major_project.bean;

import java.io.Serializable;
import java.util.List;

public class ObserveResp implements Serializable {
    /**
     * All fields are public and the accessors add nothing over them, so reading a field directly
     * and calling its getter always give the same value.
     */
    public String address;
    public String basicInfoId;
    public String basicInfoName;
    /**
     * beginTime, endTime and the other time fields are kept as raw strings; nothing here parses
     * them, checks their format or checks that beginTime comes before endTime.
     */
    public String beginTime;
    public String districtDeptName;
    public String endTime;
    /**
     * files is a single String, not a list; any splitting into several entries has to happen in
     * the code that reads it.
     */
    public String files;
    public String id;
    public String insertTime;
    public String insertUserId;
    public String insertUserName;
    public String leaderName;
    public String localeUserId;
    public String localeUserName;
    public String phone;
    public String remark;
    /**
     * roomId is the only primitive field, so it can never be null and reads 0 when it was never
     * set.
     */
    public int roomId;
    public String state;
    public String viewId;
    public String viewTime;
    /**
     * resultList is stored by reference: setResultList keeps the caller's list and getResultList
     * hands back that same object, so a change made through either side shows up in the other.
     * Java serialization of this object succeeds only if the list's runtime class and each element
     * are serializable, which is why ObserveResult implements Serializable.
     */
    public List<ObserveResult> resultList;

    public String getAddress() {
        return address;
    }

    public String getBasicInfoId() {
        return basicInfoId;
    }

    public String getBasicInfoName() {
        return basicInfoName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getDistrictDeptName() {
        return districtDeptName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getInsertUserId() {
        return insertUserId;
    }

    public String getInsertUserName() {
        return insertUserName;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLocaleUserId() {
        return localeUserId;
    }

    public String getLocaleUserName() {
        return localeUserName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getState() {
        return state;
    }

    public String getViewId() {
        return viewId;
    }

    public String getViewTime() {
        return viewTime;
    }

    public List<ObserveResult> getResultList() {
        return resultList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBasicInfoId(String basicInfoId) {
        this.basicInfoId = basicInfoId;
    }

    public void setBasicInfoName(String basicInfoName) {
        this.basicInfoName = basicInfoName;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDistrictDeptName(String districtDeptName) {
        this.districtDeptName = districtDeptName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setInsertUserId(String insertUserId) {
        this.insertUserId = insertUserId;
    }

    public void setInsertUserName(String insertUserName) {
        this.insertUserName = insertUserName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLocaleUserId(String localeUserId) {
        this.localeUserId = localeUserId;
    }

    public void setLocaleUserName(String localeUserName) {
        this.localeUserName = localeUserName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public void setResultList(List<ObserveResult> resultList) {
        this.resultList = resultList;
    }

    /**
     * Static nested class, so an instance needs no enclosing ObserveResp; each one is an element
     * of resultList, with four plain string fields and no null handling.
     */
    public static class ObserveResult implements Serializable {
        public String id;
        public String infoId;
        public String rkUrl;
        public String txUrl;

        public String getId() {
            return id;
        }

        public String getInfoId() {
            return infoId;
        }

        public String getRkUrl() {
            return rkUrl;
        }

        public String getTxUrl() {
            return txUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public void setRkUrl(String rkUrl) {
            this.rkUrl = rkUrl;
        }

        public void setTxUrl(String txUrl) {
            this.txUrl = txUrl;
        }
    }
}
