/*
 * Serializable response wrapper holding AssignNetworkBean grid entries in its list field.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

/**
 * 指派下级用到的网格列表接口响应Bean
 */
public class AssignNetworkResponse implements Serializable {

  public List<AssignNetworkBean> list;
}
