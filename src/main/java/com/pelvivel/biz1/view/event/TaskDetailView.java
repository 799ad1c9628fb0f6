/*
 * IView callbacks: success delivers a TaskDetailBean; no-data and failure deliver a message
 * string.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.TaskDetailBean;
import com.pelvivel.libutils.libmvp.IView;

public interface TaskDetailView extends IView{
    void onTaskDetailSuccess(TaskDetailBean data);
    void onTaskDetailNoData(String msg);
    void onTaskDetailFail(String msg);
}
