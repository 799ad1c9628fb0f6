/*
 * Three success callbacks, each typed to a different bean (FloginBean, FloginBean1, FloginBean2),
 * share one error callback and one false-result callback, and both of those take a message.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FloginBean;
import com.pelvivel.biz1.bean.FloginBean1;
import com.pelvivel.biz1.bean.FloginBean2;
import com.pelvivel.libutils.libmvp.IView;

public interface FloginView extends IView {

    void Onlogin2Success(FloginBean fhvBean2);
    void Onlogin3Success(FloginBean1 fhvBean2);
    void Onlogin4Success(FloginBean2 fhvBean1);
    //error
    void Onlogin2Fail(String error);
    //结果为假
    void Onlogin2Nodata(String error);
}
