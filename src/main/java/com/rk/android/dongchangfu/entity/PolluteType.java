/*
 * Describes one item that points to a parent by pid, with an id, a sort order, a name, a score and
 * a day limit, plus an isChecked selection flag. Score and limitDay are guarded to "" in both
 * getter and setter, but name is not, so getName may return null. PolluteTypeComparator orders
 * these items by sort.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 问题类型
 * 
 */
public class PolluteType implements Serializable {

    /**
     * Long serialVersionUID
     */
    public static final long serialVersionUID = -3818718432073414601L;
    public int id;// 编号
    public String name;// 事件类型名称
    public int pid;// 父类编号
    public int sort;// 排序字段
    public String score;// 扣分
    public String limitDay;// 最后处理期限

    /**
     * Selection state kept on the object itself. It is not transient, so it is serialized with the
     * other fields.
     */
    public boolean isChecked;

    public PolluteType() {
        super();
    }

    public int getId() {
        return id;
    }

    public String getLimitDay() {
        if (limitDay == null) {
            return "";
        }
        return limitDay;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    /**
     * The score is text, so a caller doing arithmetic must parse it. An unset score reads as "",
     * which will not parse as a number.
     */
    public String getScore() {
        if (score == null) {
            return "";
        }
        return score;
    }

    public int getSort() {
        return sort;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitDay(String limitDay) {
        if (limitDay == null) {
            this.limitDay = "";
            return;
        }
        this.limitDay = limitDay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setScore(String score) {
        if (score == null) {
            this.score = "";
            return;
        }
        this.score = score;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
