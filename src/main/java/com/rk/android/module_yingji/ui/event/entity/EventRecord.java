package com.rk.android.module_yingji.ui.event.entity;

import java.io.Serializable;

/**
 * 检查事件（任务）：检查记录 examineRecord、隐患 examineTrouble，以及流程节点（instanceId、execId、
 * operId、statusCode）和网格 gridId
 */
public class EventRecord implements Serializable {

    public String instanceId;
    public String execId;
    public String operId;
    public String gridId;
    public String statusCode;
    public ExamineRecordBean examineRecord;
    public ExamineTroubleBean examineTrouble;

    public String getInstanceId() {
        return instanceId;
    }

    public String getExecId() {
        return execId;
    }

    public String getOperId() {
        return operId;
    }

    public String getGridId() {
        return gridId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Never null, so a record without a check part shows empty fields.
     */
    public ExamineRecordBean getExamineRecord() {
        return examineRecord == null ? new ExamineRecordBean() : examineRecord;
    }

    /**
     * Never null, so a record without a hazard shows empty fields.
     */
    public ExamineTroubleBean getExamineTrouble() {
        return examineTrouble == null ? new ExamineTroubleBean() : examineTrouble;
    }

    /**
     * 检查记录
     */
    public static class ExamineRecordBean implements Serializable {
        public String eventId;
        public String companyName;
        public String rummagerName;
        public String createTime;
        /** 0：随手拍；1：检查表 */
        public String examineType;
        public String examineContent;
        /** 1：符合；2：不符合；3：不适用 */
        public String isQualified;

        public String getEventId() {
            return eventId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getRummagerName() {
            return rummagerName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExamineType() {
            return examineType;
        }

        public String getExamineContent() {
            return examineContent;
        }

        public String getIsQualified() {
            return isQualified;
        }
    }

    /**
     * 隐患
     */
    public static class ExamineTroubleBean implements Serializable {
        public String troubleName;
        public String troubleDescribe;
        /** 图片地址，多张以 ";" 分隔 */
        public String pic;

        public String getTroubleName() {
            return troubleName;
        }

        public String getTroubleDescribe() {
            return troubleDescribe;
        }

        public String getPic() {
            return pic;
        }
    }
}
