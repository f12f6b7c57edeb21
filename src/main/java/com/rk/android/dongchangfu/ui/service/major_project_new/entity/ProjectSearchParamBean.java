/*
 * Holds a search condition of id, name and code that compares by value. Getters turn null into ""
 * and setters store "" for null, but the constructor assigns its arguments directly and leaves
 * code null.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * 搜索项目的条件参数
 */
public class ProjectSearchParamBean implements Serializable {
    public static final long serialVersionUID = 3168749886486814605L;
    public String id;
    public String name;

    public String code;

    public ProjectSearchParamBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    public void setId(String id) {
        if (id == null) {
            this.id = "";
        } else {
            this.id = id;
        }
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public void setName(String name) {
        if (name == null) {
            this.name = "";
        } else {
            this.name = name;
        }
    }

    public String getCode() {
        if (code == null) {
            return "";
        }
        return code;
    }

    public void setCode(String code) {
        if (code == null) {
            this.code = "";
        } else {
            this.code = code;
        }
    }

    /**
     * Compares the raw fields, not the getter results, so null and "" differ: new
     * ProjectSearchParamBean(null, "a") is not equal to one built with "" as id, though both
     * getId() calls return "". The getClass() check keeps subclass instances unequal to base ones.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProjectSearchParamBean that = (ProjectSearchParamBean) obj;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(code, that.code);
    }

    /**
     * Hashes the same three fields that equals compares, so equal beans get equal hashes; any
     * setter call changes the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, code);
    }
}
