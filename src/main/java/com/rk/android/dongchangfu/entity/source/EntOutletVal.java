/*
 * Describes one outlet by its letportName, mn and type strings together with a list of EntPollVal
 * entries; EntInfo holds a list of these, forming an enterprise, outlet, reading tree.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;
import java.util.List;

/**
 * 排口结构
 */
public class EntOutletVal implements Serializable {

    public static final long serialVersionUID = 7544562153233668410L;

    /**
     * Null until set, and the setter keeps the caller's list reference.
     */
    public List<EntPollVal> latest; //最近排口数值

    public String letportName; //排口名称

    public String mn; //排口mn

    public String type; // 类型

    public List<EntPollVal> getLatest() {
        return latest;
    }

    public String getLetportName() {
        return letportName;
    }

    public String getMn() {
        return mn;
    }

    public String getType() {
        return type;
    }

    public void setLatest(List<EntPollVal> latest) {
        this.latest = latest;
    }

    public void setLetportName(String letportName) {
        this.letportName = letportName;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public void setType(String type) {
        this.type = type;
    }
}
