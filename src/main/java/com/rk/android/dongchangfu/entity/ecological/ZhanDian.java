/*
 * Bundles site lists for a view: signalArray and simpleArray of ZhanDianDetail, and belongArray of
 * XiangZhen places. The accessor names differ from the field names: the Bz pair reads and writes
 * signalArray, the Jy pair simpleArray and the XiangZhens pair belongArray.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;
import java.util.List;

/**
 * 站点数据
 *
 *
 */
public class ZhanDian implements Serializable {
    public static final long serialVersionUID = -427638148534798670L;

    public List<ZhanDianDetail> signalArray;//标准站
    public List<ZhanDianDetail> simpleArray;//简易站

    public List<XiangZhen> belongArray;//所属乡镇

    /**
     * 标准站
     *
     * @param signalArray
     * @param belongArray
     */
    public ZhanDian(List<ZhanDianDetail> signalArray, List<XiangZhen> belongArray) {
        // Leaves simpleArray null, so getJyZhanDians returns null for objects built this way.
        this.signalArray = signalArray;
        this.belongArray = belongArray;
    }


    /**
     * The argument order is signal, belong, simple, unlike the order in which the fields are
     * declared.
     */
    public ZhanDian(List<ZhanDianDetail> signalArray, List<XiangZhen> belongArray, List<ZhanDianDetail> simpleArray) {
        this.signalArray = signalArray;
        this.belongArray = belongArray;
        this.simpleArray = simpleArray;
    }


    public List<ZhanDianDetail> getBzZhanDians() {
        return signalArray;
    }

    public void setBzZhanDians(List<ZhanDianDetail> signalArray) {
        this.signalArray = signalArray;
    }

    public List<ZhanDianDetail> getJyZhanDians() {
        return simpleArray;
    }

    public void setJyZhanDians(List<ZhanDianDetail> simpleArray) {
        this.simpleArray = simpleArray;
    }

    public List<XiangZhen> getXiangZhens() {
        return belongArray;
    }

    public void setXiangZhens(List<XiangZhen> belongArray) {
        this.belongArray = belongArray;
    }
}
