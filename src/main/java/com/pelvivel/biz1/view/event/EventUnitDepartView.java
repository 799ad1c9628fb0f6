/*
 * IView callbacks: success delivers EventUnits together with a typeName string; no-data and
 * failure deliver a message.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.EventUnits;
import com.pelvivel.libutils.libmvp.IView;

public interface EventUnitDepartView extends IView {
    void onEventUnitDepartSuccess(EventUnits data,String typeName);
    void onEventUnitDepartNodata(String msg);
    void onEventUnitDepartFail(String msg);
}
