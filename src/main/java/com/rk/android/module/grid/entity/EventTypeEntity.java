package com.rk.android.module.grid.entity;

import java.io.Serializable;

/**
 * 事件来源（类型）：编码与名称
 */
public class EventTypeEntity implements Serializable {

    public String sourceCode;
    public String sourceName;

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }


}
