/*
 * Wraps one paged response whose rows are CaseMap records: an error string plus a ResultBean
 * holding the page counters and the record list. getError turns null into an empty string, but
 * getResult returns null when no result was set, so callers must check it before reading the page.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChengGuanFinishedTask implements Serializable {
    public  static final long   serialVersionUID = 8585437295000769669L;
    public               String error;
    public               ResultBean result;

    public String getError() {
        return error == null ? "" : error;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        public  static final long       serialVersionUID = 3945718685048452391L;
        /**
         * The page counters are stored as given. Nothing checks currentPage against totalPages, or
         * the record size against recordPerPage.
         */
        public               int        currentPage;
        public               List<CaseMap> record;
        public               int        recordPerPage;
        public               int        totalPages;
        public               int        totalRecords;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<CaseMap> getRecord() {
            // When record is null, each call returns a new empty ArrayList that is not stored. For
            // example, getRecord().add(c) followed by getRecord().size() gives 0, so call
            // setRecord first if additions must be kept.
            return record == null ? new ArrayList<>() : record;
        }

        public int getRecordPerPage() {
            return recordPerPage;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setRecord(List<CaseMap> record) {
            this.record = record;
        }

        public void setRecordPerPage(int recordPerPage) {
            this.recordPerPage = recordPerPage;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }
    }
}
