/*
 * Receives an FCate1Bean1 on success and a message string on error or on a false result.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FCate1Bean1;
import com.pelvivel.libutils.libmvp.IView;

public interface FCate2View extends IView {
    void OnCate2Success(FCate1Bean1 fCate1Bean);
    //error
    void OnCate2Fail(String error);
    //结果为假
    void OnCate2Nodata(String error);
}
