/*
 * Success delivers an HMobid2Bean; errors and false results deliver a message string.
 */
package com.pelvivel.biz1.view;

import com.pelvivel.biz1.bean.HMobid2Bean;
import com.pelvivel.libutils.libmvp.IView;

public interface HMobID2View extends IView {
    void OnMobID2Success(HMobid2Bean url);
    //error
    void OnMobID2Fail(String error);
    //结果为假
    void OnMobID2Nodata(String error);
}
