/*
 * IView callbacks: success carries no payload; no-data and failure carry only a message.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.libutils.libmvp.IView;

public interface EventAssignView extends IView {
    void onEventAssignSuccess();
    void onEventAssignNoData(String msg);
    void onEventAssignFail(String msg);
}
