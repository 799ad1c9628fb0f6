/*
 * Task detail payload split into two parts: info, describing the task, its assigned grid and the
 * related event, and result, holding the handling outcome with its attached files. Both nested
 * classes are static and serializable, so the whole object serializes together.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

public class TaskDetailBean implements Serializable {

    public InfoBean info;

    public ResultBean result;

    public static class InfoBean implements Serializable {

        public String id;
        public String taskId;
        public String taskAssignGridId;
        public String taskAssignGridName;
        public int taskState;
        public String eventId;
        public String eventName;
        public String eventDescribe;
        public String taskStartTime;
        public String taskEndTime;
        public String taskDescribe;
        public String handleDate;
        public String createTime;

    }

    public static class ResultBean implements Serializable {
        public String taskGridId;
        /**
         * Numeric here, while TaskHandleCompleteBean holds handleResult as a String.
         */
        public int handleResult;
        public String handleResultName;
        public String handleResultDescribe;
        public String handleDate;
        public List<ImageBean> fileList;
    }


}
