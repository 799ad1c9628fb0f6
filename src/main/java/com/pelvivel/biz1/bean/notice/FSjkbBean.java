/*
 * Wraps a list under dataMap whose entries each pair a classification with a name and a count, all
 * stored as strings. The list is null until setDataMap runs.
 */
package com.pelvivel.biz1.bean.notice;

import java.io.Serializable;
import java.util.List;

public class FSjkbBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DataMapBean> dataMap;

    public FSjkbBean() {
    }

    public List<DataMapBean> getDataMap() {
        return dataMap;
    }

    public void setDataMap(List<DataMapBean> dataMap) {
        this.dataMap = dataMap;
    }

    /**
     * Event count of one status: classification is the event_status code.
     */
    public static class DataMapBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Matched as text, so comparisons need equals rather than ==, and "01" and "1" count as
         * different codes.
         */
        private String classification;
        private String name;
        /**
         * A String, so totals need parsing first; adding the strings "3" and "4" with + gives
         * "34".
         */
        private String count;

        public DataMapBean() {
        }

        public String getClassification() {
            return classification;
        }

        public void setClassification(String classification) {
            this.classification = classification;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
