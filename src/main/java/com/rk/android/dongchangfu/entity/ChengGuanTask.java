/*
 * Same envelope shape as the finished-case response, but the page rows are TaskInfo objects. The
 * error getter maps null to an empty string, while getResult can return null, so check the result
 * before reading its page.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChengGuanTask implements Serializable {
    public  static final long   serialVersionUID = -8333896671731425686L;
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
        public  static final long       serialVersionUID = -5002902211558821097L;
        /**
         * currentPage, totalPages and totalRecords are independent ints, and no code derives one
         * from another. An empty record list can therefore still report nonzero totals.
         */
        public               int        currentPage;
        public               List<TaskInfo> record;
        public               int        recordPerPage;
        public               int        totalPages;
        public               int        totalRecords;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<TaskInfo> getRecord() {
            // A null record yields a fresh empty ArrayList that is not kept in the field, so
            // writes to it vanish. A caller building a page must use setRecord instead.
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

        public void setRecord(List<TaskInfo> record) {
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
