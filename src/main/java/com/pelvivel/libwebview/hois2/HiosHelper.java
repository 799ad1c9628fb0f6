package com.pelvivel.libwebview.hois2;

import android.app.Activity;

import com.just.agentweb.geek.hois3.HiosHelperNew;

/**
 * 与 HiosHelperNew 同一路由：链接（dataability 页面、tel:、http(s) 网页）交给 HiosHelperNew 解析打开。
 */
public class HiosHelper {

    public static void resolveAd(Activity activity, Object caller, String url) {
        HiosHelperNew.resolveAd(activity, caller, url);
    }
}
