/*
 * IView callbacks for this handle-type result: success delivers an EventTypeListBean; no-data and
 * failure deliver a message.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.EventTypeListBean;
import com.pelvivel.libutils.libmvp.IView;

public interface EventHandleTypeOtherView extends IView {
    void  onEventHandleTypeSuccess(EventTypeListBean data);
    void onEventHandleTypeNoData(String msg);
    void onEventHandleTypeFail(String msg);

}
