/*
 * Holds one record of address, area, belong, MN, meterial and name strings. All are passed through
 * unchanged with no null handling, so any getter may return null.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 排涝点 巡查
 * 
 */
public class PenLinInfoResp implements Serializable
{

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
     * adding or changing fields changes it.
     */
    public String address;
    public String area;
    public String belong;
    public String MN;
    public String meterial;
    public String name;

    public PenLinInfoResp()
    {
        super();
    }

    public String getAddress()
    {
        return address;
    }

    public String getArea()
    {
        return area;
    }

    public String getBelong()
    {
        return belong;
    }

    public String getMN()
    {
        return MN;
    }

    public String getMeterial()
    {
        return meterial;
    }

    public String getName()
    {
        return name;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    public void setBelong(String belong)
    {
        this.belong = belong;
    }

    /**
     * The parameter is named mN, so the plain assignment reaches the field MN without needing
     * this.
     */
    public void setMN(String mN)
    {
        MN = mN;
    }

    public void setMeterial(String meterial)
    {
        this.meterial = meterial;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
