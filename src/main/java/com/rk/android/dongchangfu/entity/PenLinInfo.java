/*
 * Holds one site's report: a site id and name, a result, and two pairs of status and summary
 * fields prefixed pl and xc. All seven fields are strings. Each getter returns "" for a null
 * field, and each setter stores "" for null, so UI code can bind them directly.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 排涝点报警
 * 
 */
public class PenLinInfo implements Serializable
{

    /**
     * Long serialVersionUID
     */
    public static final long serialVersionUID = -8924902237608981123L;

    /**
     * Status text for the pl group. The bean neither parses nor restricts its values.
     */
    public String pl_status;
    public String pl_summary_y;
    public String result;
    public String site_id;
    public String site_name;
    public String xc_status;
    public String xc_summary_y;

    public PenLinInfo()
    {
        super();
    }

    /**
     * A null status reads as "", so an unset status and an empty one look the same to callers.
     */
    public String getPl_status()
    {
        if (pl_status == null)
        {
            return "";
        }
        return pl_status;
    }

    public String getPl_summary_y()
    {
        if (pl_summary_y == null)
        {
            return "";
        }
        return pl_summary_y;
    }

    /**
     * Returns the result text without interpreting it, so a caller checking the outcome must
     * compare the string itself.
     */
    public String getResult()
    {
        if (result == null)
        {
            return "";
        }
        return result;
    }

    /**
     * The site id is text, so ids compare by String equality, not numerically.
     */
    public String getSite_id()
    {
        if (site_id == null)
        {
            return "";
        }
        return site_id;
    }

    public String getSite_name()
    {
        if (site_name == null)
        {
            return "";
        }
        return site_name;
    }

    public String getXc_status()
    {
        if (xc_status == null)
        {
            return "";
        }
        return xc_status;
    }

    public String getXc_summary_y()
    {
        if (xc_summary_y == null)
        {
            return "";
        }
        return xc_summary_y;
    }

    /**
     * Storing "" for null keeps the field non-null after any setter call, though direct field
     * writes can still set null.
     */
    public void setPl_status(String pl_status)
    {
        if (pl_status == null)
        {
            this.pl_status = "";
            return;
        }
        this.pl_status = pl_status;
    }

    public void setPl_summary_y(String pl_summary_y)
    {
        if (pl_summary_y == null)
        {
            this.pl_summary_y = "";
            return;
        }
        this.pl_summary_y = pl_summary_y;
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

    public void setSite_id(String site_id)
    {
        if (site_id == null)
        {
            this.site_id = "";
            return;
        }
        this.site_id = site_id;
    }

    public void setSite_name(String site_name)
    {
        if (site_name == null)
        {
            this.site_name = "";
            return;
        }
        this.site_name = site_name;
    }

    public void setXc_status(String xc_status)
    {
        if (xc_status == null)
        {
            this.xc_status = "";
            return;
        }
        this.xc_status = xc_status;
    }

    public void setXc_summary_y(String xc_summary_y)
    {
        if (xc_summary_y == null)
        {
            this.xc_summary_y = "";
            return;
        }
        this.xc_summary_y = xc_summary_y;
    }
}
