/*
 * Models one address-book node that is either an organization or a person, with child nodes in
 * childList forming a tree. Identity rests only on oid, so two objects with the same oid count as
 * one in sets and maps whatever their other fields. Most string getters return "" for null or
 * empty values, the child-list getter never returns null, and a negative user count reads as 0.
 */
package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录，组织
 */

public class Contact implements Serializable {

    public static final long serialVersionUID = -5848356434102171635L;

    //联系人
    public String oid;
    /**
     * isDept treats only 0 as an organization. Since int defaults to 0, a Contact made with the
     * no-arg constructor counts as an organization until type is set.
     */
    public int type;//0组织
    public String deptNames;
    public long deptId;//组织id
    public String deptName;//组织名称
    public int isShow;//是否显示过
    public int userNum;//人员总数
    public String userName;//用户名称
    public String avatarUrl;//用户头像url
    public String duty;//职务
    public String telPhone;//电话
    public String loginNm;//登录名
    public int onLine;//是否在线
    public int usex;//性别
    public List<Contact> childList;

    public Contact() {

    }

    /**
     * Leaves deptId, deptName, isShow, userNum and onLine at their defaults, so set them
     * separately when needed.
     */
    public Contact(String oid, int type, String deptNames, List<Contact> childList, String userName, String avatarUrl, String duty, String telPhone, String loginNm, int usex) {
        this.oid = oid;
        this.type = type;
        this.deptNames = deptNames;
        this.childList = childList;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.duty = duty;
        this.telPhone = telPhone;
        this.loginNm = loginNm;
        this.usex = usex;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // A null or empty oid adds 0, giving 31 * 17 + 0 = 527 for every such contact. Equal oids
        // give equal hashes, matching equals.
        hash = 31 * hash + (TextUtils.isEmpty(getOid()) ? 0 : getOid().hashCode());
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (obj instanceof Contact) {
            Contact user = (Contact) obj;
            // When either oid is null or empty, this falls through to false. Such a contact equals
            // only itself by reference, so two empty-oid contacts with identical fields stay
            // distinct in a HashSet.
            if (!TextUtils.isEmpty(this.getOid()) && !TextUtils.isEmpty(user.getOid())) {
                return this.getOid().equals(user.getOid());
            }
        }
        return false;
    }

    public boolean isDept() {
        return type == 0;
    }

    public String getAvatarUrl() {
        return TextUtils.isEmpty(avatarUrl) ? "" : avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public List<Contact> getChildList() {
        // A null list yields a fresh, unstored empty ArrayList on each call, so adding to it does
        // not change this contact; use setChildList to attach children.
        return childList == null ? new ArrayList<Contact>() : childList;
    }

    public void setChildList(List<Contact> childList) {
        this.childList = childList;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return TextUtils.isEmpty(deptName) ? "" : deptName;
    }

    public String getDeptNames() {
        return TextUtils.isEmpty(deptNames) ? "" : deptNames;
    }

    public void setDeptNames(String deptNames) {
        this.deptNames = deptNames;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDuty() {
        return TextUtils.isEmpty(duty) ? "" : duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    /**
     * Returns the raw value, so it can be null, unlike the other string getters here.
     */
    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTelPhone() {
        return TextUtils.isEmpty(telPhone) ? "" : telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginNm() {
        return loginNm;
    }

    public void setLoginNm(String loginNm) {
        this.loginNm = loginNm;
    }

    public int getUsex() {
        return usex;
    }

    public void setUsex(int usex) {
        this.usex = usex;
    }

    public int getUserNum() {
        // Clamps negatives: a stored -3 reads as 0, while the field itself keeps -3.
        return userNum <= 0 ? 0 : userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
