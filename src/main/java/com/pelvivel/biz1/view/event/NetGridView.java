/*
 * IView callbacks with two outcomes: a NetGridResponse on success, or a failure message.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.NetGridResponse;
import com.pelvivel.libutils.libmvp.IView;

public interface NetGridView extends IView{
    void onNetGridSuccess(NetGridResponse sipDeptResponse);
    void onNetGridFail(String msg);
}
