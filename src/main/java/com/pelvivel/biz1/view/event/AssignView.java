/*
 * Same callback names as AssignSubordinatesView, but success delivers an AssignNetworkResponse;
 * no-data and failure pass a message.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.AssignNetworkResponse;
import com.pelvivel.libutils.libmvp.IView;

public interface AssignView extends IView{
    void onAssignSuccess(AssignNetworkResponse sipDeptResponse);
    void onAssignNoData(String msg);
    void onAssignFail(String msg);
}
