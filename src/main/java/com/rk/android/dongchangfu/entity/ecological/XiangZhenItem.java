/*
 * Groups the XiangZhen entries that belong to one area label, so a list can show an area heading
 * followed by its places.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;
import java.util.List;

/**
 * 负责区域数据
 *
 */
public class XiangZhenItem implements Serializable {
    public static final long serialVersionUID = 3806445154807877973L;

    public String area;//区域名
    public List<XiangZhen> xiangZhens;//区域名下的乡镇数据

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through
     * getXiangZhens.
     */
    public XiangZhenItem(String area, List<XiangZhen> xiangZhens) {
        this.area = area;
        this.xiangZhens = xiangZhens;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<XiangZhen> getXiangZhens() {
        return xiangZhens;
    }

    public void setXiangZhens(List<XiangZhen> xiangZhens) {
        this.xiangZhens = xiangZhens;
    }
}
