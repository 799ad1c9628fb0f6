/*
 * Receives an HLoginBean on success, or a message string when the request errors or the result is
 * false.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.HLoginBean;
import com.pelvivel.libutils.libmvp.IView;

public interface HYonghudengluView extends IView {
    void OnYonghudengluSuccess(HLoginBean shortMessageVeCodeBean);
    //error
    void OnYonghudengluFail(String error);
    //结果为假
    void OnYonghudengluNodata(String error);
}
