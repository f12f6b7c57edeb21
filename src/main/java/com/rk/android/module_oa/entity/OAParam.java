package com.rk.android.module_oa.entity;

import java.io.Serializable;

/**
 * AWS 接口的 params（转成 JSON 发送）：会话、分页、任务筛选和通讯录查询条件。
 */
public class OAParam implements Serializable {

    public String sid;
    //分页：起始行和每页条数
    public int start;
    public int limit;
    //任务筛选：标题、发起人、开始和结束时间
    public String title;
    public String owner;
    public String begin;
    public String end;
    //通讯录：部门id和搜索内容
    public String orgId;
    public String searchValue;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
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
