/*
 * Serializable type with no fields, the element type of VisitsResponse.
 */
package com.pelvivel.biz1.bean.regularvisits;

import java.io.Serializable;

public class VisitsBean implements Serializable {
}
