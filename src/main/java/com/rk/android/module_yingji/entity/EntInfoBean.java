/*
 * Holds one record as public fields, mostly strings plus some Integer, Object and nested-record
 * fields, and lets it travel through Java serialization. Every String getter and setter, in the
 * outer class and in the four nested static classes, turns null into the empty string. After a
 * value passes through either accessor, callers therefore see "" rather than null text. Integer,
 * Object and nested-record accessors pass values through unchanged, so those can still be null. No
 * method calls another, and each instance touches only its own fields, so accessors may be called
 * in any order.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;

/**
 * 企业信息bean
 */
public class EntInfoBean implements Serializable{

    /**
     * Fixed identifier checked by Java serialization when reading a stream. While it stays the
     * same, instances written earlier still deserialize after compatible changes such as adding a
     * field. Changing it makes reading those older streams fail with InvalidClassException.
     */
    public static final long serialVersionUID = 4524306954344091441L;

    /**
     * These fields are public, so code can write null into them directly or through reflection and
     * skip the setters. The String getters repeat the null check for that case. Reading a field
     * directly instead of through its getter can still give null.
     */
    public String acceptanceImage;
    public String acceptanceNo;
    public String addDate;
    public String approvalImage;
    public String approvalNo;
    public String areaCode;
    /**
     * Nested record with its own areaCode, stored apart from the outer areaCode field above.
     * Nothing in this class copies one into the other, so the two may disagree, and setting one
     * leaves the other untouched.
     */
    public AreasTzBean areasTz;
    public String attachmentImage;
    public String bankName;
    public String bankNum;
    public String boilerImage;
    public String boilerRoomImage;
    public String businessArea;
    public String centerXais;
    public String centerYais;
    /**
     * Declared as Object, so this and the other Object fields accept any value. For the whole bean
     * to serialize, whatever is stored here must itself be Serializable; otherwise
     * ObjectOutputStream.writeObject throws NotSerializableException.
     */
    public Object ctrlCategory;
    public Object ctrlType;
    public String director;
    public String directorCode;
    public String directorIdcard;
    public Object dis;
    public String doorImage;
    public String email;
    public String entAddress;
    public String entCode;
    public String entName;
    public Object entScope;
    public String entScopeCode;
    /**
     * Nested record stored apart from entTypeCode below. Setting either one does not fill in or
     * change the other.
     */
    public EntTypeBean entType;
    public String entTypeCode;
    public String enterprisePlanImage;
    public String environmentalPerson;
    public String equipmentImage;
    public String establishDate;
    public String evnPeople;
    public String fax;
    /**
     * Integer rather than int, so an unset value stays null instead of becoming 0. The same holds
     * for importantFinish, mustFinish and state, and for the Integer fields in the nested classes.
     */
    public Integer flag;
    public String flagName;
    public String gridId;
    public String gridName;
    public String idType;
    public Object ifKeyStone;
    public Integer importantFinish;
    /**
     * Nested record stored apart from industryCode below. Its own code field is not kept in step
     * with that string.
     */
    public IndustryBean industry;
    public String industryCode;
    public String industryType;
    public String isApprovalProcedure;
    public String isCheck;
    public String isDeclareRegister;
    public String isExpansionProject;
    public String isLocation;
    public String isRecord;
    public String isSewageCharge;
    public String isSlw;
    public String isThreeSimultaneousCheck;
    public String isUnlicense;
    /**
     * Nested record stored apart from kindCode below. It holds its own kindCode, which nothing
     * here copies from or to the outer one.
     */
    public KindBean kind;
    public String kindCode;
    public String linkTel;
    public String masterDep;
    public Integer mustFinish;
    public String nameplateImage;
    public String onlineEquipmentImage;
    public String onlineStationImage;
    public String operatingAddress;
    public String operationXais;
    public String operationYais;
    public String orgForm;
    public String outportImage;
    public String personBirthday;
    public String personIdcard;
    public String personJob;
    public String personPhoneTel;
    public String personTel;
    public String postAddress;
    public String postCode;
    public String processFlowImage;
    public String recordImage;
    public Object regType;
    public String regTypeCode;
    public String remark;
    public String scope;
    public String sewageLicence;
    public Object startWorkDay;
    public Integer state;
    public String subjecCode;
    public Object subjection;
    public String treatmentFacilityImage;
    public String updateTime;
    public String updateUser;
    public String userId;
    public String wasteWorkshopImage;
    public Object workNumber;
    public String workshopInImage;
    public String workshopOutImage;
    public String wryCode;
    public String wryEntCode;
    public String xais;
    public String xinyongCode;
    public String yais;
    public String yingYeCode;
    public String yingYeEndDate;
    public String yingYeStartDate;
    public String yingyeImage;
    public String yingyeType;
    public String zhuceCapital;
    public String zhuceCode;

