/*
 * Describes one monitoring site: identifiers, name, numeric type, area, owning unit, address,
 * contacts, a description and float coordinates. The two constructors differ only in whether
 * belong is supplied, and the shorter one leaves it null. getTypeStr is the only accessor that
 * derives a value, mapping the type number to a display label; all the others pass fields through.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

/**
 * 监测点详细信息
 *
 */
public class ZdInfo implements Serializable {
    public static final long serialVersionUID = -5144621645303260216L;
    /**
     * Serves as the site's key; mn is a separate number kept beside it.
     */
    public String code;//设备编号 内部唯一
    public String mn;//mn号

    public String name;//名称

    /***
     *     int type; //0=全项站，1=标准站，2=标准站子站, 3=微观站
     *
     */
    public int type;

    /**
     * area and belong are both free text; only the longer constructor or setBelong fills belong.
     */
    public String area;
    public String belong;
    public String address;
    public String sim;//运行标识
    public String link_person;//联系人
    public String link_phone;//联系人电话
    public String descriptions;//功能描述
    /**
     * A float keeps about seven significant digits, so coordinates such as 116.12345 can lose
     * precision in their last places when stored.
     */
    public float latitude;//纬度
    public float longitude;//经度

    /**
     * Leaves belong null; use the other constructor when the owning unit is known.
     */
    public ZdInfo(String code, String mn, String name, int type, String area, String address, String sim, String link_person, String link_phone, String descriptions, float latitude, float longitude) {
        this.code = code;
        this.mn = mn;
        this.name = name;
        this.type = type;
        this.area = area;
        this.address = address;
        this.sim = sim;
        this.link_person = link_person;
        this.link_phone = link_phone;
        this.descriptions = descriptions;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Full form that also sets belong; the argument order places belong between area and address,
     * so swapping those two string arguments still compiles.
     */
    public ZdInfo(String code, String mn, String name, int type, String area, String belong, String address, String sim, String link_person, String link_phone, String descriptions, float latitude, float longitude) {
        this.code = code;
        this.mn = mn;
        this.name = name;
        this.type = type;
        this.area = area;
        this.belong = belong;
        this.address = address;
        this.sim = sim;
        this.link_person = link_person;
        this.link_phone = link_phone;
        this.descriptions = descriptions;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMn() {
        return mn;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * Maps type to a label: 0, 1, 2 and 3 each have their own text, and any other value falls back
     * to the type 1 label. Example: type 5 returns "标准站", the same as type 1.
     */
    public String getTypeStr() {
       if(type == 1){
           return "标准站";
       }
       if(type == 0){
           return "全项站";
       }
       if(type == 2){
           return "标准站子站(边界点)";
       }
       if(type == 3){
           return "微观站";
       }
       // Fallback for any type outside 0 to 3.
       return "标准站";
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public  String getBelong(){
        return belong;
    }
    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getLink_person() {
        return link_person;
    }

    public void setLink_person(String link_person) {
        this.link_person = link_person;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
