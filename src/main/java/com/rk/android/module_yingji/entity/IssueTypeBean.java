/*
 * Holds one issue-type record: an id, question text, a deleted marker, and creation and update
 * times. It is Serializable with a fixed version id. Every string getter and setter maps null to
 * "", so strings set through the setters are never null.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;

/**
**-----------------------------------------------------------------------------------
**功能描述：问题类型实体类
**-----------------------------------------------------------------------------------
*/
public class IssueTypeBean implements Serializable{

    /**
     * createTime : 1480377613000
     * deleted : 0
     * id : 73be6e9b9a6f48ba9c161be6ac8e7bef
     * question : 运动能量
     * updateTime : null
     */

    public static final long serialVersionUID = -5450205946045104857L;
    public String createTime;
    /**
     * A boxed Integer with no default. getDeleted may return null, and unboxing it to int without
     * a check throws NullPointerException.
     */
    public Integer deleted;
    public String id;
    public String question;
    public String updateTime;

    public String getCreateTime() {
        return createTime == null ? "":createTime;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public String getId() {
        return id == null ? "":id;
    }

    public String getQuestion() {
        return question == null ? "":question;
    }

    /**
     * Unlike the same field in HandleTypeBean, updateTime here also defaults to "".
     */
    public String getUpdateTime() {
        return updateTime == null ? "":updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "":createTime;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id == null ? "":id;
    }

    public void setQuestion(String question) {
        this.question = question == null ? "":question;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "":updateTime;
    }
}
