/*
 * One page of tasks: count, totalpages, pageNum and pageSize describe the paging, and list holds
 * the TaskListItemBean rows.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

public class TaskListBean implements Serializable {

    public int count;
    public int totalpages;
    public int pageNum;
    public int pageSize;

    public List<TaskListItemBean> list;
}
