/*
 * Stores one inspection record of an enterprise: who checked it and when, the enterprise and its
 * grid, the responsible person, the check results, and attached image and video references. It is
 * a serializable bean whose getters and setters mostly pass values through unchanged. Address,
 * image and video are the exception: their setters store an empty string in place of null and
 * their getters return an empty string for null, so callers can use those three without null
 * checks.
 */
package com.rk.android.module_yingji.ui.ent.entity;

import java.io.Serializable;

/**
 * description:企业巡检记录
 */
public class YjEntInspection implements Serializable {
    /**
     * Explicit serial version, so a stream written by one build is accepted by another only while
     * this value stays the same.
     */
    public static final long serialVersionUID = 4320365219863888034L;

    /**
     * Every field is public, so code that reads address, image or video directly still sees null
     * if null was assigned directly, because the empty-string mapping lives only in the accessors.
     */
    public String checkNum;
    public String checkPerson;
    public String checkPersonId;
    public String comExamine;
    public String comUnlawful;
    public String compDustRegist;
    public String compEnvProce;
    public String compStatus;
    public String dirtType;
    public String entCode;
    public String entName;
    public String gridId;
    public String gridName;
    public String headName;
    public String headPhone;
    public String headPost;
    public String id;
    public String image;
    public String insertTime;
    public String video;
    public String address;

    /**
     * Guards at read time as well as in setAddress, because the public field can be set to null
     * without going through the setter.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public String getCheckPersonId() {
        return checkPersonId;
    }

    public String getComExamine() {
        return comExamine;
    }

    public String getComUnlawful() {
        return comUnlawful;
    }

    public String getCompDustRegist() {
        return compDustRegist;
    }

    public String getCompEnvProce() {
        return compEnvProce;
    }

    public String getCompStatus() {
        return compStatus;
    }

    public String getDirtType() {
        return dirtType;
    }

    public String getEntCode() {
        return entCode;
    }

    public String getEntName() {
        return entName;
    }

    public String getGridId() {
        return gridId;
    }

    public String getGridName() {
        return gridName;
    }

    public String getHeadName() {
        return headName;
    }

    public String getHeadPhone() {
        return headPhone;
    }

    public String getHeadPost() {
        return headPost;
    }

    public String getId() {
        return id;
    }

    /**
     * Null becomes an empty string, so string operations on the result do not throw.
     */
    public String getImage() {
        return image == null ? "" : image;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    /**
     * Stores an empty string for null input, whereas setters such as setCheckNum keep null as
     * given.
     */
    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public void setCheckPersonId(String checkPersonId) {
        this.checkPersonId = checkPersonId;
    }

    public void setComExamine(String comExamine) {
        this.comExamine = comExamine;
    }

    public void setComUnlawful(String comUnlawful) {
        this.comUnlawful = comUnlawful;
    }

    public void setCompDustRegist(String compDustRegist) {
        this.compDustRegist = compDustRegist;
    }

    public void setCompEnvProce(String compEnvProce) {
        this.compEnvProce = compEnvProce;
    }

    public void setCompStatus(String compStatus) {
        this.compStatus = compStatus;
    }

    public void setDirtType(String dirtType) {
        this.dirtType = dirtType;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public void setHeadPhone(String headPhone) {
        this.headPhone = headPhone;
    }

    public void setHeadPost(String headPost) {
        this.headPost = headPost;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image == null ? "" : image;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    /**
     * Same null-to-empty rule as setImage, so a value set through here never makes getVideo return
     * null.
     */
    public void setVideo(String video) {
        this.video = video == null ? "" : video;
    }
}
