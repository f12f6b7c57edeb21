package com.rk.android.module.grid.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 进度详情
 */
public class ProgressDetails implements Serializable {

    /**
     * Fixed id for Java serialization; keep it unchanged so stored progress details still
     * deserialize.
     */
    public static final long serialVersionUID = -9002302015461913785L;

    public String execId;//工作流节点id
    public String nodeDesc;//节点名称
    public String nodeStatus;//节点状态
    public String customStatus;//节点自定义状态
    public String startTime;//开始时间
    public String endTime;//结束时间
    public String flag;//显示标记
    /**
     * The sort key is a String; it is stored as received and never parsed here.
     */
    public String sort;//排序
    /**
     * May be null when the node has no operations; the getter returns it unchanged.
     */
    public List<Oper> operList;//节点操作记录

    public String getCustomStatus() {
        return customStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExecId() {
        return execId;
    }

    public String getFlag() {
        return flag;
    }

    public String getNodeDesc() {
        // Null and empty both become "", so getNodeDesc never returns null.
        if (TextUtils.isEmpty(nodeDesc)) {
            return "";
        }
        return nodeDesc;
    }

    public String getNodeStatus() {
        return nodeStatus;
    }

    public List<Oper> getOperList() {
        return operList;
    }

    public String getSort() {
        return sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCustomStatus(String customStatus) {
        this.customStatus = customStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExecId(String execId) {
        this.execId = execId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setNodeDesc(String nodeDesc) {
        this.nodeDesc = nodeDesc;
    }

    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public void setOperList(List<Oper> operList) {
        this.operList = operList;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
