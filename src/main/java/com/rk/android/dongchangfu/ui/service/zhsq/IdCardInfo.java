package com.rk.android.dongchangfu.ui.service.zhsq;

import java.io.Serializable;

/**
 * The ID-card recognition reply: a description, and per field the recognised words. result is
 * null when nothing was recognised.
 */
public class IdCardInfo implements Serializable {
    public String description;
    public Result result;

    public String getDescription() {
        return description;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        public Words name;
        public Words idno;
        public Words birthdate;
        public Words gender;
        public Words nationality;
        public Words address;

        public Words getName() {
            return name;
        }

        public Words getIdno() {
            return idno;
        }

        public Words getBirthdate() {
            return birthdate;
        }

        public Words getGender() {
            return gender;
        }

        public Words getNationality() {
            return nationality;
        }

        public Words getAddress() {
            return address;
        }
    }

    /** One recognised field. */
    public static class Words implements Serializable {
        public String words;

        public String getWords() {
            return words;
        }
    }
}
