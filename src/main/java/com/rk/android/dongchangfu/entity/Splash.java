package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * A start-page / banner picture of the service tab: the url of its picture.
 */
public class Splash implements Serializable {

    public static final long serialVersionUID = 1L;

    public String attachment;

    public String getAttachment() {
        return attachment;
    }
}
