/*
 * Serializable holder for a list of EventTypeListItemBean entries, kept private behind a getter
 * and setter; getList returns null until setList assigns it.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

public class EventTypeListBean implements Serializable {

  private static final long serialVersionUID = 1L;
  private List<EventTypeListItemBean> list;

  public List<EventTypeListItemBean> getList() {
    return list;
  }

  public void setList(List<EventTypeListItemBean> list) {
    this.list = list;
  }

}
