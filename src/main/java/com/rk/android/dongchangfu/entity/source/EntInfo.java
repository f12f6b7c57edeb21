/*
 * Describes one enterprise as a serializable bean: identifying and contact strings, coordinates,
 * status and timing fields, plus a list of EntOutletVal entries that in turn hold EntPollVal
 * readings and their EntPollData series. Each field has a public getter and setter that store and
 * return it unchanged, and the fields themselves are public, so callers may use either path.
 * Nothing here validates or converts values, so any parsing of the time strings is left to
 * callers.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;
import java.util.List;

/**
 * 企业列表实体
 */
public class EntInfo implements Serializable {

    public static final long serialVersionUID = -1854769938192944526L;

    public String address; //地址

    public String e_mail; //邮箱

    public String entId; //企业ID

    public String env_fzr; //环保负责人

    public String industryName; //行业分类名称

    /**
     * Doubles default to 0.0, so an enterprise whose latitude was never set reads as 0.0; callers
     * placing it by coordinates cannot tell that apart from a real 0.0.
     */
    public double lat; //纬度

    public String link_tel; //联系电话

    /**
     * Same default as lat: an unset longitude reads as 0.0.
     */
    public double lng; //经度

    public String mobilephone; //手机号

    public String name; //企业名称

    /**
     * Null until set; the setter keeps the given list reference, so later changes to that list
     * show up here.
     */
    public List<EntOutletVal> outlets; //排口数值

    public String productStatus; // 生产状态

    public String qjscshdw; // 区局生产审核单位

    public String shortname; //企业简称

    /**
     * Kept as a raw string, and no format is enforced here.
     */
    public String startwork_time; // 开工时间

    public String szhy_img_path; // 所在行业图片路径

    /**
     * A long that reads 0 when never set; unlike startwork_time it is numeric.
     */
    public long update_time; //更新时间

    public String zuzhijigou_code; // 组织机构代码

    public String getAddress() {
        return address;
    }

    public String getE_mail() {
        return e_mail;
    }

    public String getEntId() {
        return entId;
    }

    public String getEnv_fzr() {
        return env_fzr;
    }

    public String getIndustryName() {
        return industryName;
    }

    public double getLat() {
        return lat;
    }

    public String getLink_tel() {
        return link_tel;
    }

    public double getLng() {
        return lng;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, possibly null.
     */
    public List<EntOutletVal> getOutlets() {
        return outlets;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public String getQjscshdw() {
        return qjscshdw;
    }

    public String getShortname() {
        return shortname;
    }

    public String getStartwork_time() {
        return startwork_time;
    }

    public String getSzhy_img_path() {
        return szhy_img_path;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getZuzhijigou_code() {
        return zuzhijigou_code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setE_mail(String e_mail) {
        this.e_mail = e_mail;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public void setEnv_fzr(String env_fzr) {
        this.env_fzr = env_fzr;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLink_tel(String link_tel) {
        this.link_tel = link_tel;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutlets(List<EntOutletVal> outlets) {
        this.outlets = outlets;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public void setQjscshdw(String qjscshdw) {
        this.qjscshdw = qjscshdw;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public void setStartwork_time(String startwork_time) {
        this.startwork_time = startwork_time;
    }

    public void setSzhy_img_path(String szhy_img_path) {
        this.szhy_img_path = szhy_img_path;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setZuzhijigou_code(String zuzhijigou_code) {
        this.zuzhijigou_code = zuzhijigou_code;
    }
}
