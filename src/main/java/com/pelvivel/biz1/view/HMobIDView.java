/*
 * Success passes a url string; errors and false results pass a message string.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface HMobIDView extends IView {
    void OnMobIDSuccess(String url);
    //error
    void OnMobIDFail(String error);
    //结果为假
    void OnMobIDNodata(String error);
}
