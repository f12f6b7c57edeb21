package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Cameras near an event, as the video platform returns them.
 */
public class HkCamera implements Serializable {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        public String indexcode;
        public String name;
        public String latitude;
        public String longitude;

        public String getIndexcode() {
            return indexcode;
        }

        public void setIndexcode(String indexcode) {
            this.indexcode = indexcode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
