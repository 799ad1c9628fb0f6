/*
 * IView callbacks: success passes an SNew1SearchBean and an item count; no-data and failure pass a
 * message and an int type.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.SNew1SearchBean;
import com.pelvivel.libutils.libmvp.IView;

public interface SNew1SearchView extends IView {
    public void OnNew1SearchSuccess(SNew1SearchBean data, int itemCount);

    public void OnNew1SearchNodata(String msg, int type);

    public void OnNew1SearchFail(String msg, int type);
}
