/*
 * Wraps a single AlarmEntity in warnMap so the counters travel as one nested, serializable object.
 * The constructor stores the reference as given, including null.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class AlarmList implements Serializable {
    public static final long serialVersionUID = 1794057026998224723L;

    public AlarmEntity warnMap;

    public AlarmList(AlarmEntity warnMap) {
        super();
        this.warnMap = warnMap;
    }

    public AlarmEntity getWarnMap() {
        return warnMap;
    }

    public void setWarnMap(AlarmEntity warnMap) {
        this.warnMap = warnMap;
    }

}
