/*
 * Holds one enterprise record as a mutable, serializable bean whose fields are public and are also
 * exposed through getter and setter pairs. Most fields are strings, alongside a few boxed
 * integers, a boolean, a float and references to other entity types. Identity for equals and
 * hashCode comes from entCode alone, so hash-based collections and list lookups treat two records
 * with the same code as the same record. Most accessors read or write the field directly. A few
 * getters replace null or empty values with "0", "" or 0, and setGridId turns null into "". These
 * defaults live only in the accessors, so code that reads the public fields directly sees the raw
 * nulls.
 */
package com.rk.android.module_yingji.ui.ent.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that id, and bytes written under the old shape then fail to
 * deserialize. Java serialization writes every non-transient field, including the AreaList, Kind,
 * Subjection, Regist, CompanyType, CompanyScope and Industry references, so any of those that is
 * non-null must itself be serializable.
 */
public class YjEnt implements Serializable {
    /**
     * Nullable and outside equals and hashCode, so two instances with different ids but the same
     * entCode compare equal.
     */
    public Long id;
    /**
     * The only field that equals and hashCode read. If it changes through this public field or
     * setEntCode while the object is in a HashSet or is a HashMap key, the object sits in the
     * wrong bucket. Remove it before the change and add it back afterwards.
     */
    public String entCode;//统一社会信用代码
    public String subjecCode;//主体分类代码
    public String areaCode;//行政区划代码
    public String kindCode;//行业种类
    public String regTypeCode;//登记类型
    public String entTypeCode;//企业类型
    public String entScopeCode;//企业规模
    public String entName;//企业名称
    public String yingYeCode;//营业执照代码
    public String xinyongCode;//信用代码
    public String yingYeStartDate;//营业执照开始日期
    public String yingYeEndDate;//营业执照结束日期
    public String masterDep;//主管部门
    public String entAddress;//生产地址


    public String businessArea;//生产占地面积（平方米）
    /**
     * Stored as raw text that may be null or empty. getXais and getYais report "0" in that case,
     * but code that parses these fields directly must handle null itself.
     */
    public String xais;//经度
    public String yais;//纬度
    public String directorCode;//法人代表
    public String director;//法人代表
    public String personIdcard;//法人代表身份证
    public String personBirthday;//法人代表出生年月
    public String bankName;//开户银行
    public String bankNum;//开户账号
    public String evnPeople;//生产/环保负责人
    public String postAddress;//通讯地址
    public String linkTel;//联系电话
    public String fax;//传真
    public String postCode;//邮政编码
    public String startWorkDay;//投入生产日期
    public String workNumber;//企业职工(人)
    public String environmentalPerson;//环境保护员（人）
    public String personTel;//法人代表电话
    public String personPhoneTel;//法人代表移动电话
    public String email;//电子邮件


    public String ifKeyStone;//是否重点排污单位
    public String addDate;//录入日期
    public String ctrlCategory;//环境管控类别
    public String ctrlType;//环境管控类型
    /**
     * Boxed and nullable. The no-arg constructor leaves it null and the long constructor stores
     * whatever it is given, so unboxing it to int can throw NullPointerException.
     */
    public Integer flag;//是否删除
    public String remark;//备注
    public String establishDate;//成立日期
    public String industryCode;//行业代码
    public String wryEntCode;//排污单位外键表的关联id（EBI排污单位编号）


    public String zhuceCode;//工商登记注册号
    public String orgForm;//组织机构代码
    public String isUnlicense;//未经核准是否生产
    public String enterprisePlanImage;//总平面布置图
    public String processFlowImage;//工艺流程图
    public String attachmentImage;//附件


    public String approvalNo;//环评备案号
    public String acceptanceNo;//竣工验收备案号
    public String directorIdcard;//法人身份证
    public String sewageLicence;//排污许可证号
    public String isMerge;//有无投资主体合并前的排污权指标
    public String isThreeSimultaneousCheck;//是否列入环保部三同时验收名录
    public String isExpansionProject;//项目是否扩建、改建或复产
    public String isApprovalProcedure;//是否办完“批、建、验”三个环节的环保手续
    public String isDeclareRegister;//是否按要求申报登记并领取排污许可证


