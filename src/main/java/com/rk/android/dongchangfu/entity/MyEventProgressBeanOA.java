/*
 * Models a reply carrying a result, a message, an id and a list of DataBean records, each record
 * naming an action, an activity, a creating user, a department, a position, a message and a task
 * instance id. Every String getter in both classes turns null into an empty string, and every
 * String setter stores an empty string in place of null, so callers can use the text without null
 * checks. The fields are public, so direct writes can still leave nulls, which is why the getters
 * repeat the guard. The data list getter returns a new empty list when none is set.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * OA的事件进度实体类
 */
public class MyEventProgressBeanOA implements Serializable
{
    /**
     * Long serialVersionUID
     */
    public static final long serialVersionUID = -9077404454326191097L;

    /**
     * Stays null when no records were set, because setData stores null as given, unlike the String
     * setters.
     */
    public List<DataBean> data;
    public String id;
    public String msg;
    public String result;

    public MyEventProgressBeanOA()
    {
        super();
    }

    public List<DataBean> getData()
    {
        // Returns a fresh empty list that is not kept in the field, so adding to it does not
        // change this bean.
        if (data == null)
        {
            return new ArrayList<DataBean>();
        }
        return data;
    }

    public String getId()
    {
        // A direct field write can bypass setId, so null is still possible here and is mapped to
        // "".
        if (id == null)
        {
            return "";
        }
        return id;
    }

    public String getMsg()
    {
        if (msg == null)
        {
            return "";
        }
        return msg;
    }

    public String getResult()
    {
        if (result == null)
        {
            return "";
        }
        return result;
    }

    public void setData(List<DataBean> data)
    {
        this.data = data;
    }

    public void setId(String id)
    {
        // Null becomes "" here, so reads of the field itself also see no null after this call.
        if (id == null)
        {
            this.id = "";
            return;
        }
        this.id = id;
    }

    public void setMsg(String msg)
    {
        if (msg == null)
        {
            this.msg = "";
            return;
        }
        this.msg = msg;
    }

    public void setResult(String result)
    {
        if (result == null)
        {
            this.result = "";
            return;
        }
        this.result = result;
    }

    /**
     * One record in the data list. It is serializable on its own because Java serialization of the
     * outer list needs each element to be serializable.
     */
    public static class DataBean implements Serializable
    {
        /**
         * Long serialVersionUID
         */
        public static final long serialVersionUID = 3956531606948236128L;
        public String actionName;
        public String activityName;
        public String createUser;
        public String departmentName;
        public String msg;
        public String positionName;
        public String taskInstId;

        public DataBean()
        {
            super();
        }

        /**
         * Each getter in this class follows one rule: a null field yields "", and anything else,
         * including an empty string, is returned as is.
         */
        public String getActionName()
        {
            if (actionName == null)
            {
                return "";
            }
            return actionName;
        }

        public String getActivityName()
        {
            if (activityName == null)
            {
                return "";
            }
            return activityName;
        }

        public String getCreateUser()
        {
            if (createUser == null)
            {
                return "";
            }
            return createUser;
        }

        public String getDepartmentName()
        {
            if (departmentName == null)
            {
                return "";
            }
            return departmentName;
        }

        public String getMsg()
        {
            if (msg == null)
            {
                return "";
            }
            return msg;
        }

        public String getPositionName()
        {
            if (positionName == null)
            {
                return "";
            }
            return positionName;
        }

        public String getTaskInstId()
        {
            if (taskInstId == null)
            {
                return "";
            }
            return taskInstId;
        }

        /**
         * Each setter here stores "" for null, so after any setter call the field and its getter
         * agree.
         */
        public void setActionName(String actionName)
        {
            if (actionName == null)
            {
                this.actionName = "";
                return;
            }
            this.actionName = actionName;
        }

        public void setActivityName(String activityName)
        {
            if (activityName == null)
            {
                this.activityName = "";
                return;
            }
            this.activityName = activityName;
        }

        public void setCreateUser(String createUser)
        {
            if (createUser == null)
            {
                this.createUser = "";
                return;
            }
            this.createUser = createUser;
        }

        public void setDepartmentName(String departmentName)
        {
            if (departmentName == null)
            {
                this.departmentName = "";
                return;
            }
            this.departmentName = departmentName;
        }

        public void setMsg(String msg)
        {
            if (msg == null)
            {
                this.msg = "";
                return;
            }
            this.msg = msg;
        }

        public void setPositionName(String positionName)
        {
            if (positionName == null)
            {
                this.positionName = "";
                return;
            }
            this.positionName = positionName;
        }

        public void setTaskInstId(String taskInstId)
        {
            if (taskInstId == null)
            {
                this.taskInstId = "";
                return;
            }
            this.taskInstId = taskInstId;
        }

    }

}
