/*
 * Holds the top-level VisNetworkBean nodes under the tree field.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.util.List;

public class VisNetworkResponse {
    public List<VisNetworkBean> tree;
}
