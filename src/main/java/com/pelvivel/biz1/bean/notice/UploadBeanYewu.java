/*
 * Serializable set of five public string fields, with the size and time kept as text rather than
 * numbers.
 */
package com.pelvivel.biz1.bean.notice;

import java.io.Serializable;

public class UploadBeanYewu implements Serializable {
    public String url, createdTime, name, path, size;

}
