/*
 * Wraps a list of records under data, each DataBean holding clientName, type and createTime as
 * strings. setData stores the list reference itself, so later changes by the caller show through
 * getData, and data is null until set.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

public class FsLogLoginBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DataBean> data;

    public FsLogLoginBean() {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String clientName;
        private String type;
        /**
         * Text as received; sorting or date math on it needs parsing first, since string order
         * follows time order only for fixed-width formats.
         */
        private String createTime;

        public DataBean() {
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
