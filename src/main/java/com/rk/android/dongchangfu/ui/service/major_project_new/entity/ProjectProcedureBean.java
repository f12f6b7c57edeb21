/*
 * Holds one procedure record of a project as plain string fields, each with a getter and setter
 * pair that turns null into an empty string. Every getter returns "" when its field is null, and
 * every setter stores "" instead of a null argument, so code reading through the accessors never
 * receives null. The fields are public, though, so anything that assigns them directly, or fills
 * them without the setters, can still leave a null in place; the getters cover that case on read.
 * Instances are Serializable and the class pins serialVersionUID.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;

/**
 * 项目手续表
 */
public class ProjectProcedureBean implements Serializable {

    /**
     * Fixed explicitly so that serialized instances keep reading back after fields are added or
     * removed; changing this value makes older serialized data fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -1132838548915467475L;
    /**
     * 主表id
     */
    public String basicInfoId;

    /**
     * Has no doc comment of its own; like the other fields it stays null until set, and
     * getBasicInfoName() reports that as "".
     */
    public String basicInfoName;
    /**
     * 审批日期
     */
    public String approveDate;

    /**
     * 编码
     */
    public String code;
    /**
     * 部门id
     */
    public String createDepartmentId;
    /**
     * 创建部门名称
     */
    public String createDepartmentName;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 创建人
     */
    public String createUserId;
    /**
     * 创建人姓名
     */
    public String createUserName;
    /**
     * id
     */
    public String id;
    /**
     * 图片
     */
    public String img;
    /**
     * 是否删除
     */
    public String isDelete;
    /**
     * 名称
     */
    public String type;

    /**
     * 是否已办的标记
     */
    public String verifyStatus;

    /**
     * Every getter in this class has this shape: a null field reads as "", otherwise the stored
     * value comes back unchanged, so an unset approveDate and one set to "" look the same to
     * callers.
     */
    public String getApproveDate() {
        if (approveDate == null) {
            return "";
        }
        return approveDate;
    }

    /**
     * Every setter mirrors the getter rule by storing "" for a null argument; for example
     * setApproveDate(null) leaves the field as "" rather than null, so a later direct field read
     * also sees "".
     */
    public void setApproveDate(String approveDate) {
        if (approveDate == null) {
            this.approveDate = "";
        } else {
            this.approveDate = approveDate;
        }
    }

    public String getBasicInfoId() {
        if (basicInfoId == null) {
            return "";
        }
        return basicInfoId;
    }

    public void setBasicInfoId(String basicInfoId) {
        if (basicInfoId == null) {
            this.basicInfoId = "";
        } else {
            this.basicInfoId = basicInfoId;
        }
    }

    public String getBasicInfoName() {
        if (basicInfoName == null) {
            return "";
        }
        return basicInfoName;
    }

    public void setBasicInfoName(String basicInfoName) {
        if (basicInfoName == null) {
            this.basicInfoName = "";
        } else {
            this.basicInfoName = basicInfoName;
        }
    }

    public String getCode() {
        if (code == null) {
            return "";
        }
        return code;
    }

    public void setCode(String code) {
        if (code == null) {
            this.code = "";
        } else {
            this.code = code;
        }
    }

    public String getCreateDepartmentId() {
        if (createDepartmentId == null) {
            return "";
        }
        return createDepartmentId;
    }

    public void setCreateDepartmentId(String createDepartmentId) {
        if (createDepartmentId == null) {
            this.createDepartmentId = "";
        } else {
            this.createDepartmentId = createDepartmentId;
        }
    }

    public String getCreateDepartmentName() {
        if (createDepartmentName == null) {
            return "";
        }
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        if (createDepartmentName == null) {
            this.createDepartmentName = "";
        } else {
            this.createDepartmentName = createDepartmentName;
        }
    }

    public String getCreateTime() {
        if (createTime == null) {
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        if (createTime == null) {
            this.createTime = "";
        } else {
            this.createTime = createTime;
        }
    }

    public String getCreateUserId() {
        if (createUserId == null) {
            return "";
        }
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        if (createUserId == null) {
            this.createUserId = "";
        } else {
            this.createUserId = createUserId;
        }
    }

    public String getCreateUserName() {
        if (createUserName == null) {
            return "";
        }
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        if (createUserName == null) {
            this.createUserName = "";
        } else {
            this.createUserName = createUserName;
        }
    }

    /**
     * id is a string like the rest, so callers comparing or parsing it have to handle "" for a
     * record whose id was never set.
     */
    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    public void setId(String id) {
        if (id == null) {
            this.id = "";
        } else {
            this.id = id;
        }
    }

    public String getImg() {
        if (img == null) {
            return "";
        }
        return img;
    }

    public void setImg(String img) {
        if (img == null) {
            this.img = "";
        } else {
            this.img = img;
        }
    }

    /**
     * isDelete and verifyStatus are kept as strings, not booleans; no value is parsed or checked
     * here, so any text passed to the setter is stored as given.
     */
    public String getIsDelete() {
        if (isDelete == null) {
            return "";
        }
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        if (isDelete == null) {
            this.isDelete = "";
        } else {
            this.isDelete = isDelete;
        }
    }

    public String getType() {
        if (type == null) {
            return "";
        }
        return type;
    }

    public void setType(String type) {
        if (type == null) {
            this.type = "";
        } else {
            this.type = type;
        }
    }

    public String getVerifyStatus() {
        if (verifyStatus == null) {
            return "";
        }
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        if (verifyStatus == null) {
            this.verifyStatus = "";
        } else {
            this.verifyStatus = verifyStatus;
        }
    }

}