    /**
     * Returns "" when the field is null. For example, a freshly constructed instance gives ""
     * here, so callers may call length() or equals on the result without a null check. The same
     * pattern is used by every String getter below.
     */
    public String getAcceptanceImage() {
        return acceptanceImage == null ? "" : acceptanceImage;
    }

    /**
     * Stores "" in place of null, so setAcceptanceImage(null) followed by a direct read of the
     * field gives "" rather than null. An empty string passed in is kept as is, so a cleared value
     * and an explicit "" cannot be told apart afterwards.
     */
    public void setAcceptanceImage(String acceptanceImage) {
        this.acceptanceImage = acceptanceImage == null ? "" : acceptanceImage;
    }

    public String getAcceptanceNo() {
        return acceptanceNo == null ? "" : acceptanceNo;
    }

    public void setAcceptanceNo(String acceptanceNo) {
        this.acceptanceNo = acceptanceNo == null ? "" : acceptanceNo;
    }

    /**
     * Kept as plain text with no parsing or format check. Any string is accepted and returned
     * unchanged.
     */
    public String getAddDate() {
        return addDate == null ? "" : addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate == null ? "" : addDate;
    }

    public String getApprovalImage() {
        return approvalImage == null ? "" : approvalImage;
    }

    public void setApprovalImage(String approvalImage) {
        this.approvalImage = approvalImage == null ? "" : approvalImage;
    }

    public String getApprovalNo() {
        return approvalNo == null ? "" : approvalNo;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo == null ? "" : approvalNo;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode == null ? "" : areaCode;
    }

    /**
     * Returns the nested record as stored, which is null until something sets it. A chain such as
     * getAreasTz().getAreaName() throws NullPointerException on an unset instance, so check the
     * result first.
     */
    public AreasTzBean getAreasTz() {
        return areasTz;
    }

    /**
     * Accepts and stores null, unlike the String setters. The passed object is held by reference,
     * so later changes made to it through another reference show through this bean.
     */
    public void setAreasTz(AreasTzBean areasTz) {
        this.areasTz = areasTz;
    }

    public String getAttachmentImage() {
        return attachmentImage == null ? "" : attachmentImage;
    }

    public void setAttachmentImage(String attachmentImage) {
        this.attachmentImage = attachmentImage == null ? "" : attachmentImage;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName == null ? "" : bankName;
    }

    public String getBankNum() {
        return bankNum == null ? "" : bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum == null ? "" : bankNum;
    }

    public String getBoilerImage() {
        return boilerImage == null ? "" : boilerImage;
    }

    public void setBoilerImage(String boilerImage) {
        this.boilerImage = boilerImage == null ? "" : boilerImage;
    }

    public String getBoilerRoomImage() {
        return boilerRoomImage == null ? "" : boilerRoomImage;
    }

    public void setBoilerRoomImage(String boilerRoomImage) {
        this.boilerRoomImage = boilerRoomImage == null ? "" : boilerRoomImage;
    }

    public String getBusinessArea() {
        return businessArea == null ? "" : businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea == null ? "" : businessArea;
    }

    /**
     * Returned as text, so a caller needing a number must parse it. An unset value reads as "",
     * which Double.parseDouble rejects with NumberFormatException, so test isEmpty() before
     * parsing. The same applies to centerYais, operationXais, operationYais, xais and yais.
     */
    public String getCenterXais() {
        return centerXais == null ? "" : centerXais;
    }

