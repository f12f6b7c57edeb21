/*
 * Carries one article record as text: titles, body, summary, column and site, authoring and
 * publishing units, template and file settings, status flags and entry time. Every getter maps a
 * null field to an empty string, and every setter stores an empty string for null, so view code
 * can bind any field without a null check. The fields are public, so deserialization or direct
 * assignment can still leave nulls, and the getters absorb them. Nothing is parsed or validated
 * here; indexes, flags and times stay strings for callers to interpret.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class News implements Serializable
{
    /**
     * Long serialVersionUID
     */
    public static final long serialVersionUID = -6538053486929594618L;

    /**
     * 发表状态
     */
    public String approvalStatus;

    /**
     * 所属栏目id
     */
    public String columnOid;

    /**
     * 所属栏目名称
     */
    public String column_name;

    /**
     * 自定义内容展示方式
     */
    public String displayMode;

    /**
     * 文章正文
     */
    public String docContent;

    /**
     * 副标题
     */
    public String docDeputyTitle;

    /**
     * 文章种类
     */
    public String docProperty;

    /**
     * 简短标题
     */
    public String docShortTitle;

    /**
     * 文档标题
     */
    public String docTitle;

    /**
     * 备案号
     */
    public String icp;

    /**
     * 索引排序
     */
    public String indexNum;

    /**
     * 录入单位名称
     */
    public String inputdepartment;

    /**
     * 录入单位id
     */
    public String inputdepartmentId;

    /**
     * 录入人
     */
    public String inputperson;

    /**
     * 录入人id
     */
    public String inputpersonId;

    /**
     * 是否独立模版
     */
    public String isAloneTemplet;

    /**
     * 是否发布
     */
    public String isPublish;

    /**
     * 是不是重点文章
     */
    public String isStick;

    /**
     * 关键字
     */
    public String keyword;

    /**
     * 录入备注
     */
    public String note;

    /**
     * 标识
     */
    public String oid;

    /**
     * 单页模版id
     */
    public String onepageTemplateId;

    /**
     * 文章主稿id
     */
    public String parentDocId;

    /**
     * 图片地址
     */
    public String photoPath;

    /**
     * 发布单位
     */
    public String publishDepartment;

    /**
     * 发布单位id
     */
    public String publishDepartmentId;

    /**
     * 发布文章存放路径
     */
    public String publishfilePath;

    /**
     * 所属站点id
     */
    public String siteOid;

    /**
     * 所属站点名称
     */
    public String site_name;

    /**
     * 信息来源
     */
    public String source;

    /** 状态 */
    public String status;

    /**
     * 文章标题
     */
    public String subject;

    /**
     * 摘要
     */
    public String summary;

    /**
     * 作者
     */
    public String writer;

    /**
     * 录入时间
     */
    public String addTime;

    /**
     * Leaves every field null, and the getters still return "" until values are set.
     */
    public News()
    {
        super();
    }

    /**
     * @return 录入时间
     */
    public String getAddTime()
    {
        // Entry time is kept as the raw string received, with no parsing or format check. Null
        // reads as "".
        if (addTime == null)
        {
            return "";
        }
        return addTime;
    }

    /**
     * Approval status is plain text. The getter gives "" both when the field is unset and when it
     * is set to "", so the two cases cannot be told apart through it.
     */
    public String getApprovalStatus()
    {
        if (approvalStatus == null)
        {
            return "";
        }
        return approvalStatus;
    }

    public String getColumnOid()
    {
        if (columnOid == null)
        {
            return "";
        }
        return columnOid;
    }

    public String getColumn_name()
    {
        if (column_name == null)
        {
            return "";
        }
        return column_name;
    }

    public String getDisplayMode()
    {
        if (displayMode == null)
        {
            return "";
        }
        return displayMode;
    }

    /**
     * Returns the body exactly as stored, with no trimming or markup handling. An unset body reads
     * as "".
     */
    public String getDocContent()
    {
        if (docContent == null)
        {
            return "";
        }
        return docContent;
    }

    public String getDocDeputyTitle()
    {
        if (docDeputyTitle == null)
        {
            return "";
        }
        return docDeputyTitle;
    }

    public String getDocProperty()
    {
        if (docProperty == null)
        {
            return "";
        }
        return docProperty;
    }

    public String getDocShortTitle()
    {
        if (docShortTitle == null)
        {
            return "";
        }
        return docShortTitle;
    }

    public String getDocTitle()
    {
        if (docTitle == null)
        {
            return "";
        }
        return docTitle;
    }

    public String getIcp()
    {
        if (icp == null)
        {
            return "";
        }
        return icp;
    }

    /**
     * The index is a string, so ordering by this getter compares text, not numbers: "10" sorts
     * before "9".
     */
    public String getIndexNum()
    {
        if (indexNum == null)
        {
            return "";
        }
        return indexNum;
    }

    public String getInputdepartment()
    {
        if (inputdepartment == null)
        {
            return "";
        }
        return inputdepartment;
    }

    public String getInputdepartmentId()
    {
        if (inputdepartmentId == null)
        {
            return "";
        }
        return inputdepartmentId;
    }

    public String getInputperson()
    {
        if (inputperson == null)
        {
            return "";
        }
        return inputperson;
    }

    public String getInputpersonId()
    {
        if (inputpersonId == null)
        {
            return "";
        }
        return inputpersonId;
    }

    /**
     * This getter and the other is-prefixed getters return text, not booleans. A caller testing a
     * flag must compare strings, and an unset flag reads as "".
     */
    public String getIsAloneTemplet()
    {
        if (isAloneTemplet == null)
        {
            return "";
        }
        return isAloneTemplet;
    }

    public String getIsPublish()
    {
        if (isPublish == null)
        {
            return "";
        }
        return isPublish;
    }

    public String getIsStick()
    {
        if (isStick == null)
        {
            return "";
        }
        return isStick;
    }

    public String getKeyword()
    {
        if (keyword == null)
        {
            return "";
        }
        return keyword;
    }

    public String getNote()
    {
        if (note == null)
        {
            return "";
        }
        return note;
    }

    /**
     * An unset identifier reads as "", so a caller checking for a missing id should test for
     * emptiness rather than null.
     */
    public String getOid()
    {
        if (oid == null)
        {
            return "";
        }
        return oid;
    }

    public String getOnepageTemplateId()
    {
        if (onepageTemplateId == null)
        {
            return "";
        }
        return onepageTemplateId;
    }

    /**
     * Returns the parent article id as text, with "" when none was given.
     */
    public String getParentDocId()
    {
        if (parentDocId == null)
        {
            return "";
        }
        return parentDocId;
    }

    /**
     * Returns the path as stored, with no URL or file check.
     */
    public String getPhotoPath()
    {
        if (photoPath == null)
        {
            return "";
        }
        return photoPath;
    }

    public String getPublishDepartment()
    {
        if (publishDepartment == null)
        {
            return "";
        }
        return publishDepartment;
    }

    public String getPublishDepartmentId()
    {
        if (publishDepartmentId == null)
        {
            return "";
        }
        return publishDepartmentId;
    }

    public String getPublishfilePath()
    {
        if (publishfilePath == null)
        {
            return "";
        }
        return publishfilePath;
    }

    public String getSiteOid()
    {
        if (siteOid == null)
        {
            return "";
        }
        return siteOid;
    }

    public String getSite_name()
    {
        if (site_name == null)
        {
            return "";
        }
        return site_name;
    }

    public String getSource()
    {
        if (source == null)
        {
            return "";
        }
        return source;
    }

    public String getStatus()
    {
        if (status == null)
        {
            return "";
        }
        return status;
    }

    public String getSubject()
    {
        if (subject == null)
        {
            return "";
        }
        return subject;
    }

    public String getSummary()
    {
        if (summary == null)
        {
            return "";
        }
        return summary;
    }

    public String getWriter()
    {
        if (writer == null)
        {
            return "";
        }
        return writer;
    }

    /**
     * @param addTime
     *            录入时间
     */
    public void setAddTime(String addTime)
    {
        // Null is stored as "", so once this setter has run the field is no longer null.
        if (addTime == null)
        {
            this.addTime = "";
            return;
        }
        this.addTime = addTime;
    }

    /**
     * Each setter below follows the same rule as setAddTime: null becomes "", and any other value,
     * even a blank one, is stored unchanged.
     */
    public void setApprovalStatus(String approvalStatus)
    {
        if (approvalStatus == null)
        {
            this.approvalStatus = "";
            return;
        }
        this.approvalStatus = approvalStatus;
    }

    public void setColumnOid(String columnOid)
    {
        if (columnOid == null)
        {
            this.columnOid = "";
            return;
        }
        this.columnOid = columnOid;
    }

    public void setColumn_name(String column_name)
    {
        if (column_name == null)
        {
            this.column_name = "";
            return;
        }
        this.column_name = column_name;
    }

    public void setDisplayMode(String displayMode)
    {
        if (displayMode == null)
        {
            this.displayMode = "";
            return;
        }
        this.displayMode = displayMode;
    }

    public void setDocContent(String docContent)
    {
        if (docContent == null)
        {
            this.docContent = "";
            return;
        }
        this.docContent = docContent;
    }

    public void setDocDeputyTitle(String docDeputyTitle)
    {
        if (docDeputyTitle == null)
        {
            this.docDeputyTitle = "";
            return;
        }
        this.docDeputyTitle = docDeputyTitle;
    }

    public void setDocProperty(String docProperty)
    {
        if (docProperty == null)
        {
            this.docProperty = "";
            return;
        }
        this.docProperty = docProperty;
    }

    public void setDocShortTitle(String docShortTitle)
    {
        if (docShortTitle == null)
        {
            this.docShortTitle = "";
            return;
        }
        this.docShortTitle = docShortTitle;
    }

    public void setDocTitle(String docTitle)
    {
        if (docTitle == null)
        {
            this.docTitle = "";
            return;
        }
        this.docTitle = docTitle;
    }

    public void setIcp(String icp)
    {
        if (icp == null)
        {
            this.icp = "";
            return;
        }
        this.icp = icp;
    }

    /**
     * No numeric check is made, so any text is accepted as the index.
     */
    public void setIndexNum(String indexNum)
    {
        if (indexNum == null)
        {
            this.indexNum = "";
            return;
        }
        this.indexNum = indexNum;
    }

    public void setInputdepartment(String inputdepartment)
    {
        if (inputdepartment == null)
        {
            this.inputdepartment = "";
            return;
        }
        this.inputdepartment = inputdepartment;
    }

    public void setInputdepartmentId(String inputdepartmentId)
    {
        if (inputdepartmentId == null)
        {
            this.inputdepartmentId = "";
            return;
        }
        this.inputdepartmentId = inputdepartmentId;
    }

    public void setInputperson(String inputperson)
    {
        if (inputperson == null)
        {
            this.inputperson = "";
            return;
        }
        this.inputperson = inputperson;
    }

    public void setInputpersonId(String inputpersonId)
    {
        if (inputpersonId == null)
        {
            this.inputpersonId = "";
            return;
        }
        this.inputpersonId = inputpersonId;
    }

    public void setIsAloneTemplet(String isAloneTemplet)
    {
        if (isAloneTemplet == null)
        {
            this.isAloneTemplet = "";
            return;
        }
        this.isAloneTemplet = isAloneTemplet;
    }

    public void setIsPublish(String isPublish)
    {
        if (isPublish == null)
        {
            this.isPublish = "";
            return;
        }
        this.isPublish = isPublish;
    }

    public void setIsStick(String isStick)
    {
        if (isStick == null)
        {
            this.isStick = "";
            return;
        }
        this.isStick = isStick;
    }

    public void setKeyword(String keyword)
    {
        if (keyword == null)
        {
            this.keyword = "";
            return;
        }
        this.keyword = keyword;
    }

    public void setNote(String note)
    {
        if (note == null)
        {
            this.note = "";
            return;
        }
        this.note = note;
    }

    /**
     * Setting null clears the id to "" rather than leaving it null.
     */
    public void setOid(String oid)
    {
        if (oid == null)
        {
            this.oid = "";
            return;
        }
        this.oid = oid;
    }

    public void setOnepageTemplateId(String onepageTemplateId)
    {
        if (onepageTemplateId == null)
        {
            this.onepageTemplateId = "";
            return;
        }
        this.onepageTemplateId = onepageTemplateId;
    }

    public void setParentDocId(String parentDocId)
    {
        if (parentDocId == null)
        {
            this.parentDocId = "";
            return;
        }
        this.parentDocId = parentDocId;
    }

    public void setPhotoPath(String photoPath)
    {
        if (photoPath == null)
        {
            this.photoPath = "";
            return;
        }
        this.photoPath = photoPath;
    }

    public void setPublishDepartment(String publishDepartment)
    {
        if (publishDepartment == null)
        {
            this.publishDepartment = "";
            return;
        }
        this.publishDepartment = publishDepartment;
    }

    public void setPublishDepartmentId(String publishDepartmentId)
    {
        if (publishDepartmentId == null)
        {
            this.publishDepartmentId = "";
            return;
        }
        this.publishDepartmentId = publishDepartmentId;
    }

    public void setPublishfilePath(String publishfilePath)
    {
        if (publishfilePath == null)
        {
            this.publishfilePath = "";
            return;
        }
        this.publishfilePath = publishfilePath;
    }

    public void setSiteOid(String siteOid)
    {
        if (siteOid == null)
        {
            this.siteOid = "";
            return;
        }
        this.siteOid = siteOid;
    }

    public void setSite_name(String site_name)
    {
        if (site_name == null)
        {
            this.site_name = "";
            return;
        }
        this.site_name = site_name;
    }

    public void setSource(String source)
    {
        if (source == null)
        {
            this.source = "";
            return;
        }
        this.source = source;
    }

    public void setStatus(String status)
    {
        if (status == null)
        {
            this.status = "";
            return;
        }
        this.status = status;
    }

    public void setSubject(String subject)
    {
        if (subject == null)
        {
            this.subject = "";
            return;
        }
        this.subject = subject;
    }

    public void setSummary(String summary)
    {
        if (summary == null)
        {
            this.summary = "";
            return;
        }
        this.summary = summary;
    }

    public void setWriter(String writer)
    {
        if (writer == null)
        {
            this.writer = "";
            return;
        }
        this.writer = writer;
    }
}
