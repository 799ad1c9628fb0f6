/*
 * IView callbacks: success delivers a list of AppMessageBean items; no-data and failure each
 * deliver just a message.
 */
package com.pelvivel.biz1.view.apps;

import com.pelvivel.biz1.bean.apps.AppMessageBean;
import com.pelvivel.libutils.libmvp.IView;

import java.util.List;

public interface AppsMsgView  extends IView {
    void  onAppMsgSuccess(List<AppMessageBean> AppMessageBeanList);

    void onAppMsgNoData(String msg);

    void onAppMsgFail(String msg);
}