    public String isSewageCharge;//是否按规定缴纳排污费
    public String isRecord;
    public String zhuceCapital;//注册资本
    public String scope;//经营范围
    public String yingyeType;//营业类型


    public String doorImage;//门牌照片
    public String yingyeImage;//营业执照照片
    public String workshopOutImage;//车间外全景照片
    public String workshopInImage;//车间内全景照片
    public String equipmentImage;//生产设备照片（没有的可不上传）


    public String treatmentFacilityImage;//污染防治设施照片（包含污染防治设施，如有监控设备，则要包括监控设备）
    public String outportImage;//废水排放口照片
    public String wasteWorkshopImage;//危废堆放间照片
    public String approvalImage;//环评批复文件照片
    public String acceptanceImage;//验收批复文件照片


    public String recordImage;//重点排污源事故应急预案备案证照片
    public String boilerRoomImage;//锅炉房照片（如无，则不用上传）
    public String boilerImage;//锅炉编号照片（如无，则不用上传）
    public String nameplateImage;//锅炉烟囱铭牌（如无，则不用上传）
    public String onlineEquipmentImage;//在线监测设备（如无，则不用上传）
    public String onlineStationImage;//在线监测工作站（如无，则不用上传）
    public String idType;//表示证件类型 0身份证 1法人代码证，缺省为法人代码证
    public String operatingAddress;//经营地点
    /**
     * Unlike xais and yais, the getters for these two fields apply no default, so null or ""
     * passes straight through to callers.
     */
    public String operationXais;//经营地点经度
    public String operationYais;//经营地点纬度
    public String industryType;//所属行业


    public String isSlw;//是否为水利位企业
    public String localCache;//准备占位


    public String kindName;//行业种类名称
    public String areaName;//行政区名称
    public String subjecName;//主体分类名称
    public String entTypeName;//企业类型
    public String regTypeName;//登记类型名称
    public String entScopeName;//企业规模
    public String industryName;//行业名称
    /**
     * updateTime, updateUser, userId, userName, gridId and gridName are not parameters of the long
     * constructor, so an instance built that way has them null until a setter or a direct write
     * fills them.
     */
    public String updateTime;//修改时间
    public String updateUser;//修改人
    public String userId;//操作人
    public String userName;//操作人名称
    /**
     * Can still be null when assigned directly or left unset by a constructor. That is why
     * getGridId guards against null as well as setGridId.
     */
    public String gridId;
    public String gridName;


    /**
     * None of the object-typed fields from here down is set by any constructor. Each stays null,
     * or false or 0 for the primitives, until its setter or the field is written.
     */
    public AreaList areasTz;
    /**
     * Primitive, so it defaults to false. It plays no part in equality.
     */
    public boolean checked;
    public Kind kind;
    public Subjection subjection;
    public Regist regType;
    public CompanyType entType;
    public CompanyScope entScope;
    public Industry industry;
    /**
     * A primitive float that defaults to 0.0f, so an unset value cannot be told apart from a
     * stored distance of zero.
     */
    public float dis;
    /**
     * May hold null, but getFinish reports 0 for it. mustFinish and importantFinish below have no
     * such default.
     */
    public Integer finish;
    public String isCheck;
    public String taskCreateTime;
    public String taskState;
    public Integer mustFinish;
    public Integer importantFinish;

