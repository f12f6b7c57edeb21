/*
 * Holds one progress report for a project: the attachment, description, monthly and total
 * investment figures, creation details and review state, all as strings. Each field has a getter
 * that returns "" for null and a setter that stores "" for a null argument, so values read through
 * the accessors are never null. Because the fields are public, direct assignment or reflective
 * filling can still leave nulls, which the getters hide on read. The investment amounts and share
 * are kept as text and never parsed here, and the class pins serialVersionUID for its serialized
 * form.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;

/**
 * 项目进度表
 */
public class ProjectProgressBean implements Serializable {

    /**
     * Set explicitly so the serialized form stays readable when the class changes; a different
     * value makes previously serialized reports fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = 1835061091727245114L;
    /**
     * 附件
     */
    public String attachment;
    /**
     * 主表id
     */
    public String basicInfoId;
    /**
     * 主表名称
     */
    public String basicInfoName;
    /**
     * 描述
     */
    public String content;
    /**
     * 创建部门id
     */
    public String createDepartmentId;
    /**
     * 创建部门名称
     */
    public String createDepartmentName;
    /**
     * 创建时间的月份
     */
    public String createMonth;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 创建人id
     */
    public String createUserId;
    /**
     * 创建人姓名
     */
    public String createUserName;
    /**
     * 创建时间的年份
     */
    public String createYear;
    /**
     * id
     */
    public String id;
    /**
     * 是否删除
     */
    public String isDelete;
    /**
     * 本月投资
     */
    public String monthInvestmentAmount;
    /**
     * 本月投资占比
     */
    public String monthInvestmentPersent;
    /**
     * 总投资
     */
    public String sumInvestmentAmount;
    /**
     * 审核理由
     */
    public String verifyMsg;
    /**
     * 审核状态
     */
    public String verifyStatus;
    /**
     * 审核时间
     */
    public String verifyTime;
    /**
     * 审核人
     */
    public String verifyUserId;


    /**
     * Each getter in this class returns "" when its field is null and the stored value otherwise;
     * for example a report with no attachment yields "" here, so callers can test isEmpty()
     * without a null check.
     */
    public String getAttachment() {
        if (attachment == null) {
            return "";
        }
        return attachment;
    }

    /**
     * Each setter stores "" in place of null, so setAttachment(null) followed by a direct read of
     * the attachment field gives "" instead of null.
     */
    public void setAttachment(String attachment) {
        if (attachment == null) {
            this.attachment = "";
        } else {
            this.attachment = attachment;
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

    public String getContent() {
        if (content == null) {
            return "";
        }
        return content;
    }

    public void setContent(String content) {
        if (content == null) {
            this.content = "";
        } else {
            this.content = content;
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

    /**
     * createMonth and createYear are stored apart from createTime; no code here keeps them in
     * step, so setting createTime does not update them and the three can disagree if set
     * independently.
     */
    public String getCreateMonth() {
        if (createMonth == null) {
            return "";
        }
        return createMonth;
    }

    public void setCreateMonth(String createMonth) {
        if (createMonth == null) {
            this.createMonth = "";
        } else {
            this.createMonth = createMonth;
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

    public String getCreateYear() {
        if (createYear == null) {
            return "";
        }
        return createYear;
    }

    public void setCreateYear(String createYear) {
        if (createYear == null) {
            this.createYear = "";
        } else {
            this.createYear = createYear;
        }
    }

    /**
     * id follows the same null-to-empty rule, so a report whose id was never set reads back with
     * id "".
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

    /**
     * isDelete is a string flag rather than a boolean; any text is accepted and stored, and no
     * value is checked against a set of allowed ones.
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

    /**
     * The amount comes back as a string, not a number; callers that do arithmetic have to parse
     * it, and an unset amount arrives as "", which Double.parseDouble rejects with
     * NumberFormatException.
     */
    public String getMonthInvestmentAmount() {
        if (monthInvestmentAmount == null) {
            return "";
        }
        return monthInvestmentAmount;
    }

    public void setMonthInvestmentAmount(String monthInvestmentAmount) {
        if (monthInvestmentAmount == null) {
            this.monthInvestmentAmount = "";
        } else {
            this.monthInvestmentAmount = monthInvestmentAmount;
        }
    }

    /**
     * The monthly share is also plain text; no code here computes it from monthInvestmentAmount
     * and sumInvestmentAmount, so it holds only what was set.
     */
    public String getMonthInvestmentPersent() {
        if (monthInvestmentPersent == null) {
            return "";
        }
        return monthInvestmentPersent;
    }

    public void setMonthInvestmentPersent(String monthInvestmentPersent) {
        if (monthInvestmentPersent == null) {
            this.monthInvestmentPersent = "";
        } else {
            this.monthInvestmentPersent = monthInvestmentPersent;
        }
    }

    /**
     * Same rule as the monthly amount: a string that reads as "" when never set, so parsing it
     * needs a guard for the empty case.
     */
    public String getSumInvestmentAmount() {
        if (sumInvestmentAmount == null) {
            return "";
        }
        return sumInvestmentAmount;
    }

    public void setSumInvestmentAmount(String sumInvestmentAmount) {
        if (sumInvestmentAmount == null) {
            this.sumInvestmentAmount = "";
        } else {
            this.sumInvestmentAmount = sumInvestmentAmount;
        }
    }

    /**
     * verifyMsg, verifyStatus, verifyTime and verifyUserId describe the review of this report;
     * they are independent strings, and nothing here ties setting one to setting the others.
     */
    public String getVerifyMsg() {
        if (verifyMsg == null) {
            return "";
        }
        return verifyMsg;
    }

    public void setVerifyMsg(String verifyMsg) {
        if (verifyMsg == null) {
            this.verifyMsg = "";
        } else {
            this.verifyMsg = verifyMsg;
        }
    }

    /**
     * verifyStatus is text, and since null reads as "", an unset status and an explicitly empty
     * one cannot be told apart through this getter.
     */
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

    public String getVerifyTime() {
        if (verifyTime == null) {
            return "";
        }
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        if (verifyTime == null) {
            this.verifyTime = "";
        } else {
            this.verifyTime = verifyTime;
        }
    }

    public String getVerifyUserId() {
        if (verifyUserId == null) {
            return "";
        }
        return verifyUserId;
    }

    public void setVerifyUserId(String verifyUserId) {
        if (verifyUserId == null) {
            this.verifyUserId = "";
        } else {
            this.verifyUserId = verifyUserId;
        }
    }

}
