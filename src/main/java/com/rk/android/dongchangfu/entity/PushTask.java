/*
 * Wraps a single event id for a pushed task; getEventId returns "" when the id is null.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * @Description: 推送任务
 */

public class PushTask implements Serializable {
    public static final long serialVersionUID = 2559256282341929630L;

    public String eventId;

    public String getEventId() {
        return eventId == null ? "" : eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
