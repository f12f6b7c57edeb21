/*
 * Holds one project record as public fields: Strings plus a single double for the completion rate.
 * It implements Serializable, so a whole record can be written and read with Java serialization.
 * Every String getter turns a null field into "", and every String setter stores "" in place of
 * null, so code that uses the accessors never sees null. The fields are still public, so a value
 * assigned directly can be null; only the accessors apply the substitution. No field depends on
 * another, and no call order is required.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;

/**
 * 项目 bean
 *
 */
public class ProjectBean implements Serializable{
    /**
     * Fixed version id for Java serialization. While it stays the same, instances serialized
     * before compatible field additions can still be read, with the new fields taking their
     * defaults. Changing it makes those older instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -3785801040424523429L;

    /**
     * A primitive double, so it defaults to 0.0 and can never be null. A record whose rate was
     * never set cannot be told apart from one whose rate is really zero.
     */
    public double formalitiesRate;//手续完成率

    /**
     * type and projectLibType are separate text fields; nothing here maps a code to a label or
     * links the two.
     */
    public String type;//类型
    public String districtDept;//办别
    public String planStartTime;//确定开工时间
    public String realStartTime;//实际开工时间
    /**
     * Investment amounts are kept as text, not numbers. Callers doing arithmetic must parse them
     * and treat the "" that the getters return for an absent value as missing, since
     * Double.parseDouble("") throws NumberFormatException.
     */
    public String plannedInvestment;//计划投资
    public String totalInvestment;//累计投资
    public String buildNature;//建设性质
    public String scaleContent;//规模内容
    public String bbLeaderId;//办别领导id
    public String bbLeaderName;//办别领导
    public String videoId;//视频id
    public String videoName;//视频名称
    /**
     * Stored independently of videoId and videoName: none of the three setters touches the other
     * two fields, so the combined value can disagree with the separate ones unless the caller sets
     * all three.
     */
    public String videoIdAndName;//视频id和name

    public String id;//id
    /**
     * This and the other is-fields are plain Strings. Any check against them is a string
     * comparison, and an unset value reads as "" through its getter rather than as false.
     */
    public String isStart;//项目是否已开工
    public String name;//项目名称
    public String address;//项目地址
    public String field;//行业领域
    public String buildStartYear;//开始建设年份
    public String buildEndYear;
    public String workState;
    public String isApp;
    public String approveDeptId;//审批部门
    public String importantLevel;
    public String cityLevelLeader;
    public String cityDeptLeader;
    public String isGovernmentInvestment;//是否政府投资
    public String departmentUserId;
    public String departmentUserName;
    /**
     * Insert, update and history times are text in whatever format was supplied; the bean never
     * parses, orders or compares them.
     */
    public String insertTime;
    public String updateTime;
    public String insertUser;
    public String foryear;
    public String reportDeptId;
    public String reportDeptName;
    public String districtDeptName;
    public String linkMan;
    public String orderNum;
    public String isPostil;
    public String approveDeptName;
    public String insertUserName;
    /**
     * A deletion marker held only as data: the bean does not hide, filter or reject a record
     * because of its value.
     */
    public String isDelete;
    public String hisInsertTime;
    public String leaders;
    public String yearProfit;//年盈利情况
    public String yearComplete;//年度完成情况
    public String yearCompleteRate;//年度完成占计划比例
    public String yearRevenueRate;//年度完成税利完成占预期比例
    public String basicinfoId;
    public String departmentId;
    public String departmentName;
    public String lookUserId;
    public String lookUserName;
    public String lookDepartmentId;
    public String lookDepartmentName;
    /**
     * Coordinates are text too. A map or distance calculation has to parse both values and should
     * skip the point when either getter yields "".
     */
    public String longitude;//经度
    public String latitude;//纬度
    public String projectPersonLiable;//项目责任人
    public String projectPersonLiableName;//项目责任人名称
    public String projectPersonPhone;//项目责任人电话
    public String projectDeptName;//项目责任单位
    public String belongStreetTown;//属地街道/乡镇
    public String projectLibType;//项目库类型