    /**
     * Arguments are positional and almost all are String, so two swapped arguments still compile
     * and silently land in the wrong fields. The order of the final name parameters differs from
     * the field order: industryName comes before kindName, areaName, subjecName, entTypeName,
     * regTypeName and entScopeName, while the field list declares it after them. For example, to
     * get kindName "K" and industryName "I", pass "I" and then "K" in those two slots.
     */
    public YjEnt(Long id, String entCode, String subjecCode, String areaCode,
                 String kindCode, String regTypeCode, String entTypeCode, String entScopeCode,
                 String entName, String yingYeCode, String xinyongCode, String yingYeStartDate,
                 String yingYeEndDate, String masterDep, String entAddress, String businessArea,
                 String xais, String yais, String directorCode, String director,
                 String personIdcard, String personBirthday, String bankName, String bankNum,
                 String evnPeople, String postAddress, String linkTel, String fax,
                 String postCode, String startWorkDay, String workNumber,
                 String environmentalPerson, String personTel, String personPhoneTel,
                 String email, String ifKeyStone, String addDate, String ctrlCategory,
                 String ctrlType, Integer flag, String remark, String establishDate,
                 String industryCode, String wryEntCode, String zhuceCode,
                 String orgForm, String isUnlicense, String enterprisePlanImage,
                 String processFlowImage, String attachmentImage, String approvalNo,
                 String acceptanceNo, String directorIdcard, String sewageLicence,
                 String isMerge, String isThreeSimultaneousCheck, String isExpansionProject,
                 String isApprovalProcedure, String isDeclareRegister, String isSewageCharge,
                 String isRecord, String zhuceCapital, String scope, String yingyeType,
                 String doorImage, String yingyeImage, String workshopOutImage,
                 String workshopInImage, String equipmentImage, String treatmentFacilityImage,
                 String outportImage, String wasteWorkshopImage, String approvalImage,
                 String acceptanceImage, String recordImage, String boilerRoomImage,
                 String boilerImage, String nameplateImage, String onlineEquipmentImage,
                 String onlineStationImage, String idType, String operatingAddress,
                 String operationXais, String operationYais, String industryType,
                 String isSlw, String localCache, String industryName, String kindName,
                 String areaName, String subjecName, String entTypeName, String regTypeName,
                 String entScopeName) {
        // Copies each argument into the field of the same name with no checks, keeping null and
        // empty values as they are. For example, xais "" is stored as "", and getXais still
        // reports "0" for it.
        this.id = id;
        this.entCode = entCode;
        this.subjecCode = subjecCode;
        this.areaCode = areaCode;
        this.kindCode = kindCode;
        this.regTypeCode = regTypeCode;
        this.entTypeCode = entTypeCode;
        this.entScopeCode = entScopeCode;
        this.entName = entName;
        this.yingYeCode = yingYeCode;
        this.xinyongCode = xinyongCode;
        this.yingYeStartDate = yingYeStartDate;
        this.yingYeEndDate = yingYeEndDate;
        this.masterDep = masterDep;
        this.entAddress = entAddress;
        this.businessArea = businessArea;
        this.xais = xais;
        this.yais = yais;
        this.directorCode = directorCode;
        this.director = director;
        this.personIdcard = personIdcard;
        this.personBirthday = personBirthday;
        this.bankName = bankName;
        this.bankNum = bankNum;
        this.evnPeople = evnPeople;
        this.postAddress = postAddress;
        this.linkTel = linkTel;
        this.fax = fax;
        this.postCode = postCode;
        this.startWorkDay = startWorkDay;
        this.workNumber = workNumber;
        this.environmentalPerson = environmentalPerson;
        this.personTel = personTel;
        this.personPhoneTel = personPhoneTel;
        this.email = email;
        this.ifKeyStone = ifKeyStone;
        this.addDate = addDate;
        this.ctrlCategory = ctrlCategory;
        this.ctrlType = ctrlType;
        // The boxed flag is stored as passed, so a null argument leaves flag null.
        this.flag = flag;
        this.remark = remark;
        this.establishDate = establishDate;
        this.industryCode = industryCode;
        this.wryEntCode = wryEntCode;
        this.zhuceCode = zhuceCode;
        this.orgForm = orgForm;
        this.isUnlicense = isUnlicense;
        this.enterprisePlanImage = enterprisePlanImage;
        this.processFlowImage = processFlowImage;
        this.attachmentImage = attachmentImage;
        this.approvalNo = approvalNo;
        this.acceptanceNo = acceptanceNo;
        this.directorIdcard = directorIdcard;
        this.sewageLicence = sewageLicence;
        this.isMerge = isMerge;
        this.isThreeSimultaneousCheck = isThreeSimultaneousCheck;
        this.isExpansionProject = isExpansionProject;
        this.isApprovalProcedure = isApprovalProcedure;
        this.isDeclareRegister = isDeclareRegister;
        this.isSewageCharge = isSewageCharge;
        this.isRecord = isRecord;
        this.zhuceCapital = zhuceCapital;
        this.scope = scope;
        this.yingyeType = yingyeType;
        this.doorImage = doorImage;
        this.yingyeImage = yingyeImage;
        this.workshopOutImage = workshopOutImage;
        this.workshopInImage = workshopInImage;
        this.equipmentImage = equipmentImage;
        this.treatmentFacilityImage = treatmentFacilityImage;
        this.outportImage = outportImage;
        this.wasteWorkshopImage = wasteWorkshopImage;
        this.approvalImage = approvalImage;
        this.acceptanceImage = acceptanceImage;
        this.recordImage = recordImage;
        this.boilerRoomImage = boilerRoomImage;
        this.boilerImage = boilerImage;
        this.nameplateImage = nameplateImage;
        this.onlineEquipmentImage = onlineEquipmentImage;
        this.onlineStationImage = onlineStationImage;
        this.idType = idType;
        this.operatingAddress = operatingAddress;
        this.operationXais = operationXais;
        this.operationYais = operationYais;
        this.industryType = industryType;
        this.isSlw = isSlw;
        this.localCache = localCache;
        // Assigned from its early parameter slot, which matches the parameter order rather than
        // the field declaration order.
        this.industryName = industryName;
        this.kindName = kindName;
        this.areaName = areaName;
        this.subjecName = subjecName;
        this.entTypeName = entTypeName;
        this.regTypeName = regTypeName;
        this.entScopeName = entScopeName;
    }

