package com.pelvivel.biz1.bean.common;

import java.io.Serializable;

/**
 * Base of the beans shown in the common drop-down lists: the text to show and a selected flag.
 */
public abstract class BaseShowBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean enable;

    public BaseShowBean() {
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * 展示文字
     */
    public abstract String getShowText();
}