    /**
     * Returns "" instead of null, but only on read; the field itself is not changed. Example:
     * after bean.address = null, getAddress() gives "" while bean.address is still null. Every
     * other String getter below follows the same rule.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getApproveDeptId() {
        return approveDeptId == null ? "" : approveDeptId;
    }

    public String getApproveDeptName() {
        return approveDeptName == null ? "" : approveDeptName;
    }

    public String getBasicinfoId() {
        return basicinfoId == null ? "" : basicinfoId;
    }

    public String getBbLeaderId() {
        return bbLeaderId == null ? "" : bbLeaderId;
    }

    public String getBbLeaderName() {
        return bbLeaderName == null ? "" : bbLeaderName;
    }

    public String getBelongStreetTown() {
        return belongStreetTown == null ? "" : belongStreetTown;
    }

    public String getBuildEndYear() {
        return buildEndYear == null ? "" : buildEndYear;
    }

    public String getBuildNature() {
        return buildNature == null ? "" : buildNature;
    }

    public String getBuildStartYear() {
        return buildStartYear == null ? "" : buildStartYear;
    }

    public String getCityDeptLeader() {
        return cityDeptLeader == null ? "" : cityDeptLeader;
    }

    public String getCityLevelLeader() {
        return cityLevelLeader == null ? "" : cityLevelLeader;
    }

    public String getDepartmentId() {
        return departmentId == null ? "" : departmentId;
    }

    public String getDepartmentName() {
        return departmentName == null ? "" : departmentName;
    }

    public String getDepartmentUserId() {
        return departmentUserId == null ? "" : departmentUserId;
    }

    public String getDepartmentUserName() {
        return departmentUserName == null ? "" : departmentUserName;
    }

    public String getDistrictDept() {
        return districtDept == null ? "" : districtDept;
    }

    public String getDistrictDeptName() {
        return districtDeptName == null ? "" : districtDeptName;
    }

    public String getField() {
        return field == null ? "" : field;
    }

    /**
     * The only getter without a null check, because the field is primitive; it returns 0.0 when
     * the rate was never set.
     */
    public double getFormalitiesRate() {
        return formalitiesRate;
    }

    public String getForyear() {
        return foryear == null ? "" : foryear;
    }

    public String getHisInsertTime() {
        return hisInsertTime == null ? "" : hisInsertTime;
    }

    /**
     * An absent id reads as "". Code that looks projects up by id should check isEmpty() before
     * using the result as a key, or every id-less record would share the same key.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getImportantLevel() {
        return importantLevel == null ? "" : importantLevel;
    }

    public String getInsertTime() {
        return insertTime == null ? "" : insertTime;
    }

    public String getInsertUser() {
        return insertUser == null ? "" : insertUser;
    }

    public String getInsertUserName() {
        return insertUserName == null ? "" : insertUserName;
    }

    public String getIsApp() {
        return isApp == null ? "" : isApp;
    }

    public String getIsDelete() {
        return isDelete == null ? "" : isDelete;
    }

    public String getIsGovernmentInvestment() {
        return isGovernmentInvestment == null ? "" : isGovernmentInvestment;
    }

    public String getIsPostil() {
        return isPostil == null ? "" : isPostil;
    }

    public String getIsStart() {
        return isStart == null ? "" : isStart;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public String getLeaders() {
        return leaders == null ? "" : leaders;
    }

    public String getLinkMan() {
        return linkMan == null ? "" : linkMan;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public String getLookDepartmentId() {
        return lookDepartmentId == null ? "" : lookDepartmentId;
    }

    public String getLookDepartmentName() {
        return lookDepartmentName == null ? "" : lookDepartmentName;
    }

    public String getLookUserId() {
        return lookUserId == null ? "" : lookUserId;
    }

    public String getLookUserName() {
        return lookUserName == null ? "" : lookUserName;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOrderNum() {
        return orderNum == null ? "" : orderNum;
    }

    public String getPlanStartTime() {
        return planStartTime == null ? "" : planStartTime;
    }

    public String getPlannedInvestment() {
        return plannedInvestment == null ? "" : plannedInvestment;
    }

    public String getProjectDeptName() {
        return projectDeptName == null ? "" : projectDeptName;
    }

    public String getProjectLibType() {
        return projectLibType == null ? "" : projectLibType;
    }

    public String getProjectPersonLiable() {
        return projectPersonLiable == null ? "" : projectPersonLiable;
    }

    public String getProjectPersonLiableName() {
        return projectPersonLiableName == null ? "" : projectPersonLiableName;
    }

    /**
     * The phone number is returned exactly as stored, with no formatting or validation; "" means
     * none was set or a null was stored.
     */
    public String getProjectPersonPhone() {
        return projectPersonPhone == null ? "" : projectPersonPhone;
    }

    public String getRealStartTime() {
        return realStartTime == null ? "" : realStartTime;
    }

    public String getReportDeptId() {
        return reportDeptId == null ? "" : reportDeptId;
    }

