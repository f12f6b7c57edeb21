/*
 * Groups five lists of UserSelectVO, each starting empty, with a getter and setter per list.
 * Serializing an instance also serializes every element, so UserSelectVO must be serializable too.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * 下一步操作人
 *
 */

public class NextOperator implements Serializable {

    public static final long serialVersionUID = -5479742965365155364L;

    public ArrayList<UserSelectVO> dcfyccbList = new ArrayList<>();
    public ArrayList<UserSelectVO> hbList = new ArrayList<>();
    public ArrayList<UserSelectVO> wbList = new ArrayList<>();
    public ArrayList<UserSelectVO> rockList = new ArrayList<>();
    public ArrayList<UserSelectVO> zhzxList = new ArrayList<>();

    public ArrayList<UserSelectVO> getDcfyccbList() {
        // Returns a new empty list when the field is null; that list is not stored, so items added
        // to it are lost.
        if(dcfyccbList == null){
            return new ArrayList<>();
        }
        return dcfyccbList;
    }

    public void setDcfyccbList(ArrayList<UserSelectVO> dcfyccbList) {
        // Setters store the given reference, null included; the other four getters then return it
        // unchanged.
        this.dcfyccbList = dcfyccbList;
    }

    public ArrayList<UserSelectVO> getHbList() {
        return hbList;
    }

    public void setHbList(ArrayList<UserSelectVO> hbList) {
        this.hbList = hbList;
    }

    public ArrayList<UserSelectVO> getWbList() {
        return wbList;
    }

    public void setWbList(ArrayList<UserSelectVO> wbList) {
        this.wbList = wbList;
    }

    public ArrayList<UserSelectVO> getRockList() {
        return rockList;
    }

    public void setRockList(ArrayList<UserSelectVO> rockList) {
        this.rockList = rockList;
    }

    public ArrayList<UserSelectVO> getZhzxList() {
        return zhzxList;
    }

    public void setZhzxList(ArrayList<UserSelectVO> zhzxList) {
        this.zhzxList = zhzxList;
    }
}
