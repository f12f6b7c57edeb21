/*
 * Holds a reply with a result, a message, an error code, an id and an OaErrorDesc detail object.
 * None of its accessors guard against null, so every getter may return null and callers must
 * check.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class OaResult implements Serializable
{

    /**
     * Long serialVersionUID
     */
    public static final long serialVersionUID = 8211421732278452744L;
    /**
     * Null when no detail was set, and getData returns it as is.
     */
    public OaErrorDesc data;
    public String errorCode;
    public String id;
    public String msg;
    public String result;

    public OaResult()
    {
        super();
    }

    public OaErrorDesc getData()
    {
        return data;
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public String getId()
    {
        return id;
    }

    public String getMsg()
    {
        return msg;
    }

    public String getResult()
    {
        return result;
    }

    public void setData(OaErrorDesc data)
    {
        this.data = data;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setResult(String result)
    {
        this.result = result;
    }
}
