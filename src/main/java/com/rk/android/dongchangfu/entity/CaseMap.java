/*
 * A serializable data holder for one case record: every field is public and also has a getter and
 * setter, and no method computes or checks a value. Reads through the String getters never yield
 * null, because each one maps a null field to the empty string. The setters store whatever they
 * are given, including null. Numeric fields start at Java's zero default, except POSHASGIS, which
 * starts at 1. ChengGuanFinishedTask.ResultBean carries lists of these records as its page rows.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class CaseMap implements Serializable {
    /**
     * Fixed stream version for Java serialization. While it stays unchanged, objects written
     * before a field was added or removed still deserialize, with the absent fields left at their
     * defaults. If it changes, older serialized instances fail with InvalidClassException.
     */
    public  static final long serialVersionUID  = -6186715430870344529L;
    /**
     * The fields are public, so code that reads them directly bypasses the getters and can see
     * null Strings that the getters would have turned into empty strings.
     */
    public               int  ARCHIVEPROBLEMTYPE;
    /**
     * Times are plain longs, and this class fixes no unit for them. An unset time reads as 0,
     * which cannot be told apart from an explicit 0.
     */
    public               long ARRIVETIME;
    public               String CASEACCEPTTYPE;
    public               String CASEBIGTYPE;
    public               String CASECMPCODE;
    public               String CASECODE;
    public               String CASECONTENT;
    public               int    CASELEVEL;
    public               String CASESMALLTYPE;
    public               int    CASESOURCEID;
    public               String CASETYPECODE;
    public               String caseTypeName;
    public               String DEALSTEP;
    public               long   DEALTIME;
    public               int    FINISHTYPE;
    public               int    ISMERGECASE;
    public               int    ISSIMPLECASE = 0;//默认0
    public               String MERGEMAINCASECODE;
    public               String NOWSTEP;
    public               String POSBASICGRIDCODE;
    public               String POSCOMMUNITYCODE;
    public               String POSDESCRIBE;
    public               String POSDIVISIONCODE;
    public               String POSDUTYGRIDCODE;
    /**
     * Starts at 1 rather than 0, so a newly constructed record whose POSHASGIS is never set
     * reports 1 from getPOSHASGIS.
     */
    public               int    POSHASGIS    = 1;
    /**
     * Coordinates are kept as text, not numbers, and nothing here parses or range-checks them.
     * getPOSLATITUDE and getPOSLONGITUDE return an empty string when unset, so a caller that
     * parses them must handle that case.
     */
    public               String POSLATITUDE;
    public               String POSLONGITUDE;
    public               String POSROADCODE;
    public               String POSSTREETCODE;
    public               long   REPORTTIME;
    public               String REPORTUSERCODE;//无此参数可能为空
    public               String TASKNAME;

    /**
     * The int getters return the raw field, so an unset value reads as 0 with no marker to tell it
     * from a real 0.
     */
    public int getARCHIVEPROBLEMTYPE() {
        return ARCHIVEPROBLEMTYPE;
    }

    public long getARRIVETIME() {
        return ARRIVETIME;
    }

    public String getCASEACCEPTTYPE() {
        // Every String getter here follows this pattern: a null field comes back as "". As a
        // result, getCASEACCEPTTYPE() cannot tell an unset value from one set to the empty string.
        return CASEACCEPTTYPE == null ? "" : CASEACCEPTTYPE;
    }

    public String getCASEBIGTYPE() {
        return CASEBIGTYPE == null ? "" : CASEBIGTYPE;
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

    public int getCASELEVEL() {
        return CASELEVEL;
    }

    public String getCASESMALLTYPE() {
        return CASESMALLTYPE == null ? "" : CASESMALLTYPE;
    }

    public int getCASESOURCEID() {
        return CASESOURCEID;
    }

    public String getCASETYPECODE() {
        return CASETYPECODE == null ? "" : CASETYPECODE;
    }

    /**
     * Only this getter and setter pair uses the camel-case field caseTypeName. It follows the same
     * null-to-empty rule as the upper-case String getters.
     */
    public String getCaseTypeName() {
        return caseTypeName == null ? "" : caseTypeName;
    }

    public String getDEALSTEP() {
        return DEALSTEP == null ? "" : DEALSTEP;
    }

    public long getDEALTIME() {
        return DEALTIME;
    }

    public int getFINISHTYPE() {
        return FINISHTYPE;
    }

    public int getISMERGECASE() {
        return ISMERGECASE;
    }

    public int getISSIMPLECASE() {
        return ISSIMPLECASE;
    }

    public String getMERGEMAINCASECODE() {
        return MERGEMAINCASECODE == null ? "" : MERGEMAINCASECODE;
    }

    public String getNOWSTEP() {
        return NOWSTEP == null ? "" : NOWSTEP;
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

    public int getPOSHASGIS() {
        return POSHASGIS;
    }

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

    public long getREPORTTIME() {
        return REPORTTIME;
    }

    public String getREPORTUSERCODE() {
        return REPORTUSERCODE == null ? "" : REPORTUSERCODE;
    }

    public String getTASKNAME() {
        return TASKNAME == null ? "" : TASKNAME;
    }

    public void setARCHIVEPROBLEMTYPE(int ARCHIVEPROBLEMTYPE) {
        this.ARCHIVEPROBLEMTYPE = ARCHIVEPROBLEMTYPE;
    }

    public void setARRIVETIME(long ARRIVETIME) {
        this.ARRIVETIME = ARRIVETIME;
    }

    public void setCASEACCEPTTYPE(String CASEACCEPTTYPE) {
        // The setters store the argument as given, with no trimming or null mapping. For example,
        // setCASEACCEPTTYPE(null) leaves the field null, yet getCASEACCEPTTYPE() then returns "".
        this.CASEACCEPTTYPE = CASEACCEPTTYPE;
    }

    public void setCASEBIGTYPE(String CASEBIGTYPE) {
        this.CASEBIGTYPE = CASEBIGTYPE;
    }

    public void setCASECMPCODE(String CASECMPCODE) {
        this.CASECMPCODE = CASECMPCODE;
    }

    public void setCASECODE(String CASECODE) {
        this.CASECODE = CASECODE;
    }

    public void setCASECONTENT(String CASECONTENT) {
        this.CASECONTENT = CASECONTENT;
    }

    public void setCASELEVEL(int CASELEVEL) {
        this.CASELEVEL = CASELEVEL;
    }

    public void setCASESMALLTYPE(String CASESMALLTYPE) {
        this.CASESMALLTYPE = CASESMALLTYPE;
    }

    public void setCASESOURCEID(int CASESOURCEID) {
        this.CASESOURCEID = CASESOURCEID;
    }

    public void setCASETYPECODE(String CASETYPECODE) {
        this.CASETYPECODE = CASETYPECODE;
    }

    public void setCaseTypeName(String caseTypeName) {
        this.caseTypeName = caseTypeName;
    }

    public void setDEALSTEP(String DEALSTEP) {
        this.DEALSTEP = DEALSTEP;
    }

    public void setDEALTIME(long DEALTIME) {
        this.DEALTIME = DEALTIME;
    }

    public void setFINISHTYPE(int FINISHTYPE) {
        this.FINISHTYPE = FINISHTYPE;
    }

    public void setISMERGECASE(int ISMERGECASE) {
        this.ISMERGECASE = ISMERGECASE;
    }

    /**
     * Replaces the explicit 0 default, and no check limits the value to 0 or 1.
     */
    public void setISSIMPLECASE(int ISSIMPLECASE) {
        this.ISSIMPLECASE = ISSIMPLECASE;
    }

    public void setMERGEMAINCASECODE(String MERGEMAINCASECODE) {
        this.MERGEMAINCASECODE = MERGEMAINCASECODE;
    }

    public void setNOWSTEP(String NOWSTEP) {
        this.NOWSTEP = NOWSTEP;
    }

    public void setPOSBASICGRIDCODE(String POSBASICGRIDCODE) {
        this.POSBASICGRIDCODE = POSBASICGRIDCODE;
    }

    public void setPOSCOMMUNITYCODE(String POSCOMMUNITYCODE) {
        this.POSCOMMUNITYCODE = POSCOMMUNITYCODE;
    }

    public void setPOSDESCRIBE(String POSDESCRIBE) {
        this.POSDESCRIBE = POSDESCRIBE;
    }

    public void setPOSDIVISIONCODE(String POSDIVISIONCODE) {
        this.POSDIVISIONCODE = POSDIVISIONCODE;
    }

    public void setPOSDUTYGRIDCODE(String POSDUTYGRIDCODE) {
        this.POSDUTYGRIDCODE = POSDUTYGRIDCODE;
    }

    public void setPOSHASGIS(int POSHASGIS) {
        this.POSHASGIS = POSHASGIS;
    }

    public void setPOSLATITUDE(String POSLATITUDE) {
        this.POSLATITUDE = POSLATITUDE;
    }

    public void setPOSLONGITUDE(String POSLONGITUDE) {
        this.POSLONGITUDE = POSLONGITUDE;
    }

    public void setPOSROADCODE(String POSROADCODE) {
        this.POSROADCODE = POSROADCODE;
    }

    public void setPOSSTREETCODE(String POSSTREETCODE) {
        this.POSSTREETCODE = POSSTREETCODE;
    }

    public void setREPORTTIME(long REPORTTIME) {
        this.REPORTTIME = REPORTTIME;
    }

    public void setREPORTUSERCODE(String REPORTUSERCODE) {
        this.REPORTUSERCODE = REPORTUSERCODE;
    }

    public void setTASKNAME(String TASKNAME) {
        this.TASKNAME = TASKNAME;
    }
}
