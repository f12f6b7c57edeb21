/*
 * Holds one ranking record as public fields: a value, level, order and description for each of
 * several pollutants, overall aqi and index figures with their own orders, status ints, and
 * optional place and rate details. Data goes in through one of two long positional constructors,
 * the setters or direct field access, and comes out through getters or the fields themselves. The
 * shorter constructor fills only the pollutant, aqi and ranking data. The longer one also sets the
 * rate strings, signalList, belong, area and address. getValueStr is the one method with logic,
 * formatting a value string in one of two ways chosen by a boolean argument.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;
import java.util.List;

import app.nav.AppUtils2;

/**
 * 排名实体类
 */
public class RankEntity implements Serializable{

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * adding or removing fields does not by itself make earlier serialized instances unreadable;
     * changing this number does.
     */
    public static final long serialVersionUID = 2675772356288817477L;

    /**
     * address, area and belong are set only by the longer constructor, their setters or direct
     * assignment; after the shorter constructor they are null.
     */
    public String address;
    public String airQualityColor;
    public String airQualityLevel;
    public String airQualityType;
    /**
     * aqi is held as a String while its aqi_level is an int, so any numeric comparison on aqi
     * needs parsing first.
     */
    public String aqi;
    public int aqi_level;
    public String area;
    /**
     * Both constructors assign areaType, onLineState and state from their arguments, so these
     * initial 1 values are replaced whenever either constructor runs.
     */
    public int areaType = 1;//区域类型
    public String belong;
    /**
     * Each pollutant (co, no2, o3, o3_8, pm10, pm25, so2) uses the same five fields: the value and
     * its _iaqi as Strings, _level and _order as ints, and a _desc String. Both constructors take
     * them in the order value, _iaqi, _order, _desc, _level.
     */
    public String co;
    public String co_desc;
    public String co_iaqi;
    public int co_level;
    public int co_order;
    public String code;
    public String dataTime;
    /**
     * deteriorationRate, improveRate and reductionRate are filled only by the longer constructor
     * or their setters; the shorter constructor leaves them null.
     */
    public String deteriorationRate;
    public String improveRate;
    public String invalidFlag;
    /**
     * isComparePoint and isControlPoint are Strings that neither constructor sets, so they stay
     * null until a setter or direct assignment. getValueStr does not read isControlPoint.
     */
    public String isComparePoint;
    public String isControlPoint;
    /**
     * Neither constructor assigns latitude or longitude, so they stay 0.0 until set, and 0.0 can
     * then mean either "never set" or a real coordinate.
     */
    public double latitude;
    public double longitude;
    public String name;
    public String no2;
    public String no2_desc;
    public String no2_iaqi;
    public int no2_level;
    public int no2_order;
    public String o3;
    public String o3_8;
    public String o3_8_desc;
    public String o3_8_iaqi;
    public int o3_8_level;
    public int o3_8_order;
    public String o3_desc;
    public String o3_iaqi;
    public int o3_level;
    public int o3_order;
    public int onLineState = 1; //在线离线状态
    public String overPollutant;//超标污染物
    public String pm10;
    public String pm10_desc;
    public String pm10_iaqi;
    public int pm10_level;
    public int pm10_order;
    public String pm25;
    public String pm25_desc;
    public String pm25_iaqi;
    public int pm25_level;
    public int pm25_order;
    public String primaryPollutant;//首要污染物
    public String reductionRate; //减排率
    /**
     * signalList is null after the shorter constructor. Serializing this object also serializes
     * the list, so that only succeeds if the list and its elements are serializable.
     */
    public List<JcParam> signalList;
    public String so2;
    public String so2_desc;
    public String so2_iaqi;
    public int so2_level;
    public int so2_order;
    public int state = 1; //状态
    public String totalIndex;//综合指数
    public String totalIndexDesc;
    public int totalIndexOrder;//综合排名
    /**
     * total_desc and total_order are passed to the constructors separately from totalIndex,
     * totalIndexDesc and totalIndexOrder, and nothing here links the two sets, so they can
     * disagree.
     */
    public String total_desc;
    public int total_order;
    public int type;

