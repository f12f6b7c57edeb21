/*
 * Holds ten string values keyed t_0 to t_6, t_70, t_80 and t_120, each starting as "0" so that an
 * object which never receives data still reads as zero everywhere. Each getter turns a null field
 * into "" and each setter stores "" in place of null, so a field is null only when it is written
 * directly through its public field.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class XjValue implements Serializable {
    /**
     * The defaults differ from the null handling: a value never set reads "0", while a value set
     * to null reads "", so callers parsing numbers must allow the empty string.
     */
    public String t_0 = "0";
    public String t_1 = "0";
    public String t_2 = "0";
    public String t_3 = "0";
    public String t_4 = "0";
    public String t_5 = "0";
    public String t_6 = "0";
    public String t_120 = "0";
    public String t_70 = "0";
    public String t_80 = "0";

    /**
     * The null check covers direct writes to the public field, which skip the setter's
     * replacement.
     */
    public String getT_80() {
        if(t_80 == null) return "";
        return t_80;
    }

    public void setT_80(String t_80) {
        this.t_80 = t_80 == null ? "" : t_80;
    }

    public String getT_70() {
        if(t_70 == null) return "";
        return t_70;
    }

    public void setT_70(String t_70) {
        this.t_70 = t_70 == null ? "" : t_70;
    }

    public String getT_120() {
        if(t_120 == null) return "";
        return t_120;
    }

    public void setT_120(String t_120) {
        this.t_120 = t_120 == null ? "" : t_120;
    }

    public String getT_0() {
        if(t_0 == null) return "";
        return t_0;
    }

    public void setT_0(String t_0) {
        this.t_0 = t_0 == null ? "" : t_0;
    }

    public String getT_1() {
        if(t_1 == null) return "";
        return t_1;
    }

    public void setT_1(String t_1) {
        this.t_1 = t_1 == null ? "" : t_1;
    }

    public String getT_2() {
        if(t_2 == null) return "";
        return t_2;
    }

    public void setT_2(String t_2) {
        this.t_2 = t_2 == null ? "" : t_2;
    }

    public String getT_3() {
        if(t_3 == null) return "";
        return t_3;
    }

    public void setT_3(String t_3) {
        this.t_3 = t_3 == null ? "" : t_3;
    }

    public String getT_4() {
        if(t_4 == null) return "";
        return t_4;
    }

    public void setT_4(String t_4) {
        this.t_4 = t_4 == null ? "" : t_4;
    }

    public String getT_5() {
        if(t_5 == null) return "";
        return t_5;
    }

    public void setT_5(String t_5) {
        this.t_5 = t_5 == null ? "" : t_5;
    }

    public String getT_6() {
        if(t_6 == null) return "";
        return t_6;
    }

    public void setT_6(String t_6) {
        this.t_6 = t_6 == null ? "" : t_6;
    }
}
