/*
 * Wraps the list of PoCardTypeBean groups under a single data field.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.util.List;

public class PoCardResponse {
    public List<PoCardTypeBean> data;
}
