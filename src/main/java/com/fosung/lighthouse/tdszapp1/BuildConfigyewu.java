/*
 * Holds the service base URLs; both are read from the grid.server system property when the class
 * loads.
 */
package com.fosung.lighthouse.tdszapp1;

/**
 * 业务服务地址（不带结尾的 "/"，调用处拼接以 "/" 开头的路径）。
 * 取自设置 grid.server（系统属性），两个地址指向同一个服务。
 */
public class BuildConfigyewu {

    public static String SERVER_ISERVICE_NEW1 = System.getProperty("grid.server", "http://127.0.0.1:18080");
    public static String SERVER_ISERVICE_NEW2 = System.getProperty("grid.server", "http://127.0.0.1:18080");
}
