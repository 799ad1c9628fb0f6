/*
 * Has the same method set as HMobIDView: a url string on success, and a message otherwise.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface HMobID1View extends IView {
    void OnMobIDSuccess(String url);
    //error
    void OnMobIDFail(String error);
    //结果为假
    void OnMobIDNodata(String error);
}
