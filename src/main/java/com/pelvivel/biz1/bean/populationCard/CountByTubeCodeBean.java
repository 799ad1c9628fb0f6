/*
 * Pairs a tubeCode string with an info string. Both are plain mutable properties, null until set,
 * and info is kept as free text.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;

public class CountByTubeCodeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String tubeCode;
    private String info;

    public CountByTubeCodeBean() {
    }

    public String getTubeCode() {
        return tubeCode;
    }

    public void setTubeCode(String tubeCode) {
        this.tubeCode = tubeCode;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
