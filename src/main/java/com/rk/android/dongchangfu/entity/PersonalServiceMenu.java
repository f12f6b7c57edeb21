/*
 * Wraps a single display name for a menu entry. The getter maps null to "", but neither the
 * constructor nor the setter replaces null, so the field itself can stay null.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class PersonalServiceMenu implements Serializable
{

    /**
     * Long serialVersionUID
     */
    public static final long serialVersionUID = 6974142946647245870L;

    public String name;

    public PersonalServiceMenu(String name)
    {
        super();
        this.name = name;
    }

    public String getName()
    {
        if (name == null)
        {
            return "";
        }
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
