/*
 * Serializable holder for one ranked entry: identifiers, status codes, a ranking value and
 * position, a time, location text, several optional text fields and coordinates. Three
 * constructors fill progressively more fields, and anything a constructor does not take stays
 * null, 0 or false. Plain getters return fields raw. The display getters (getValueStr,
 * getRankHour, getNameStr and the text getters from getSywrw to getBelong) turn raw values into
 * display text, mostly replacing missing text with "--".
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import java.io.Serializable;

import app.nav.AppUtils;

import app.util4.DateUtils;

public class RankCommon implements Serializable {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old id fail to
     * deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 7530442385509670733L;
    public String code;
    public String name;
    public int type;
    /**
     * Each constructor here overwrites these three defaults with its arguments.
     */
    public int onLineState = 1;// 在线状态
    public int state = 1;// 状态
    public int areaType = 1;// 区域类型
    /**
     * Kept as text; getValueStr formats it according to isCo, while getValue returns it unchanged.
     */
    public String value;// 排名数值
    public int order;// 排名第几
    public int level;
    public String time;
    public String area;
    public String address;

    /**
     * Selects the formatting branch in getValueStr, so flipping it changes how the same stored
     * value is displayed.
     */
    public boolean isCo;

    /**
     * sywrw is set by the second and third constructors; xjl through isComparePoint only by the
     * third, so they stay null otherwise.
     */
    public String sywrw;
    public String xjl;
    public String gsl;
    public String ehl;
    public String belong;
    public String isControlPoint;
    public String isComparePoint;

    /**
     * Only the longest constructor sets the coordinates; entries built by the other two keep 0.0
     * for both.
     */
    public double latitude;
    public double longitude;

    /**
     * Basic ranking entry; sywrw and every later field keep their null or 0.0 defaults.
     */
    public RankCommon(String code, String name, int type, int onLineState, int state, int areaType,
                      String value, int order, int level, String time, String area, String address, boolean isCo) {
        this.code = code;
        this.name = name;
        this.type = type;
        this.onLineState = onLineState;
        this.state = state;
        this.areaType = areaType;
        this.value = value;
        this.order = order;
        this.level = level;
        this.time = time;
        this.area = area;
        this.address = address;
        this.isCo = isCo;
    }

    /**
     * Same as the basic constructor plus sywrw; the remaining optional fields stay null and the
     * coordinates 0.0.
     */
    public RankCommon(String code, String name, int type, int onLineState, int state, int areaType,
                      String value, int order, int level, String time, String area, String address, boolean isCo, String sywrw) {
        this.code = code;
        this.name = name;
        this.type = type;
        this.onLineState = onLineState;
        this.state = state;
        this.areaType = areaType;
        this.value = value;
        this.order = order;
        this.level = level;
        this.time = time;
        this.area = area;
        this.address = address;
        this.isCo = isCo;
        this.sywrw = sywrw;
    }

    /**
     * Fills every field of the class.
     */
    public RankCommon(String code, String name, int type, int onLineState, int state, int areaType,
                      String value, int order, int level, String time, String area, String address, boolean isCo,
                      String sywrw, String xjl, String gsl, String ehl, String belong,
                      String isControlPoint, String isComparePoint, double latitude, double longitude) {
        this.code = code;
        this.name = name;
        this.type = type;
        this.onLineState = onLineState;
        this.state = state;
        this.areaType = areaType;
        this.value = value;
        this.order = order;
        this.level = level;
        this.time = time;
        this.area = area;
        this.address = address;
        this.isCo = isCo;
        this.sywrw = sywrw;
        this.xjl = xjl;
        this.gsl = gsl;
        this.ehl = ehl;
        this.belong = belong;
        this.isControlPoint = isControlPoint;
        this.isComparePoint = isComparePoint;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setType(int type) {
        this.type = type;
    }

    public int getOnLineState() {
        return onLineState;
    }

    public void setOnLineState(int onLineState) {
        this.onLineState = onLineState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public String getValue() {
        return value;
    }

    /**
     * Display form of value: AppUtils.toFloatString when isCo is true, AppUtils.toCeilIntString
     * otherwise.
     */
    public String getValueStr() {
        if (isCo) return AppUtils.toFloatString(value);
        else return AppUtils.toCeilIntString(value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTime() {
        return time;
    }

    /**
     * Derived from time through DateUtils.extractHour on each call; the stored time is not
     * changed.
     */
    public String getRankHour() {
        return DateUtils.extractHour(time);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isCo() {
        return isCo;
    }

    public void setCo(boolean co) {
        isCo = co;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give "--"; any other text, such as
     * "abc", is returned unchanged.
     */
    public String getSywrw() {
        if (TextUtils.isEmpty(sywrw))
            return "--";
        else
            return sywrw;
    }

    public void setSywrw(String sywrw) {
        this.sywrw = sywrw;
    }

    /**
     * Same null-or-empty placeholder rule as getSywrw.
     */
    public String getXjl() {
        if (TextUtils.isEmpty(xjl))
            return "--";
        else
            return xjl;
    }

    public void setXjl(String xjl) {
        this.xjl = xjl;
    }

    /**
     * Same null-or-empty placeholder rule as getSywrw.
     */
    public String getGsl() {
        if (TextUtils.isEmpty(gsl))
            return "--";
        else
            return gsl;
    }

    public void setGsl(String gsl) {
        this.gsl = gsl;
    }

    /**
     * Same null-or-empty placeholder rule as getSywrw.
     */
    public String getEhl() {
        if (TextUtils.isEmpty(ehl))
            return "--";
        else
            return ehl;
    }

    public void setEhl(String ehl) {
        this.ehl = ehl;
    }

    /**
     * Stricter than the other text getters: null gives "--", and so does any digits-only text
     * ("12" gives "--"), including "", which TextUtils.isDigitsOnly accepts. Mixed text such as
     * "12a" is returned as is.
     */
    public String getBelong() {
        if (belong == null || TextUtils.isDigitsOnly(belong))
            return "--";
        else
            return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    /**
     * Returned raw with no placeholder, so this can be null when the short constructors were used.
     */
    public String getIsControlPoint() {
        return isControlPoint;
    }

    public void setIsControlPoint(String isControlPoint) {
        this.isControlPoint = isControlPoint;
    }

    /**
     * Returned raw with no placeholder, so this can be null when the short constructors were used.
     */
    public String getIsComparePoint() {
        return isComparePoint;
    }

    public void setIsComparePoint(String isComparePoint) {
        this.isComparePoint = isComparePoint;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Display form of name: null or empty gives "--", while getName returns the raw field.
     */
    public String getNameStr() {
        if (TextUtils.isEmpty(name)) return "--";
        return name;
    }
}
