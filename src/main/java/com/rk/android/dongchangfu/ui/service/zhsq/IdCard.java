package com.rk.android.dongchangfu.ui.service.zhsq;

import java.io.Serializable;

/**
 * The fields read from a scanned ID card, handed to the 智慧社区 page (getUser).
 */
public class IdCard implements Serializable {
    public String name;
    public String idno;
    public String birthdate;
    public String gender;
    public String nationality;
    public String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
