package com.pelvivel.appcommon.hios;

import android.app.Activity;

import com.just.agentweb.geek.hois3.HiosHelperNew;

/**
 * 应用内的链接路由，链接写法与 HiosHelperNew 相同（dataability://…{act}?key={s}value、tel:、http(s)://），交给它处理。
 */
public class HiosHelperNewHD {

    public static void resolveAd(Activity activity, Object caller, String url) {
        HiosHelperNew.resolveAd(activity, caller, url);
    }
}
