/*
 * Holds one menu entry: an id, an image address, a display name and a pid. Its getters return ""
 * in place of null. The name getter also trims surrounding whitespace, so the adapters' empty test
 * and first-character badge work on the trimmed name.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.entity;

import java.io.Serializable;

/**
 * 便民服务 - 菜单
 */
public class TalvaRenMenu implements Serializable {

    public static final long serialVersionUID = -4261656750504970165L;

    public String proId;
    public String proImg;
    public String proName;
    public String proPid;

    public String getProId() {
        return proId == null ? "" : proId;
    }

    public String getProImg() {
        return proImg == null ? "" : proImg;
    }

    /**
     * Trims on read, not in the setter, so the field keeps the raw value. For example, "  Clinic "
     * is stored as given and returned as "Clinic". A name of only spaces comes back as "".
     */
    public String getProName() {
        return proName == null ? "" : proName.trim();
    }

    public String getProPid() {
        return proPid == null ? "" : proPid;
    }

    public void setProId(String proId) {
        if(proId == null) proId = "";
        this.proId = proId;
    }

    public void setProImg(String proImg) {
        if(proImg == null) proImg = "";
        this.proImg = proImg;
    }

    /**
     * Stores the name untrimmed; only null is replaced with "".
     */
    public void setProName(String proName) {
        if(proName == null) proName = "";
        this.proName = proName;
    }

    public void setProPid(String proPid) {
        if(proPid == null) proPid = "";
        this.proPid = proPid;
    }
}
