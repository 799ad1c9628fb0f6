/*
 * IView callbacks: success delivers EventUnits alone, without a type name; no-data and failure
 * deliver a message.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.EventUnits;
import com.pelvivel.libutils.libmvp.IView;

public interface EventUnitsView extends IView {
    void onEventUnitsSuccess(EventUnits data);
    void onEventUnitsNodata(String msg);
    void onEventUnitsFail(String msg);

}
