/*
 * Records one project's entries as a serializable bean: a code, an entId link, a name, paired code
 * and time strings for each stage, the sscXq and ycsscXq strings, an uploadids string and a list
 * of EntFile attachments. Every value passes through its getter and setter unchanged, and neither
 * stage order nor date format is checked here.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;
import java.util.List;

/**
 * 项目信息
 */
public class EntXmxx implements Serializable {

    public static final long serialVersionUID = 3336058243041021478L;

    public String code; //行政区域

    public String entId; //入库id

    /**
     * Null until set; the setter keeps the caller's list, and each EntFile carries its own name,
     * path and savename.
     */
    public List<EntFile> files; //附件

    public String hppfcode; //环评批复code

    /**
     * Times here are plain strings, so sorting or comparing them depends on the format the source
     * supplies.
     */
    public String hpspTime; //环评审批时间

    /**
     * An int that reads 0 when never set, which callers cannot tell apart from a real id of 0.
     */
    public int id;

    public String name; //项目名称

    /**
     * The sscXq and ycsscXq values are strings, with no parsing or range check here.
     */
    public String sscXq; //试生产期

    public String sscspCode; //试生产审批code

    public String sscspTime; //试生产审批时间

    /**
     * Stored as one string alongside files; this class does not keep the two in step.
     */
    public String uploadids;

    public String xmysCode; //项目验收code

    public String xmysTime; //项目验收时间

    public String ycsscXq; //延长试生产期限

    public String ycsscspCode; //延长试生产审批code

    public String ycsscspTime; //延长试生产审批时间

    public String getCode() {
        return code;
    }

    public String getEntId() {
        return entId;
    }

    public List<EntFile> getFiles() {
        return files;
    }

    public String getHppfcode() {
        return hppfcode;
    }

    public String getHpspTime() {
        return hpspTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSscXq() {
        return sscXq;
    }

    public String getSscspCode() {
        return sscspCode;
    }

    public String getSscspTime() {
        return sscspTime;
    }

    public String getUploadids() {
        return uploadids;
    }

    public String getXmysCode() {
        return xmysCode;
    }

    public String getXmysTime() {
        return xmysTime;
    }

    public String getYcsscXq() {
        return ycsscXq;
    }

    public String getYcsscspCode() {
        return ycsscspCode;
    }

    public String getYcsscspTime() {
        return ycsscspTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public void setFiles(List<EntFile> files) {
        this.files = files;
    }

    public void setHppfcode(String hppfcode) {
        this.hppfcode = hppfcode;
    }

    public void setHpspTime(String hpspTime) {
        this.hpspTime = hpspTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSscXq(String sscXq) {
        this.sscXq = sscXq;
    }

    public void setSscspCode(String sscspCode) {
        this.sscspCode = sscspCode;
    }

    public void setSscspTime(String sscspTime) {
        this.sscspTime = sscspTime;
    }

    public void setUploadids(String uploadids) {
        this.uploadids = uploadids;
    }

    public void setXmysCode(String xmysCode) {
        this.xmysCode = xmysCode;
    }

    public void setXmysTime(String xmysTime) {
        this.xmysTime = xmysTime;
    }

    public void setYcsscXq(String ycsscXq) {
        this.ycsscXq = ycsscXq;
    }

    public void setYcsscspCode(String ycsscspCode) {
        this.ycsscspCode = ycsscspCode;
    }

    public void setYcsscspTime(String ycsscspTime) {
        this.ycsscspTime = ycsscspTime;
    }
}
