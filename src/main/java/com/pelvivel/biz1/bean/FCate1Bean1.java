/*
 * Serializable wrapper for a list of FCate1Bean2 items in a data field; getData returns null
 * unless the list came through the one-argument constructor or setData.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

public class FCate1Bean1 implements Serializable {

  private static final long serialVersionUID = 1L;
  private List<FCate1Bean2> data;

  public FCate1Bean1() {
    super();
  }

  public FCate1Bean1(List<FCate1Bean2> data) {
    super();
    this.data = data;
  }

  public List<FCate1Bean2> getData() {
    return data;
  }

  public void setData(List<FCate1Bean2> data) {
    this.data = data;
  }

  public static long getSerialVersionUID() {
    return serialVersionUID;
  }


}
