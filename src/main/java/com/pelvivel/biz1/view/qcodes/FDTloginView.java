/*
 * Declares login callbacks whose success gets a FloginBean3 from the bean package rather than
 * qcodes. The other two callbacks get a String.
 */
package com.pelvivel.biz1.view.qcodes;

import com.pelvivel.biz1.bean.FloginBean3;
import com.pelvivel.libutils.libmvp.IView;

public interface FDTloginView extends IView {
    void OnloginSuccess(FloginBean3 response);
    void OnloginNodata(String f);
    void OnloginFail(String e);
}
