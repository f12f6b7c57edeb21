/*
 * Holds one filing record with an int id, entId, code, name, buildTime string and a list of
 * EntFile attachments, and adds a toString for readable output.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;
import java.util.List;

/**
 * 突发环境事件应急预案备案信息
 */
public class EntYjya implements Serializable {

    public static final long serialVersionUID = -9018827237476833289L;

    public String buildTime; //备案时间

    public String code; //行政区域

    public String entId; //入库id

    public List<EntFile> files; //附件

    /**
     * Reads 0 until set.
     */
    public int id;

    public String name; //项目名称

    public String getBuildTime() {
        return buildTime;
    }

    public String getCode() {
        return code;
    }

    public String getEntId() {
        return entId;
    }

    public List<EntFile> getFiles() {
        return files;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Quotes each string field, so a null one prints as 'null', and prints files through the
     * list's own toString, where each EntFile, having no toString of its own, shows the default
     * Object form. Example: id 3, name "A", others null gives EntYjya{id=3, entId='null',
     * code='null', name='A', buildTime='null', files=null}.
     */
    @Override
    public String toString() {
        return "EntYjya{" +
                "id=" + id +
                ", entId='" + entId + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", buildTime='" + buildTime + '\'' +
                ", files=" + files +
                '}';
    }
}
