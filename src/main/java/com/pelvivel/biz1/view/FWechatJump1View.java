/*
 * An FWechatJumpBean arrives on success; on an error or a false result the view gets a message
 * string instead.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FWechatJumpBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FWechatJump1View extends IView {
    void OnFWechatJump1Success(FWechatJumpBean fim2Bean);
    //error
    void OnFWechatJump1Fail(String error);
    //结果为假
    void OnFWechatJump1Nodata(String error);
}
