/*
 * Serializable wrapper holding MuniicipalDepBean entries in a single list field.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

/**
 * 事件转办(部门/单位接口)Bean
 */
public class MunicipalDepResponse implements Serializable {

    public List<MuniicipalDepBean> list;
}
