/*
 * Groups a sid, an orgId and a search value into one serializable object; each setter stores its
 * argument as given, including null, and each getter returns it unchanged.
 */
package com.rk.android.module_oa.entity;

import java.io.Serializable;

public class OAContactParam implements Serializable{

    public String sid;
    public String orgId;
    public String searchValue;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
