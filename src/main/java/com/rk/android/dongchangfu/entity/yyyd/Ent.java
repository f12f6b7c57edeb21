/*
 * Holds one enterprise record as a serializable data holder. It carries string fields for codes,
 * names, contact details, coordinates and image references, nested lookup objects with matching
 * name strings, and per-task check and progress fields. Every field is public and nearly all have
 * plain getters and setters, so callers can bypass the accessors. Only getXais, getYais,
 * getUpdateTime, getUpdateUser and getFinish supply a fallback for missing values. Identity rests
 * on entCode alone, since equals and hashCode both read it. Of the three constructors, the
 * positional one fills the base strings but leaves nested objects and task fields at their
 * defaults.
 */
package com.rk.android.dongchangfu.entity.yyyd;

import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.AreaList;
import com.rk.android.module_yingji.ui.ent.entity.Kind;
import com.rk.android.module_yingji.ui.ent.entity.Regist;

import java.io.Serializable;

/**
 * Java serialization writes every non-static field here because none is transient. That includes
 * the nested Industry, Kind, AreaList, Subjection, CompanyType, Regist and CompanyScope objects.
 * Any of those that is non-null must itself be serializable, or writing the Ent throws
 * NotSerializableException.
 */
public class Ent implements Serializable {
    /**
     * Java serialization compares this value when reading a stream. Changing it makes Ent streams
     * written earlier fail with InvalidClassException. Keeping it fixed lets streams stay readable
     * after fields are added.
     */
    public static final long serialVersionUID = 8505524037650750986L;

    /**
     * Boxed Long, so it is null until set or passed to the positional constructor. It plays no
     * part in equals or hashCode: an Ent with id 1 and one with id 2 are equal when their entCode
     * strings match.
     */
    public Long id;

    /**
     * 监管点编码
     */
    public String entCode;

    /**
     * 隶属，财政级次
     */
    public String subjecCode;

    /**
     * 隶属编码，地区编码
     */
    public String areaCode;

    /**
     * 登记注册类型
     */
    public String kindCode;

    /**
     * 注册类型，登记注册类型
     */
    public String regTypeCode;

    /**
     * 企业类型  国有
     */
    public String entTypeCode;

    /**
     * 经济类型，可用
     */
    public String entScopeCode;

    /**
     * 企业名称
     */
    public String entName;

    /**
     * 营业执照，组织机构代码，可用
     */
    public String yingYeCode;

    /**
     * 信用码
     */
    public String xinyongCode;

    /**
     * 营业开始日期，可用
     */
    public String yingYeStartDate;

    /**
     * 营业结束日期，可用
     */
    public String yingYeEndDate;

    /**
     * 主要办事，可用
     */
    public String masterDep;

    /**
     * 生产地址
     */
    public String entAddress;

    /**
     * 占地面积
     */
    public String businessArea;

    /**
     * x轴值
     */
    public String xais;

    /**
     * y轴值
     */
    public String yais;

    /**
     * 法人编码
     */
    public String directorCode;

    /**
     * 负责人名称
     */
    public String director;

    /**
     * 法人证件号码，可用
     */
    public String personIdcard;

    /**
     * 法定代表人生日
     */
    public String personBirthday;

    /**
     * 底帐银行
     */
    public String bankName;

    /**
     * 银行底帐号
     */
    public String bankNum;

    /**
     * 环保负责人
     */
    public String evnPeople;

    /**
     * 邮寄地址
     */
    public String postAddress;

    /**
     * 联系电话
     */
    public String linkTel;

    /**
     * 传真
     */
    public String fax;

    /**
     * 邮政编码
     */
    public String postCode;

    /**
     * 开工日期
     */
    public String startWorkDay;

    /**
     * 工人人数
     */
    public String workNumber;

    /**
     * 环境保护联系人
     */
    public String environmentalPerson;

    /**
     * 手机
     */
    public String personTel;

    /**
     * 固定电话
     */
    public String personPhoneTel;

    /**
     * 电子信箱
     */
    public String email;

    /**
     * 是否重点源
     */
    public String ifKeyStone;

    /**
     * 最后时间
     */
    public String addDate;

    /**
     * 是否申报排污
     */
    public String ctrlCategory;

    /**
     * 排污类型
     */
    public String ctrlType;

    /**
     * 序号
     */
    public Integer flag;

    /**
     * 备注
     */
    public String remark;

    /**
     * 企业成立时间
     */
    public String establishDate;

    /**
     * 行业（可用）
     */
    public String industryCode;

    /**
     * 污染源编码
     */
    public String wryEntCode;

    /**
     * 注册号
     */
    public String zhuceCode;

    /**
     * 组织结构代码
     */
    public String orgForm;

    /**
     * 是否无证生产
     */
    public String isUnlicense;

    /**
     * 企业规划平面布置图
     */
    public String enterprisePlanImage;

    /**
     * 工艺流程图
     */
    public String processFlowImage;

    /**
     * 证件附件
     */
    public String attachmentImage;

