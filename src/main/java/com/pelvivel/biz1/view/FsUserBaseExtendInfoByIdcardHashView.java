/*
 * Three success callbacks deliver different result types, FloginBean1,
 * UserBaseExtendInfoByIdcardHashBean and FloginBean2. One error callback and one false-result
 * callback, both with the UserBaseExtendInfoByIdcardHash prefix, carry a message string.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FloginBean1;
import com.pelvivel.biz1.bean.FloginBean2;
import com.pelvivel.biz1.bean.UserBaseExtendInfoByIdcardHashBean;
import com.pelvivel.libutils.libmvp.IView;

public interface FsUserBaseExtendInfoByIdcardHashView extends IView {
    void OnUserInfoByTokenSuccess(FloginBean1 floginBean1);
    void OnUserBaseExtendInfoByIdcardHashSuccess(UserBaseExtendInfoByIdcardHashBean tokenInfoUserBean);
    void OnUserInfoByToken2Success(FloginBean2 floginBean2);
    //error
    void OnUserBaseExtendInfoByIdcardHashFail(String error);
    //结果为假
    void OnUserBaseExtendInfoByIdcardHashNodata(String error);
}
