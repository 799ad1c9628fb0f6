/*
 * Receives an HUserInfoBean on success, or a message string on error or on a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.HUserInfoBean;
import com.pelvivel.libutils.libmvp.IView;

public interface HUserInfoView extends IView {
    void OnUserInfoSuccess(HUserInfoBean shortMessageVeCodeBean);
    //error
    void OnUserInfoFail(String error);
    //结果为假
    void OnUserInfoNodata(String error);
}
