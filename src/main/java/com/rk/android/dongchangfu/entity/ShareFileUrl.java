/*
 * Models the reply to a file-download query: a result flag, an error code and message, a call id,
 * and a nested DataBean with the file description and download address. Every getter returns its
 * field as stored, so data stays null unless set, and any of the strings may be null.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * @Description: 共享文件下载地址
 */

public class ShareFileUrl implements Serializable {
    public static final long serialVersionUID = 2551477915867464631L;

    /**
     * data : 文件描述及下载地址
     * errorCode : 返回码，成功的时候为空。失败时有具体的错误码
     * id : 接口名_调用的时间（yyyyMMddHHmmss）
     * msg : 查询成功或失败原因。查询失败时有具体的错误信息
     * result : true
     */

    public DataBean data;
    public String errorCode;
    public String id;
    public String msg;
    /**
     * Kept as a String, so a success check compares text such as "true" rather than testing a
     * boolean.
     */
    public String result;

    public DataBean getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Static and Serializable, so it can be created without a ShareFileUrl instance and is
     * serialized together with its owner.
     */
    public static class DataBean implements Serializable {
        /**
         * desc : 文件描述
         * downloadURL : 文件下载地址
         */

        public String desc;
        public String downloadURL;

        public String getDesc() {
            return desc;
        }

        public String getDownloadURL() {
            return downloadURL;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }
    }
}
