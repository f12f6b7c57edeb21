package com.rk.android.library.entity;

import java.io.Serializable;

/**
 * 发现生活更新实体类
 *
 * @describe: 实体类
 **/
public class DiscoveryLife implements Serializable {
    /**
     * The explicit serialVersionUID keeps instances written before a field is added or removed
     * readable; change it only to make old serialized data incompatible on purpose.
     */
    public static final long serialVersionUID = -5785881876887157082L;

    /**
     * Accessor names differ from field names: getDescription reads remark, getLogoUrl reads
     * imageUrl, getTime reads longTime, getTypeId reads messageType and getTitle reads
     * contentTitle. Renaming a field means updating its differently named accessor pair.
     */
    public String id; // ID
    public String messageType; // 消息类型Id
    public String messageTypeName; // 消息类型名称
    /**
     * Plain int with no sentinel value; when never set it stays 0.
     */
    public int messageTypeColor; // 消息类型颜色
    public String contentTitle; // 消息标题
    public String remark; // 摘要
    public String imageUrl; // 图片
    public String content; // 内容
    public long longTime; // 发布时间
    public String flag; // 写死0：表示默认内容
    /**
     * Label codes are strings "0" to "3", but nothing here checks the range, so any string passes
     * through.
     */
    public String msgLabel; // 消息事件标签

    public DiscoveryLife() {
        super();
    }

    /**
     * 获取消息内容
     *
     * @return
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取摘要
     *
     * @return
     */
    public String getDescription() {
        return remark;
    }

    /**
     * 获取flag
     *
     * @return
     */
    public String getFlag() {
        return flag;
    }

    /**
     * 获取Id
     *
     * @return
     */
    public String getId() {
        return id;
    }

    /**
     * 获取图片url
     *
     * @return
     */
    public String getLogoUrl() {
        return imageUrl;
    }

    /**
     * 消息事件标签 0：通知类消息；1：异常类消息 ；2：预警类消息；3：告警类消息
     *
     * @return
     */
    public String getMsgLabel() {
        return msgLabel;
    }

    /**
     * 获取发布时间
     *
     * @return
     */
    public long getTime() {
        return longTime;
    }

    /**
     * 获取标题
     *
     * @return
     */
    public String getTitle() {
        return contentTitle;
    }

    /**
     * 获取消息类型颜色
     *
     * @return
     */
    public int getTypeColor() {
        return messageTypeColor;
    }

    /**
     * 获取消息类型Id
     *
     * @return
     */
    public String getTypeId() {
        return messageType;
    }

    /**
     * 获取消息类型名称
     *
     * @return
     */
    public String getTypeName() {
        return messageTypeName;
    }

    /**
     * 内容描述
     *
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 摘要
     *
     * @param remark
     */
    public void setDescription(String remark) {
        this.remark = remark;
    }

    /**
     * 设置flag
     *
     * @param flag
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Id
     *
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 图片url
     *
     * @param imageUrl
     */
    public void setLogoUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 消息事件标签 0：通知类消息；1：异常类消息 ；2：预警类消息；3：告警类消息
     */
    public void setMsgLabel(String msgLabel) {
        this.msgLabel = msgLabel;
    }

    /**
     * 设置时间
     *
     * @param longTime
     */
    public void setTime(long longTime) {
        this.longTime = longTime;
    }

    /**
     * 设置标题
     *
     * @param contentTitle
     */
    public void setTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    /**
     * 设置消息类型颜色
     *
     * @param messageTypeColor
     */
    public void setTypeColor(int messageTypeColor) {
        this.messageTypeColor = messageTypeColor;
    }

    /**
     * 设置消息类型Id
     *
     * @param messageType
     */
    public void setTypeId(String messageType) {
        this.messageType = messageType;
    }

    /**
     * 设置消息类型名称
     *
     * @param messageTypeName
     */
    public void setTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    /**
     * 获取最新图片
     *
     * @param flag
     * @param msgLabel
     */
    public DiscoveryLife(String flag, String msgLabel) {
        // Only flag and msgLabel are set; every other String stays null, and messageTypeColor and
        // longTime stay 0.
        super();
        this.flag = flag;
        this.msgLabel = msgLabel;
    }

    /**
     * 获取最新指定消息类型图片
     *
     * @param messageType
     * @param flag
     * @param msgLabel
     */
    public DiscoveryLife(String messageType, String flag, String msgLabel) {
        // Same as the two-argument form plus messageType; id, title, content and image url remain
        // null.
        super();
        this.messageType = messageType;
        this.flag = flag;
        this.msgLabel = msgLabel;
    }

    /**
     * 实体和实体类构造
     *
     * @param id
     * @param messageType
     * @param messageTypeName
     * @param messageTypeColor
     * @param contentTitle
     * @param remark
     * @param imageUrl
     * @param content
     * @param longTime
     * @param flag
     * @param msgLabel
     */
    public DiscoveryLife(String id, String messageType, String messageTypeName,
                         int messageTypeColor, String contentTitle, String remark,
                         String imageUrl, String content, long longTime, String flag,
                         String msgLabel) {
        // Argument order matters: remark comes before imageUrl and content, and longTime before
        // flag. Swapping two String arguments still compiles.
        super();
        this.id = id;
        this.messageType = messageType;
        this.messageTypeName = messageTypeName;
        this.messageTypeColor = messageTypeColor;
        this.contentTitle = contentTitle;
        this.remark = remark;
        this.imageUrl = imageUrl;
        this.content = content;
        this.longTime = longTime;
        this.flag = flag;
        this.msgLabel = msgLabel;
    }

}
