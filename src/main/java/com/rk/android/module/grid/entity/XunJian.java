package com.rk.android.module.grid.entity;

import java.util.List;
import java.io.Serializable;

/**
 * 巡查统计：事件总数、已结案数、结案率，以及按状态和按来源的数量
 */
public class XunJian implements Serializable {

    public int totalEvent;
    public int hasBeenClosed;
    public double complateRate;
    public List<EventStateCount> eventStatusSta;
    public List<EventStateCount> eventSourceSta;
    /**
     * 事件分布图上的事件（位置与状态）
     */
    public List<EventNew> events;

    public int getTotalEvent() {
        return totalEvent;
    }

    public void setTotalEvent(int totalEvent) {
        this.totalEvent = totalEvent;
    }

    public int getHasBeenClosed() {
        return hasBeenClosed;
    }

    public void setHasBeenClosed(int hasBeenClosed) {
        this.hasBeenClosed = hasBeenClosed;
    }

    public double getComplateRate() {
        return complateRate;
    }

    public void setComplateRate(double complateRate) {
        this.complateRate = complateRate;
    }

    public List<EventStateCount> getEventStatusSta() {
        return eventStatusSta;
    }

    public void setEventStatusSta(List<EventStateCount> eventStatusSta) {
        this.eventStatusSta = eventStatusSta;
    }

    public List<EventStateCount> getEventSourceSta() {
        return eventSourceSta;
    }

    public void setEventSourceSta(List<EventStateCount> eventSourceSta) {
        this.eventSourceSta = eventSourceSta;
    }


    public List<EventNew> getEvents() {
        return events;
    }

    public void setEvents(List<EventNew> events) {
        this.events = events;
    }
}
