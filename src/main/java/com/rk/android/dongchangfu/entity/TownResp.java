package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 统一视频 - 乡镇列表 (getTownList): data holds the towns with their camera count.
 */
public class TownResp implements Serializable {
    public List<Town> data;

    public List<Town> getData() {
        return data;
    }

    public void setData(List<Town> data) {
        this.data = data;
    }

    public static class Town implements Serializable {
        public String code;
        public String name;
        public String num;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
