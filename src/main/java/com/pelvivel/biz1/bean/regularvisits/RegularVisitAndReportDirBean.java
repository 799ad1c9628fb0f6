/*
 * Serializable wrapper whose only state is a list of RegularVisitAndReportDirItemBean, read and
 * replaced through a plain getter and setter.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.io.Serializable;
import java.util.List;

public class RegularVisitAndReportDirBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<RegularVisitAndReportDirItemBean> list;

    public List<RegularVisitAndReportDirItemBean> getList() {
        return list;
    }

    public void setList(List<RegularVisitAndReportDirItemBean> list) {
        this.list = list;
    }
}
