package com.rk.android.module_yingji.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 检查表：一个检查类别（patrolCheckTableType）及其检查内容（patrolCheckTableContentList）
 */
public class CheckTableBean implements Serializable {

    public PatrolCheckTableTypeBean patrolCheckTableType;
    public List<PatrolCheckTableContentListBean> patrolCheckTableContentList;

    public PatrolCheckTableTypeBean getPatrolCheckTableType() {
        return patrolCheckTableType;
    }

    public void setPatrolCheckTableType(PatrolCheckTableTypeBean patrolCheckTableType) {
        this.patrolCheckTableType = patrolCheckTableType;
    }

    public List<PatrolCheckTableContentListBean> getPatrolCheckTableContentList() {
        return patrolCheckTableContentList;
    }

    public void setPatrolCheckTableContentList(List<PatrolCheckTableContentListBean> patrolCheckTableContentList) {
        this.patrolCheckTableContentList = patrolCheckTableContentList;
    }

    /**
     * 检查类别
     */
    public static class PatrolCheckTableTypeBean implements Serializable {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 检查内容（一项）
     */
    public static class PatrolCheckTableContentListBean implements Serializable {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
