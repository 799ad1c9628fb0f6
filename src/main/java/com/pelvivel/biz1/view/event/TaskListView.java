/*
 * IView callbacks: success delivers a TaskListBean; no-data and failure deliver a message string.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.TaskListBean;
import com.pelvivel.libutils.libmvp.IView;

public interface TaskListView extends IView{
    void onTaskListSuccess(TaskListBean data);
    void onTaskListNoData(String msg);
    void onTaskListFail(String msg);
}
