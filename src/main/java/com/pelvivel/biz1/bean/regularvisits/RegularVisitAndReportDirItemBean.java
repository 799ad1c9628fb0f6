/*
 * Serializable directory item with an id, a label name and a label code. It extends BaseShowBean
 * and answers getShowText with the label name, so anything that displays BaseShowBean entries
 * shows labelName. The label code plays no part in the shown text.
 */
package com.pelvivel.biz1.bean.regularvisits;

import com.pelvivel.biz1.bean.common.BaseShowBean;

import java.io.Serializable;

public class RegularVisitAndReportDirItemBean extends BaseShowBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String labelName;
    private String labelCode;

    public RegularVisitAndReportDirItemBean() {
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

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    /**
     * 展示文字: the label name.
     */
    @Override
    public String getShowText() {
        // Returns null when labelName was never set.
        return labelName;
    }
}
