/*
 * Serializable wrapper for a list of FCate4Bean2 items in a data field; getData returns null
 * unless the list came through the one-argument constructor or setData.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

public class FCate4Bean1 implements Serializable {

  private static final long serialVersionUID = 1L;
  private List<FCate4Bean2> data;

  public FCate4Bean1() {
    super();
  }

  public FCate4Bean1(List<FCate4Bean2> data) {
    super();
    this.data = data;
  }

  public List<FCate4Bean2> getData() {
    return data;
  }

  public void setData(List<FCate4Bean2> data) {
    this.data = data;
  }

  public static long getSerialVersionUID() {
    return serialVersionUID;
  }


}
