/*
 * Wraps a flat list under data whose LabelCategoryBean entries each carry id, labelName and
 * labelCategory as strings; the list is null until setData runs.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;
import java.util.List;

public class LabelCategoryListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<LabelCategoryBean> data;

    public LabelCategoryListBean() {
    }

    public List<LabelCategoryBean> getData() {
        return data;
    }

    public void setData(List<LabelCategoryBean> data) {
        this.data = data;
    }

    public static class LabelCategoryBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String labelName;
        /**
         * Each item names its category as a plain string. The list is not grouped, so grouping
         * means comparing this value with equals across items.
         */
        private String labelCategory;

        public LabelCategoryBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelCategory() {
            return labelCategory;
        }

        public void setLabelCategory(String labelCategory) {
            this.labelCategory = labelCategory;
        }
    }
}
