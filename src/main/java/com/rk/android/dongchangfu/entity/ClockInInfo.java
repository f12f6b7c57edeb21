/*
 * Holds one attendance summary: the on and off clock strings, four int counters each paired with a
 * list of ClockInHistory records, and two fields typed as Object. Some String accessors replace
 * null with an empty string on both read and write, but every List getter returns null when its
 * list was never set. No code keeps a counter equal to its list's size, so whoever fills the
 * object must set both together.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

public class ClockInInfo implements Serializable {

    public  static final long                   serialVersionUID = -4309246840645142700L;
    /**
     * Declared as Object, so it holds whatever value was assigned, possibly null. Callers must
     * check its type before casting.
     */
    public               Object                 address;             //地址
    public               String                 clockDate;           //打卡日期
    /**
     * Also an untyped Object, and getClockNum returns it exactly as stored, with no conversion to
     * a number.
     */
    public               Object                 clockNum;
    public               String                 clockOff;            //下班打卡
    public               String                 clockOn;             //上班打卡
    public               String                 clockUser;           //打卡人id
    public               String                 dateType;            //日期类型
    /**
     * This is a counter only, and setting it does not touch lateOrEarlyList. For example, a
     * lateOrEarly of 2 alongside a one-element list is accepted here.
     */
    public               int                    lateOrEarly;         //迟到或者早退次数
    public               List<ClockInHistory>   lateOrEarlyList;     //迟到或者早退列表
    public               int                    lost;                //漏打卡次数
    public               List<ClockInHistory>   lostList;            //漏打卡记录
    public               String                 name;                //姓名
    public               int                    nightClock;          //加班打卡次数
    public               List<ClockInHistory>   nightList;           //加班打卡记录
    public               int                    normal;              //正常打卡次数
    public               List<ClockInHistory>   normalList;          //正常打卡记录
    public               String state;   //状态
    public Object getAddress() {
        return address;
    }

    public String getClockDate() {
        return clockDate == null ? "" : clockDate;
    }

    public Object getClockNum() {
        return clockNum;
    }

    public String getClockOff() {
        return clockOff == null ? "" : clockOff;
    }

    public String getClockOn() {
        return clockOn == null ? "" : clockOn;
    }

    public String getClockUser() {
        return clockUser == null ? "" : clockUser;
    }

    public String getDateType() {
        return dateType == null ? "" : dateType;
    }

    public int getLateOrEarly() {
        return lateOrEarly;
    }

    public List<ClockInHistory> getLateOrEarlyList() {
        // Returns null when the list was never set, unlike the record getters in the ChengGuan
        // types, which substitute an empty list. Guard before iterating.
        return lateOrEarlyList;
    }

    public int getLost() {
        return lost;
    }

    public List<ClockInHistory> getLostList() {
        return lostList;
    }

    public String getName() {
        // name has no null guard in its getter or setter, unlike clockDate and the other String
        // fields around it.
        return name;
    }

    public int getNightClock() {
        return nightClock;
    }

    public List<ClockInHistory> getNightList() {
        return nightList;
    }

    public int getNormal() {
        return normal;
    }

    public List<ClockInHistory> getNormalList() {
        return normalList;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public void setClockDate(String clockDate) {
        // Null is turned into "" on write as well as on read, so after setClockDate(null) the
        // field holds "" even when read directly.
        this.clockDate = clockDate == null ? "" : clockDate;
    }

    public void setClockNum(Object clockNum) {
        this.clockNum = clockNum;
    }

    public void setClockOff(String clockOff) {
        this.clockOff = clockOff == null ? "" : clockOff;
    }

    public void setClockOn(String clockOn) {
        this.clockOn = clockOn == null ? "" : clockOn;
    }

    public void setClockUser(String clockUser) {
        this.clockUser = clockUser == null ? "" : clockUser;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType == null ? "" : dateType;
    }

    public void setLateOrEarly(int lateOrEarly) {
        this.lateOrEarly = lateOrEarly;
    }

    public void setLateOrEarlyList(List<ClockInHistory> lateOrEarlyList) {
        this.lateOrEarlyList = lateOrEarlyList;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public void setLostList(List<ClockInHistory> lostList) {
        this.lostList = lostList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNightClock(int nightClock) {
        this.nightClock = nightClock;
    }

    public void setNightList(List<ClockInHistory> nightList) {
        this.nightList = nightList;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public void setNormalList(List<ClockInHistory> normalList) {
        this.normalList = normalList;
    }

    public void setState(String state) {
        this.state = state == null ? "" : state;
    }

}
