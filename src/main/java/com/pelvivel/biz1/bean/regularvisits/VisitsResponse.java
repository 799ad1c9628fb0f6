/*
 * Serializable wrapper exposing a public list of VisitsBean entries.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.io.Serializable;
import java.util.List;

public class VisitsResponse implements Serializable {
    public List<VisitsBean> list;
}
