/*
 * Combines an enterprise's entId and entName with letPortCode and letPortName, code and codeName,
 * a val string with its unit and standarValue, a datatime string, an mn string, an int ischaobiao
 * and the doubles xais and yais, all as a serializable bean. The only constructor takes entId and
 * entName, so every instance starts with those two set and everything else null or 0, to be filled
 * by setters or direct field writes.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

public class EntMapInfo implements Serializable {

    public static final long serialVersionUID = -3203359325616039675L;

    public String code;

    public String codeName;

    public String datatime;

    public String entId;

    public String entName;

    /**
     * An int that reads 0 when unset; EntPollVal has a field of the same name typed as String, so
     * values moved between the two need converting.
     */
    public int ischaobiao;

    public String letPortCode;

    public String letPortName;

    public String mn;

    public String shortName;

    /**
     * Kept as a string like val, so any numeric comparison with val needs both parsed first.
     */
    public String standarValue;

    public String unit;

    /**
     * A string, not a number; empty or non-numeric text is kept as given.
     */
    public String val;

    /**
     * xais and yais default to 0.0 when unset, and nothing marks them as missing.
     */
    public double xais;

    public double yais;

    /**
     * Java serialization does not call this constructor when reading an instance back, so restored
     * objects keep their stored fields.
     */
    public EntMapInfo(String entId, String entName) {
        this.entId = entId;
        this.entName = entName;
    }

    public String getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getDatatime() {
        return datatime;
    }

    public String getEntId() {
        return entId;
    }

    public String getEntName() {
        return entName;
    }

    public int getIschaobiao() {
        return ischaobiao;
    }

    public String getLetPortCode() {
        return letPortCode;
    }

    public String getLetPortName() {
        return letPortName;
    }

    public String getMn() {
        return mn;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStandarValue() {
        return standarValue;
    }

    public String getUnit() {
        return unit;
    }

    public String getVal() {
        return val;
    }

    public double getXais() {
        return xais;
    }

    public double getYais() {
        return yais;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setDatatime(String datatime) {
        this.datatime = datatime;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setIschaobiao(int ischaobiao) {
        this.ischaobiao = ischaobiao;
    }

    public void setLetPortCode(String letPortCode) {
        this.letPortCode = letPortCode;
    }

    public void setLetPortName(String letPortName) {
        this.letPortName = letPortName;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStandarValue(String standarValue) {
        this.standarValue = standarValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setXais(double xais) {
        this.xais = xais;
    }

    public void setYais(double yais) {
        this.yais = yais;
    }
}
