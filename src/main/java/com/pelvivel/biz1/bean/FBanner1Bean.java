/*
 * Serializable holder for a list of FBanner1Bean1 entries in one data field; with only the
 * implicit constructor, the list starts null until setData assigns it.
 */
package com.pelvivel.biz1.bean;

import java.io.Serializable;
import java.util.List;

public class FBanner1Bean implements Serializable {

  private static final long serialVersionUID = 1L;
  private List<FBanner1Bean1> data;

  public List<FBanner1Bean1> getData() {
    return data;
  }

  public void setData(List<FBanner1Bean1> data) {
    this.data = data;
  }

  public static long getSerialVersionUID() {
    return serialVersionUID;
  }


}
