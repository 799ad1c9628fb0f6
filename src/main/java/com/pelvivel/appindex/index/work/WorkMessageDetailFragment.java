/*
 * Holds a WorkMessageBean given through setBean and shows the fragment_message_detail layout; the
 * bean is only stored.
 */
package com.pelvivel.appindex.index.work;

import com.pelvivel.appindex.R;
import com.pelvivel.biz1.bean.work.WorkMessageBean;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;

public class WorkMessageDetailFragment extends SlbBaseLazyFragmentNew {
    private WorkMessageBean bean;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_detail;
    }

    public void setBean(WorkMessageBean bean) {
        this.bean = bean;
    }
}
