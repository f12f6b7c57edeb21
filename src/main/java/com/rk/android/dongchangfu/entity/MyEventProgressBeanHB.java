/*
 * Holds one event's task details together with its list of progress entries, as a
 * Java-serializable bean. The list getter never returns null, while the task getter returns its
 * field as is.
 */
package com.rk.android.dongchangfu.entity;

import com.rk.android.dongchangfu.entity.ecological.ProgressDetails;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的事件进度实体
 */
public class MyEventProgressBeanHB implements Serializable
{
    /**
     * Long serialVersionUID
     */
    public static final long serialVersionUID = 5697130129679100528L;
    /**
     * May be null, and getBaEvent returns it unchanged, so callers must check it before use.
     */
    public TaskDetails baEvent;
    public List<ProgressDetails> scheduleList;

    public MyEventProgressBeanHB()
    {
        super();
    }

    public TaskDetails getBaEvent()
    {
        return baEvent;
    }

    public List<ProgressDetails> getScheduleList()
    {
        // An absent list yields a new empty ArrayList on each call, and that list is not stored.
        // Items added to it are lost, so attach a list with setScheduleList.
        if (scheduleList == null)
        {
            return new ArrayList<ProgressDetails>();
        }
        return scheduleList;
    }

    public void setBaEvent(TaskDetails baEvent)
    {
        this.baEvent = baEvent;
    }

    public void setScheduleList(List<ProgressDetails> scheduleList)
    {
        this.scheduleList = scheduleList;
    }

}
