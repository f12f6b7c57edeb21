package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 统一视频 - 子部门或摄像头. A department row carries NAME, INDEX_CODE and UNIT_LEVEL; a camera row carries name, indexcode and isOnline.
 */
public class UnifiedChildDept implements Serializable {
    public String INDEX_CODE;
    public String NAME;
    public String UNIT_LEVEL;
    public String indexcode;
    public String name;
    public String isOnline;

    public String getINDEX_CODE() {
        return INDEX_CODE;
    }

    public void setINDEX_CODE(String INDEX_CODE) {
        this.INDEX_CODE = INDEX_CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getUNIT_LEVEL() {
        return UNIT_LEVEL;
    }

    public void setUNIT_LEVEL(String UNIT_LEVEL) {
        this.UNIT_LEVEL = UNIT_LEVEL;
    }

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

    public String getIsOnline() {
        return isOnline == null ? "" : isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

}
