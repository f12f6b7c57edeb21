/*
 * Identifies a user by id, name and code; name and code never read as null through the accessors,
 * because the getters and setters turn null into "".
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class XunJianUser implements Serializable {
    public static final long serialVersionUID = 7953615604731383330L;
    /**
     * Boxed and left untouched by its accessors, so it can still be null.
     */
    public Integer id;//用户id
    public String name;//用户名
    public String code;//用户编码

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        if(name == null) return "";
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getCode() {
        if(code == null) return "";
        return code;
    }

    public void setCode(String code)
    {
        this.code = code == null ? "" : code;
    }
}