    /**
     * Reference fields start null, checked starts false and dis starts at 0.0f. The defaulting
     * getters still return "0", "" or 0 for the unset fields.
     */
    public YjEnt() {
    }

    /**
     * Sets only the code and name. That is enough for equality, so new YjEnt(code, null) equals a
     * fully populated record with the same code, and list.contains or indexOf will find it.
     */
    public YjEnt(String entCode, String name) {
        this.entCode = entCode;
        this.entName = name;
    }

    /**
     * Returns true for the same reference and false for null. The exact class comparison through
     * getClass means a subclass instance never equals a YjEnt even with the same code, which keeps
     * the check symmetric. Objects.equals treats two null codes as equal, so two records that both
     * lack an entCode count as the same. Example: A(entCode "1", name "x") and B(entCode "1", name
     * "y") are equal.
     */
    @Override
    public boolean equals(Object obj) {//覆写equals方法
        if (this == obj) {
            return true;
        }
        if (obj == null) return false;
        if (YjEnt.class == obj.getClass()) {
            YjEnt e = (YjEnt) obj;
            return Objects.equals(this.entCode, e.entCode);//判断的条件
        } else {
            return false;
        }
    }

    /**
     * Objects.hash wraps entCode in a one-element array, giving 31 + entCode.hashCode(), or 31
     * when the code is null. Both this and equals depend only on entCode, so equal objects always
     * share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(entCode);
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Changing id has no effect on equality or hashing, so it is safe for a record already held in
     * a set.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getEntCode() {
        return this.entCode;
    }

    /**
     * Changes the record's identity. See the rule on the entCode field about objects already
     * stored in hash-based collections.
     */
    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public String getSubjecCode() {
        return this.subjecCode;
    }

