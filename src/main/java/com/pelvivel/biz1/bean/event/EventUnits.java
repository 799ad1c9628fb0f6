/*
 * Paged unit lookup result: count, totalpages, pageNum and pageSize describe the page, and data
 * holds its EventUnitBean entries.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

public class EventUnits implements Serializable {

  public int count;
  public int totalpages;
  public int pageNum;
  public int pageSize;

  public List<EventUnitBean> data;

  /**
   * Static nested class, so it can be created and deserialized without an EventUnits instance.
   */
  public static class EventUnitBean implements Serializable {

    public String unitId;
    public String parentUnitId;
    public String unitName;
    public String unitCode;
    public String unitType;//部门还是单位
    public boolean enable;//是否启用*
    public boolean hasWorker;//是否包含巡查员*
    public boolean isSelected;//是否选中 自己用
  }

}
