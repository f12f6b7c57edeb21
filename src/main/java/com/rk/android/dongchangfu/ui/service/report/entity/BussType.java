/*
 * Serializable business-type bean holding a code and a display name; ReportOperateAdapter shows
 * the name and picks a logo from the code.
 */
package com.rk.android.dongchangfu.ui.service.report.entity;

import java.io.Serializable;

public class BussType implements Serializable{
    /**
     * A fixed UID keeps serialized instances readable across builds as long as this value stays
     * the same.
     */
    public static final long serialVersionUID = 2917939960954675613L;

    /**类型编码**/
    public String bussTypeCode;
    /**类型名称**/
    public String bussTypeName;

    public String getBussTypeCode() {
        return bussTypeCode;
    }

    public String getBussTypeName() {
        return bussTypeName;
    }

    public void setBussTypeCode(String bussTypeCode) {
        this.bussTypeCode = bussTypeCode;
    }

    public void setBussTypeName(String bussTypeName) {
        this.bussTypeName = bussTypeName;
    }
}