    public void setCenterXais(String centerXais) {
        this.centerXais = centerXais == null ? "" : centerXais;
    }

    public String getCenterYais() {
        return centerYais == null ? "" : centerYais;
    }

    public void setCenterYais(String centerYais) {
        this.centerYais = centerYais == null ? "" : centerYais;
    }

    /**
     * Returned untyped and possibly null. A caller must check the runtime type before casting,
     * since a wrong cast throws ClassCastException.
     */
    public Object getCtrlCategory() {
        return ctrlCategory;
    }

    /**
     * Stores any value, including null, with no normalization. Unlike the String setters, passing
     * null here leaves the field null.
     */
    public void setCtrlCategory(Object ctrlCategory) {
        this.ctrlCategory = ctrlCategory;
    }

    public Object getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(Object ctrlType) {
        this.ctrlType = ctrlType;
    }

    public String getDirector() {
        return director == null ? "" : director;
    }

    public void setDirector(String director) {
        this.director = director == null ? "" : director;
    }

    public String getDirectorCode() {
        return directorCode == null ? "" : directorCode;
    }

    public void setDirectorCode(String directorCode) {
        this.directorCode = directorCode == null ? "" : directorCode;
    }

    public String getDirectorIdcard() {
        return directorIdcard == null ? "" : directorIdcard;
    }

    public void setDirectorIdcard(String directorIdcard) {
        this.directorIdcard = directorIdcard == null ? "" : directorIdcard;
    }

    public Object getDis() {
        return dis;
    }

    public void setDis(Object dis) {
        this.dis = dis;
    }

    public String getDoorImage() {
        return doorImage == null ? "" : doorImage;
    }

