/*
 * Holds a system's display and map settings, its name, image, map range, area code and name, page
 * and service hosts and a remark, as strings. Both sides guard null: each setter stores "" for
 * null and each getter returns "" for null. Values written through setters therefore never become
 * null; only a direct write to a public field can leave one null, and the getters still cover
 * that.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class MapBoundaryBean implements Serializable {

    /**
     * Changing this number makes records serialized under the old one fail to read back with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -8463201030585206238L;

    public String id;
    //系统名称
    public String sysName;
    //系统图片
    public String sysImg;
    //地图范围
    public String areaRange;
    //行政区划
    public String areaCode;
    //区域名称
    public String areaName;
    //页面地址
    public String pageHost;
    //服务地址
    public String serviceHost;
    //备注
    public String remark;

    public String getAreaCode() {
        return this.areaCode == null ? "" : this.areaCode;
    }

    public String getAreaName() {
        return this.areaName == null ? "" : this.areaName;
    }

    /**
     * The map range is opaque text; nothing here parses it or checks it as coordinates.
     */
    public String getAreaRange() {
        return this.areaRange == null ? "" : this.areaRange;
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }

    /**
     * Hosts are returned as stored, without format checks; an unset one is "", so build a URL only
     * after checking it is not empty.
     */
    public String getPageHost() {
        return this.pageHost == null ? "" : this.pageHost;
    }

    public String getRemark() {
        return this.remark == null ? "" : this.remark;
    }

    public String getServiceHost() {
        return this.serviceHost == null ? "" : this.serviceHost;
    }

    public String getSysImg() {
        return this.sysImg == null ? "" : this.sysImg;
    }

    public String getSysName() {
        return this.sysName == null ? "" : this.sysName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode == null ? "" : areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName == null ? "" : areaName;
    }

    public void setAreaRange(String areaRange) {
        this.areaRange = areaRange == null ? "" : areaRange;
    }

    /**
     * Unlike the other classes, null becomes "" here, so a record built only through setters never
     * holds a null id.
     */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setPageHost(String pageHost) {
        this.pageHost = pageHost == null ? "" : pageHost;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setServiceHost(String serviceHost) {
        this.serviceHost = serviceHost == null ? "" : serviceHost;
    }

    public void setSysImg(String sysImg) {
        this.sysImg = sysImg == null ? "" : sysImg;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName == null ? "" : sysName;
    }
}
