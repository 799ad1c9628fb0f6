/*
 * IView callbacks: success delivers an EventMsgDetailBean together with an event name string and a
 * NotifyBean.ListBean item; no-data and failure deliver a message.
 */
package com.pelvivel.biz1.view.notice;

import com.pelvivel.biz1.bean.notice.EventMsgDetailBean;
import com.pelvivel.biz1.bean.notice.NotifyBean;
import com.pelvivel.libutils.libmvp.IView;

public interface EventHandleMsgView extends IView{
    void  onEventMsgDetaiSuccess(EventMsgDetailBean eventMsgDetailBean, String eventName, NotifyBean.ListBean item);
    void onEventMsgDetaiNoData(String msg);
    void onEventMsgDetaiFail(String msg);

}
