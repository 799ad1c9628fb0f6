/*
 * Lazily created singleton that holds shared message text. net_tips is public and not final, so
 * any code can replace it, and later readers see the new text.
 */
package com.pelvivel.libutils.libretrofit;

/**
 * 网络层共用的文案。net_tips：请求失败（onFailure）时交给页面的提示。
 */
public class BanbenUtils {

    /**
     * volatile keeps the double-checked creation in getInstance from handing another thread a
     * partly built object.
     */
    private static volatile BanbenUtils instance;

    public String net_tips = "网络出了点问题";

    private BanbenUtils() {
    }

    public static BanbenUtils getInstance() {
        if (instance == null) {
            synchronized (BanbenUtils.class) {
                if (instance == null) {
                    instance = new BanbenUtils();
                }
            }
        }
        return instance;
    }
}
