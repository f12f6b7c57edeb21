/*
 * Holds one knowledge entry whose fields mirror the child elements listed in the class comment:
 * identity, parent link, who added it and when, and the attachment's type, extension, id and URL.
 * Every field is a String, every getter turns null into "", and the setters store values
 * unchanged.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 实体类      <mobi:knowledge>
 * <id>knowlegdeID</id>
 * <name>name</name>
 * <parentId>parentId</parentId>
 * <addUserId>addUserId</addUserId>
 * <addTime>addTime</addTime>
 * <type>attachmentType</type>
 * <extName>attachmentExtName</extName>
 * <attachment>attachmentID</attachment>
 * <url>attachmentURL</url></mobi:knowledge>
 */

public class Knowledge implements Serializable {
    /**
     * Fixed serialization id; changing it stops older serialized entries from loading.
     */
    public static final long serialVersionUID = 8768438766972327514L;

    public String id;

    public String name;

    /**
     * Links to another entry by its id string; an unset parentId reads as "" here.
     */
    public String parentId;

    public String addUserId;

    public String addTime;

    public String type;

    /**
     * Extension and type are separate fields and are not derived from url; if they disagree, this
     * class keeps both as given.
     */
    public String extName;

    public String attachment;

    public String url;

    public String getAddTime() {
        return addTime == null ? "" : addTime;
    }

    public String getAddUserId() {
        return addUserId == null ? "" : addUserId;
    }

    public String getAttachment() {
        return attachment == null ? "" : attachment;
    }

    public String getExtName() {
        return extName == null ? "" : extName;
    }

    /**
     * Because null becomes "", keying a map on getId() makes all entries that lack an id collide
     * on the same key.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAddUserId(String addUserId) {
        this.addUserId = addUserId;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