    /**
     * 环评批准文号
     */
    public String approvalNo;

    /**
     * 环评验收文号
     */
    public String acceptanceNo;

    /**
     * 企业法人代表身份证号
     */
    public String directorIdcard;

    /**
     * 排污许可证号
     */
    public String sewageLicence;

    /**
     * 是否排污合并申报
     */
    public String isMerge;

    /**
     * 是否环保三同时验收通过
     */
    public String isThreeSimultaneousCheck;

    /**
     * 是否扩建项目
     */
    public String isExpansionProject;

    /**
     * 是否履行环评审批手续
     */
    public String isApprovalProcedure;

    /**
     * 是否按规定申报登记并领取排污许可证
     */
    public String isDeclareRegister;

    /**
     * 是否缴纳排污费
     */
    public String isSewageCharge;

    /**
     * 是否居民投诉举报
     */
    public String isRecord;

    /**
     * 注册资本
     */
    public String zhuceCapital;

    /**
     * 经营范围
     */
    public String scope;

    /**
     * 营业类型
     */
    public String yingyeType;

    /**
     * 门头相片图
     */
    public String doorImage;

    /**
     * 营业执照相片图
     */
    public String yingyeImage;

    /**
     * 厂区大门远处外景图
     */
    public String workshopOutImage;

    /**
     * 厂区车间内景图
     */
    public String workshopInImage;

    /**
     * 设备图
     */
    public String equipmentImage;

    /**
     * 污染处理设施图
     */
    public String treatmentFacilityImage;

    /**
     * 排污口图
     */
    public String outportImage;

    /**
     * 废物堆场图
     */
    public String wasteWorkshopImage;

    /**
     * 环保批复图
     */
    public String approvalImage;

    /**
     * 验收证书图
     */
    public String acceptanceImage;

    /**
     * 备案文件图
     */
    public String recordImage;

    /**
     * 锅炉房图
     */
    public String boilerRoomImage;

    /**
     * 锅炉图
     */
    public String boilerImage;

    /**
     * 铭牌图
     */
    public String nameplateImage;

    /**
     * 在线设备图
     */
    public String onlineEquipmentImage;

    /**
     * 在线站房图
     */
    public String onlineStationImage;

    //法人证件类型
    public String idType;

    /**
     * Stored and returned unchanged, null included. The positional constructor copies it from its
     * matching argument, and nothing else in the class reads it.
     */
    public String operatingAddress;

    /**
     * Kept as a string beside xais, but its getter has no "0" fallback, so a missing value reads
     * back as null or "" rather than "0".
     */
    public String operationXais;

    /**
     * Paired with operationXais. Nothing in the class keeps the two in step, so they have to be
     * set together.
     */
    public String operationYais;

    /**
     * Sits beside industryCode, industryName and the industry object. The class never derives one
     * of these from another, so each must be filled separately.
     */
    public String industryType;

    /**
     * Held as a plain string that this class neither validates nor converts.
     */
    public String isSlw;

    /**
     * Held as a plain string with no special handling. The positional constructor copies it, and
     * it is serialized like every other field.
     */
    public String  localCache;

    /**
     * Name string paired with industryCode. The positional constructor fills it, while the
     * industry object below stays null under that constructor.
     */
    public String industryName;

    /**
     * No constructor sets this nested object. It starts null and is filled only through
     * setIndustry or direct assignment, and it is serialized with the rest of the record.
     */
    public Industry industry;

    /**
     * Held independently of kindCode and kindName. Setting one of the three does not change the
     * others.
     */
    public Kind kind;

    /**
     * Filled by the positional constructor, unlike the kind object above, which that constructor
     * leaves null.
     */
    public String kindName;

    /**
     * Holds an AreaList object, while areaCode and areaName hold strings. All three are set
     * separately, and none is checked against the others.
     */
    public AreaList areasTz;

    public String areaName;

    /**
     * Nested object left null by every constructor. subjecCode and subjecName are separate strings
     * that are not derived from it.
     */
    public Subjection subjection;

    public String subjecName;

    /**
     * Like the other nested objects, this one is not a constructor parameter. entTypeCode and
     * entTypeName carry the code and name as separate strings.
     */
    public CompanyType entType;

    public String entTypeName;

    /**
     * Imported from the module_yingji package like Kind. The code and name live separately in
     * regTypeCode and regTypeName.
     */
    public Regist regType;

    public String regTypeName;

    public CompanyScope entScope;

    /**
     * Last of the name strings the positional constructor fills. Every field declared after this
     * one keeps its default under that constructor.
     */
    public String entScopeName;

    // 是否检查
    public String isCheck;
    //任务状态
    public String taskState;
    //任务创建时间
    public String taskCreateTime;

