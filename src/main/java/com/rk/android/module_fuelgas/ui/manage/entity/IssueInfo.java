/*
 * Describes one reported hazard issue: the comp and supply it concerns, its creator, the project,
 * the rectifying unit, the issue type, the check details, one image and an update time. All
 * members are public string fields with getters and setters that only copy the value, so any field
 * can be null or empty and nothing links an id to its name. Serializable with no declared
 * serialVersionUID, so the runtime derives one from the fields.
 */
package com.rk.android.module_fuelgas.ui.manage.entity;

import java.io.Serializable;

/***
 * 隐患问题
 */
public class IssueInfo implements Serializable {

    /**
     * Id and name pairs such as compId and compName, supplyId and supplyName, and queId and
     * queName are set separately; changing one does not update the other.
     */
    public String compId;
    public String compName;
    public String description; /*问题*/
    public String compType;
    public String supplyId;
    public String supplyName;
    public String createId;
    public String sources; /*原因*/
    public String createName;
    public String gridId;
    public String pro; /*项目名称*/
    public String unit; /*整改单位*/
    public String unitType; /*供应单位类型*/
    public String queId; /*类型ID*/
    public String queName; /*类型名称*/
    /**
     * Kept as a plain string; any date inside it is not parsed or checked here.
     */
    public String exaContent; /*问题日期内容*/
    public String exaType; /*抽查类型*/

    /**
     * A single image address as a string, not a list, so this class fits only one image per issue.
     */
    public String imgUrl1;//图片1
    /**
     * The only time field, kept as a string; ordering issues by it compares text, which matches
     * time order only if every value uses the same fixed-width format.
     */
    public String updateTime;
    /**
     * Spelled exaMothed in the field, getter and setter alike; code that reads it by name must use
     * that exact spelling.
     */
    public String exaMothed; /*抽查方式*/


    public String getCompId() {
        return compId;
    }

    public String getCompName() {
        return compName;
    }

    public String getDescription() {
        return description;
    }

    public String getCompType() {
        return compType;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public String getCreateId() {
        return createId;
    }

    public String getSources() {
        return sources;
    }

    public String getCreateName() {
        return createName;
    }

    public String getGridId() {
        return gridId;
    }

    public String getPro() {
        return pro;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCompType(String compType) {
        this.compType = compType;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getQueId() {
        return queId;
    }

    public String getQueName() {
        return queName;
    }

    public void setQueId(String queId) {
        this.queId = queId;
    }

    public void setQueName(String queName) {
        this.queName = queName;
    }

    public String getExaContent() {
        return exaContent;
    }

    public void setExaContent(String exaContent) {
        this.exaContent = exaContent;
    }

    public String getExaType() {
        return exaType;
    }

    public void setExaType(String exaType) {
        this.exaType = exaType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public String getExaMothed() {
        return exaMothed;
    }

    public void setExaMothed(String exaMothed) {
        this.exaMothed = exaMothed;
    }
}