    public String getReportDeptName() {
        return reportDeptName == null ? "" : reportDeptName;
    }

    public String getScaleContent() {
        return scaleContent == null ? "" : scaleContent;
    }

    public String getTotalInvestment() {
        return totalInvestment == null ? "" : totalInvestment;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getVideoId() {
        return videoId == null ? "" : videoId;
    }

    /**
     * Returns the combined field as stored; it is not built from getVideoId() and getVideoName().
     */
    public String getVideoIdAndName() {
        return videoIdAndName == null ? "" : videoIdAndName;
    }

    public String getVideoName() {
        return videoName == null ? "" : videoName;
    }

    public String getWorkState() {
        return workState == null ? "" : workState;
    }

    public String getYearComplete() {
        return yearComplete == null ? "" : yearComplete;
    }

    public String getYearCompleteRate() {
        return yearCompleteRate == null ? "" : yearCompleteRate;
    }

    public String getYearProfit() {
        return yearProfit == null ? "" : yearProfit;
    }

    public String getYearRevenueRate() {
        return yearRevenueRate == null ? "" : yearRevenueRate;
    }

    /**
     * Stores "" instead of null, so once a setter has run, the public field is non-null and a
     * direct read agrees with the getter. Example: setAddress(null) leaves address equal to "",
     * and getAddress() returns "". Every other String setter below works the same way.
     */
    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public void setApproveDeptId(String approveDeptId) {
        this.approveDeptId = approveDeptId == null ? "" : approveDeptId;
    }

    public void setApproveDeptName(String approveDeptName) {
        this.approveDeptName = approveDeptName == null ? "" : approveDeptName;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId == null ? "" : basicinfoId;
    }

    public void setBbLeaderId(String bbLeaderId) {
        this.bbLeaderId = bbLeaderId == null ? "" : bbLeaderId;
    }

    public void setBbLeaderName(String bbLeaderName) {
        this.bbLeaderName = bbLeaderName == null ? "" : bbLeaderName;
    }

    public void setBelongStreetTown(String belongStreetTown) {
        this.belongStreetTown = belongStreetTown == null ? "" : belongStreetTown;
    }

    public void setBuildEndYear(String buildEndYear) {
        this.buildEndYear = buildEndYear == null ? "" : buildEndYear;
    }

    public void setBuildNature(String buildNature) {
        this.buildNature = buildNature == null ? "" : buildNature;
    }

    public void setBuildStartYear(String buildStartYear) {
        this.buildStartYear = buildStartYear == null ? "" : buildStartYear;
    }

    public void setCityDeptLeader(String cityDeptLeader) {
        this.cityDeptLeader = cityDeptLeader == null ? "" : cityDeptLeader;
    }

    public void setCityLevelLeader(String cityLevelLeader) {
        this.cityLevelLeader = cityLevelLeader == null ? "" : cityLevelLeader;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId == null ? "" : departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName == null ? "" : departmentName;
    }

    public void setDepartmentUserId(String departmentUserId) {
        this.departmentUserId = departmentUserId == null ? "" : departmentUserId;
    }

    public void setDepartmentUserName(String departmentUserName) {
        this.departmentUserName = departmentUserName == null ? "" : departmentUserName;
    }

    public void setDistrictDept(String districtDept) {
        this.districtDept = districtDept == null ? "" : districtDept;
    }

    public void setDistrictDeptName(String districtDeptName) {
        this.districtDeptName = districtDeptName == null ? "" : districtDeptName;
    }

    public void setField(String field) {
        this.field = field == null ? "" : field;
    }

    /**
     * The value is stored unchanged with no range check, so negative numbers or NaN are kept as
     * given and returned by getFormalitiesRate().
     */
    public void setFormalitiesRate(double formalitiesRate) {
        this.formalitiesRate = formalitiesRate;
    }

    public void setForyear(String foryear) {
        this.foryear = foryear == null ? "" : foryear;
    }

    public void setHisInsertTime(String hisInsertTime) {
        this.hisInsertTime = hisInsertTime == null ? "" : hisInsertTime;
    }

    /**
     * Passing null or "" leaves the same state: in both cases id becomes "".
     */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setImportantLevel(String importantLevel) {
        this.importantLevel = importantLevel == null ? "" : importantLevel;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime == null ? "" : insertTime;
    }

    public void setInsertUser(String insertUser) {
        this.insertUser = insertUser == null ? "" : insertUser;
    }

    public void setInsertUserName(String insertUserName) {
        this.insertUserName = insertUserName == null ? "" : insertUserName;
    }

    public void setIsApp(String isApp) {
        this.isApp = isApp == null ? "" : isApp;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete == null ? "" : isDelete;
    }

    public void setIsGovernmentInvestment(String isGovernmentInvestment) {
        this.isGovernmentInvestment = isGovernmentInvestment == null ? "" : isGovernmentInvestment;
    }

    public void setIsPostil(String isPostil) {
        this.isPostil = isPostil == null ? "" : isPostil;
    }

    public void setIsStart(String isStart) {
        this.isStart = isStart == null ? "" : isStart;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude == null ? "" : latitude;
    }

    public void setLeaders(String leaders) {
        this.leaders = leaders == null ? "" : leaders;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan == null ? "" : linkMan;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude == null ? "" : longitude;
    }

    public void setLookDepartmentId(String lookDepartmentId) {
        this.lookDepartmentId = lookDepartmentId == null ? "" : lookDepartmentId;
    }

    public void setLookDepartmentName(String lookDepartmentName) {
        this.lookDepartmentName = lookDepartmentName == null ? "" : lookDepartmentName;
    }

    public void setLookUserId(String lookUserId) {
        this.lookUserId = lookUserId == null ? "" : lookUserId;
    }

    public void setLookUserName(String lookUserName) {
        this.lookUserName = lookUserName == null ? "" : lookUserName;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum == null ? "" : orderNum;
    }

    /**
     * Start times are stored as text in whatever format the caller supplies; nothing here checks
     * that planStartTime and realStartTime are valid or in any order.
     */
    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime == null ? "" : planStartTime;
    }

