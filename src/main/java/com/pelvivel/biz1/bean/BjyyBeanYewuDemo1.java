/*
 * Serializable wrapper holding a list of BjyyBeanYewuDemo2 items in one data field, with a no-arg
 * constructor and a convenience constructor that sets the list.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

public class BjyyBeanYewuDemo1 implements Serializable {

  private static final long serialVersionUID = 1L;
  private List<BjyyBeanYewuDemo2> data;

  public BjyyBeanYewuDemo1() {
    super();
  }

  public BjyyBeanYewuDemo1(List<BjyyBeanYewuDemo2> data) {
    super();
    this.data = data;
  }

  public List<BjyyBeanYewuDemo2> getData() {
    return data;
  }

  public void setData(List<BjyyBeanYewuDemo2> data) {
    this.data = data;
  }

  public static long getSerialVersionUID() {
    return serialVersionUID;
  }


}
