/*
 * IView callbacks with two outcomes: a MunicipalDepResponse on success, or a failure message.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.MunicipalDepResponse;
import com.pelvivel.libutils.libmvp.IView;

public interface SipDepView extends IView{
    void onSipDepSuccess(MunicipalDepResponse sipDeptResponse);
    void onSipDepFail(String msg);

}
