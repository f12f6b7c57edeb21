/*
 * Holds one filed procedure record for a project as public string fields. Its getters turn null
 * into an empty string, so callers can show values without null checks. getType is the exception:
 * it turns the stored code into a readable label, while the raw code stays in the public type
 * field and setType writes raw codes. Passing the result of getType back into setType therefore
 * stores the label, not the code.
 */
package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @Description: 项目信息
 */

public class Procedure implements Serializable {
    /**
     * Fixed serialization version; keep it unchanged so objects serialized with it still
     * deserialize after compatible field changes.
     */
    public static final long serialVersionUID = 7910875929661890431L;

    public String id; //流程申报ID
    public String code; //流程申报编号
    public String type; //1:备案或核准手续、2:环评手续、3:土地手续、4:规划手续、5:建设手续
    public String approveDate; //批准日期
    public String basicInfoId; //项目编号
    public String basicInfoName; //项目名称
    public String createDepartmentId; //所属部门ID
    public String createDepartmentName; //所属部门
    public String createTime; //申报时间
    public String createUserId; //申报人ID
    public String createUserName; //申报人
    public String img;

    /**
     * This and the other plain getters return "" only in place of null; an empty or blank stored
     * string comes back unchanged.
     */
    public String getApproveDate() {
        return approveDate == null ? "" : approveDate;
    }

    public String getBasicInfoId() {
        return basicInfoId == null ? "" : basicInfoId;
    }

    public String getBasicInfoName() {
        return basicInfoName == null ? "" : basicInfoName;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getCreateDepartmentId() {
        return createDepartmentId == null ? "" : createDepartmentId;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName == null ? "" : createDepartmentName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCreateUserId() {
        return createUserId == null ? "" : createUserId;
    }

    public String getCreateUserName() {
        return createUserName == null ? "" : createUserName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    /**
     * Codes "1" to "5" become their fixed labels, so "3" gives 土地手续. A null or empty value gives
     * "", and any other value, such as "9", comes back unchanged.
     */
    public String getType() {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        if (type.equals("1")) {
            return "备案或核准手续";
        } else if (type.equals("2")) {
            return "环评手续";
        } else if (type.equals("3")) {
            return "土地手续";
        } else if (type.equals("4")) {
            return "规划手续";
        } else if (type.equals("5")) {
            return "建设手续";
        } else {
            return type;
        }
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public void setBasicInfoId(String basicInfoId) {
        this.basicInfoId = basicInfoId;
    }

    public void setBasicInfoName(String basicInfoName) {
        this.basicInfoName = basicInfoName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDepartmentId(String createDepartmentId) {
        this.createDepartmentId = createDepartmentId;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Stores the raw code as given; only getType turns it into a label.
     */
    public void setType(String type) {
        this.type = type;
    }
}