    /**
     * Copies each argument into the field of the same name. Callers must match this long
     * positional list exactly: many neighbouring parameters share a type, so swapping pm25_order
     * and pm25_level (both int) or pm25 and pm25_iaqi (both String) still compiles. Fields not in
     * the list keep their defaults: the three rate strings, signalList, belong, area, address, the
     * coordinates and the two is…Point strings.
     */
    public RankEntity(String code, String name, int type, int onLineState, int state, int areaType, String dataTime, String pm25, String pm25_iaqi, int pm25_order, String pm25_desc, int pm25_level, String so2, String so2_iaqi, int so2_order, String so2_desc, int so2_level, String no2, String no2_iaqi, int no2_order, String no2_desc, int no2_level, String pm10, String pm10_iaqi, int pm10_order, String pm10_desc, int pm10_level, String co, String co_iaqi, int co_order, String co_desc, int co_level, String o3, String o3_iaqi, int o3_order, String o3_desc, int o3_level, String o3_8, String o3_8_iaqi, int o3_8_order, String o3_8_desc, int o3_8_level, String aqi, int aqi_level, int total_order, String airQualityLevel, String airQualityType, String airQualityColor, String total_desc, String primaryPollutant, String overPollutant, String invalidFlag, String totalIndex, int totalIndexOrder, String totalIndexDesc) {
        this.code = code;
        this.name = name;
        this.type = type;
        this.onLineState = onLineState;
        this.state = state;
        this.areaType = areaType;
        this.dataTime = dataTime;
        this.pm25 = pm25;
        this.pm25_iaqi = pm25_iaqi;
        this.pm25_order = pm25_order;
        this.pm25_desc = pm25_desc;
        this.pm25_level = pm25_level;
        this.so2 = so2;
        this.so2_iaqi = so2_iaqi;
        this.so2_order = so2_order;
        this.so2_desc = so2_desc;
        this.so2_level = so2_level;
        this.no2 = no2;
        this.no2_iaqi = no2_iaqi;
        this.no2_order = no2_order;
        this.no2_desc = no2_desc;
        this.no2_level = no2_level;
        this.pm10 = pm10;
        this.pm10_iaqi = pm10_iaqi;
        this.pm10_order = pm10_order;
        this.pm10_desc = pm10_desc;
        this.pm10_level = pm10_level;
        this.co = co;
        this.co_iaqi = co_iaqi;
        this.co_order = co_order;
        this.co_desc = co_desc;
        this.co_level = co_level;
        this.o3 = o3;
        this.o3_iaqi = o3_iaqi;
        this.o3_order = o3_order;
        this.o3_desc = o3_desc;
        this.o3_level = o3_level;
        this.o3_8 = o3_8;
        this.o3_8_iaqi = o3_8_iaqi;
        this.o3_8_order = o3_8_order;
        this.o3_8_desc = o3_8_desc;
        this.o3_8_level = o3_8_level;
        this.aqi = aqi;
        this.aqi_level = aqi_level;
        this.total_order = total_order;
        this.airQualityLevel = airQualityLevel;
        this.airQualityType = airQualityType;
        this.airQualityColor = airQualityColor;
        this.total_desc = total_desc;
        this.primaryPollutant = primaryPollutant;
        this.overPollutant = overPollutant;
        this.invalidFlag = invalidFlag;
        this.totalIndex = totalIndex;
        this.totalIndexOrder = totalIndexOrder;
        this.totalIndexDesc = totalIndexDesc;
    }

