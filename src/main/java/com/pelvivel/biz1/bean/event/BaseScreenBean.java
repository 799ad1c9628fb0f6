/*
 * Contract for items shown in the filter drawer: each supplies its display text and a selectable
 * state, read through getEnable and written through setEnable.
 */
package com.pelvivel.biz1.bean.event;

/**
 * 提供给事件筛选抽屉使用的接口
 * 所有用到的展示在抽屉的bean都要继承此类
 */
public abstract class BaseScreenBean {
  public abstract String getText();

  public abstract void setEnable(boolean isSelect);

  public abstract boolean getEnable();
}
