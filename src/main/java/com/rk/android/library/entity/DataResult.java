/*
 * Serializable holder for a data string and a message. Both getters turn null into an empty
 * string, while the setters store what they are given, including null.
 */
package com.rk.android.library.entity;

import java.io.Serializable;

public class DataResult implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 940050921443043604L;

    /**
     * data
     */
    public String data;

    /**
     * message
     */
    public String message;


    public String getData() {
        return this.data == null ? "" : this.data;
    }

    public String getMessage() {
        return this.message == null ? "" : this.message;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