    //检查排次生成时间
    public String updateTime;
    //检查时间的操作用户
    public String updateUser;
    /**
     * These four fields (userName, gridName, userId, gridId) have plain accessors with no
     * fallback. By contrast, getUpdateUser turns a null or empty value into "".
     */
    public String userName;
    public String gridName;
    public String userId;
    public String gridId;
    //未完成任务
    public Integer finish;
    //未完成重点任务
    public Integer importantFinish;
    //必须得完成任务
    public Integer mustFinish;
    /**
     * Primitive boolean, so it starts false and can never be null. It is serialized with the
     * record, so a value set before serialization is restored afterwards.
     */
    public boolean checked;
    //离当前位置的距离
    public float dis;
    /**************************处理方法***************************/

    public String getXais(){
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case yields
        // "0". For example, xais "" returns "0" and xais "12.5" returns "12.5". A whitespace-only
        // value such as " " is not empty and is returned as stored. Code reading the public field
        // directly does not get this default.
        if (TextUtils.isEmpty(xais))
            return "0";
        else
            return xais;
    }
    /**
     * Mirrors getXais: a null or empty yais becomes "0", and anything else, including " ", is
     * returned as stored.
     */
    public String getYais(){
        if (TextUtils.isEmpty(yais))
            return "0";
        else
            return yais;
    }

    /**
     * 判断对象是否相等
     */
    @Override
    public boolean equals(Object obj) {
        // A reference to the same object returns true before any field is read, so an Ent equals
        // itself even when its entCode is null.
        if (this == obj) return true;
        // Compares exact classes rather than using instanceof. A subclass instance therefore never
        // equals a plain Ent, even with the same entCode, which keeps equals symmetric.
        if (obj == null || Ent.class != obj.getClass()) {
            return false;
        }
        Ent ent = (Ent) obj;
        // Only entCode decides equality: two records with entCode "A01" but different names, ids
        // or task states are equal. This instance's entCode must be non-null for String.equals to
        // be called. A null entCode on the other object simply yields false.
        return this.entCode.equals(ent.entCode);
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both use only entCode, and it likewise needs a non-null
        // entCode. Changing entCode while the Ent is in a HashSet or is a HashMap key leaves it in
        // the wrong bucket, so later lookups miss it.
        return entCode.hashCode();
    }

    /**
     * 无参数构造函数
     */
    public Ent() {
    }

    /**
     * Fills only entCode and entName; everything else stays null, false or 0. For such an Ent,
     * getXais and getYais return "0", getFinish returns 0, and getUpdateTime returns "".
     */
    public Ent(String entCode, String entName){
    	this.entCode = entCode;
    	this.entName = entName;
    }
    /**
     * 带基本字段参数构造函数
     */
    public Ent(Long id, String entCode, String subjecCode, String areaCode, String kindCode, String regTypeCode,
               String entTypeCode, String entScopeCode, String entName, String yingYeCode, String xinyongCode,
               String yingYeStartDate, String yingYeEndDate, String masterDep, String entAddress, String businessArea,
               String xais, String yais, String directorCode, String director, String personIdcard,
               String personBirthday, String bankName, String bankNum, String evnPeople, String postAddress, String linkTel, String fax,
               String postCode, String startWorkDay, String workNumber, String environmentalPerson, String personTel,
               String personPhoneTel, String email, String ifKeyStone, String addDate, String ctrlCategory,
               String ctrlType, Integer flag, String remark, String establishDate, String industryCode,
               String wryEntCode, String zhuceCode, String orgForm, String isUnlicense, String enterprisePlanImage,
               String processFlowImage, String attachmentImage, String approvalNo, String acceptanceNo,
               String directorIdcard, String sewageLicence, String isMerge, String isThreeSimultaneousCheck,
               String isExpansionProject, String isApprovalProcedure, String isDeclareRegister, String isSewageCharge,
               String isRecord, String zhuceCapital, String scope, String yingyeType, String doorImage,
               String yingyeImage, String workshopOutImage, String workshopInImage, String equipmentImage,
               String treatmentFacilityImage, String outportImage, String wasteWorkshopImage, String approvalImage,
               String acceptanceImage, String recordImage, String boilerRoomImage, String boilerImage,
               String nameplateImage, String onlineEquipmentImage, String onlineStationImage, String idType,
               String operatingAddress, String operationXais, String operationYais, String industryType,
               String isSlw, String localCache, String industryName, String kindName, String areaName,
               String subjecName, String entTypeName, String regTypeName, String entScopeName) {
        // Copies each argument to the field of the same name. Almost every parameter is a String,
        // so an argument in the wrong position still compiles and lands in the wrong field;
        // callers must match this order exactly. The nested objects, the fields from isCheck to
        // gridId, finish, importantFinish, mustFinish, checked and dis are not parameters and keep
        // their defaults.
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
        // Stored raw. An empty xais or yais is replaced by "0" only when read back through getXais
        // or getYais.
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
        this.industryName = industryName;
        this.kindName = kindName;
        this.areaName = areaName;
        this.subjecName = subjecName;
        this.entTypeName = entTypeName;
        this.regTypeName = regTypeName;
        this.entScopeName = entScopeName;
    }

    /**
     * 获取主键id
     */
    public Long getId() {
        return this.id;
    }

