/*
 * Serializable page of visit and report items: a count and a list. The count is an int set on its
 * own, so it defaults to 0 and need not equal the list size.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.io.Serializable;
import java.util.List;

public class RegularVisitAndReportListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int count;
    private List<RegularVisitAndReportListItemBean> list;

    public RegularVisitAndReportListBean() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RegularVisitAndReportListItemBean> getList() {
        return list;
    }

    public void setList(List<RegularVisitAndReportListItemBean> list) {
        this.list = list;
    }
}
