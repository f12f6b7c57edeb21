/*
 * Holds a video's id, image and name as strings; each getter returns "" for a null field and each
 * setter stores "" for a null argument, so reads through the accessors never see null.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;

/**
 * 视频(并不是项目附件中的视频)
 */
public class ProjectVideoBean implements Serializable {

    /**
     * Fixed so serialized instances remain readable across changes to the class; altering it
     * breaks reading previously stored ones.
     */
    public static final long serialVersionUID = -6633386439394463215L;

    public String videoId;

    public String videoImg;

    public String videoName;

    public String getVideoId() {
        if (videoId == null) {
            return "";
        }
        return videoId;
    }

    public void setVideoId(String videoId) {
        if (videoId == null) {
            this.videoId = "";
        } else {
            this.videoId = videoId;
        }
    }

    public String getVideoImg() {
        if (videoImg == null) {
            return "";
        }
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        if (videoImg == null) {
            this.videoImg = "";
        } else {
            this.videoImg = videoImg;
        }
    }

    public String getVideoName() {
        if (videoName == null) {
            return "";
        }
        return videoName;
    }

    public void setVideoName(String videoName) {
        if (videoName == null) {
            this.videoName = "";
        } else {
            this.videoName = videoName;
        }
    }
}