    /**
     * 设置主键id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 获取监管点编码
     */
    public String getEntCode() {
        return this.entCode;
    }

    /**
     * 设置监管点编码
     */
    public void setEntCode(String entCode) {
        // Changing entCode changes the results of both equals and hashCode. Set it before the Ent
        // goes into a hash-based set or map, or remove and re-add the Ent around the change.
        this.entCode = entCode;
    }

    /**
     * 获取隶属，财政级次
     */
    public String getSubjecCode() {
        return this.subjecCode;
    }

    /**
     * 设置隶属，财政级次
     */
    public void setSubjecCode(String subjecCode) {
        this.subjecCode = subjecCode;
    }

    /**
     * 获取隶属编码，地区编码
     */
    public String getAreaCode() {
        return this.areaCode;
    }

    /**
     * 设置隶属编码，地区编码
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * 获取登记注册类型
     */
    public String getKindCode() {
        return this.kindCode;
    }

    /**
     * 设置登记注册类型
     */
    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    /**
     * 获取注册类型，登记注册类型
     */
    public String getRegTypeCode() {
        return this.regTypeCode;
    }

    /**
     * 设置注册类型，登记注册类型
     */
    public void setRegTypeCode(String regTypeCode) {
        this.regTypeCode = regTypeCode;
    }

    /**
     * 获取企业类型  国有
     */
    public String getEntTypeCode() {
        return this.entTypeCode;
    }

    /**
     * 设置企业类型  国有
     */
    public void setEntTypeCode(String entTypeCode) {
        this.entTypeCode = entTypeCode;
    }

    /**
     * 获取经济类型，可用
     */
    public String getEntScopeCode() {
        return this.entScopeCode;
    }

    /**
     * 设置经济类型，可用
     */
    public void setEntScopeCode(String entScopeCode) {
        this.entScopeCode = entScopeCode;
    }

    /**
     * 获取企业名称
     */
    public String getEntName() {
        return this.entName;
    }

    /**
     * 设置企业名称
     */
    public void setEntName(String entName) {
        this.entName = entName;
    }

    /**
     * 获取营业执照，组织机构代码，可用
     */
    public String getYingYeCode() {
        return this.yingYeCode;
    }

    /**
     * 设置营业执照，组织机构代码，可用
     */
    public void setYingYeCode(String yingYeCode) {
        this.yingYeCode = yingYeCode;
    }

    /**
     * 获取信用码
     */
    public String getXinyongCode() {
        return this.xinyongCode;
    }

    /**
     * 设置信用码
     */
    public void setXinyongCode(String xinyongCode) {
        this.xinyongCode = xinyongCode;
    }

    /**
     * 获取营业开始日期，可用
     */
    public String getYingYeStartDate() {
        return this.yingYeStartDate;
    }

    /**
     * 设置营业开始日期，可用
     */
    public void setYingYeStartDate(String yingYeStartDate) {
        this.yingYeStartDate = yingYeStartDate;
    }

    /**
     * 获取营业结束日期，可用
     */
    public String getYingYeEndDate() {
        return this.yingYeEndDate;
    }

    /**
     * 设置营业结束日期，可用
     */
    public void setYingYeEndDate(String yingYeEndDate) {
        this.yingYeEndDate = yingYeEndDate;
    }

    /**
     * 获取主要办事，可用
     */
    public String getMasterDep() {
        return this.masterDep;
    }

    /**
     * 设置主要办事，可用
     */
    public void setMasterDep(String masterDep) {
        this.masterDep = masterDep;
    }

    /**
     * 获取生产地址
     */
    public String getEntAddress() {
        return this.entAddress;
    }

    /**
     * 设置生产地址
     */
    public void setEntAddress(String entAddress) {
        this.entAddress = entAddress;
    }

    /**
     * 获取占地面积
     */
    public String getBusinessArea() {
        return this.businessArea;
    }

    /**
     * 设置占地面积
     */
    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    /**
     * 获取法人编码
     */
    public String getDirectorCode() {
        return this.directorCode;
    }

    /**
     * 设置法人编码
     */
    public void setDirectorCode(String directorCode) {
        this.directorCode = directorCode;
    }

    /**
     * 获取负责人名称
     */
    public String getDirector() {
        return this.director;
    }

    /**
     * 设置负责人名称
     */
    public void setDirector(String director) {
        this.director = director;
    }

    /**
     * 获取法人证件号码，可用
     */
    public String getPersonIdcard() {
        return this.personIdcard;
    }

    /**
     * 设置法人证件号码，可用
     */
    public void setPersonIdcard(String personIdcard) {
        this.personIdcard = personIdcard;
    }

    /**
     * 获取法定代表人生日
     */
    public String getPersonBirthday() {
        return this.personBirthday;
    }

    /**
     * 设置法定代表人生日
     */
    public void setPersonBirthday(String personBirthday) {
        this.personBirthday = personBirthday;
    }

    /**
     * 获取底帐银行
     */
    public String getBankName() {
        return this.bankName;
    }

