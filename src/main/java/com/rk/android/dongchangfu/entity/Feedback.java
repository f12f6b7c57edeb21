/*
 * Represents one consultation: the asker, title, content, submit time, attached images held as a
 * JSON string, the reply details and a numeric processing state. Getters for the displayed texts
 * replace null or empty values with an empty string or a default reply label, while the id getters
 * return raw values. getImgList parses the images text into PicEntity objects with Gson.
 * getStateStr and getStateColor map the same state codes to a label and a colour, so the two must
 * be changed together.
 */
package com.rk.android.dongchangfu.entity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 实体:咨询
 */
public class Feedback implements Serializable{
    public static final long serialVersionUID = -3378909244152129588L;

    public String oid;
    public String feedbackUser;//咨询用户
    public String feedbackUserId;//咨询用户id
    public String title;//标题
    public String content;//咨询内容
    public String time;//提交时间
    public String replyUser;//回复用户
    public String replyUserId;//回复用户id
    public String replyContent;//回复内容
    public String replyTime;//回复时间
    public String images;//附件图片
    public int state;//处理状态

    /**
     * Sets only the asker, title, content and images. oid, time and the reply fields stay null and
     * state stays 0, so getStateStr reports 未回复 and getReplyUser falls back to its default label.
     */
    public Feedback(String feedbackUser, String feedbackUserId, String title, String content, String images) {
        this.feedbackUser = feedbackUser;
        this.feedbackUserId = feedbackUserId;
        this.title = title;
        this.content = content;
        this.images = images;
    }

    /**
     * Fills every field in one call; the arguments are stored as given, with no null handling.
     */
    public Feedback(String oid, String feedbackUser, String feedbackUserId, String title, String content, String time, String replyUser, String replyUserId, String replyContent, String replyTime, String images, int state) {
        this.oid = oid;
        this.feedbackUser = feedbackUser;
        this.feedbackUserId = feedbackUserId;
        this.title = title;
        this.content = content;
        this.time = time;
        this.replyUser = replyUser;
        this.replyUserId = replyUserId;
        this.replyContent = replyContent;
        this.replyTime = replyTime;
        this.images = images;
        this.state = state;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public String getFeedbackUser() {
        return TextUtils.isEmpty(feedbackUser) ? "" : feedbackUser;
    }

    public String getFeedbackUserId() {
        return feedbackUserId;
    }

    public String getImages() {
        return images;
    }

    /**
     * Parses images as a JSON array of PicEntity and copies it into a new ArrayList, so the result
     * can be resized; a JSON array of two objects yields two entries. Any exception during parsing
     * or wrapping is printed, and an empty list is returned instead of the exception propagating.
     */
    public List<PicEntity> getImgList(){
        List<PicEntity> imgList;
        try {
            imgList = new ArrayList<>(Arrays.asList(new Gson().fromJson(images,PicEntity[].class)));
        }catch (Exception e){
            e.printStackTrace();
            imgList = new ArrayList<>();
        }
        return imgList;
    }

    public String getOid() {
        return oid;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return TextUtils.isEmpty(replyTime) ? "" : replyTime;
    }

    public String getReplyUser() {
        // A null or empty replyUser gives the fixed label 管理员的回复: (administrator's reply) instead
        // of an empty string.
        return TextUtils.isEmpty(replyUser) ? "管理员的回复:" : replyUser;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public int getState() {
        return state;
    }

    /**
     * Needs a non-null Context to read the colour resources. State 0 and any unknown value give
     * red, states 1 and 3 both give colorPrimary, and state 2 gives colorTextSecondary. The
     * initial 0 is always replaced by one of the branches.
     */
    public int getStateColor(Context context){
        int color = 0;
        switch (state){
            case 0:
                color = context.getResources().getColor(R.color.red);
                break;
            case 1:
                color = context.getResources().getColor(R.color.colorPrimary);
                break;
            case 2:
                color = context.getResources().getColor(R.color.colorTextSecondary);
                break;
            case 3:
                color = context.getResources().getColor(R.color.colorPrimary);
                break;
            default:
                color = context.getResources().getColor(R.color.red);
                break;
        }
        return color;
    }

    /**
     * Uses the same codes as getStateColor: 0 not replied, 1 in progress, 2 overdue and unhandled,
     * 3 completed. Any other value also reads as not replied, so state 7 gives 未回复.
     */
    public String getStateStr(){
        String stateText = "";
        switch (state){
            case 0:
                stateText = "未回复";
                break;
            case 1:
                stateText = "正在处理中";
                break;
            case 2:
                stateText = "超时未处理";
                break;
            case 3:
                stateText = "已完成";
                break;
            default:
                stateText = "未回复";
                break;
        }
        return stateText;
    }

    public String getTime() {
        return TextUtils.isEmpty(time) ? "" : time;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedbackUser(String feedbackUser) {
        this.feedbackUser = feedbackUser;
    }

    public void setFeedbackUserId(String feedbackUserId) {
        this.feedbackUserId = feedbackUserId;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
