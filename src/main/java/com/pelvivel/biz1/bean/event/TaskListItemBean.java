/*
 * Task list row with task, grid and event ids and names, a time range and descriptions; taskState
 * is a String here, while TaskDetailBean.InfoBean holds it as an int.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;

public class TaskListItemBean implements Serializable {

    public String id;
    public String taskId;
    public String taskAssignGridId;
    public String taskAssignGridName;
    public String taskState;
    public String eventId;
    public String eventName;
    public String taskStartTime;
    public String taskEndTime;
    public String taskDescribe;

    public String handleDate;

    public String eventDescribe;

}