    /**
     * 设置底帐银行
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * 获取银行底帐号
     */
    public String getBankNum() {
        return this.bankNum;
    }

    /**
     * 设置银行底帐号
     */
    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    /**
     * 获取环保负责人
     */
    public String getEvnPeople() {
        return this.evnPeople;
    }

    /**
     * 设置环保负责人
     */
    public void setEvnPeople(String evnPeople) {
        this.evnPeople = evnPeople;
    }

    /**
     * 获取邮寄地址
     */
    public String getPostAddress() {
        return this.postAddress;
    }

    /**
     * 设置邮寄地址
     */
    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    /**
     * 获取联系电话
     */
    public String getLinkTel() {
        return this.linkTel;
    }

    /**
     * 设置联系电话
     */
    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    /**
     * 获取传真
     */
    public String getFax() {
        return this.fax;
    }

    /**
     * 设置传真
     */
    public void setFax(String fax) {
        this.fax = fax;
    }

    /**
     * 获取邮政编码
     */
    public String getPostCode() {
        return this.postCode;
    }

    /**
     * 设置邮政编码
     */
    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    /**
     * 获取开工日期
     */
    public String getStartWorkDay() {
        return this.startWorkDay;
    }

    /**
     * 设置开工日期
     */
    public void setStartWorkDay(String startWorkDay) {
        this.startWorkDay = startWorkDay;
    }

    /**
     * 获取工人人数
     */
    public String getWorkNumber() {
        return this.workNumber;
    }

    /**
     * 设置工人人数
     */
    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    /**
     * 获取环境保护联系人
     */
    public String getEnvironmentalPerson() {
        return this.environmentalPerson;
    }

    /**
     * 设置环境保护联系人
     */
    public void setEnvironmentalPerson(String environmentalPerson) {
        this.environmentalPerson = environmentalPerson;
    }

    /**
     * 获取手机
     */
    public String getPersonTel() {
        return this.personTel;
    }

    /**
     * 设置手机
     */
    public void setPersonTel(String personTel) {
        this.personTel = personTel;
    }

    /**
     * 获取固定电话
     */
    public String getPersonPhoneTel() {
        return this.personPhoneTel;
    }

    /**
     * 设置固定电话
     */
    public void setPersonPhoneTel(String personPhoneTel) {
        this.personPhoneTel = personPhoneTel;
    }

    /**
     * 获取电子信箱
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * 设置电子信箱
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 获取是否重点源
     */
    public String getIfKeyStone() {
        return this.ifKeyStone;
    }

    /**
     * 设置是否重点源
     */
    public void setIfKeyStone(String ifKeyStone) {
        this.ifKeyStone = ifKeyStone;
    }

    /**
     * 获取最后时间
     */
    public String getAddDate() {
        return this.addDate;
    }

    /**
     * 设置最后时间
     */
    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    /**
     * 获取是否申报排污
     */
    public String getCtrlCategory() {
        return this.ctrlCategory;
    }

    /**
     * 设置是否申报排污
     */
    public void setCtrlCategory(String ctrlCategory) {
        this.ctrlCategory = ctrlCategory;
    }

    /**
     * 获取排污类型
     */
    public String getCtrlType() {
        return this.ctrlType;
    }

    /**
     * 设置排污类型
     */
    public void setCtrlType(String ctrlType) {
        this.ctrlType = ctrlType;
    }

    /**
     * 获取序号
     */
    public Integer getFlag() {
        // Returns the boxed value as stored, so null comes back when it was never set. Unboxing
        // the result into an int without a check throws NullPointerException.
        return this.flag;
    }

    /**
     * 设置序号
     */
    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    /**
     * 获取备注
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * 设置备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取企业成立时间
     */
    public String getEstablishDate() {
        return this.establishDate;
    }

    /**
     * 设置企业成立时间
     */
    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    /**
     * 获取行业（可用）
     */
    public String getIndustryCode() {
        return this.industryCode;
    }

    /**
     * 设置行业（可用）
     */
    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    /**
     * 获取污染源编码
     */
    public String getWryEntCode() {
        return this.wryEntCode;
    }

    /**
     * 设置污染源编码
     */
    public void setWryEntCode(String wryEntCode) {
        this.wryEntCode = wryEntCode;
    }

    /**
     * 获取注册号
     */
    public String getZhuceCode() {
        return this.zhuceCode;
    }

    /**
     * 设置注册号
     */
    public void setZhuceCode(String zhuceCode) {
        this.zhuceCode = zhuceCode;
    }

    /**
     * 获取组织结构代码
     */
    public String getOrgForm() {
        return this.orgForm;
    }

    /**
     * 设置组织结构代码
     */
    public void setOrgForm(String orgForm) {
        this.orgForm = orgForm;
    }

    /**
     * 获取是否无证生产
     */
    public String getIsUnlicense() {
        return this.isUnlicense;
    }

    /**
     * 设置是否无证生产
     */
    public void setIsUnlicense(String isUnlicense) {
        this.isUnlicense = isUnlicense;
    }

