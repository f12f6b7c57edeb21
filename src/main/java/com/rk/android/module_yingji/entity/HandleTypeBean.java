/*
 * Holds one handling-type record: a name, an id, a remark, and creation and update times as text.
 * It is Serializable with a fixed version id. Every getter except getUpdateTime returns "" in
 * place of null, and the matching setters store "" for null.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;

/**
**-----------------------------------------------------------------------------------
**功能描述：办理类型实体类
**-----------------------------------------------------------------------------------
*/
public class HandleTypeBean implements Serializable{

    /**
     * changeName : 运动能量
     * createTime : 1480377613000
     * id : 73be6e9b9a6f48ba9c161be6ac8e7bef
     * remark : 无
     * updateTime : null
     */

    public static final long serialVersionUID = 3304263866968246089L;

    public String changeName;
    /**
     * The creation time is kept as a string; it is not parsed into a number or date.
     */
    public String createTime;
    public String id;
    public String remark;
    public String updateTime;

    public String getChangeName() {
        return changeName == null ? "":changeName;
    }

    public String getCreateTime() {
        return createTime == null ? "":createTime;
    }

    public String getId() {
        return id == null ? "":id;
    }

    public String getRemark() {
        return remark == null ? "":remark;
    }

    /**
     * Unlike its siblings, this returns the field as it is, so null comes back as null.
     * setUpdateTime likewise stores null unchanged.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setChangeName(String changeName) {
        this.changeName = changeName == null ? "":changeName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "":createTime;
    }

    public void setId(String id) {
        this.id = id == null ? "":id;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "":remark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
