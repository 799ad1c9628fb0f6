/*
 * IView callbacks: success passes an SNewListBean1 and an item count; no-data and failure each
 * pass a message and an int type.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.SNewListBean1;
import com.pelvivel.libutils.libmvp.IView;

public interface SNewSearchListView extends IView {
    public void OnNewSearchListSuccess(SNewListBean1 data, int itemCount);

    public void OnNewSearchListNodata(String msg, int type);

    public void OnNewSearchListFail(String msg, int type);
}
