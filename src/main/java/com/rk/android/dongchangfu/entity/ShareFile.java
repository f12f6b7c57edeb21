/*
 * Holds one shared file's metadata: its id, name, size text and upload time, plus the names and id
 * it is grouped under. Getters return raw values, so an unset string reads as null. filesize is
 * text rather than a number, and createtime is a long that stays 0 when never set.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * @Description: 共享文件信息
 */

public class ShareFile implements Serializable {
    public static final long serialVersionUID = 7914598798189989110L;
    public String id;//文件ID
    public String filename;//文件名称
    public String filesize;//文件大小
    public String dimensionname;//图谱名称
    /**
     * A primitive long, so a missing time reads as 0, not null.
     */
    public long createtime;//文档上传时间
    public String cardname;//图谱名称
    public String cardid;//业务ID

    public String getCardid() {
        return cardid;
    }

    public String getCardname() {
        return cardname;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getDimensionname() {
        return dimensionname;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getId() {
        return id;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDimensionname(String dimensionname) {
        this.dimensionname = dimensionname;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setId(String id) {
        this.id = id;
    }
}
