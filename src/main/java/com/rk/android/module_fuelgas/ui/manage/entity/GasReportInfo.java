/*
 * Holds one yearly gas report row: identity fields, per-category counts paired with supply
 * amounts, numbered supply and pipe figures, facility counts, creator details and two totals.
 * Every member is a public field with a getter and setter that only copy the value, so the class
 * computes, checks and rounds nothing. Counts are boxed Integer and amounts boxed Double, so each
 * can be null independently of its partner, and code that adds them must handle null before
 * unboxing. Serializable with no declared serialVersionUID, so changing the field set changes the
 * derived id.
 */
package com.rk.android.module_fuelgas.ui.manage.entity;

import java.io.Serializable;

/***
 * 燃气报表实体类
 */
public class GasReportInfo implements Serializable {

    /**
     * Boxed Integer, so it can be null before a value is set; unlike the other ids it is numeric
     * rather than a string.
     */
    public Integer identifier;
    public String compId;
    public String compName;
    public String compType;
    public String gridId;
    /**
     * Kept as a string; any numeric use, such as sorting by year, needs the caller to parse it,
     * and nothing here checks its format.
     */
    public String recordYear;
    /**
     * Each category from here on comes as a count and supply pair, Integer for the count and
     * Double for the amount; the two are stored separately, so a count can be set while its supply
     * stays null.
     */
    public Integer residentNum;
    public Double residentSupply;
    public Integer heatingNum;
    public Double heatingSupply;
    public Integer industryNum;
    public Double industrySupply;
    public Integer carNum;
    public Double carSupply;
    public Integer airNum;
    public Double airSupply;
    public Integer busNum;
    public Double busSupply;
    /**
     * Stands alone as a Double supply with no count field beside it; childCount below is a
     * separate Integer and nothing links the two.
     */
    public Double childSupply;
    public Integer otherNum;
    public Double otherSupply;
    /**
     * Numbered supply and pipe fields interleave, supply1 beside pipe1 and so on, but pipe4 has no
     * supply4; this class only stores them and gives them no further meaning.
     */
    public Double supply1;
    public Integer pipe1;
    public Double supply2;
    public Integer pipe2;
    public Double supply3;
    public Integer pipe3;
    public Integer pipe4;
    /**
     * Facility counts are plain Integer values with no lower bound, so a negative or null count is
     * stored as given.
     */
    public Integer valveCount;
    public Integer adjustCount;
    public Integer siteCount;
    public Integer storageCount;
    public Integer supCount;
    /**
     * The only Double among the facility fields; it sits next to supCount but is stored
     * independently of it.
     */
    public Double supSupply;
    public Integer gasholderCount;
    /**
     * count1, count2 and count3 are stored as given; nothing here names or checks them.
     */
    public Integer count1;
    public Integer count2;
    public Integer count3;
    public Integer bottleCount;
    public Integer otherCount;
    public Integer childCount;
    public String createId;
    public String createName;

    /**
     * Stored values, not derived: no code here sums the category counts or supplies, so
     * totalSupply and totalNum stay null or hold whatever was set, even if they disagree with the
     * parts. For example, residentSupply 10.0 and heatingSupply 5.0 leave totalSupply untouched
     * unless setTotalSupply(15.0) is called.
     */
    public Double totalSupply;
    public Integer totalNum;


    /**
     * Getters return the boxed field directly, so callers receive null rather than zero for an
     * unset value.
     */
    public Integer getIdentifier() {
        return identifier;
    }

    public String getCompId() {
        return compId;
    }

    public String getCompName() {
        return compName;
    }

    public String getCompType() {
        return compType;
    }

    public String getGridId() {
        return gridId;
    }

    public String getRecordYear() {
        return recordYear;
    }

    public Integer getResidentNum() {
        return residentNum;
    }

    public Double getResidentSupply() {
        return residentSupply;
    }

    public Integer getHeatingNum() {
        return heatingNum;
    }

    public Double getHeatingSupply() {
        return heatingSupply;
    }

    public Integer getIndustryNum() {
        return industryNum;
    }

    public Double getIndustrySupply() {
        return industrySupply;
    }

    public Integer getCarNum() {
        return carNum;
    }

    public Double getCarSupply() {
        return carSupply;
    }

    public Integer getAirNum() {
        return airNum;
    }

    public Double getAirSupply() {
        return airSupply;
    }

    public Integer getBusNum() {
        return busNum;
    }

    public Double getBusSupply() {
        return busSupply;
    }

    public Double getChildSupply() {
        return childSupply;
    }

    public Integer getOtherNum() {
        return otherNum;
    }

    public Double getOtherSupply() {
        return otherSupply;
    }

    public Double getSupply1() {
        return supply1;
    }

    public Integer getPipe1() {
        return pipe1;
    }

    public Double getSupply2() {
        return supply2;
    }

