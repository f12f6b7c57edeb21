/*
 * Holds one dictionary entry of six strings: code, flag, name, remark and two icon path strings.
 * Every accessor reads or writes its field directly with no defaults, so unset fields are null. No
 * serialVersionUID is declared, so the computed one changes whenever the class shape changes.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class DicPollutionKind implements Serializable {

    public String code;

    public String flag;

    public String name;

    public String remark;

    /**
     * Stored as given; nothing here resolves or checks the path.
     */
    public String eventIconPath;

    public String pollKindIconPath;

    public String getCode() {
        return code;
    }

    public String getEventIconPath() {
        return eventIconPath;
    }

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getPollKindIconPath() {
        return pollKindIconPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEventIconPath(String eventIconPath) {
        this.eventIconPath = eventIconPath;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPollKindIconPath(String pollKindIconPath) {
        this.pollKindIconPath = pollKindIconPath;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


}
