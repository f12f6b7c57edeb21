/*
 * Holds the basic data of one project, mostly as raw strings, with getters that either pass a
 * field through with null mapped to "" or turn a numeric code into a display label. Four getters
 * decode codes (build nature, field, library type, government investment) while their setters
 * store raw codes, so feeding a getter's result back into its setter changes what is stored. A few
 * setters turn null into "" before storing, and two getters return their field untouched, so null
 * can still come out. The public fields give direct access to the raw codes.
 */
package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable so the whole record can be written out; every instance field is a String and is
 * carried along with it.
 */
public class MajorProjectBasicInfo implements Serializable {

    /**
     * Must stay fixed for records serialized earlier to read back; changing it makes
     * deserialization throw InvalidClassException.
     */
    public static final long serialVersionUID = -8708138900099600784L;

    //	id	主键
    public String id;
    //重要项目名称
    public String name;
    //行政区划镇街
    public String belongStreetTown;
    //重要项目类别
    public String type;
    //项目库类型 （1意向、2备建、3在建、4建成）
    public String projectLibType;
    //项目领域 领域（1.新旧动能转换产业项目、2.社会民生、3.城市基础设施建设）
    public String field;
    //建设性质(1新建，其余为续建)
    public String buildNature;
    //建设起始时间
    public String buildStartYear;
    //建设结束时间
    public String buildEndYear;
    //项目主要内容及建设规模
    public String scaleContent;
    //总投资额
    public String totalInvestment;
    //本年投资额
    public String plannedInvestment;
    //本地注册的法人企业年度计划销售收入额
    public String yearSalesRevenue;
    //本地注册的法人企业年度完成计划进度
    public String yearCompleteRate;
    //本地注册的法人企业年度销售收入同比增长
    public String yearRevenueRate;
    //本地注册的法人企业年度累计利属我市利润
    public String yearProfit;
    //1是  其余为否   是否市级以上财政投资项目
    public String isGovernmentInvestment;
    //经度
    public String longitude;
    //纬度
    public String latitude;
    //地址
    public String address;
    //主要领导
    public String leaders;
    //项目执行负责人Id
    public String projectPersonLiable;
    //项目执行负责人
    public String projectPersonLiableName;
    //主管部门ID
    public String departmentId;
    //主管部门名称
    public String departmentName;
    //主管部门人员
    public String departmentUserName;
    //市级审批部门ID
    public String approveDeptId;
    //市级审批部门
    public String approveDeptName;
    //上报部门ID
    public String reportDeptId;
    //上报部门
    public String reportDeptName;
    //属地部门ID
    public String districtDept;
    //属地部门
    public String districtDeptName;
    //项目主管部门
    public String projectDeptName;
    //是否批示
    public String isPostil;
    //是否允许上报
    public String canReport;
    //插入时间
    public String insertTime;
    //重点项目包联领导ID
    public String bbLeaderId;
    //重点项目包联领导
    public String bbLeaderName;
    //视频ID及名称
    public String videoIdAndName;
    /**
     * Kept apart from videoIdAndName: no method here splits videoIdAndName into these two or joins
     * them back, so a caller that changes one must update the others itself.
     */
    public String videoName;
    public String videoId;
    //重要程度
    public String importantLevel;

    public String getAddress() {
        return this.address == null ? "" : this.address;
    }

    public String getApproveDeptId() {
        return this.approveDeptId == null ? "" : this.approveDeptId;
    }

    public String getApproveDeptName() {
        return this.approveDeptName == null ? "" : this.approveDeptName;
    }

    /**
     * Returns the stored leader id text; nothing checks it against bbLeaderName.
     */
    public String getBbLeaderId() {
        return this.bbLeaderId == null ? "" : this.bbLeaderId;
    }

    public String getBbLeaderName() {
        return this.bbLeaderName == null ? "" : this.bbLeaderName;
    }

    public String getBelongStreetTown() {
        return this.belongStreetTown == null ? "" : this.belongStreetTown;
    }