    public void setPlannedInvestment(String plannedInvestment) {
        this.plannedInvestment = plannedInvestment == null ? "" : plannedInvestment;
    }

    public void setProjectDeptName(String projectDeptName) {
        this.projectDeptName = projectDeptName == null ? "" : projectDeptName;
    }

    public void setProjectLibType(String projectLibType) {
        this.projectLibType = projectLibType == null ? "" : projectLibType;
    }

    public void setProjectPersonLiable(String projectPersonLiable) {
        this.projectPersonLiable = projectPersonLiable == null ? "" : projectPersonLiable;
    }

    public void setProjectPersonLiableName(String projectPersonLiableName) {
        this.projectPersonLiableName = projectPersonLiableName == null ? "" : projectPersonLiableName;
    }

    public void setProjectPersonPhone(String projectPersonPhone) {
        this.projectPersonPhone = projectPersonPhone == null ? "" : projectPersonPhone;
    }

    public void setRealStartTime(String realStartTime) {
        this.realStartTime = realStartTime == null ? "" : realStartTime;
    }

    public void setReportDeptId(String reportDeptId) {
        this.reportDeptId = reportDeptId == null ? "" : reportDeptId;
    }

    public void setReportDeptName(String reportDeptName) {
        this.reportDeptName = reportDeptName == null ? "" : reportDeptName;
    }

    public void setScaleContent(String scaleContent) {
        this.scaleContent = scaleContent == null ? "" : scaleContent;
    }

    public void setTotalInvestment(String totalInvestment) {
        this.totalInvestment = totalInvestment == null ? "" : totalInvestment;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId == null ? "" : videoId;
    }

    /**
     * Sets only the combined field; setVideoId and setVideoName neither read nor update it, so
     * callers that change one value must set the others themselves to keep them in step.
     */
    public void setVideoIdAndName(String videoIdAndName) {
        this.videoIdAndName = videoIdAndName == null ? "" : videoIdAndName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName == null ? "" : videoName;
    }

    public void setWorkState(String workState) {
        this.workState = workState == null ? "" : workState;
    }

    public void setYearComplete(String yearComplete) {
        this.yearComplete = yearComplete == null ? "" : yearComplete;
    }

    /**
     * The yearly rate is kept as text exactly as supplied, with no parsing or range check, unlike
     * formalitiesRate, which is a double.
     */
    public void setYearCompleteRate(String yearCompleteRate) {
        this.yearCompleteRate = yearCompleteRate == null ? "" : yearCompleteRate;
    }

    public void setYearProfit(String yearProfit) {
        this.yearProfit = yearProfit == null ? "" : yearProfit;
    }

    public void setYearRevenueRate(String yearRevenueRate) {
        this.yearRevenueRate = yearRevenueRate == null ? "" : yearRevenueRate;
    }
}
