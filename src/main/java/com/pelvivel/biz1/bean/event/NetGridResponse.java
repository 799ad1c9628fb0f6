/*
 * Serializable response wrapper holding NetGridBean entries in one list field.
 */
package com.pelvivel.biz1.bean.event;

import java.io.Serializable;
import java.util.List;

public class NetGridResponse implements Serializable {

    public List<NetGridBean> list;
}
