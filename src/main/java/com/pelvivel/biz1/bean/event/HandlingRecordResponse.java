package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

/**
 * 事件处理轨迹接口响应结果Bean
 */
public class HandlingRecordResponse implements Serializable {

  /**
   * list is null when absent.
   */
  public List<HandlingRecordBean> list;//办理分拨列表-item
}