    /**
     * Takes the same leading parameters as the shorter constructor, then reductionRate,
     * improveRate, deteriorationRate, signalList, belong, area and address. The last three are
     * assigned belong, address, area, which differs from the parameter order but still puts each
     * value in its own field. The coordinates and the is…Point strings are still left unset.
     */
    public RankEntity(String code, String name, int type, int onLineState, int state, int areaType, String dataTime, String pm25, String pm25_iaqi, int pm25_order, String pm25_desc, int pm25_level, String so2, String so2_iaqi, int so2_order, String so2_desc, int so2_level, String no2, String no2_iaqi, int no2_order, String no2_desc, int no2_level, String pm10, String pm10_iaqi, int pm10_order, String pm10_desc, int pm10_level, String co, String co_iaqi, int co_order, String co_desc, int co_level, String o3, String o3_iaqi, int o3_order, String o3_desc, int o3_level, String o3_8, String o3_8_iaqi, int o3_8_order, String o3_8_desc, int o3_8_level, String aqi, int aqi_level, int total_order, String airQualityLevel, String airQualityType, String airQualityColor, String total_desc, String primaryPollutant, String overPollutant, String invalidFlag, String totalIndex, int totalIndexOrder, String totalIndexDesc, String reductionRate, String improveRate, String deteriorationRate, List<JcParam> signalList, String belong, String area, String address) {
        this.code = code;
        this.name = name;
        this.type = type;
        this.onLineState = onLineState;
        this.state = state;
        this.areaType = areaType;
        this.dataTime = dataTime;
        this.pm25 = pm25;
        this.pm25_iaqi = pm25_iaqi;
        this.pm25_order = pm25_order;
        this.pm25_desc = pm25_desc;
        this.pm25_level = pm25_level;
        this.so2 = so2;
        this.so2_iaqi = so2_iaqi;
        this.so2_order = so2_order;
        this.so2_desc = so2_desc;
        this.so2_level = so2_level;
        this.no2 = no2;
        this.no2_iaqi = no2_iaqi;
        this.no2_order = no2_order;
        this.no2_desc = no2_desc;
        this.no2_level = no2_level;
        this.pm10 = pm10;
        this.pm10_iaqi = pm10_iaqi;
        this.pm10_order = pm10_order;
        this.pm10_desc = pm10_desc;
        this.pm10_level = pm10_level;
        this.co = co;
        this.co_iaqi = co_iaqi;
        this.co_order = co_order;
        this.co_desc = co_desc;
        this.co_level = co_level;
        this.o3 = o3;
        this.o3_iaqi = o3_iaqi;
        this.o3_order = o3_order;
        this.o3_desc = o3_desc;
        this.o3_level = o3_level;
        this.o3_8 = o3_8;
        this.o3_8_iaqi = o3_8_iaqi;
        this.o3_8_order = o3_8_order;
        this.o3_8_desc = o3_8_desc;
        this.o3_8_level = o3_8_level;
        this.aqi = aqi;
        this.aqi_level = aqi_level;
        this.total_order = total_order;
        this.airQualityLevel = airQualityLevel;
        this.airQualityType = airQualityType;
        this.airQualityColor = airQualityColor;
        this.total_desc = total_desc;
        this.primaryPollutant = primaryPollutant;
        this.overPollutant = overPollutant;
        this.invalidFlag = invalidFlag;
        this.totalIndex = totalIndex;
        this.totalIndexOrder = totalIndexOrder;
        this.totalIndexDesc = totalIndexDesc;
        this.reductionRate = reductionRate;
        this.improveRate = improveRate;
        this.deteriorationRate = deteriorationRate;
        this.signalList = signalList;
        this.belong=belong;
        this.address=address;
        this.area=area;

    }


    /**
     * Each getter below returns its field unchanged, with no null handling, so String getters
     * return null for anything no constructor or setter filled.
     */
    public String getAddress() {
        return address;
    }

    public String getAirQualityColor() {
        return airQualityColor;
    }

    public String getAirQualityLevel() {
        return airQualityLevel;
    }

    public String getAirQualityType() {
        return airQualityType;
    }

    public String getAqi() {
        return aqi;
    }

    public int getAqi_level() {
        return aqi_level;
    }

    public String getArea() {
        return area;
    }

    public int getAreaType() {
        return areaType;
    }

    public String getBelong() {
        return belong;
    }

    public String getCo() {
        return co;
    }

    public String getCo_desc() {
        return co_desc;
    }

    public String getCo_iaqi() {
        return co_iaqi;
    }

    public int getCo_level() {
        return co_level;
    }

    public int getCo_order() {
        return co_order;
    }

    public String getCode() {
        return code;
    }

    public String getDataTime() {
        return dataTime;
    }

    public String getDeteriorationRate() {
        return deteriorationRate;
    }

    public String getImproveRate() {
        return improveRate;
    }

    public String getInvalidFlag() {
        return invalidFlag;
    }

    public String getIsComparePoint() {
        return isComparePoint;
    }

