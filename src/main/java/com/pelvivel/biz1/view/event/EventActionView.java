/*
 * IView callbacks: success takes no arguments; no-data and failure each pass a message.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.libutils.libmvp.IView;

public interface EventActionView extends IView {
    void onEventActionSuccess();
    void onEventActionNoData(String msg);
    void onEventActiondFail(String msg);
}