    public void setDoorImage(String doorImage) {
        this.doorImage = doorImage == null ? "" : doorImage;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    public String getEntAddress() {
        return entAddress == null ? "" : entAddress;
    }

    public void setEntAddress(String entAddress) {
        this.entAddress = entAddress == null ? "" : entAddress;
    }

    public String getEntCode() {
        return entCode == null ? "" : entCode;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode == null ? "" : entCode;
    }

    public String getEntName() {
        return entName == null ? "" : entName;
    }

    public void setEntName(String entName) {
        this.entName = entName == null ? "" : entName;
    }

    public Object getEntScope() {
        return entScope;
    }

    public void setEntScope(Object entScope) {
        this.entScope = entScope;
    }

    public String getEntScopeCode() {
        return entScopeCode == null ? "" : entScopeCode;
    }

    public void setEntScopeCode(String entScopeCode) {
        this.entScopeCode = entScopeCode == null ? "" : entScopeCode;
    }

    /**
     * Returns null until set. getEntType().getTypeName() on an instance where only entTypeCode was
     * filled throws NullPointerException, because setEntTypeCode does not build this record.
     */
    public EntTypeBean getEntType() {
        return entType;
    }

    public void setEntType(EntTypeBean entType) {
        this.entType = entType;
    }

    public String getEntTypeCode() {
        return entTypeCode == null ? "" : entTypeCode;
    }

    public void setEntTypeCode(String entTypeCode) {
        this.entTypeCode = entTypeCode == null ? "" : entTypeCode;
    }

    public String getEnterprisePlanImage() {
        return enterprisePlanImage == null ? "" : enterprisePlanImage;
    }

    public void setEnterprisePlanImage(String enterprisePlanImage) {
        this.enterprisePlanImage = enterprisePlanImage == null ? "" : enterprisePlanImage;
    }

    public String getEnvironmentalPerson() {
        return environmentalPerson == null ? "" : environmentalPerson;
    }

    public void setEnvironmentalPerson(String environmentalPerson) {
        this.environmentalPerson = environmentalPerson == null ? "" : environmentalPerson;
    }

    public String getEquipmentImage() {
        return equipmentImage == null ? "" : equipmentImage;
    }

    public void setEquipmentImage(String equipmentImage) {
        this.equipmentImage = equipmentImage == null ? "" : equipmentImage;
    }

    public String getEstablishDate() {
        return establishDate == null ? "" : establishDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate == null ? "" : establishDate;
    }

    public String getEvnPeople() {
        return evnPeople == null ? "" : evnPeople;
    }

    public void setEvnPeople(String evnPeople) {
        this.evnPeople = evnPeople == null ? "" : evnPeople;
    }

    public String getFax() {
        return fax == null ? "" : fax;
    }

    public void setFax(String fax) {
        this.fax = fax == null ? "" : fax;
    }

    /**
     * May return null. An expression like getFlag() == 1 unboxes the value and throws
     * NullPointerException when flag was never set, while Integer.valueOf(1).equals(getFlag())
     * returns false instead.
     */
    public Integer getFlag() {
        return flag;
    }

    /**
     * Stores null as given, with no default value, unlike the String setters.
     */
    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getFlagName() {
        return flagName == null ? "" : flagName;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName == null ? "" : flagName;
    }

    public String getGridId() {
        return gridId == null ? "" : gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId == null ? "" : gridId;
    }

    public String getGridName() {
        return gridName == null ? "" : gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName == null ? "" : gridName;
    }

    public String getIdType() {
        return idType == null ? "" : idType;
    }

    public void setIdType(String idType) {
        this.idType = idType == null ? "" : idType;
    }

    public Object getIfKeyStone() {
        return ifKeyStone;
    }

    public void setIfKeyStone(Object ifKeyStone) {
        this.ifKeyStone = ifKeyStone;
    }

    /**
     * Comparing two Integer values with == compares references. This matches equal values only
     * inside the small cached range, so use equals when comparing this against another Integer.
     */
    public Integer getImportantFinish() {
        return importantFinish;
    }

    public void setImportantFinish(Integer importantFinish) {
        this.importantFinish = importantFinish;
    }

    /**
     * Returned as stored and possibly null. industryCode is a separate String and is not derived
     * from this record's code.
     */
    public IndustryBean getIndustry() {
        return industry;
    }

    public void setIndustry(IndustryBean industry) {
        this.industry = industry;
    }

    public String getIndustryCode() {
        return industryCode == null ? "" : industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode == null ? "" : industryCode;
    }

    public String getIndustryType() {
        return industryType == null ? "" : industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType == null ? "" : industryType;
    }

    /**
     * Held as a String, not a boolean. An unset value reads as "" rather than false, so callers
     * compare the text against specific values instead of treating it as a flag. The same holds
     * for the other is-prefixed fields below.
     */
    public String getIsApprovalProcedure() {
        return isApprovalProcedure == null ? "" : isApprovalProcedure;
    }

    public void setIsApprovalProcedure(String isApprovalProcedure) {
        this.isApprovalProcedure = isApprovalProcedure == null ? "" : isApprovalProcedure;
    }

    public String getIsCheck() {
        return isCheck == null ? "" : isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck == null ? "" : isCheck;
    }

    public String getIsDeclareRegister() {
        return isDeclareRegister == null ? "" : isDeclareRegister;
    }

    public void setIsDeclareRegister(String isDeclareRegister) {
        this.isDeclareRegister = isDeclareRegister == null ? "" : isDeclareRegister;
    }

    public String getIsExpansionProject() {
        return isExpansionProject == null ? "" : isExpansionProject;
    }

    public void setIsExpansionProject(String isExpansionProject) {
        this.isExpansionProject = isExpansionProject == null ? "" : isExpansionProject;
    }

    public String getIsLocation() {
        return isLocation == null ? "" : isLocation;
    }

    public void setIsLocation(String isLocation) {
        this.isLocation = isLocation == null ? "" : isLocation;
    }

    public String getIsRecord() {
        return isRecord == null ? "" : isRecord;
    }

    public void setIsRecord(String isRecord) {
        this.isRecord = isRecord == null ? "" : isRecord;
    }

    public String getIsSewageCharge() {
        return isSewageCharge == null ? "" : isSewageCharge;
    }

    public void setIsSewageCharge(String isSewageCharge) {
        this.isSewageCharge = isSewageCharge == null ? "" : isSewageCharge;
    }

    public String getIsSlw() {
        return isSlw == null ? "" : isSlw;
    }

    public void setIsSlw(String isSlw) {
        this.isSlw = isSlw == null ? "" : isSlw;
    }

    public String getIsThreeSimultaneousCheck() {
        return isThreeSimultaneousCheck == null ? "" : isThreeSimultaneousCheck;
    }

    public void setIsThreeSimultaneousCheck(String isThreeSimultaneousCheck) {
        this.isThreeSimultaneousCheck = isThreeSimultaneousCheck == null ? "" : isThreeSimultaneousCheck;
    }

    public String getIsUnlicense() {
        return isUnlicense == null ? "" : isUnlicense;
    }

    public void setIsUnlicense(String isUnlicense) {
        this.isUnlicense = isUnlicense == null ? "" : isUnlicense;
    }

    /**
     * Returns the nested record or null. getKind().getKindCode() on an instance where only
     * kindCode was set throws NullPointerException, because setKindCode does not create this
     * record.
     */
    public KindBean getKind() {
        return kind;
    }

    public void setKind(KindBean kind) {
        this.kind = kind;
    }

    public String getKindCode() {
        return kindCode == null ? "" : kindCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode == null ? "" : kindCode;
    }

    public String getLinkTel() {
        return linkTel == null ? "" : linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel == null ? "" : linkTel;
    }

    public String getMasterDep() {
        return masterDep == null ? "" : masterDep;
    }

    public void setMasterDep(String masterDep) {
        this.masterDep = masterDep == null ? "" : masterDep;
    }

    /**
     * Returns null until set. Assigning the result to an int local unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getMustFinish() {
        return mustFinish;
    }

    public void setMustFinish(Integer mustFinish) {
        this.mustFinish = mustFinish;
    }

    public String getNameplateImage() {
        return nameplateImage == null ? "" : nameplateImage;
    }

    public void setNameplateImage(String nameplateImage) {
        this.nameplateImage = nameplateImage == null ? "" : nameplateImage;
    }

    public String getOnlineEquipmentImage() {
        return onlineEquipmentImage == null ? "" : onlineEquipmentImage;
    }

    public void setOnlineEquipmentImage(String onlineEquipmentImage) {
        this.onlineEquipmentImage = onlineEquipmentImage == null ? "" : onlineEquipmentImage;
    }

    public String getOnlineStationImage() {
        return onlineStationImage == null ? "" : onlineStationImage;
    }

    public void setOnlineStationImage(String onlineStationImage) {
        this.onlineStationImage = onlineStationImage == null ? "" : onlineStationImage;
    }

    public String getOperatingAddress() {
        return operatingAddress == null ? "" : operatingAddress;
    }

    public void setOperatingAddress(String operatingAddress) {
        this.operatingAddress = operatingAddress == null ? "" : operatingAddress;
    }

    public String getOperationXais() {
        return operationXais == null ? "" : operationXais;
    }

    public void setOperationXais(String operationXais) {
        this.operationXais = operationXais == null ? "" : operationXais;
    }

    public String getOperationYais() {
        return operationYais == null ? "" : operationYais;
    }

    public void setOperationYais(String operationYais) {
        this.operationYais = operationYais == null ? "" : operationYais;
    }

    public String getOrgForm() {
        return orgForm == null ? "" : orgForm;
    }

    public void setOrgForm(String orgForm) {
        this.orgForm = orgForm == null ? "" : orgForm;
    }

    public String getOutportImage() {
        return outportImage == null ? "" : outportImage;
    }

    public void setOutportImage(String outportImage) {
        this.outportImage = outportImage == null ? "" : outportImage;
    }

    public String getPersonBirthday() {
        return personBirthday == null ? "" : personBirthday;
    }

    public void setPersonBirthday(String personBirthday) {
        this.personBirthday = personBirthday == null ? "" : personBirthday;
    }

    public String getPersonIdcard() {
        return personIdcard == null ? "" : personIdcard;
    }

    public void setPersonIdcard(String personIdcard) {
        this.personIdcard = personIdcard == null ? "" : personIdcard;
    }

    public String getPersonJob() {
        return personJob == null ? "" : personJob;
    }

    public void setPersonJob(String personJob) {
        this.personJob = personJob == null ? "" : personJob;
    }

    public String getPersonPhoneTel() {
        return personPhoneTel == null ? "" : personPhoneTel;
    }

    public void setPersonPhoneTel(String personPhoneTel) {
        this.personPhoneTel = personPhoneTel == null ? "" : personPhoneTel;
    }

    public String getPersonTel() {
        return personTel == null ? "" : personTel;
    }

    public void setPersonTel(String personTel) {
        this.personTel = personTel == null ? "" : personTel;
    }

    public String getPostAddress() {
        return postAddress == null ? "" : postAddress;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress == null ? "" : postAddress;
    }

    public String getPostCode() {
        return postCode == null ? "" : postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode == null ? "" : postCode;
    }

    public String getProcessFlowImage() {
        return processFlowImage == null ? "" : processFlowImage;
    }

    public void setProcessFlowImage(String processFlowImage) {
        this.processFlowImage = processFlowImage == null ? "" : processFlowImage;
    }

    public String getRecordImage() {
        return recordImage == null ? "" : recordImage;
    }

    public void setRecordImage(String recordImage) {
        this.recordImage = recordImage == null ? "" : recordImage;
    }

    public Object getRegType() {
        return regType;
    }

    public void setRegType(Object regType) {
        this.regType = regType;
    }

    public String getRegTypeCode() {
        return regTypeCode == null ? "" : regTypeCode;
    }

    public void setRegTypeCode(String regTypeCode) {
        this.regTypeCode = regTypeCode == null ? "" : regTypeCode;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public String getScope() {
        return scope == null ? "" : scope;
    }

    public void setScope(String scope) {
        this.scope = scope == null ? "" : scope;
    }

    public String getSewageLicence() {
        return sewageLicence == null ? "" : sewageLicence;
    }

    public void setSewageLicence(String sewageLicence) {
        this.sewageLicence = sewageLicence == null ? "" : sewageLicence;
    }

    /**
     * Kept as Object, so the stored value comes back with no conversion. A caller wanting text
     * must handle null before calling toString().
     */
    public Object getStartWorkDay() {
        return startWorkDay;
    }

    public void setStartWorkDay(Object startWorkDay) {
        this.startWorkDay = startWorkDay;
    }

    /**
     * Returns null when unset. A switch on this value unboxes it and throws NullPointerException
     * for null, so guard before switching.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getSubjecCode() {
        return subjecCode == null ? "" : subjecCode;
    }

    public void setSubjecCode(String subjecCode) {
        this.subjecCode = subjecCode == null ? "" : subjecCode;
    }

    public Object getSubjection() {
        return subjection;
    }

    public void setSubjection(Object subjection) {
        this.subjection = subjection;
    }

    public String getTreatmentFacilityImage() {
        return treatmentFacilityImage == null ? "" : treatmentFacilityImage;
    }

    public void setTreatmentFacilityImage(String treatmentFacilityImage) {
        this.treatmentFacilityImage = treatmentFacilityImage == null ? "" : treatmentFacilityImage;
    }

    /**
     * Text only, with no parsing. Ordering two values by compareTo is lexicographic, which matches
     * time order only when both strings use the same fixed-width format.
     */
    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    public String getUpdateUser() {
        return updateUser == null ? "" : updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser == null ? "" : updateUser;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getWasteWorkshopImage() {
        return wasteWorkshopImage == null ? "" : wasteWorkshopImage;
    }

    public void setWasteWorkshopImage(String wasteWorkshopImage) {
        this.wasteWorkshopImage = wasteWorkshopImage == null ? "" : wasteWorkshopImage;
    }

    public Object getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(Object workNumber) {
        this.workNumber = workNumber;
    }

    public String getWorkshopInImage() {
        return workshopInImage == null ? "" : workshopInImage;
    }

    public void setWorkshopInImage(String workshopInImage) {
        this.workshopInImage = workshopInImage == null ? "" : workshopInImage;
    }

    public String getWorkshopOutImage() {
        return workshopOutImage == null ? "" : workshopOutImage;
    }

    public void setWorkshopOutImage(String workshopOutImage) {
        this.workshopOutImage = workshopOutImage == null ? "" : workshopOutImage;
    }

    public String getWryCode() {
        return wryCode == null ? "" : wryCode;
    }

    public void setWryCode(String wryCode) {
        this.wryCode = wryCode == null ? "" : wryCode;
    }

    public String getWryEntCode() {
        return wryEntCode == null ? "" : wryEntCode;
    }

    public void setWryEntCode(String wryEntCode) {
        this.wryEntCode = wryEntCode == null ? "" : wryEntCode;
    }

    public String getXais() {
        return xais == null ? "" : xais;
    }

    /**
     * No trimming or validation is done: " 12.3 " is stored with its spaces. Only null is
     * replaced, by "".
     */
    public void setXais(String xais) {
        this.xais = xais == null ? "" : xais;
    }

    public String getXinyongCode() {
        return xinyongCode == null ? "" : xinyongCode;
    }

    public void setXinyongCode(String xinyongCode) {
        this.xinyongCode = xinyongCode == null ? "" : xinyongCode;
    }

    public String getYais() {
        return yais == null ? "" : yais;
    }

    public void setYais(String yais) {
        this.yais = yais == null ? "" : yais;
    }

    public String getYingYeCode() {
        return yingYeCode == null ? "" : yingYeCode;
    }

    public void setYingYeCode(String yingYeCode) {
        this.yingYeCode = yingYeCode == null ? "" : yingYeCode;
    }

    public String getYingYeEndDate() {
        return yingYeEndDate == null ? "" : yingYeEndDate;
    }

    public void setYingYeEndDate(String yingYeEndDate) {
        this.yingYeEndDate = yingYeEndDate == null ? "" : yingYeEndDate;
    }

    /**
     * Start and end values are stored independently. Nothing here checks that one comes before the
     * other, or that both are set together.
     */
    public String getYingYeStartDate() {
        return yingYeStartDate == null ? "" : yingYeStartDate;
    }

    public void setYingYeStartDate(String yingYeStartDate) {
        this.yingYeStartDate = yingYeStartDate == null ? "" : yingYeStartDate;
    }

    public String getYingyeImage() {
        return yingyeImage == null ? "" : yingyeImage;
    }

    public void setYingyeImage(String yingyeImage) {
        this.yingyeImage = yingyeImage == null ? "" : yingyeImage;
    }

    public String getYingyeType() {
        return yingyeType == null ? "" : yingyeType;
    }

    public void setYingyeType(String yingyeType) {
        this.yingyeType = yingyeType == null ? "" : yingyeType;
    }

    public String getZhuceCapital() {
        return zhuceCapital == null ? "" : zhuceCapital;
    }

    public void setZhuceCapital(String zhuceCapital) {
        this.zhuceCapital = zhuceCapital == null ? "" : zhuceCapital;
    }

    public String getZhuceCode() {
        return zhuceCode == null ? "" : zhuceCode;
    }

    public void setZhuceCode(String zhuceCode) {
        this.zhuceCode = zhuceCode == null ? "" : zhuceCode;
    }

    /**
     * Nested record held by the areasTz field. Being static, it needs no outer instance and can be
     * created and serialized on its own. Its String accessors swap null for "", while the Integer
     * ones return null as stored.
     */
    public static class AreasTzBean implements Serializable{

        /**
         * Identifier kept apart from the outer class's one. A stream holding an outer bean with a
         * non-null areasTz also records this class's identifier, so changing either one breaks
         * reading such older streams.
         */
        public static final long serialVersionUID = 3424847993693126446L;

        public String areaCode;
        /**
         * Integer so that an unset level stays null instead of 0. Callers unboxing it must check
         * for null first.
         */
        public Integer areaLevel;
        public String areaName;
        public Integer flag;
        public String remark;
        public String zone;

        /**
         * Reads only this record's own field. It has no link to the outer bean's areaCode, so the
         * two can hold different text.
         */
        public String getAreaCode() {
            return areaCode == null ? "" : areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode == null ? "" : areaCode;
        }

        /**
         * Returns null when unset. Arithmetic such as getAreaLevel() + 1 unboxes it and throws
         * NullPointerException in that case.
         */
        public Integer getAreaLevel() {
            return areaLevel;
        }

        public void setAreaLevel(Integer areaLevel) {
            this.areaLevel = areaLevel;
        }

        public String getAreaName() {
            return areaName == null ? "" : areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName == null ? "" : areaName;
        }

        /**
         * Separate from the outer bean's flag and from the flag fields of the other nested
         * classes; no value is shared among them.
         */
        public Integer getFlag() {
            return flag;
        }

        public void setFlag(Integer flag) {
            this.flag = flag;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark == null ? "" : remark;
        }

        public String getZone() {
            return zone == null ? "" : zone;
        }

        public void setZone(String zone) {
            this.zone = zone == null ? "" : zone;
        }
    }

    /**
     * Nested record held by the entType field. The getters for its three String fields return ""
     * for null, and getFlag returns its Integer as stored, which may be null.
     */
    public static class EntTypeBean implements Serializable{
        public static final long serialVersionUID = 2106345438695588362L;

        public Integer flag;
        public String remark;
        public String typeCode;
        public String typeName;

        /**
         * May be null. Compare with equals, or check for null before unboxing, rather than using
         * == against an int.
         */
        public Integer getFlag() {
            return flag;
        }

        public void setFlag(Integer flag) {
            this.flag = flag;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark == null ? "" : remark;
        }

        /**
         * Separate from the outer entTypeCode. Setting either does not update the other, so code
         * that needs both consistent must set both.
         */
        public String getTypeCode() {
            return typeCode == null ? "" : typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode == null ? "" : typeCode;
        }

        public String getTypeName() {
            return typeName == null ? "" : typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName == null ? "" : typeName;
        }
    }

    /**
     * Nested record held by the industry field. All six of its fields are String, so every getter
     * in this class returns a non-null value.
     */
    public static class IndustryBean implements Serializable{
        public static final long serialVersionUID = 4581423877968275529L;

        public String code;
        public String fullName;
        public String jgzh;
        public String name;
        public String parentCode;
        public String remark;

        /**
         * Holds this record's own code, independent of the outer industryCode. The two are only
         * equal if whoever fills the bean makes them so.
         */
        public String getCode() {
            return code == null ? "" : code;
        }

        public void setCode(String code) {
            this.code = code == null ? "" : code;
        }

        public String getFullName() {
            return fullName == null ? "" : fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName == null ? "" : fullName;
        }

        public String getJgzh() {
            return jgzh == null ? "" : jgzh;
        }

        public void setJgzh(String jgzh) {
            this.jgzh = jgzh == null ? "" : jgzh;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        /**
         * Returns "" when no parent value was set. A caller testing whether this record has a
         * parent should therefore use isEmpty() rather than a null check.
         */
        public String getParentCode() {
            return parentCode == null ? "" : parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode == null ? "" : parentCode;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark == null ? "" : remark;
        }
    }

    /**
     * Nested record held by the kind field. Its kindCode shares a name with the outer kindCode but
     * is a separate value with no link between them.
     */
    public static class KindBean implements Serializable{

        /**
         * Identifier for this nested class alone. Changing it breaks deserializing older streams
         * in which kind was non-null.
         */
        public static final long serialVersionUID = 1350589067121093401L;
        public Integer flag;
        public String kindCode;
        public String kindName;
        public String remark;

        /**
         * Returns null when unset. As with the other Integer getters, check for null before
         * unboxing.
         */
        public Integer getFlag() {
            return flag;
        }

        public void setFlag(Integer flag) {
            this.flag = flag;
        }

        public String getKindCode() {
            return kindCode == null ? "" : kindCode;
        }

        /**
         * Stores "" for null, so after setKindCode(null) getKindCode() returns "". A later equals
         * check against a real code then fails quietly instead of throwing.
         */
        public void setKindCode(String kindCode) {
            this.kindCode = kindCode == null ? "" : kindCode;
        }

        public String getKindName() {
            return kindName == null ? "" : kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName == null ? "" : kindName;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        /**
         * Same null-to-"" rule as every String setter here. A remark field exists separately in
         * the outer class and in each of the four nested classes, and none of them share a value.
         */
        public void setRemark(String remark) {
            this.remark = remark == null ? "" : remark;
        }
    }
}