    /**
     * Build years are plain text; nothing checks that the end year follows the start year or that
     * either is a number.
     */
    public String getBuildEndYear() {
        return this.buildEndYear == null ? "" : this.buildEndYear;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike and returns "". Past that check the field is
     * non-null, and only the exact code "1" gives 新建; every other non-empty value, such as "2",
     * "0" or " 1" with a leading space, gives 续建.
     */
    public String getBuildNature() {
        if (TextUtils.isEmpty(buildNature)) {
            return "";
        }

        if (buildNature.equals("1")) {
            return "新建";
        } else {
            return "续建";
        }
    }

    public String getBuildStartYear() {
        return this.buildStartYear == null ? "" : this.buildStartYear;
    }

    public String getCanReport() {
        return this.canReport == null ? "" : this.canReport;
    }

    public String getDepartmentId() {
        return this.departmentId == null ? "" : this.departmentId;
    }

    public String getDepartmentName() {
        return this.departmentName == null ? "" : this.departmentName;
    }

    public String getDepartmentUserName() {
        return this.departmentUserName == null ? "" : this.departmentUserName;
    }

    public String getDistrictDept() {
        return this.districtDept == null ? "" : this.districtDept;
    }

    public String getDistrictDeptName() {
        return this.districtDeptName == null ? "" : this.districtDeptName;
    }

    /**
     * Codes "1", "2" and "3" map to their three labels; any other non-empty value, for example
     * "4", is returned unchanged, so a caller cannot tell a label from an unknown code by type
     * alone.
     */
    public String getField() {
        if (TextUtils.isEmpty(field)) {
            return "";
        }

        if (field.equals("1")) {
            return "新旧动能转换产业项目";
        } else if (field.equals("2")) {
            return "社会民生";
        } else if (field.equals("3")) {
            return "城市基础设施建设";
        } else {
            return field;
        }
    }

    public String getId() {
        return this.id == null ? "" : this.id;
    }

    /**
     * Returns the field as stored, so it yields null when importantLevel was never set; callers
     * that display it must handle null themselves.
     */
    public String getImportantLevel() {
        return importantLevel;
    }

    public String getInsertTime() {
        return this.insertTime == null ? "" : this.insertTime;
    }

    /**
     * Null or "" gives "", not 否; otherwise only "1" reads as 是, and any other value, including
     * "0", "2" or "true", reads as 否.
     */
    public String getIsGovernmentInvestment() {
        if (TextUtils.isEmpty(isGovernmentInvestment)) {
            return "";
        }

        if (isGovernmentInvestment.equals("1")) {
            return "是";
        } else {
            return "否";
        }
    }

    public String getIsPostil() {
        return this.isPostil == null ? "" : this.isPostil;
    }

    /**
     * Coordinates are text; an unset one reads as "", which Double.parseDouble rejects with
     * NumberFormatException, so check for empty before parsing latitude or longitude.
     */
    public String getLatitude() {
        return this.latitude == null ? "" : this.latitude;
    }

    public String getLeaders() {
        return this.leaders == null ? "" : this.leaders;
    }

    public String getLongitude() {
        return this.longitude == null ? "" : this.longitude;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }

    /**
     * This year's planned amount and the total are stored separately; nothing compares them or
     * derives one from the other.
     */
    public String getPlannedInvestment() {
        return this.plannedInvestment == null ? "" : this.plannedInvestment;
    }

    public String getProjectDeptName() {
        return this.projectDeptName == null ? "" : this.projectDeptName;
    }

    /**
     * Codes "1" to "4" map to the four library labels, so "3" gives 在建; an unknown code such as
     * "5" comes back as "5", and null or "" gives "".
     */
    public String getProjectLibType() {
        if (TextUtils.isEmpty(projectLibType)) {
            return "";
        }

        if (projectLibType.equals("1")) {
            return "意向";
        } else if (projectLibType.equals("2")) {
            return "备建";
        } else if (projectLibType.equals("3")) {
            return "在建";
        } else if (projectLibType.equals("4")) {
            return "建成";
        } else {
            return projectLibType;
        }
    }

    public String getProjectPersonLiable() {
        return this.projectPersonLiable == null ? "" : this.projectPersonLiable;
    }

    public String getProjectPersonLiableName() {
        return this.projectPersonLiableName == null ? "" : this.projectPersonLiableName;
    }

    public String getReportDeptId() {
        return this.reportDeptId == null ? "" : this.reportDeptId;
    }

    public String getReportDeptName() {
        return this.reportDeptName == null ? "" : this.reportDeptName;
    }

    public String getScaleContent() {
        return this.scaleContent == null ? "" : this.scaleContent;
    }

    public String getTotalInvestment() {
        return this.totalInvestment == null ? "" : this.totalInvestment;
    }

    public String getType() {
        return this.type == null ? "" : this.type;
    }

    public String getVideoId() {
        return this.videoId == null ? "" : this.videoId;
    }

    public String getVideoIdAndName() {
        return this.videoIdAndName == null ? "" : this.videoIdAndName;
    }

    public String getVideoName() {
        return this.videoName == null ? "" : this.videoName;
    }

    /**
     * Returns the field as stored, so null comes back when yearCompleteRate was never set.
     */
    public String getYearCompleteRate() {
        return yearCompleteRate;
    }

    public String getYearProfit() {
        return this.yearProfit == null ? "" : this.yearProfit;
    }

    public String getYearRevenueRate() {
        return this.yearRevenueRate == null ? "" : this.yearRevenueRate;
    }

    public String getYearSalesRevenue() {
        return this.yearSalesRevenue == null ? "" : this.yearSalesRevenue;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApproveDeptId(String approveDeptId) {
        this.approveDeptId = approveDeptId;
    }

    public void setApproveDeptName(String approveDeptName) {
        this.approveDeptName = approveDeptName;
    }

    public void setBbLeaderId(String bbLeaderId) {
        this.bbLeaderId = bbLeaderId;
    }

    public void setBbLeaderName(String bbLeaderName) {
        this.bbLeaderName = bbLeaderName;
    }

    public void setBelongStreetTown(String belongStreetTown) {
        this.belongStreetTown = belongStreetTown;
    }

    public void setBuildEndYear(String buildEndYear) {
        this.buildEndYear = buildEndYear;
    }

    /**
     * Expects the raw code, not the label: storing 新建 taken from getBuildNature makes the field
     * "新建", which is not "1", so it then reads back as 续建.
     */
    public void setBuildNature(String buildNature) {
        this.buildNature = buildNature;
    }

    public void setBuildStartYear(String buildStartYear) {
        this.buildStartYear = buildStartYear;
    }

    public void setCanReport(String canReport) {
        this.canReport = canReport;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentUserName(String departmentUserName) {
        this.departmentUserName = departmentUserName;
    }

    /**
     * Keeps null as null, while setDistrictDeptName below stores "" for null; the pair is not
     * handled alike.
     */
    public void setDistrictDept(String districtDept) {
        this.districtDept = districtDept;
    }

    /**
     * Stores "" for null, so after this call the public field itself is never null.
     */
    public void setDistrictDeptName(String districtDeptName) {
        this.districtDeptName = districtDeptName == null ? "" : districtDeptName;
    }

    /**
     * Pass the code: a stored label such as 社会民生 is not "1", "2" or "3", and getField returns it
     * unchanged through its fallback branch.
     */
    public void setField(String field) {
        this.field = field;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores null as is, and getImportantLevel returns it, so null flows through this pair
     * untouched.
     */
    public void setImportantLevel(String importantLevel) {
        this.importantLevel = importantLevel;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    /**
     * Only "1" counts as yes: storing 是 taken from the getter makes getIsGovernmentInvestment
     * return 否.
     */
    public void setIsGovernmentInvestment(String isGovernmentInvestment) {
        this.isGovernmentInvestment = isGovernmentInvestment;
    }

    /**
     * Stores "" for null, as do setLeaders, setProjectPersonLiableName and the three video
     * setters; the other setters keep null.
     */
    public void setIsPostil(String isPostil) {
        this.isPostil = isPostil == null ? "" : isPostil;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLeaders(String leaders) {
        this.leaders = leaders == null ? "" : leaders;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlannedInvestment(String plannedInvestment) {
        this.plannedInvestment = plannedInvestment;
    }

    public void setProjectDeptName(String projectDeptName) {
        this.projectDeptName = projectDeptName;
    }

    /**
     * A label stored here, such as 在建, is not one of "1" to "4" and reads back unchanged through
     * the fallback branch.
     */
    public void setProjectLibType(String projectLibType) {
        this.projectLibType = projectLibType;
    }

    public void setProjectPersonLiable(String projectPersonLiable) {
        this.projectPersonLiable = projectPersonLiable;
    }

    public void setProjectPersonLiableName(String projectPersonLiableName) {
        this.projectPersonLiableName = projectPersonLiableName == null ? "" : projectPersonLiableName;
    }

    public void setReportDeptId(String reportDeptId) {
        this.reportDeptId = reportDeptId;
    }

    public void setReportDeptName(String reportDeptName) {
        this.reportDeptName = reportDeptName;
    }

    public void setScaleContent(String scaleContent) {
        this.scaleContent = scaleContent;
    }

    public void setTotalInvestment(String totalInvestment) {
        this.totalInvestment = totalInvestment;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores "" for null, so this field cannot become null through the setter, though
     * videoIdAndName is left as it was.
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId == null ? "" : videoId;
    }

    public void setVideoIdAndName(String videoIdAndName) {
        this.videoIdAndName = videoIdAndName == null ? "" : videoIdAndName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName == null ? "" : videoName;
    }

    /**
     * Stores null as is, and getYearCompleteRate returns it, so null can reach callers from this
     * pair.
     */
    public void setYearCompleteRate(String yearCompleteRate) {
        this.yearCompleteRate = yearCompleteRate;
    }

    public void setYearProfit(String yearProfit) {
        this.yearProfit = yearProfit;
    }

    public void setYearRevenueRate(String yearRevenueRate) {
        this.yearRevenueRate = yearRevenueRate;
    }

    public void setYearSalesRevenue(String yearSalesRevenue) {
        this.yearSalesRevenue = yearSalesRevenue;
    }
}