    public String getIsControlPoint() {
        return isControlPoint;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNo2() {
        return no2;
    }

    public String getNo2_desc() {
        return no2_desc;
    }

    public String getNo2_iaqi() {
        return no2_iaqi;
    }

    public int getNo2_level() {
        return no2_level;
    }

    public int getNo2_order() {
        return no2_order;
    }

    public String getO3() {
        return o3;
    }

    public String getO3_8() {
        return o3_8;
    }

    public String getO3_8_desc() {
        return o3_8_desc;
    }

    public String getO3_8_iaqi() {
        return o3_8_iaqi;
    }

    public int getO3_8_level() {
        return o3_8_level;
    }

    public int getO3_8_order() {
        return o3_8_order;
    }

    public String getO3_desc() {
        return o3_desc;
    }

    public String getO3_iaqi() {
        return o3_iaqi;
    }

    public int getO3_level() {
        return o3_level;
    }

    public int getO3_order() {
        return o3_order;
    }

    public int getOnLineState() {
        return onLineState;
    }

    public String getOverPollutant() {
        return overPollutant;
    }

    public String getPm10() {
        return pm10;
    }

    public String getPm10_desc() {
        return pm10_desc;
    }

    public String getPm10_iaqi() {
        return pm10_iaqi;
    }

    public int getPm10_level() {
        return pm10_level;
    }

    public int getPm10_order() {
        return pm10_order;
    }

    public String getPm25() {
        return pm25;
    }

    public String getPm25_desc() {
        return pm25_desc;
    }

    public String getPm25_iaqi() {
        return pm25_iaqi;
    }

    public int getPm25_level() {
        return pm25_level;
    }

    public int getPm25_order() {
        return pm25_order;
    }

    public String getPrimaryPollutant() {
        return primaryPollutant;
    }

    public String getReductionRate() {
        return reductionRate;
    }

    /**
     * Returns the stored list reference itself, so a caller that modifies the returned list
     * changes this object's signalList.
     */
    public List<JcParam> getSignalList() {
        return signalList;
    }

    public String getSo2() {
        return so2;
    }

    public String getSo2_desc() {
        return so2_desc;
    }

    public String getSo2_iaqi() {
        return so2_iaqi;
    }

    public int getSo2_level() {
        return so2_level;
    }

    public int getSo2_order() {
        return so2_order;
    }

    public int getState() {
        return state;
    }

    public String getTotalIndex() {
        return totalIndex;
    }

    public String getTotalIndexDesc() {
        return totalIndexDesc;
    }

    public int getTotalIndexOrder() {
        return totalIndexOrder;
    }

    public String getTotal_desc() {
        return total_desc;
    }

    public int getTotal_order() {
        return total_order;
    }

    public int getType() {
        return type;
    }


    /**
     * Formats a value string through AppUtils2, using toFloatString when isControlPoint is true
     * and toCeilIntString otherwise. Only the boolean parameter picks the branch. The String field
     * of the same name is not consulted, and the value need not come from this object, so a caller
     * that wants this entity's own flag must turn that field into a boolean first. Handling of
     * null or non-numeric input is left to the two AppUtils2 helpers.
     */
    public String getValueStr(String value, boolean isControlPoint){
        if(isControlPoint){
            return AppUtils2.toFloatString(value);
        }else{
            return AppUtils2.toCeilIntString(value);
        }
    }

    /**
     * Each setter below overwrites one field directly, with no validation or conversion, so null
     * and empty strings are stored as given.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAirQualityColor(String airQualityColor) {
        this.airQualityColor = airQualityColor;
    }

    public void setAirQualityLevel(String airQualityLevel) {
        this.airQualityLevel = airQualityLevel;
    }

    public void setAirQualityType(String airQualityType) {
        this.airQualityType = airQualityType;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public void setAqi_level(int aqi_level) {
        this.aqi_level = aqi_level;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public void setCo_desc(String co_desc) {
        this.co_desc = co_desc;
    }

    public void setCo_iaqi(String co_iaqi) {
        this.co_iaqi = co_iaqi;
    }

    public void setCo_level(int co_level) {
        this.co_level = co_level;
    }

    public void setCo_order(int co_order) {
        this.co_order = co_order;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setDeteriorationRate(String deteriorationRate) {
        this.deteriorationRate = deteriorationRate;
    }

    public void setImproveRate(String improveRate) {
        this.improveRate = improveRate;
    }

    public void setInvalidFlag(String invalidFlag) {
        this.invalidFlag = invalidFlag;
    }

    public void setIsComparePoint(String isComparePoint) {
        this.isComparePoint = isComparePoint;
    }

    /**
     * Stores the flag as a String; nothing here converts it to the boolean that getValueStr
     * expects.
     */
    public void setIsControlPoint(String isControlPoint) {
        this.isControlPoint = isControlPoint;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo2(String no2) {
        this.no2 = no2;
    }

    public void setNo2_desc(String no2_desc) {
        this.no2_desc = no2_desc;
    }

    public void setNo2_iaqi(String no2_iaqi) {
        this.no2_iaqi = no2_iaqi;
    }

    public void setNo2_level(int no2_level) {
        this.no2_level = no2_level;
    }

    public void setNo2_order(int no2_order) {
        this.no2_order = no2_order;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public void setO3_8(String o3_8) {
        this.o3_8 = o3_8;
    }

    public void setO3_8_desc(String o3_8_desc) {
        this.o3_8_desc = o3_8_desc;
    }

    public void setO3_8_iaqi(String o3_8_iaqi) {
        this.o3_8_iaqi = o3_8_iaqi;
    }

    public void setO3_8_level(int o3_8_level) {
        this.o3_8_level = o3_8_level;
    }

    public void setO3_8_order(int o3_8_order) {
        this.o3_8_order = o3_8_order;
    }

    public void setO3_desc(String o3_desc) {
        this.o3_desc = o3_desc;
    }

    public void setO3_iaqi(String o3_iaqi) {
        this.o3_iaqi = o3_iaqi;
    }

    public void setO3_level(int o3_level) {
        this.o3_level = o3_level;
    }

    public void setO3_order(int o3_order) {
        this.o3_order = o3_order;
    }

    public void setOnLineState(int onLineState) {
        this.onLineState = onLineState;
    }

    public void setOverPollutant(String overPollutant) {
        this.overPollutant = overPollutant;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public void setPm10_desc(String pm10_desc) {
        this.pm10_desc = pm10_desc;
    }

    public void setPm10_iaqi(String pm10_iaqi) {
        this.pm10_iaqi = pm10_iaqi;
    }

    public void setPm10_level(int pm10_level) {
        this.pm10_level = pm10_level;
    }

    public void setPm10_order(int pm10_order) {
        this.pm10_order = pm10_order;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setPm25_desc(String pm25_desc) {
        this.pm25_desc = pm25_desc;
    }

    public void setPm25_iaqi(String pm25_iaqi) {
        this.pm25_iaqi = pm25_iaqi;
    }

    public void setPm25_level(int pm25_level) {
        this.pm25_level = pm25_level;
    }

    public void setPm25_order(int pm25_order) {
        this.pm25_order = pm25_order;
    }

    public void setPrimaryPollutant(String primaryPollutant) {
        this.primaryPollutant = primaryPollutant;
    }

    public void setReductionRate(String reductionRate) {
        this.reductionRate = reductionRate;
    }

    /**
     * Keeps the caller's list reference, not a copy; passing null clears signalList.
     */
    public void setSignalList(List<JcParam> signalList) {
        this.signalList = signalList;
    }

    public void setSo2(String so2) {
        this.so2 = so2;
    }

    public void setSo2_desc(String so2_desc) {
        this.so2_desc = so2_desc;
    }

    public void setSo2_iaqi(String so2_iaqi) {
        this.so2_iaqi = so2_iaqi;
    }

    public void setSo2_level(int so2_level) {
        this.so2_level = so2_level;
    }

    public void setSo2_order(int so2_order) {
        this.so2_order = so2_order;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalIndex(String totalIndex) {
        this.totalIndex = totalIndex;
    }

    public void setTotalIndexDesc(String totalIndexDesc) {
        this.totalIndexDesc = totalIndexDesc;
    }

    public void setTotalIndexOrder(int totalIndexOrder) {
        this.totalIndexOrder = totalIndexOrder;
    }

    public void setTotal_desc(String total_desc) {
        this.total_desc = total_desc;
    }

    /**
     * Only stores the int; it does not renumber any other field or any other RankEntity, so
     * keeping orders consistent across records is up to the caller.
     */
    public void setTotal_order(int total_order) {
        this.total_order = total_order;
    }

    public void setType(int type) {
        this.type = type;
    }
}
