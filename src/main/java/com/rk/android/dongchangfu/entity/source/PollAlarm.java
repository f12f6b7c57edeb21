/*
 * A plain serializable record of one alarm. Its string fields hold values, times, and enterprise,
 * port and pollutant identifiers, and id is an int. There is no constructor or logic, so the
 * record is filled field by field through setters or the public fields. The getters return stored
 * values unchanged, with null for anything never set.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

public class PollAlarm implements Serializable {
    public static final long serialVersionUID = -8048677658174610940L;
    /**
     * dataval and standardval are kept as text, and nothing here parses or compares them. Any
     * numeric use must handle empty or non-numeric strings.
     */
    public String dataval;
    public String dtuMn;
    public String endTime;
    public String entCode;
    public String entName;
    public String entShortName;
    /**
     * id is the only numeric field and defaults to 0 when never set, so 0 cannot be told apart
     * from a missing id.
     */
    public int id;
    /**
     * Stored as given; this class assigns no meaning to its values.
     */
    public String jinggaotype;
    public String letPortCode;
    public String letPortName;
    public String pollCode;
    public String pollName;
    public String standardval;
    /**
     * startTime and endTime are raw strings; no format is checked or converted here.
     */
    public String startTime;
    public String unit;

    public String getDataval() {
        return dataval;
    }

    public String getDtuMn() {
        return dtuMn;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEntCode() {
        return entCode;
    }

    public String getEntName() {
        return entName;
    }

    public String getEntShortName() {
        return entShortName;
    }

    public int getId() {
        return id;
    }

    public String getJinggaotype() {
        return jinggaotype;
    }

    public String getLetPortCode() {
        return letPortCode;
    }

    public String getLetPortName() {
        return letPortName;
    }

    public String getPollCode() {
        return pollCode;
    }

    public String getPollName() {
        return pollName;
    }

    public String getStandardval() {
        return standardval;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setDataval(String dataval) {
        this.dataval = dataval;
    }

    public void setDtuMn(String dtuMn) {
        this.dtuMn = dtuMn;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setEntShortName(String entShortName) {
        this.entShortName = entShortName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJinggaotype(String jinggaotype) {
        this.jinggaotype = jinggaotype;
    }

    public void setLetPortCode(String letPortCode) {
        this.letPortCode = letPortCode;
    }

    public void setLetPortName(String letPortName) {
        this.letPortName = letPortName;
    }

    public void setPollCode(String pollCode) {
        this.pollCode = pollCode;
    }

    public void setPollName(String pollName) {
        this.pollName = pollName;
    }

    public void setStandardval(String standardval) {
        this.standardval = standardval;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
