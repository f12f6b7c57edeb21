package com.rk.android.module.grid.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 *  服务端使用LawUserRummager对象
 */
public class LawUserRummager implements Serializable {

    /**
     * Changing this value makes Java deserialization of previously stored instances fail.
     */
    public static final long serialVersionUID = 7040531519058800940L;

    public String duty;
    public String id;
    public String mobile;
    public String userName;
    public boolean usex;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || LawUserRummager.class != obj.getClass()) {
            return false;
        }

        LawUserRummager that = (LawUserRummager) obj;
        // Equality is by id alone, so entries with the same id but a different name or mobile
        // still match. A null id and "" differ here, though getId returns "" for both.
        return Objects.equals(id, that.id);
    }


    public String getDuty() {
        return duty == null ? "" : duty;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    @Override
    public int hashCode() {
        // Must hash exactly what equals compares, or hashed sets and maps lose entries.
        return Objects.hash(id);
    }

    public boolean isUsex() {
        return usex;
    }

    public void setDuty(String duty) {
        this.duty = duty == null ? "" : duty;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    public void setUsex(boolean usex) {
        this.usex = usex;
    }
}
