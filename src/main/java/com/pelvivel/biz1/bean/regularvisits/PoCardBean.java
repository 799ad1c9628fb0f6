/*
 * Serializable record of string fields plus an enable flag, held as a child entry of
 * PoCardTypeBean.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.io.Serializable;

public class PoCardBean implements Serializable {
    public String id;
    public String tagCode;
    public String itemValue;
    public String tagName;
    public boolean enable;
}
