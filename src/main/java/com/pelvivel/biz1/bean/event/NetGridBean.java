/*
 * Serializable grid entry carrying task-grid and grid ids, names and type codes, with enable and
 * hasWorker flags; leaf is held as a string.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;

public class NetGridBean implements Serializable {

  public String taskGridId;
  public String taskGridName;
  public String taskGridType;//网格
  public boolean enable;//是否启用*

  public String gridId;
  public String gridCode;
  public String gridName;
  public String gridTypeCode;
  public String leaf;
  public boolean hasWorker;//是否包含巡查员*
}
