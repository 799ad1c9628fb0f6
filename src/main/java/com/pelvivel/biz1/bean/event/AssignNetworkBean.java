/*
 * Grid entry shared by several screens. isEdit and canChoose are per-screen display flags, while
 * the task-grid and grid fields carry ids, codes, names and type codes along with the enable and
 * hasWorker flags. leaf is held as a String rather than a boolean.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;

/**
 * 指派下级页面要展示的单个Bean
 */
public class AssignNetworkBean implements Serializable {
  /**
   * 因为指派下级与事件列表、事件筛选的展示的Bean都是同一个，所以需要分别用来判断是展示在那个界面
   */
  public boolean isEdit; //指派下级用来判断是不是展示这个界面*
  public boolean canChoose;  //事件筛选用来判断是否可点击。

  public String taskGridType;

  public String taskGridId;
  public String taskGridName;
  public boolean enable;//是否启用*

  public String gridId;
  public String gridCode;
  public String gridName;
  public String gridTypeCode;
  public String leaf;
  public boolean hasWorker;//是否包含巡查员*

  public String taskGridCode;
}
