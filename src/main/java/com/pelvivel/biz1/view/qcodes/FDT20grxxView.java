/*
 * Declares the view callbacks for grxx data. Success gets an FDT20grxxBean, while no-data and
 * failure get a String.
 */
package com.pelvivel.biz1.view.qcodes;

import com.pelvivel.biz1.bean.qcodes.FDT20grxxBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FDT20grxxView extends IView {
    void OngrxxSuccess(FDT20grxxBean response);
    void OngrxxNodata(String f);
    void OngrxxFail(String e);
}
