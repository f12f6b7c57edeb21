package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 指挥中心统计：各类型的事件数量（message 为 "success" 时有效）
 */
public class EventStatisticsNum implements Serializable {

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
     * 一个类型的事件数量
     */
    public static class DataBean implements Serializable {

        public String typeId;
        public String typeName;
        public String typeCount;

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
    }
}
