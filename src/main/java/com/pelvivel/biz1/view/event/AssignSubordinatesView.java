/*
 * IView callbacks: success delivers an AssignSubordinatesResponse, while the no-data and failure
 * paths deliver a message string.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.AssignSubordinatesResponse;
import com.pelvivel.libutils.libmvp.IView;

public interface AssignSubordinatesView extends IView{
    void onAssignSuccess(AssignSubordinatesResponse sipDeptResponse);
    void onAssignNoData(String msg);
    void onAssignFail(String msg);
}
