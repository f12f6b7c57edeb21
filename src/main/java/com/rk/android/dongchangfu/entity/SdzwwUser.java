/*
 * Holds a user profile as ten public string fields with plain getters and setters. Getters return
 * fields as stored, so an unset field reads as null, and dates, sex and numbers stay unparsed
 * text. No serialVersionUID is declared, so Java computes one from the class shape; adding or
 * removing a member changes it, and previously serialized instances then fail to deserialize.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class SdzwwUser implements Serializable {
    public String address;
    /**
     * cardstarttime and cardendtime are plain text, so ordering or comparing them requires parsing
     * in whatever format the source supplies.
     */
    public String cardendtime;
    public String cardstarttime;
    public String headportraitpath;
    public String loginname;
    public String mobile;
    public String name;
    public String papersnumber;
    public String sex;
    public String uuid;

    public String getAddress() {
        return address;
    }

    public String getCardendtime() {
        return cardendtime;
    }

    public String getCardstarttime() {
        return cardstarttime;
    }

    public String getHeadportraitpath() {
        return headportraitpath;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPapersnumber() {
        return papersnumber;
    }

    public String getSex() {
        return sex;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardendtime(String cardendtime) {
        this.cardendtime = cardendtime;
    }

    public void setCardstarttime(String cardstarttime) {
        this.cardstarttime = cardstarttime;
    }

    public void setHeadportraitpath(String headportraitpath) {
        this.headportraitpath = headportraitpath;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPapersnumber(String papersnumber) {
        this.papersnumber = papersnumber;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
