package com.rk.android.dongchangfu.ui.service.eltalin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 疫情上报/部门信息：一个项目及其各项指标。
 */
public class YQInfoBean implements Serializable {

    //项目名称
    public String projectName;
    //指标列表
    public List<BasicInfo> info;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public List<BasicInfo> getInfo() {
        return info;
    }

    public void setInfo(List<BasicInfo> info) {
        this.info = info;
    }

    /**
     * 一项指标。type：1 文本，2 整数，3 小数，4 部门单选，5 部门多选，9 上报情况。
     */
    public static class BasicInfo implements Serializable {
        //指标名称
        public String name;
        //输入类型
        public String type;
        //指标值
        public String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
