/*
 * Serializable response wrapper carrying DictionariesBean entries in a single list field.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

public class DictionariesResponse implements Serializable {

  public List<DictionariesBean> list;
}
