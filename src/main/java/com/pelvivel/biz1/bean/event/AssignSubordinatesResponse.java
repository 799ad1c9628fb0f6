/*
 * Same shape as AssignNetworkResponse: a serializable holder of AssignNetworkBean entries in one
 * list field.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

/**
 * 指派下级用到的网格列表接口响应Bean
 */
public class AssignSubordinatesResponse implements Serializable {

  public List<AssignNetworkBean> list;
}
