/*
 * Describes a menu entry by an int icon, a display name and an int value. All three are fixed by
 * the constructor and can be changed through the setters.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class PatrolMenu implements Serializable
{

    /**
     * Long serialVersionUID
     */
    public static final long serialVersionUID = -8964703581374139680L;

    public int icon;
    public String name;
    public int value;

    public PatrolMenu(int icon, String name, int value)
    {
        super();
        this.icon = icon;
        // The constructor stores name as given, even null, but getName still reads null as "".
        this.name = name;
        this.value = value;
    }

    public int getIcon()
    {
        return icon;
    }

    public String getName()
    {
        if (name == null)
        {
            return "";
        }
        return name;
    }

    public int getValue()
    {
        return value;
    }

    public void setIcon(int icon)
    {
        this.icon = icon;
    }

    /**
     * Null becomes "" on this path, unlike the constructor path, which keeps null.
     */
    public void setName(String name)
    {
        if (name == null)
        {
            this.name = "";
            return;
        }
        this.name = name;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

}