    public Integer getPipe2() {
        return pipe2;
    }

    public Double getSupply3() {
        return supply3;
    }

    public Integer getPipe3() {
        return pipe3;
    }

    public Integer getPipe4() {
        return pipe4;
    }

    public Integer getValveCount() {
        return valveCount;
    }

    public Integer getAdjustCount() {
        return adjustCount;
    }

    public Integer getSiteCount() {
        return siteCount;
    }

    public Integer getStorageCount() {
        return storageCount;
    }

    public Integer getSupCount() {
        return supCount;
    }

    public Double getSupSupply() {
        return supSupply;
    }

    public Integer getGasholderCount() {
        return gasholderCount;
    }

    public Integer getCount1() {
        return count1;
    }

    public Integer getCount2() {
        return count2;
    }

    public Integer getCount3() {
        return count3;
    }

    public Integer getBottleCount() {
        return bottleCount;
    }

    public Integer getOtherCount() {
        return otherCount;
    }

    public Integer getChildCount() {
        return childCount;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    /**
     * Returns the stored total only; it does not add residentSupply, heatingSupply or any other
     * supply.
     */
    public Double getTotalSupply() {
        return totalSupply;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    /**
     * Setters copy the reference with no range or null check and never update totalSupply or
     * totalNum.
     */
    public void setIdentifier(Integer identifier) {
        this.identifier = identifier;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public void setCompType(String compType) {
        this.compType = compType;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setRecordYear(String recordYear) {
        this.recordYear = recordYear;
    }

    public void setResidentNum(Integer residentNum) {
        this.residentNum = residentNum;
    }

    public void setResidentSupply(Double residentSupply) {
        this.residentSupply = residentSupply;
    }

    public void setHeatingNum(Integer heatingNum) {
        this.heatingNum = heatingNum;
    }

    public void setHeatingSupply(Double heatingSupply) {
        this.heatingSupply = heatingSupply;
    }

    public void setIndustryNum(Integer industryNum) {
        this.industryNum = industryNum;
    }

    public void setIndustrySupply(Double industrySupply) {
        this.industrySupply = industrySupply;
    }

    public void setCarNum(Integer carNum) {
        this.carNum = carNum;
    }

    public void setCarSupply(Double carSupply) {
        this.carSupply = carSupply;
    }

    public void setAirNum(Integer airNum) {
        this.airNum = airNum;
    }

    public void setAirSupply(Double airSupply) {
        this.airSupply = airSupply;
    }

    public void setBusNum(Integer busNum) {
        this.busNum = busNum;
    }

    public void setBusSupply(Double busSupply) {
        this.busSupply = busSupply;
    }

    public void setChildSupply(Double childSupply) {
        this.childSupply = childSupply;
    }

    public void setOtherNum(Integer otherNum) {
        this.otherNum = otherNum;
    }

    public void setOtherSupply(Double otherSupply) {
        this.otherSupply = otherSupply;
    }

    public void setSupply1(Double supply1) {
        this.supply1 = supply1;
    }

    public void setPipe1(Integer pipe1) {
        this.pipe1 = pipe1;
    }

    public void setSupply2(Double supply2) {
        this.supply2 = supply2;
    }

    public void setPipe2(Integer pipe2) {
        this.pipe2 = pipe2;
    }

    public void setSupply3(Double supply3) {
        this.supply3 = supply3;
    }

    public void setPipe3(Integer pipe3) {
        this.pipe3 = pipe3;
    }

    public void setPipe4(Integer pipe4) {
        this.pipe4 = pipe4;
    }

    public void setValveCount(Integer valveCount) {
        this.valveCount = valveCount;
    }

    public void setAdjustCount(Integer adjustCount) {
        this.adjustCount = adjustCount;
    }

    public void setSiteCount(Integer siteCount) {
        this.siteCount = siteCount;
    }

    public void setStorageCount(Integer storageCount) {
        this.storageCount = storageCount;
    }

    public void setSupCount(Integer supCount) {
        this.supCount = supCount;
    }

    public void setSupSupply(Double supSupply) {
        this.supSupply = supSupply;
    }

    public void setGasholderCount(Integer gasholderCount) {
        this.gasholderCount = gasholderCount;
    }

    public void setCount1(Integer count1) {
        this.count1 = count1;
    }

    public void setCount2(Integer count2) {
        this.count2 = count2;
    }

    public void setCount3(Integer count3) {
        this.count3 = count3;
    }

    public void setBottleCount(Integer bottleCount) {
        this.bottleCount = bottleCount;
    }

    public void setOtherCount(Integer otherCount) {
        this.otherCount = otherCount;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * The caller must keep this in step with the category supplies, since setting a category
     * supply never changes it.
     */
    public void setTotalSupply(Double totalSupply) {
        this.totalSupply = totalSupply;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }
}
