package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 指挥中心统计：各类型事件的办结情况（message 为 "success" 时有效）
 */
public class BanJieChart implements Serializable {

    public String message;
    public List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个类型：事件数、办结数与办结率
     */
    public static class DataBean implements Serializable {

        public String typeId;
        public String typeName;
        public String typeCount;
        public String finishCount;
        public String finishRate;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeCount() {
            return typeCount;
        }

        public void setTypeCount(String typeCount) {
            this.typeCount = typeCount;
        }

        public String getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(String finishCount) {
            this.finishCount = finishCount;
        }

        public String getFinishRate() {
            return finishRate;
        }

        public void setFinishRate(String finishRate) {
            this.finishRate = finishRate;
        }
    }
}
