/*
 * Declares login callbacks named Onlogin2. Success gets an FDT20loginBean, while no-data and
 * failure get one String each.
 */
package com.pelvivel.biz1.view.qcodes;

import com.pelvivel.biz1.bean.qcodes.FDT20loginBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FDT20loginView extends IView {
    void Onlogin2Success(FDT20loginBean response);
    void Onlogin2Nodata(String f);
    void Onlogin2Fail(String e);
}
