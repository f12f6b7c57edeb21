/*
 * Holds a message and a list of special items, each with begin and end times, content, a numeric
 * id, a title and a user name. When data is null, getData returns a fresh empty list without
 * storing it, so additions to that list are lost unless setData is called. Every string getter in
 * the item class returns "" for null.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpecialInfo implements Serializable {
    public static final long serialVersionUID = -4067140594157109088L;

    public String message;
    public List<SpecialInfoBean> data;

    public List<SpecialInfoBean> getData() {
        return data == null ? new ArrayList<SpecialInfoBean>() : data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setData(List<SpecialInfoBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared without static, so every item holds a hidden reference to a SpecialInfo. It must be
     * created as outer.new SpecialInfoBean(), and serializing an item also serializes that
     * enclosing SpecialInfo with its whole list.
     */
    public class SpecialInfoBean implements Serializable {
        public String beginTime;
        public String endTime;
        public String specialContent;
        /**
         * An int, so an unset id reads as 0.
         */
        public int specialId;
        public String specialTitle;
        public String specialUsername;

        public String getBeginTime() {
            return beginTime == null ? "" : beginTime;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public String getSpecialContent() {
            return specialContent == null ? "" : specialContent;
        }

        public int getSpecialId() {
            return specialId;
        }

        public String getSpecialTitle() {
            return specialTitle == null ? "" : specialTitle;
        }

        public String getSpecialUsername() {
            return specialUsername == null ? "" : specialUsername;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setSpecialContent(String specialContent) {
            this.specialContent = specialContent;
        }

        public void setSpecialId(int specialId) {
            this.specialId = specialId;
        }

        public void setSpecialTitle(String specialTitle) {
            this.specialTitle = specialTitle;
        }

        public void setSpecialUsername(String specialUsername) {
            this.specialUsername = specialUsername;
        }
    }
}
