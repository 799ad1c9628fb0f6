/*
 * Recursive node: each entry holds grid fields, a parentId, and a children list of further
 * VisNetworkBean nodes.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.io.Serializable;
import java.util.List;

public class VisNetworkBean implements Serializable {
    public String parentId;
    public String gridId;
    public String gridName;
    public String diyCode;
    public String gridTypeCode;
    public List<VisNetworkBean> children;
}
