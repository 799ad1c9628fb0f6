/*
 * IView callbacks: an EventResponse on success, or a message string on no-data or failure.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.libutils.libmvp.IView;

public interface EventView extends IView {
    void onEventSuccess(EventResponse data);
    void onEventNoData(String msg);
    void onEventFail(String msg);
}