    /**
     * 获取企业规划平面布置图
     */
    public String getEnterprisePlanImage() {
        return this.enterprisePlanImage;
    }

    /**
     * 设置企业规划平面布置图
     */
    public void setEnterprisePlanImage(String enterprisePlanImage) {
        this.enterprisePlanImage = enterprisePlanImage;
    }

    /**
     * 获取工艺流程图
     */
    public String getProcessFlowImage() {
        return this.processFlowImage;
    }

    /**
     * 设置工艺流程图
     */
    public void setProcessFlowImage(String processFlowImage) {
        this.processFlowImage = processFlowImage;
    }

    /**
     * 获取证件附件
     */
    public String getAttachmentImage() {
        return this.attachmentImage;
    }

    /**
     * 设置证件附件
     */
    public void setAttachmentImage(String attachmentImage) {
        this.attachmentImage = attachmentImage;
    }

    /**
     * 获取环评批准文号
     */
    public String getApprovalNo() {
        return this.approvalNo;
    }

    /**
     * 设置环评批准文号
     */
    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
    }

    /**
     * 获取环评验收文号
     */
    public String getAcceptanceNo() {
        return this.acceptanceNo;
    }

    /**
     * 设置环评验收文号
     */
    public void setAcceptanceNo(String acceptanceNo) {
        this.acceptanceNo = acceptanceNo;
    }

    /**
     * 获取企业法人代表身份证号
     */
    public String getDirectorIdcard() {
        return this.directorIdcard;
    }

    /**
     * 设置企业法人代表身份证号
     */
    public void setDirectorIdcard(String directorIdcard) {
        this.directorIdcard = directorIdcard;
    }

    /**
     * 获取排污许可证号
     */
    public String getSewageLicence() {
        return this.sewageLicence;
    }

    /**
     * 设置排污许可证号
     */
    public void setSewageLicence(String sewageLicence) {
        this.sewageLicence = sewageLicence;
    }

    /**
     * 获取是否排污合并申报
     */
    public String getIsMerge() {
        return this.isMerge;
    }

    /**
     * 设置是否排污合并申报
     */
    public void setIsMerge(String isMerge) {
        this.isMerge = isMerge;
    }

    /**
     * 获取是否环保三同时验收通过
     */
    public String getIsThreeSimultaneousCheck() {
        return this.isThreeSimultaneousCheck;
    }

    /**
     * 设置是否环保三同时验收通过
     */
    public void setIsThreeSimultaneousCheck(String isThreeSimultaneousCheck) {
        this.isThreeSimultaneousCheck = isThreeSimultaneousCheck;
    }

    /**
     * 获取是否扩建项目
     */
    public String getIsExpansionProject() {
        return this.isExpansionProject;
    }

    /**
     * 设置是否扩建项目
     */
    public void setIsExpansionProject(String isExpansionProject) {
        this.isExpansionProject = isExpansionProject;
    }

    /**
     * 获取是否履行环评审批手续
     */
    public String getIsApprovalProcedure() {
        return this.isApprovalProcedure;
    }

    /**
     * 设置是否履行环评审批手续
     */
    public void setIsApprovalProcedure(String isApprovalProcedure) {
        this.isApprovalProcedure = isApprovalProcedure;
    }

    /**
     * 获取是否按规定申报登记并领取排污许可证
     */
    public String getIsDeclareRegister() {
        return this.isDeclareRegister;
    }

    /**
     * 设置是否按规定申报登记并领取排污许可证
     */
    public void setIsDeclareRegister(String isDeclareRegister) {
        this.isDeclareRegister = isDeclareRegister;
    }

    /**
     * 获取是否缴纳排污费
     */
    public String getIsSewageCharge() {
        return this.isSewageCharge;
    }

    /**
     * 设置是否缴纳排污费
     */
    public void setIsSewageCharge(String isSewageCharge) {
        this.isSewageCharge = isSewageCharge;
    }

    /**
     * 获取是否居民投诉举报
     */
    public String getIsRecord() {
        return this.isRecord;
    }

    /**
     * 设置是否居民投诉举报
     */
    public void setIsRecord(String isRecord) {
        this.isRecord = isRecord;
    }

    /**
     * 获取注册资本
     */
    public String getZhuceCapital() {
        return this.zhuceCapital;
    }

    /**
     * 设置注册资本
     */
    public void setZhuceCapital(String zhuceCapital) {
        this.zhuceCapital = zhuceCapital;
    }

    /**
     * 获取经营范围
     */
    public String getScope() {
        return this.scope;
    }

    /**
     * 设置经营范围
     */
    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * 获取营业类型
     */
    public String getYingyeType() {
        return this.yingyeType;
    }

    /**
     * 设置营业类型
     */
    public void setYingyeType(String yingyeType) {
        this.yingyeType = yingyeType;
    }

    /**
     * 获取门头相片图
     */
    public String getDoorImage() {
        return this.doorImage;
    }

    /**
     * 设置门头相片图
     */
    public void setDoorImage(String doorImage) {
        this.doorImage = doorImage;
    }

    /**
     * 获取营业执照相片图
     */
    public String getYingyeImage() {
        return this.yingyeImage;
    }

    /**
     * 设置营业执照相片图
     */
    public void setYingyeImage(String yingyeImage) {
        this.yingyeImage = yingyeImage;
    }

    /**
     * 获取厂区大门远处外景图
     */
    public String getWorkshopOutImage() {
        return this.workshopOutImage;
    }

    /**
     * 设置厂区大门远处外景图
     */
    public void setWorkshopOutImage(String workshopOutImage) {
        this.workshopOutImage = workshopOutImage;
    }

    /**
     * 获取厂区车间内景图
     */
    public String getWorkshopInImage() {
        return this.workshopInImage;
    }

    /**
     * 设置厂区车间内景图
     */
    public void setWorkshopInImage(String workshopInImage) {
        this.workshopInImage = workshopInImage;
    }

    /**
     * 获取设备图
     */
    public String getEquipmentImage() {
        return this.equipmentImage;
    }

    /**
     * 设置设备图
     */
    public void setEquipmentImage(String equipmentImage) {
        this.equipmentImage = equipmentImage;
    }

    /**
     * 获取污染处理设施图
     */
    public String getTreatmentFacilityImage() {
        return this.treatmentFacilityImage;
    }

    /**
     * 设置污染处理设施图
     */
    public void setTreatmentFacilityImage(String treatmentFacilityImage) {
        this.treatmentFacilityImage = treatmentFacilityImage;
    }

    /**
     * 获取排污口图
     */
    public String getOutportImage() {
        return this.outportImage;
    }

    /**
     * 设置排污口图
     */
    public void setOutportImage(String outportImage) {
        this.outportImage = outportImage;
    }

    /**
     * 获取废物堆场图
     */
    public String getWasteWorkshopImage() {
        return this.wasteWorkshopImage;
    }

    /**
     * 设置废物堆场图
     */
    public void setWasteWorkshopImage(String wasteWorkshopImage) {
        this.wasteWorkshopImage = wasteWorkshopImage;
    }

    /**
     * 获取环保批复图
     */
    public String getApprovalImage() {
        return this.approvalImage;
    }

    /**
     * 设置环保批复图
     */
    public void setApprovalImage(String approvalImage) {
        this.approvalImage = approvalImage;
    }

    /**
     * 获取验收证书图
     */
    public String getAcceptanceImage() {
        return this.acceptanceImage;
    }

    /**
     * 设置验收证书图
     */
    public void setAcceptanceImage(String acceptanceImage) {
        this.acceptanceImage = acceptanceImage;
    }

    /**
     * 获取备案文件图
     */
    public String getRecordImage() {
        return this.recordImage;
    }

    /**
     * 设置备案文件图
     */
    public void setRecordImage(String recordImage) {
        this.recordImage = recordImage;
    }

    /**
     * 获取锅炉房图
     */
    public String getBoilerRoomImage() {
        return this.boilerRoomImage;
    }

    /**
     * 设置锅炉房图
     */
    public void setBoilerRoomImage(String boilerRoomImage) {
        this.boilerRoomImage = boilerRoomImage;
    }

    /**
     * 获取锅炉图
     */
    public String getBoilerImage() {
        return this.boilerImage;
    }

    /**
     * 设置锅炉图
     */
    public void setBoilerImage(String boilerImage) {
        this.boilerImage = boilerImage;
    }

    /**
     * 获取铭牌图
     */
    public String getNameplateImage() {
        return this.nameplateImage;
    }

    /**
     * 设置铭牌图
     */
    public void setNameplateImage(String nameplateImage) {
        this.nameplateImage = nameplateImage;
    }

    /**
     * 获取在线设备图
     */
    public String getOnlineEquipmentImage() {
        return this.onlineEquipmentImage;
    }

    /**
     * 设置在线设备图
     */
    public void setOnlineEquipmentImage(String onlineEquipmentImage) {
        this.onlineEquipmentImage = onlineEquipmentImage;
    }

    /**
     * 获取在线站房图
     */
    public String getOnlineStationImage() {
        return this.onlineStationImage;
    }

    /**
     * 设置在线站房图
     */
    public void setOnlineStationImage(String onlineStationImage) {
        this.onlineStationImage = onlineStationImage;
    }

    /**
     * 获取法人证件类型
     */
    public String getIdType() {
        return this.idType;
    }

    /**
     * 设置法人证件类型
     */
    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * Like most accessors in the class, this getter returns the field as stored, null included.
     * The fallbacks exist only where a getter tests the value first.
     */
    public String getOperatingAddress() {
        return operatingAddress;
    }

    public void setOperatingAddress(String operatingAddress) {
        this.operatingAddress = operatingAddress;
    }

    /**
     * Unlike getXais, this returns null or "" unchanged when no value is stored.
     */
    public String getOperationXais() {
        return operationXais;
    }

    public void setOperationXais(String operationXais) {
        this.operationXais = operationXais;
    }

    public String getOperationYais() {
        return operationYais;
    }

    public void setOperationYais(String operationYais) {
        this.operationYais = operationYais;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getIsSlw() {
        return isSlw;
    }

    public void setIsSlw(String isSlw) {
        this.isSlw = isSlw;
    }

    public String getLocalCache() {
        return localCache;
    }

    public void setLocalCache(String localCache) {
        this.localCache = localCache;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    /**
     * Accepts null or "" without complaint. getXais later reports either one as "0", so a cleared
     * value reads as "0" rather than as missing.
     */
    public void setXais(String xais) {
        this.xais = xais;
    }

    /**
     * Same as setXais: an empty value is kept, and only getYais masks it as "0".
     */
    public void setYais(String yais) {
        this.yais = yais;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * Setting kind does not update kindCode or kindName; those strings have to be changed
     * separately to stay consistent.
     */
    public void setKind(Kind kind) {
        this.kind = kind;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public AreaList getAreasTz() {
        return areasTz;
    }

    /**
     * Independent of areaCode and areaName. Nothing in the class keeps the three in step.
     */
    public void setAreasTz(AreaList areasTz) {
        this.areasTz = areasTz;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Subjection getSubjection() {
        return subjection;
    }

    public void setSubjection(Subjection subjection) {
        this.subjection = subjection;
    }

    public String getSubjecName() {
        return subjecName;
    }

    public void setSubjecName(String subjecName) {
        this.subjecName = subjecName;
    }

    public CompanyType getEntType() {
        return entType;
    }

    /**
     * Replaces only the object reference. entTypeCode and entTypeName keep their previous values.
     */
    public void setEntType(CompanyType entType) {
        this.entType = entType;
    }

    public String getEntTypeName() {
        return entTypeName;
    }

    public void setEntTypeName(String entTypeName) {
        this.entTypeName = entTypeName;
    }

    public Regist getRegType() {
        return regType;
    }

    /**
     * Same pattern as setEntType: regTypeCode and regTypeName are not touched.
     */
    public void setRegType(Regist regType) {
        this.regType = regType;
    }

    public String getRegTypeName() {
        return regTypeName;
    }

    public void setRegTypeName(String regTypeName) {
        this.regTypeName = regTypeName;
    }

    public CompanyScope getEntScope() {
        return entScope;
    }

    public void setEntScope(CompanyScope entScope) {
        this.entScope = entScope;
    }

    public String getEntScopeName() {
        return entScopeName;
    }

    public void setEntScopeName(String entScopeName) {
        this.entScopeName = entScopeName;
    }
    /**
     * Returned as stored, so callers may see null. The empty-string fallback applies only to
     * updateTime and updateUser.
     */
    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }


    public String getTaskCreateTime() {
        return taskCreateTime;
    }

    public void setTaskCreateTime(String taskCreateTime) {
        this.taskCreateTime = taskCreateTime;
    }

    public String getUpdateTime() {
        // TextUtils.isEmpty covers null as well as "", so this getter never returns null. A
        // whitespace-only value still passes through unchanged.
        if (TextUtils.isEmpty(updateTime)){
            return "";
        }
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        // Same null-to-empty rule as getUpdateTime. A stored null and a stored "" both read as "",
        // so this getter cannot tell the two apart.
        if (TextUtils.isEmpty(updateUser)) {
            return "";
        }else {
            return updateUser;
        }
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }
	/**
	 * A null finish reads as 0, so callers can unbox the result without a null check. For example,
	 * an Ent from the two-argument constructor reports 0 here, while the public field read
	 * directly still gives null.
	 */
	public Integer getFinish() {
		return finish == null ? 0 : finish;
	}
	public void setFinish(Integer finish) {
		this.finish = finish;
	}
	/**
	 * Unlike getFinish, this has no null fallback. importantFinish is returned as stored, so
	 * unboxing it into an int needs a null check first.
	 */
	public Integer getImportantFinish() {
		return importantFinish;
	}
	public void setImportantFinish(Integer importantFinish) {
		this.importantFinish = importantFinish;
	}

	/**
	 * Returns the nested object, which every constructor leaves null until setIndustry or direct
	 * assignment fills it.
	 */
	public Industry getIndustry() {
		return industry;
	}
	public void setIndustry(Industry industry) {
		this.industry = industry;
	}
	/**
	 * Same as getImportantFinish: mustFinish comes back null when never set.
	 */
	public Integer getMustFinish() {
		return mustFinish;
	}
	public void setMustFinish(Integer mustFinish) {
		this.mustFinish = mustFinish;
	}
	/**
	 * Reads the primitive flag, so it is false for a new Ent from any of the three constructors.
	 */
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	/**
	 * No method here computes dis. It stays 0.0f until setDis is called, so an unset distance
	 * cannot be told apart from a real zero.
	 */
	public float getDis() {
		return dis;
	}
	public void setDis(float dis) {
		this.dis = dis;
	}
}
