/*
 * Flat serializable entry shared by the unit and grid lookups. Its string fields keep ids, codes
 * and names for units, departments and grids, while isEdit, enable and hasWorker are flags that
 * default to false.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;

/**
 * 事件转办(部门/单位接口)单个Bean
 */
public class MuniicipalDepBean implements Serializable {

    //拿部门/单位要用到的
    public String unitId;
    public String parentUnitId;
    public String unitName;
    public String unitCode;
    public String unitType;//部门还是单位

    //拿网格要用到的
    public String gridName;
    public String parentDeptId;
    public String deptId;
    public String deptName;
    public String parentDeptName;
    public String gridId;
    public boolean isEdit;

    public boolean enable;
    public boolean hasWorker;
}
