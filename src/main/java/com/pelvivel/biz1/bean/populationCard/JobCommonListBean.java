/*
 * Wraps a list under list whose JobCommonBean entries each carry id, labelCode and labelName as
 * strings; the outer list is null until setList runs.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;
import java.util.List;

public class JobCommonListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<JobCommonBean> list;

    public JobCommonListBean() {
    }

    public List<JobCommonBean> getList() {
        return list;
    }

    public void setList(List<JobCommonBean> list) {
        this.list = list;
    }

    /**
     * Has the same id, labelCode and labelName fields as DictionariesBean but no enable flag, no
     * getText and no BaseScreenBean parent, so the two types are not interchangeable.
     */
    public static class JobCommonBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String labelCode;
        private String labelName;

        public JobCommonBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
