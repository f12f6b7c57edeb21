/*
 * A serializable group of six string fields that MsgListResult carries alongside its result list.
 * The class only stores and returns them, with no validation, conversion or defaults.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

public class PwxkInfo  implements Serializable {
    public static final long serialVersionUID = -2532674214671707213L;

    public String pwxkzCode;
    public String pwxkzYxq;
    /**
     * The four pwxkzzb fields are plain strings, so any number in them must be parsed by the
     * reader. Unset fields stay null.
     */
    public String pwxkzzbNh3N;
    public String pwxkzzbNox;
    public String pwxkzzbO2;
    public String pwxkzzbSo2;

    public String getPwxkzCode() {
        return pwxkzCode;
    }

    public String getPwxkzYxq() {
        return pwxkzYxq;
    }

    public String getPwxkzzbNh3N() {
        return pwxkzzbNh3N;
    }

    public String getPwxkzzbNox() {
        return pwxkzzbNox;
    }

    public String getPwxkzzbO2() {
        return pwxkzzbO2;
    }

    public String getPwxkzzbSo2() {
        return pwxkzzbSo2;
    }

    public void setPwxkzCode(String pwxkzCode) {
        this.pwxkzCode = pwxkzCode;
    }

    public void setPwxkzYxq(String pwxkzYxq) {
        this.pwxkzYxq = pwxkzYxq;
    }

    public void setPwxkzzbNh3N(String pwxkzzbNh3N) {
        this.pwxkzzbNh3N = pwxkzzbNh3N;
    }

    public void setPwxkzzbNox(String pwxkzzbNox) {
        this.pwxkzzbNox = pwxkzzbNox;
    }

    public void setPwxkzzbO2(String pwxkzzbO2) {
        this.pwxkzzbO2 = pwxkzzbO2;
    }

    public void setPwxkzzbSo2(String pwxkzzbSo2) {
        this.pwxkzzbSo2 = pwxkzzbSo2;
    }
}
