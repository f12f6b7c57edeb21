/*
 * Carries one workflow task for an event: close-application data, case classification and content,
 * location codes, status flags, timestamps and counts, plus static key names. Fields are public
 * and are also reached through getter and setter pairs. Each String getter returns "" when its
 * field is null, while the int and long getters return the stored primitive, which is 0 unless set
 * or given a default, and getSUPERVISEID can return null. Several fields start with explicit
 * defaults, so a fresh instance already reports a location and every IS flag in its "no" state.
 * The fields are declared after the accessors; Java allows this, so the order has no effect.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class TaskInfo implements Serializable {
	/**
	 * Fixed serialization version; changing it makes instances serialized with the old value fail
	 * to deserialize with InvalidClassException.
	 */
	public static final long serialVersionUID = 4654677557294154347L;
	/**
	 * These five constants are key strings, not field values; nothing in this class reads them,
	 * and changing a string changes the key wherever it is used.
	 */
	public static final String ORDERCOLUMN = "orderColumn"; // 事件抓取类型
	public static final String USERCODE = "userCode"; // 用户id
	public static final String TASKNAEM = "taskName"; // 任务名称
	public static final String ID = "taskId"; // 任务id
	public static final String ASCORDESC = "ascOrDesc"; // 任务时间排序顺序（正序asc，逆序desc）

	public String APPLYREPORTER;// 申请结案上报人
	public String APPPERSONNAME;// 申请结案人
	public String APPSTATUS;// 申请结案状态
	public String APPTYPECODE;// 申请类型编码
	public String APPTYPENAME;// 申请类型名称

	public String ASSIGNEEALLUSER;// 研判人
	public String CASECODE;// 事件编码
	public String HANDLEORGCODE;// 处置责任部门

	/**
	 * The trailing underscore is part of the name and is kept in getPROC_DEF_ID_ and
	 * setPROC_DEF_ID_, so renaming the field means renaming both accessors.
	 */
	public String PROC_DEF_ID_;
	public String comment;
	public String nextTaskName;
	public String taskInfoFrom;
	public String flowFormIds;
	public String getAPPLYREPORTER() {
		return APPLYREPORTER == null ? "" : APPLYREPORTER;
	}

	public String getAPPPERSONNAME() {
		return APPPERSONNAME == null ? "" : APPPERSONNAME;
	}

	public String getAPPSTATUS() {
		return APPSTATUS == null ? "" : APPSTATUS;
	}

	public String getAPPTYPECODE() {
		return APPTYPECODE == null ? "" : APPTYPECODE;
	}

	public String getAPPTYPENAME() {
		return APPTYPENAME == null ? "" : APPTYPENAME;
	}

	/**
	 * Returns the int as stored. Unlike the String getters there is no null case, and an unset
	 * value reads as 0, which cannot be told apart from an explicit 0.
	 */
	public int getARCHIVEPROBLEMTYPE() {
		return ARCHIVEPROBLEMTYPE;
	}

	public String getARCHIVEPROBLEMTYPECODE() {
		return ARCHIVEPROBLEMTYPECODE == null ? "" : ARCHIVEPROBLEMTYPECODE;
	}

	public String getARCHIVEPROBLEMTYPENAME() {
		return ARCHIVEPROBLEMTYPENAME == null ? "" : ARCHIVEPROBLEMTYPENAME;
	}

	public String getASSIGNEEALLUSER() {
		return ASSIGNEEALLUSER == null ? "" : ASSIGNEEALLUSER;
	}

	public String getCASEACCEPTTYPE() {
		return CASEACCEPTTYPE == null ? "" : CASEACCEPTTYPE;
	}

	public String getCASEACCEPTTYPENAME() {
		return CASEACCEPTTYPENAME == null ? "" : CASEACCEPTTYPENAME;
	}

	public String getCASEBIGTYPE() {
		return CASEBIGTYPE == null ? "" : CASEBIGTYPE;
	}

	public String getCASEBIGTYPENAME() {
		return CASEBIGTYPENAME == null ? "" : CASEBIGTYPENAME;
	}

	public String getCASECMPCODE() {
		return CASECMPCODE == null ? "" : CASECMPCODE;
	}

	public String getCASECODE() {
		return CASECODE == null ? "" : CASECODE;
	}

	public String getCASECONTENT() {
		return CASECONTENT == null ? "" : CASECONTENT;
	}

	/**
	 * Returns the level unchecked; no range is enforced, so whatever setCASELEVEL stored,
	 * including negatives, comes back unchanged.
	 */
	public int getCASELEVEL() {
		return CASELEVEL;
	}

	/**
	 * The field starts as "", so a fresh object already returns ""; only an explicit
	 * setCASESMALLTYPE(null) reaches the null branch.
	 */
	public String getCASESMALLTYPE() {
		return CASESMALLTYPE == null ? "" : CASESMALLTYPE;
	}

	public String getCASESMALLTYPENAME() {
		return CASESMALLTYPENAME == null ? "" : CASESMALLTYPENAME;
	}

	public int getCASESOURCEID() {
		return CASESOURCEID;
	}

	public String getCASESOURCENAME() {
		return CASESOURCENAME == null ? "" : CASESOURCENAME;
	}

	public String getCASETYPECODE() {
		return CASETYPECODE == null ? "" : CASETYPECODE;
	}

	public String getCASETYPENAME() {
		return CASETYPENAME == null ? "" : CASETYPENAME;
	}

	/**
	 * Long time values read 0 when unset; the unit is whatever the setter was given, since nothing
	 * here converts or checks it.
	 */
	public long getCREATEDATE() {
		return CREATEDATE;
	}

	public String getComment() {
		return comment == null ? "" : comment;
	}

	public String getDELAYSTATUS() {
		return DELAYSTATUS == null ? "" : DELAYSTATUS;
	}

	public String getDUTYGRIDNAME() {
		return DUTYGRIDNAME == null ? "" : DUTYGRIDNAME;
	}

	public long getENDTIME() {
		return ENDTIME;
	}

	public String getFlowFormIds() {
		return flowFormIds == null ? "" : flowFormIds;
	}

	public String getHANDLEORGCODE() {
		return HANDLEORGCODE == null ? "" : HANDLEORGCODE;
	}

	/**
	 * ISEND and the other IS flags are ints, not booleans; this returns the raw value, 0 unless
	 * set, without checking that it is 0 or 1.
	 */
	public int getISEND() {
		return ISEND;
	}

	public int getISHANDUP() {
		return ISHANDUP;
	}

	public int getISJOINTCASE() {
		return ISJOINTCASE;
	}

	public int getISLOGOFF() {
		return ISLOGOFF;
	}

	public int getISMERGECASE() {
		return ISMERGECASE;
	}

	public int getISREGISTED() {
		return ISREGISTED;
	}

	public int getISREGISTING() {
		return ISREGISTING;
	}

	public int getISSHELVECASE() {
		return ISSHELVECASE;
	}

	public int getISSIMPLECASE() {
		return ISSIMPLECASE;
	}

	public int getISTYPICALCASE() {
		return ISTYPICALCASE;
	}

	/**
	 * An order number rather than a 0/1 flag, but it also starts at 0, so 0 can mean either unset
	 * or first in order.
	 */
	public int getJOINTCASEORDER() {
		return JOINTCASEORDER;
	}

	public long getLOGOFFTIME() {
		return LOGOFFTIME;
	}

	public String getNextTaskName() {
		return nextTaskName == null ? "" : nextTaskName;
	}

	public String getPOSBASICGRIDCODE() {
		return POSBASICGRIDCODE == null ? "" : POSBASICGRIDCODE;
	}

	public String getPOSCOMMUNITYCODE() {
		return POSCOMMUNITYCODE == null ? "" : POSCOMMUNITYCODE;
	}

	public String getPOSDESCRIBE() {
		return POSDESCRIBE == null ? "" : POSDESCRIBE;
	}

	public String getPOSDIVISIONCODE() {
		return POSDIVISIONCODE == null ? "" : POSDIVISIONCODE;
	}

	public String getPOSDUTYGRIDCODE() {
		return POSDUTYGRIDCODE == null ? "" : POSDUTYGRIDCODE;
	}

	/**
	 * Defaults to 1, so an object on which this was never set reports a location even when
	 * POSLATITUDE and POSLONGITUDE are null and read back as "".
	 */
	public int getPOSHASGIS() {
		return POSHASGIS;
	}

	/**
	 * Coordinates are kept as strings and come back as "" when null; Double.parseDouble("") throws
	 * NumberFormatException, so numeric use must handle the empty case first.
	 */
	public String getPOSLATITUDE() {
		return POSLATITUDE == null ? "" : POSLATITUDE;
	}

	public String getPOSLONGITUDE() {
		return POSLONGITUDE == null ? "" : POSLONGITUDE;
	}

	public String getPOSROADCODE() {
		return POSROADCODE == null ? "" : POSROADCODE;
	}

	public String getPOSSTREETCODE() {
		return POSSTREETCODE == null ? "" : POSSTREETCODE;
	}

	public String getPROC_DEF_ID_() {
		return PROC_DEF_ID_ == null ? "" : PROC_DEF_ID_;
	}

	public long getREGISTERTIME() {
		return REGISTERTIME;
	}

	public String getREPORTPERSONNAME() {
		return REPORTPERSONNAME == null ? "" : REPORTPERSONNAME;
	}

	public long getREPORTTIME() {
		return REPORTTIME;
	}

	public String getREPORTUSERCODE() {
		return REPORTUSERCODE == null ? "" : REPORTUSERCODE;
	}

	public String getSHELVESTATUS() {
		return SHELVESTATUS == null ? "" : SHELVESTATUS;
	}

	public String getSMALLTYPENAME() {
		return SMALLTYPENAME == null ? "" : SMALLTYPENAME;
	}

	/**
	 * A String count, so "" here means unset rather than zero; numeric use needs a parse that
	 * handles the empty case.
	 */
	public String getSUPERVISECOUNT() {
		return SUPERVISECOUNT == null ? "" : SUPERVISECOUNT;
	}

	/**
	 * Boxed Integer, so unlike the other getters this can return null; unboxing the result into an
	 * int without a check throws NullPointerException.
	 */
	public Integer getSUPERVISEID() {
		return SUPERVISEID;
	}

	public long getTASKDUEDATE() {
		return TASKDUEDATE;
	}

	public String getTASKID() {
		return TASKID == null ? "" : TASKID;
	}

	public String getTASKNAME() {
		return TASKNAME == null ? "" : TASKNAME;
	}

	public String getTASKUSER() {
		return TASKUSER == null ? "" : TASKUSER;
	}

	public String getTaskInfoFrom() {
		return taskInfoFrom == null ? "" : taskInfoFrom;
	}

	/**
	 * Like SUPERVISECOUNT, a count held as text; an unset value reads as "", not "0".
	 */
	public String getURGECOUNT() {
		return URGECOUNT == null ? "" : URGECOUNT;
	}

	public String getUserCode() {
		return userCode == null ? "" : userCode;
	}

	/**
	 * Setters store the argument as given with no validation; passing null is allowed, and the
	 * matching String getter then returns "".
	 */
	public void setAPPLYREPORTER(String aPPLYREPORTER) {
		APPLYREPORTER = aPPLYREPORTER;
	}

	public void setAPPPERSONNAME(String aPPPERSONNAME) {
		APPPERSONNAME = aPPPERSONNAME;
	}

	public void setAPPSTATUS(String aPPSTATUS) {
		APPSTATUS = aPPSTATUS;
	}

	public void setAPPTYPECODE(String aPPTYPECODE) {
		APPTYPECODE = aPPTYPECODE;
	}

	public void setAPPTYPENAME(String aPPTYPENAME) {
		APPTYPENAME = aPPTYPENAME;
	}

	public void setARCHIVEPROBLEMTYPE(int aRCHIVEPROBLEMTYPE) {
		ARCHIVEPROBLEMTYPE = aRCHIVEPROBLEMTYPE;
	}

	public void setARCHIVEPROBLEMTYPECODE(String aRCHIVEPROBLEMTYPECODE) {
		ARCHIVEPROBLEMTYPECODE = aRCHIVEPROBLEMTYPECODE;
	}

	public void setARCHIVEPROBLEMTYPENAME(String aRCHIVEPROBLEMTYPENAME) {
		ARCHIVEPROBLEMTYPENAME = aRCHIVEPROBLEMTYPENAME;
	}

	public void setASSIGNEEALLUSER(String aSSIGNEEALLUSER) {
		ASSIGNEEALLUSER = aSSIGNEEALLUSER;
	}

	public void setCASEACCEPTTYPE(String cASEACCEPTTYPE) {
		CASEACCEPTTYPE = cASEACCEPTTYPE;
	}

	public void setCASEACCEPTTYPENAME(String cASEACCEPTTYPENAME) {
		CASEACCEPTTYPENAME = cASEACCEPTTYPENAME;
	}

	public void setCASEBIGTYPE(String cASEBIGTYPE) {
		CASEBIGTYPE = cASEBIGTYPE;
	}

	public void setCASEBIGTYPENAME(String cASEBIGTYPENAME) {
		CASEBIGTYPENAME = cASEBIGTYPENAME;
	}

	public void setCASECMPCODE(String cASECMPCODE) {
		CASECMPCODE = cASECMPCODE;
	}

	public void setCASECODE(String cASECODE) {
		CASECODE = cASECODE;
	}

	public void setCASECONTENT(String cASECONTENT) {
		CASECONTENT = cASECONTENT;
	}

	public void setCASELEVEL(int cASELEVEL) {
		CASELEVEL = cASELEVEL;
	}

	public void setCASESMALLTYPE(String cASESMALLTYPE) {
		CASESMALLTYPE = cASESMALLTYPE;
	}

	public void setCASESMALLTYPENAME(String cASESMALLTYPENAME) {
		CASESMALLTYPENAME = cASESMALLTYPENAME;
	}

	public void setCASESOURCEID(int cASESOURCEID) {
		CASESOURCEID = cASESOURCEID;
	}

	public void setCASESOURCENAME(String cASESOURCENAME) {
		CASESOURCENAME = cASESOURCENAME;
	}

	public void setCASETYPECODE(String cASETYPECODE) {
		CASETYPECODE = cASETYPECODE;
	}

	public void setCASETYPENAME(String cASETYPENAME) {
		CASETYPENAME = cASETYPENAME;
	}

	public void setCREATEDATE(long cREATEDATE) {
		CREATEDATE = cREATEDATE;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setDELAYSTATUS(String dELAYSTATUS) {
		DELAYSTATUS = dELAYSTATUS;
	}

	public void setDUTYGRIDNAME(String dUTYGRIDNAME) {
		DUTYGRIDNAME = dUTYGRIDNAME;
	}

	public void setENDTIME(long eNDTIME) {
		ENDTIME = eNDTIME;
	}

	public void setFlowFormIds(String flowFormIds) {
		this.flowFormIds = flowFormIds;
	}

	public void setHANDLEORGCODE(String hANDLEORGCODE) {
		HANDLEORGCODE = hANDLEORGCODE;
	}

	/**
	 * Stores any int, so values other than the 0 and 1 described on the field are kept and
	 * returned unchanged by getISEND.
	 */
	public void setISEND(int iSEND) {
		ISEND = iSEND;
	}

	public void setISHANDUP(int iSHANDUP) {
		ISHANDUP = iSHANDUP;
	}

	public void setISJOINTCASE(int iSJOINTCASE) {
		ISJOINTCASE = iSJOINTCASE;
	}

	public void setISLOGOFF(int iSLOGOFF) {
		ISLOGOFF = iSLOGOFF;
	}

	public void setISMERGECASE(int iSMERGECASE) {
		ISMERGECASE = iSMERGECASE;
	}

	public void setISREGISTED(int iSREGISTED) {
		ISREGISTED = iSREGISTED;
	}

	public void setISREGISTING(int iSREGISTING) {
		ISREGISTING = iSREGISTING;
	}

	public void setISSHELVECASE(int iSSHELVECASE) {
		ISSHELVECASE = iSSHELVECASE;
	}

	public void setISSIMPLECASE(int iSSIMPLECASE) {
		ISSIMPLECASE = iSSIMPLECASE;
	}

	public void setISTYPICALCASE(int iSTYPICALCASE) {
		ISTYPICALCASE = iSTYPICALCASE;
	}

	public void setJOINTCASEORDER(int jOINTCASEORDER) {
		JOINTCASEORDER = jOINTCASEORDER;
	}

	public void setLOGOFFTIME(long lOGOFFTIME) {
		LOGOFFTIME = lOGOFFTIME;
	}

	public void setNextTaskName(String nextTaskName) {
		this.nextTaskName = nextTaskName;
	}

	public void setPOSBASICGRIDCODE(String pOSBASICGRIDCODE) {
		POSBASICGRIDCODE = pOSBASICGRIDCODE;
	}

	public void setPOSCOMMUNITYCODE(String pOSCOMMUNITYCODE) {
		POSCOMMUNITYCODE = pOSCOMMUNITYCODE;
	}

	public void setPOSDESCRIBE(String pOSDESCRIBE) {
		POSDESCRIBE = pOSDESCRIBE;
	}

	public void setPOSDIVISIONCODE(String pOSDIVISIONCODE) {
		POSDIVISIONCODE = pOSDIVISIONCODE;
	}

	public void setPOSDUTYGRIDCODE(String pOSDUTYGRIDCODE) {
		POSDUTYGRIDCODE = pOSDUTYGRIDCODE;
	}

	/**
	 * Overwrites the default of 1; once this is called, the stored value is whatever was passed,
	 * with no check against the two documented states.
	 */
	public void setPOSHASGIS(int pOSHASGIS) {
		POSHASGIS = pOSHASGIS;
	}

	public void setPOSLATITUDE(String pOSLATITUDE) {
		POSLATITUDE = pOSLATITUDE;
	}

	public void setPOSLONGITUDE(String pOSLONGITUDE) {
		POSLONGITUDE = pOSLONGITUDE;
	}

	public void setPOSROADCODE(String pOSROADCODE) {
		POSROADCODE = pOSROADCODE;
	}

	public void setPOSSTREETCODE(String pOSSTREETCODE) {
		POSSTREETCODE = pOSSTREETCODE;
	}

	public void setPROC_DEF_ID_(String pROC_DEF_ID_) {
		PROC_DEF_ID_ = pROC_DEF_ID_;
	}

	public void setREGISTERTIME(long rEGISTERTIME) {
		REGISTERTIME = rEGISTERTIME;
	}

	public void setREPORTPERSONNAME(String rEPORTPERSONNAME) {
		REPORTPERSONNAME = rEPORTPERSONNAME;
	}

	public void setREPORTTIME(long rEPORTTIME) {
		REPORTTIME = rEPORTTIME;
	}

	public void setREPORTUSERCODE(String rEPORTUSERCODE) {
		REPORTUSERCODE = rEPORTUSERCODE;
	}

	public void setSHELVESTATUS(String sHELVESTATUS) {
		SHELVESTATUS = sHELVESTATUS;
	}

	public void setSMALLTYPENAME(String sMALLTYPENAME) {
		SMALLTYPENAME = sMALLTYPENAME;
	}

	public void setSUPERVISECOUNT(String sUPERVISECOUNT) {
		SUPERVISECOUNT = sUPERVISECOUNT;
	}

	/**
	 * Accepts null, which getSUPERVISEID then returns unchanged instead of a default.
	 */
	public void setSUPERVISEID(Integer sUPERVISEID) {
		SUPERVISEID = sUPERVISEID;
	}

	public void setTASKDUEDATE(long tASKDUEDATE) {
		TASKDUEDATE = tASKDUEDATE;
	}

	public void setTASKID(String tASKID) {
		TASKID = tASKID;
	}

	public void setTASKNAME(String tASKNAME) {
		TASKNAME = tASKNAME;
	}

	public void setTASKUSER(String tASKUSER) {
		TASKUSER = tASKUSER;
	}

	public void setTaskInfoFrom(String taskInfoFrom) {
		this.taskInfoFrom = taskInfoFrom;
	}

	public void setURGECOUNT(String uRGECOUNT) {
		URGECOUNT = uRGECOUNT;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * This field backs getUserCode and setUserCode; the static USERCODE above is only the key
	 * string "userCode", not this value.
	 */
	public String userCode;
	public String CASEACCEPTTYPE; // 事件来源
	public String CASEACCEPTTYPENAME;
	public String DELAYSTATUS;

	/**
	 * CASESMALLTYPE below is the one String field with an initial value (""), so it differs from
	 * its neighbours only until someone sets it to null.
	 */
	public String CASETYPECODE; // 事件类型
	// 事件小类
	public String CASESMALLTYPE = "";
	public String REPORTPERSONNAME; // 联系人
	public String CASEBIGTYPENAME; // 大类名称
	public String CASESMALLTYPENAME;
	/**
	 * Separate from CASESMALLTYPENAME; each has its own getter and setter, and setting one leaves
	 * the other unchanged.
	 */
	public String SMALLTYPENAME;
	public String CASECONTENT; // 事件描述
	public String CASECMPCODE; // 接警编码
	public int CASESOURCEID; // 事件来源
	public String CASESOURCENAME;
	public int CASELEVEL; // 灾害事故等级
	public String CASETYPENAME; // 类型名称
	public String CASEBIGTYPE; // 类型大类
	public String DUTYGRIDNAME; // 责任网格名称

	/**
	 * REPORTTIME and CREATEDATE stay 0 until set, and getREPORTTIME and getCREATEDATE return that
	 * 0 as is.
	 */
	public long REPORTTIME;
	public long CREATEDATE;
	public long TASKDUEDATE; // 任务到期时间
	public String TASKUSER; // 接警单位联系人
	public String TASKID;
	public String TASKNAME;
	/**
	 * Boxed, so it starts as null rather than 0, and it is the only numeric field here that can be
	 * null.
	 */
	public Integer SUPERVISEID;
	public String POSLATITUDE;// ：	纬度
	public String POSLONGITUDE;// ：	经度
	public String POSBASICGRIDCODE;// ：	基础网格
	public String POSDIVISIONCODE;// ：	行政区划
	public String POSDUTYGRIDCODE;// ：	责任网格
	public String POSCOMMUNITYCODE;// ：	社区编码
	public String POSSTREETCODE;// ：	街道办编码
	public String POSROADCODE;// ：	路街巷编码
	public String POSDESCRIBE;// ：	位置描述
	/**
	 * The only flag that starts at 1; the IS flags below all start at 0, so a new object reads
	 * each of them as its documented "no" state.
	 */
	public int POSHASGIS = 1; // 事件是否有位置信息：0没有、1有
	public int ISSIMPLECASE = 0; // 是否是简单事件：0不是、1是
	public int ISREGISTING = 0; // 是否正在登记：0没有、1正在
	public int ISREGISTED = 0; // 是否已经登记：0没有、1已经
	public int ISEND = 0; // 该事件是否已经办结：0没有、1已经
	public int ISLOGOFF = 0; // 该事件是否已经注销：0没有、1已经
	public int ISHANDUP = 0; // 该事件是否已经挂起：0没有、1已经
	public int ISJOINTCASE = 0; // 该事件是否已经协办：0没有、1已经
	public int JOINTCASEORDER = 0; // 协办单位顺序
	public int ISMERGECASE = 0; // 该事件是否已经合并：0没有、1已经
	public int ISSHELVECASE = 0; // 该事件是否已经搁置：0没有、1已经
	public int ISTYPICALCASE = 0; // 该事件是否已经典型：0没有、1已经
	/**
	 * These three long values also start at 0, so getREGISTERTIME, getENDTIME and getLOGOFFTIME
	 * return 0 until a setter runs.
	 */
	public long REGISTERTIME; // 登记超时时间
	public long ENDTIME; // 办结超时时间
	public long LOGOFFTIME; // 注销超时时间

	public String SUPERVISECOUNT; // 督办数目
	public String URGECOUNT;

	/**
	 * Three fields share one description but differ in type: a String code, a String name and an
	 * int that defaults to 0; they are set independently.
	 */
	public String ARCHIVEPROBLEMTYPECODE; // 归档问题分析：预警类型
	public String ARCHIVEPROBLEMTYPENAME; // 归档问题分析：预警类型
	public int ARCHIVEPROBLEMTYPE; // 归档问题分析：预警类型
	public String REPORTUSERCODE;// 事件上报人用户id
	/**
	 * A String status separate from the int ISSHELVECASE flag; setting one does not update the
	 * other.
	 */
	public String SHELVESTATUS;

}
