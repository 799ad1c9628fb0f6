/*
 * Groups PoCardBean children under one code and value pair.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.util.List;

public class PoCardTypeBean {
    public List<PoCardBean> childData;
    public String itemCode;
    public String itemValue;
}
