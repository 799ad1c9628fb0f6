/*
 * Holds one labelled entry (id, labelCode and labelName) plus an enable flag. These are public
 * fields, so they can be read or written directly as well as through the accessors.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;

public class DictionariesBean extends BaseScreenBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public String labelCode;
    public String labelName;
    public boolean enable;

    public DictionariesBean() {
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

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Supplies labelName as the text that BaseScreenBean's getText asks for. id and labelCode
     * never appear in it, and a null labelName yields null.
     */
    @Override
    public String getText() {
        return labelName;
    }
}
