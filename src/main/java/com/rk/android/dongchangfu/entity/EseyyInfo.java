/*
 * Holds one serializable entry with thirty public fields, twenty-nine strings and one int: names,
 * address, phone, legal name, main product, investment figures, build years, liable person, street
 * or town, and department and leader ids with their names. Each field has a getter and setter.
 * Only getIsApp and getBasicSituation turn null into an empty string; every other getter returns
 * the field as stored, so callers must null-check them. Flags such as canReport and isApp are
 * strings, not booleans, so their meaning rests on the values supplied.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class EseyyInfo implements Serializable {


    /**
     * Keep this id when adding fields so older serialized copies stay readable; change it only
     * when those copies must be rejected.
     */
    public static final long serialVersionUID = -1389568924947250081L;
    /**
     * Kept as a string and returned unchanged by getCanReport, so a missing value reads as null,
     * not "" as with isApp.
     */
    public String canReport;

    public String userName;
    /**
     * The only non-string field; it stays 0 when never set, so a zero cannot tell an absent count
     * from a real count of zero.
     */
    public int workersCount;
    public String belongStreetTown;
    public String belongStreetTownId;
    /**
     * Build years are text; nothing here checks that either is numeric or that buildStartYear
     * comes before buildEndYear.
     */
    public String buildStartYear;
    public String mainProduct;
    public String park;
    public String developmentPlatform;
    public String type;
    public String legalName;
    public String address;
    /**
     * Investment amounts are text too, so any sum or comparison must parse them first and handle
     * null and non-numeric values.
     */
    public String totalInvestment;
    public String id;
    public String scaleContent;
    public String departmentName;
    public String name;
    /**
     * The bb-prefixed ids pair with bbDepartmentName and bbLeaderName; nothing keeps an id and its
     * name in step, so set both together.
     */
    public String bbDepartmentId;
    public String plannedInvestment;
    public String bbLeaderId;
    public String bbDepartmentName;
    /**
     * The liable person's id and display name are separate fields and are set independently.
     */
    public String projectPersonLiableId;
    public String projectPersonLiable;
    public String buildEndYear;
    /**
     * departmentId and departmentName are separate from the bb-prefixed department pair; the class
     * keeps both and does not relate them.
     */
    public String departmentId;
    public String userId;
    public String phone;
    public String bbLeaderName;
    public String basicSituation;
    public String isApp;

    public String getCanReport() {
        return canReport;
    }

    public void setCanReport(String canReport) {
        this.canReport = canReport;
    }

    /**
     * Returns "" for null, so getIsApp().equals(x) cannot throw, whereas the same call on
     * getCanReport() can.
     */
    public String getIsApp() {
        return isApp == null ? "" : isApp;
    }

    public void setIsApp(String isApp) {
        this.isApp = isApp;
    }

    public String getBasicSituation() {
        return basicSituation == null ? "" : basicSituation;
    }

    public void setBasicSituation(String basicSituation) {
        this.basicSituation = basicSituation;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getWorkersCount() {
        return workersCount;
    }

    public void setWorkersCount(int workersCount) {
        this.workersCount = workersCount;
    }

    public String getBelongStreetTown() {
        return belongStreetTown;
    }

    public void setBelongStreetTown(String belongStreetTown) {
        this.belongStreetTown = belongStreetTown;
    }

    public String getBuildStartYear() {
        return buildStartYear;
    }

    public void setBuildStartYear(String buildStartYear) {
        this.buildStartYear = buildStartYear;
    }

    public String getMainProduct() {
        return mainProduct;
    }

    public void setMainProduct(String mainProduct) {
        this.mainProduct = mainProduct;
    }

    public String getPark() {
        return park;
    }

    public void setPark(String park) {
        this.park = park;
    }

    public String getDevelopmentPlatform() {
        return developmentPlatform;
    }

    public void setDevelopmentPlatform(String developmentPlatform) {
        this.developmentPlatform = developmentPlatform;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTotalInvestment() {
        return totalInvestment;
    }

    public void setTotalInvestment(String totalInvestment) {
        this.totalInvestment = totalInvestment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScaleContent() {
        return scaleContent;
    }

    public void setScaleContent(String scaleContent) {
        this.scaleContent = scaleContent;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBbDepartmentId() {
        return bbDepartmentId;
    }

    public void setBbDepartmentId(String bbDepartmentId) {
        this.bbDepartmentId = bbDepartmentId;
    }

    public String getPlannedInvestment() {
        return plannedInvestment;
    }

    public void setPlannedInvestment(String plannedInvestment) {
        this.plannedInvestment = plannedInvestment;
    }

    public String getBbLeaderId() {
        return bbLeaderId;
    }

    public void setBbLeaderId(String bbLeaderId) {
        this.bbLeaderId = bbLeaderId;
    }

    public String getBbDepartmentName() {
        return bbDepartmentName;
    }

    public void setBbDepartmentName(String bbDepartmentName) {
        this.bbDepartmentName = bbDepartmentName;
    }

    public String getProjectPersonLiableId() {
        return projectPersonLiableId;
    }

    public void setProjectPersonLiableId(String projectPersonLiableId) {
        this.projectPersonLiableId = projectPersonLiableId;
    }

    public String getProjectPersonLiable() {
        return projectPersonLiable;
    }

    public void setProjectPersonLiable(String projectPersonLiable) {
        this.projectPersonLiable = projectPersonLiable;
    }

    public String getBuildEndYear() {
        return buildEndYear;
    }

    public void setBuildEndYear(String buildEndYear) {
        this.buildEndYear = buildEndYear;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBbLeaderName() {
        return bbLeaderName;
    }

    public void setBbLeaderName(String bbLeaderName) {
        this.bbLeaderName = bbLeaderName;
    }

    public String getBelongStreetTownId() {
        return belongStreetTownId;
    }

    public void setBelongStreetTownId(String belongStreetTownId) {
        this.belongStreetTownId = belongStreetTownId;
    }
}
