/*
 * Success hands the view an FCate4Bean1; an error or a false result hands it a message string.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.FCate4Bean1;
import com.pelvivel.libutils.libmvp.IView;

public interface FCate3View extends IView {
    void OnCate3Success(FCate4Bean1 fCate1Bean);
    //error
    void OnCate3Fail(String error);
    //结果为假
    void OnCate3Nodata(String error);
}