    public void setSubjecCode(String subjecCode) {
        this.subjecCode = subjecCode;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getKindCode() {
        return this.kindCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public String getRegTypeCode() {
        return this.regTypeCode;
    }

    public void setRegTypeCode(String regTypeCode) {
        this.regTypeCode = regTypeCode;
    }

    public String getEntTypeCode() {
        return this.entTypeCode;
    }

    public void setEntTypeCode(String entTypeCode) {
        this.entTypeCode = entTypeCode;
    }

    public String getEntScopeCode() {
        return this.entScopeCode;
    }

    public void setEntScopeCode(String entScopeCode) {
        this.entScopeCode = entScopeCode;
    }

    public String getEntName() {
        return this.entName;
    }

    /**
     * The name is outside identity, so renaming never changes equals or hashCode results.
     */
    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getYingYeCode() {
        return this.yingYeCode;
    }

    public void setYingYeCode(String yingYeCode) {
        this.yingYeCode = yingYeCode;
    }

    public String getXinyongCode() {
        return this.xinyongCode;
    }

    public void setXinyongCode(String xinyongCode) {
        this.xinyongCode = xinyongCode;
    }

    public String getYingYeStartDate() {
        return this.yingYeStartDate;
    }

    public void setYingYeStartDate(String yingYeStartDate) {
        this.yingYeStartDate = yingYeStartDate;
    }

    public String getYingYeEndDate() {
        return this.yingYeEndDate;
    }

    public void setYingYeEndDate(String yingYeEndDate) {
        this.yingYeEndDate = yingYeEndDate;
    }

    public String getMasterDep() {
        return this.masterDep;
    }

    public void setMasterDep(String masterDep) {
        this.masterDep = masterDep;
    }

    public String getEntAddress() {
        return this.entAddress;
    }

    public void setEntAddress(String entAddress) {
        this.entAddress = entAddress;
    }

    public String getBusinessArea() {
        return this.businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    /**
     * Returns "0" when xais is null or "". A blank string such as " " is not empty and is returned
     * unchanged, as is any non-numeric text. Example: null gives "0", and "116.4" gives "116.4".
     */
    public String getXais() {
        if (TextUtils.isEmpty(xais)) {
            return "0";
        }
        return this.xais;
    }

    /**
     * Stores the value as given, including null. The "0" default is applied only when reading
     * through getXais.
     */
    public void setXais(String xais) {
        this.xais = xais;
    }

    /**
     * Same rule as getXais, applied to yais: null or "" reads as "0" and anything else is returned
     * unchanged.
     */
    public String getYais() {
        if (TextUtils.isEmpty(yais)) {
            return "0";
        }
        return this.yais;
    }

    public void setYais(String yais) {
        this.yais = yais;
    }

    public String getDirectorCode() {
        return this.directorCode;
    }

    public void setDirectorCode(String directorCode) {
        this.directorCode = directorCode;
    }

    public String getDirector() {
        return this.director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getPersonIdcard() {
        return this.personIdcard;
    }

    public void setPersonIdcard(String personIdcard) {
        this.personIdcard = personIdcard;
    }

    public String getPersonBirthday() {
        return this.personBirthday;
    }

    public void setPersonBirthday(String personBirthday) {
        this.personBirthday = personBirthday;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNum() {
        return this.bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getEvnPeople() {
        return this.evnPeople;
    }

    public void setEvnPeople(String evnPeople) {
        this.evnPeople = evnPeople;
    }

    public String getPostAddress() {
        return this.postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public String getLinkTel() {
        return this.linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public String getFax() {
        return this.fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getPostCode() {
        return this.postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getStartWorkDay() {
        return this.startWorkDay;
    }

    public void setStartWorkDay(String startWorkDay) {
        this.startWorkDay = startWorkDay;
    }

    public String getWorkNumber() {
        return this.workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    public String getEnvironmentalPerson() {
        return this.environmentalPerson;
    }

    public void setEnvironmentalPerson(String environmentalPerson) {
        this.environmentalPerson = environmentalPerson;
    }

    public String getPersonTel() {
        return this.personTel;
    }

    public void setPersonTel(String personTel) {
        this.personTel = personTel;
    }

    public String getPersonPhoneTel() {
        return this.personPhoneTel;
    }

    public void setPersonPhoneTel(String personPhoneTel) {
        this.personPhoneTel = personPhoneTel;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIfKeyStone() {
        return this.ifKeyStone;
    }

    public void setIfKeyStone(String ifKeyStone) {
        this.ifKeyStone = ifKeyStone;
    }

    public String getAddDate() {
        return this.addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getCtrlCategory() {
        return this.ctrlCategory;
    }

    public void setCtrlCategory(String ctrlCategory) {
        this.ctrlCategory = ctrlCategory;
    }

    public String getCtrlType() {
        return this.ctrlType;
    }

    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }

    /**
     * Returns the boxed field unchanged, so callers that unbox it must expect null.
     */
    public Integer getFlag() {
        return this.flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEstablishDate() {
        return this.establishDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public String getIndustryCode() {
        return this.industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getWryEntCode() {
        return this.wryEntCode;
    }

    public void setWryEntCode(String wryEntCode) {
        this.wryEntCode = wryEntCode;
    }

    public String getZhuceCode() {
        return this.zhuceCode;
    }

    public void setZhuceCode(String zhuceCode) {
        this.zhuceCode = zhuceCode;
    }

    public String getOrgForm() {
        return this.orgForm;
    }

    public void setOrgForm(String orgForm) {
        this.orgForm = orgForm;
    }

    public String getIsUnlicense() {
        return this.isUnlicense;
    }

    public void setIsUnlicense(String isUnlicense) {
        this.isUnlicense = isUnlicense;
    }

    public String getEnterprisePlanImage() {
        return this.enterprisePlanImage;
    }

    public void setEnterprisePlanImage(String enterprisePlanImage) {
        this.enterprisePlanImage = enterprisePlanImage;
    }

    public String getProcessFlowImage() {
        return this.processFlowImage;
    }

    public void setProcessFlowImage(String processFlowImage) {
        this.processFlowImage = processFlowImage;
    }

    public String getAttachmentImage() {
        return this.attachmentImage;
    }

    public void setAttachmentImage(String attachmentImage) {
        this.attachmentImage = attachmentImage;
    }

    public String getApprovalNo() {
        return this.approvalNo;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
    }

    public String getAcceptanceNo() {
        return this.acceptanceNo;
    }

    public void setAcceptanceNo(String acceptanceNo) {
        this.acceptanceNo = acceptanceNo;
    }

    public String getDirectorIdcard() {
        return this.directorIdcard;
    }

    public void setDirectorIdcard(String directorIdcard) {
        this.directorIdcard = directorIdcard;
    }

    public String getSewageLicence() {
        return this.sewageLicence;
    }

    public void setSewageLicence(String sewageLicence) {
        this.sewageLicence = sewageLicence;
    }

    public String getIsMerge() {
        return this.isMerge;
    }

    public void setIsMerge(String isMerge) {
        this.isMerge = isMerge;
    }

    public String getIsThreeSimultaneousCheck() {
        return this.isThreeSimultaneousCheck;
    }

    public void setIsThreeSimultaneousCheck(String isThreeSimultaneousCheck) {
        this.isThreeSimultaneousCheck = isThreeSimultaneousCheck;
    }

    public String getIsExpansionProject() {
        return this.isExpansionProject;
    }

    public void setIsExpansionProject(String isExpansionProject) {
        this.isExpansionProject = isExpansionProject;
    }

    public String getIsApprovalProcedure() {
        return this.isApprovalProcedure;
    }

    public void setIsApprovalProcedure(String isApprovalProcedure) {
        this.isApprovalProcedure = isApprovalProcedure;
    }

    public String getIsDeclareRegister() {
        return this.isDeclareRegister;
    }

    public void setIsDeclareRegister(String isDeclareRegister) {
        this.isDeclareRegister = isDeclareRegister;
    }

    public String getIsSewageCharge() {
        return this.isSewageCharge;
    }

    public void setIsSewageCharge(String isSewageCharge) {
        this.isSewageCharge = isSewageCharge;
    }

    public String getIsRecord() {
        return this.isRecord;
    }

    public void setIsRecord(String isRecord) {
        this.isRecord = isRecord;
    }

    public String getZhuceCapital() {
        return this.zhuceCapital;
    }

    public void setZhuceCapital(String zhuceCapital) {
        this.zhuceCapital = zhuceCapital;
    }

    public String getScope() {
        return this.scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getYingyeType() {
        return this.yingyeType;
    }

    public void setYingyeType(String yingyeType) {
        this.yingyeType = yingyeType;
    }

    public String getDoorImage() {
        return this.doorImage;
    }

    public void setDoorImage(String doorImage) {
        this.doorImage = doorImage;
    }

    public String getYingyeImage() {
        return this.yingyeImage;
    }

    public void setYingyeImage(String yingyeImage) {
        this.yingyeImage = yingyeImage;
    }

    public String getWorkshopOutImage() {
        return this.workshopOutImage;
    }

    public void setWorkshopOutImage(String workshopOutImage) {
        this.workshopOutImage = workshopOutImage;
    }

    public String getWorkshopInImage() {
        return this.workshopInImage;
    }

    public void setWorkshopInImage(String workshopInImage) {
        this.workshopInImage = workshopInImage;
    }

    public String getEquipmentImage() {
        return this.equipmentImage;
    }

    public void setEquipmentImage(String equipmentImage) {
        this.equipmentImage = equipmentImage;
    }

    public String getTreatmentFacilityImage() {
        return this.treatmentFacilityImage;
    }

    public void setTreatmentFacilityImage(String treatmentFacilityImage) {
        this.treatmentFacilityImage = treatmentFacilityImage;
    }

    public String getOutportImage() {
        return this.outportImage;
    }

    public void setOutportImage(String outportImage) {
        this.outportImage = outportImage;
    }

    public String getWasteWorkshopImage() {
        return this.wasteWorkshopImage;
    }

    public void setWasteWorkshopImage(String wasteWorkshopImage) {
        this.wasteWorkshopImage = wasteWorkshopImage;
    }

    public String getApprovalImage() {
        return this.approvalImage;
    }

    public void setApprovalImage(String approvalImage) {
        this.approvalImage = approvalImage;
    }

    public String getAcceptanceImage() {
        return this.acceptanceImage;
    }

    public void setAcceptanceImage(String acceptanceImage) {
        this.acceptanceImage = acceptanceImage;
    }

    public String getRecordImage() {
        return this.recordImage;
    }

    public void setRecordImage(String recordImage) {
        this.recordImage = recordImage;
    }

    public String getBoilerRoomImage() {
        return this.boilerRoomImage;
    }

    public void setBoilerRoomImage(String boilerRoomImage) {
        this.boilerRoomImage = boilerRoomImage;
    }

    public String getBoilerImage() {
        return this.boilerImage;
    }

    public void setBoilerImage(String boilerImage) {
        this.boilerImage = boilerImage;
    }

    public String getNameplateImage() {
        return this.nameplateImage;
    }

    public void setNameplateImage(String nameplateImage) {
        this.nameplateImage = nameplateImage;
    }

    public String getOnlineEquipmentImage() {
        return this.onlineEquipmentImage;
    }

    public void setOnlineEquipmentImage(String onlineEquipmentImage) {
        this.onlineEquipmentImage = onlineEquipmentImage;
    }

    public String getOnlineStationImage() {
        return this.onlineStationImage;
    }

    public void setOnlineStationImage(String onlineStationImage) {
        this.onlineStationImage = onlineStationImage;
    }

    public String getIdType() {
        return this.idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getOperatingAddress() {
        return this.operatingAddress;
    }

    public void setOperatingAddress(String operatingAddress) {
        this.operatingAddress = operatingAddress;
    }

    public String getOperationXais() {
        return this.operationXais;
    }

    public void setOperationXais(String operationXais) {
        this.operationXais = operationXais;
    }

    public String getOperationYais() {
        return this.operationYais;
    }

    public void setOperationYais(String operationYais) {
        this.operationYais = operationYais;
    }

    public String getIndustryType() {
        return this.industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getIsSlw() {
        return this.isSlw;
    }

    public void setIsSlw(String isSlw) {
        this.isSlw = isSlw;
    }

    public String getLocalCache() {
        return this.localCache;
    }

    public void setLocalCache(String localCache) {
        this.localCache = localCache;
    }

    public String getKindName() {
        return this.kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getSubjecName() {
        return this.subjecName;
    }

    public void setSubjecName(String subjecName) {
        this.subjecName = subjecName;
    }

    public String getEntTypeName() {
        return this.entTypeName;
    }

    public void setEntTypeName(String entTypeName) {
        this.entTypeName = entTypeName;
    }

    public String getRegTypeName() {
        return this.regTypeName;
    }

    public void setRegTypeName(String regTypeName) {
        this.regTypeName = regTypeName;
    }

    public String getEntScopeName() {
        return this.entScopeName;
    }

    public void setEntScopeName(String entScopeName) {
        this.entScopeName = entScopeName;
    }

    public String getIndustryName() {
        return this.industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    /**
     * isEmpty covers null and "", and both return "", so the net effect is to map null to "".
     * Callers can display or concatenate the result without a null check.
     */
    public String getUpdateTime() {
        if (TextUtils.isEmpty(updateTime)) {
            return "";
        }
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Same null-to-"" mapping as getUpdateTime, applied to updateUser.
     */
    public String getUpdateUser() {
        if (TextUtils.isEmpty(updateUser)) {
            return "";
        }
        return this.updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Checks only for null here, but the result matches an empty-check because "" is returned
     * either way.
     */
    public String getGridId() {
        if (gridId == null) {
            return "";
        }
        return this.gridId;
    }

    /**
     * Normalises null to "" on write, so the field is never null after this setter runs.
     * Constructors and direct field writes bypass this normalisation.
     */
    public void setGridId(String gridId) {
        if (gridId == null) {
            this.gridId = "";
        } else {
            this.gridId = gridId;
        }
    }

    /**
     * Unlike getGridId, this getter returns the raw value, so null reaches callers.
     */
    public String getGridName() {
        return this.gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this record.
     */
    public AreaList getAreasTz() {
        return this.areasTz;
    }

    public void setAreasTz(AreaList areasTz) {
        this.areasTz = areasTz;
    }

    /**
     * A primitive boolean with the JavaBeans is-prefix, so property-based tools see it as
     * "checked".
     */
    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Kind getKind() {
        return this.kind;
    }

    public void setKind(Kind kind) {
        this.kind = kind;
    }

    public Subjection getSubjection() {
        return this.subjection;
    }

    public void setSubjection(Subjection subjection) {
        this.subjection = subjection;
    }

    public Regist getRegType() {
        return this.regType;
    }

    public void setRegType(Regist regType) {
        this.regType = regType;
    }

    public CompanyType getEntType() {
        return this.entType;
    }

    public void setEntType(CompanyType entType) {
        this.entType = entType;
    }

    public CompanyScope getEntScope() {
        return this.entScope;
    }

    public void setEntScope(CompanyScope entScope) {
        this.entScope = entScope;
    }

    public Industry getIndustry() {
        return this.industry;
    }

    public void setIndustry(Industry industry) {
        this.industry = industry;
    }

    /**
     * Returns the raw float, which is 0.0f both when never set and when zero was stored.
     */
    public float getDis() {
        return this.dis;
    }

    public void setDis(float dis) {
        this.dis = dis;
    }

    /**
     * Maps null to 0 and autoboxes the result, so this getter never returns null. After
     * setFinish(null), getFinish() returns 0 while the field stays null.
     */
    public Integer getFinish() {
        return finish == null ? 0 : finish;
    }

    /**
     * Stores null as is. Only the getter applies the 0 default.
     */
    public void setFinish(Integer finish) {
        this.finish = finish;
    }

    public String getIsCheck() {
        return this.isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getTaskCreateTime() {
        return this.taskCreateTime;
    }

    public void setTaskCreateTime(String taskCreateTime) {
        this.taskCreateTime = taskCreateTime;
    }

    public String getTaskState() {
        return this.taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    /**
     * Returns the field raw, with no default unlike getFinish. An unboxing read such as int n =
     * getMustFinish() throws NullPointerException while the field is unset.
     */
    public Integer getMustFinish() {
        return this.mustFinish;
    }

    public void setMustFinish(Integer mustFinish) {
        this.mustFinish = mustFinish;
    }

    /**
     * Same rule as getMustFinish: null is returned as is, and unboxing it throws.
     */
    public Integer getImportantFinish() {
        return this.importantFinish;
    }

    /**
     * Stores the value as given, null included. Nothing here checks it against mustFinish or
     * finish.
     */
    public void setImportantFinish(Integer importantFinish) {
        this.importantFinish = importantFinish;
    }
}
