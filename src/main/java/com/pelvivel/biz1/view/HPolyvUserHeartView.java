/*
 * Success and both failure callbacks each take a single string, either a result or a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.libutils.libmvp.IView;

public interface HPolyvUserHeartView extends IView {
    void OnPolyvUserHeartSuccess(String shortMessageVeCodeBean);
    //error
    void OnPolyvUserHeartFail(String error);
    //结果为假
    void OnPolyvUserHeartNodata(String error);
}
