/*
 * IView callbacks: an SbbdBean on success, or a message on no-data or failure.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.SbbdBean;
import com.pelvivel.libutils.libmvp.IView;

public interface SbbdView extends IView{
    public void OnSbbdSuccess(SbbdBean data);

    public void OnSbbdNodata(String msg);

    public void OnSbbdFail(String msg);
}
