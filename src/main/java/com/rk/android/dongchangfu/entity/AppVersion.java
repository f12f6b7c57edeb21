package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the version history: content holds the versions.
 */
public class AppVersion implements Serializable {
    public List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /** One released version: title, release date and description. */
    public static class ContentBean implements Serializable {
        public String title;
        public String creDate;
        public String appDesc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreDate() {
            return creDate;
        }

        public void setCreDate(String creDate) {
            this.creDate = creDate;
        }

        public String getAppDesc() {
            return appDesc;
        }

        public void setAppDesc(String appDesc) {
            this.appDesc = appDesc;
        }
    }
}
