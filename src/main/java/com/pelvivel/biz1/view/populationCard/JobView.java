/*
 * Declares the view callbacks for the job list. Success delivers a JobCommonListBean, while
 * no-data and failure deliver only a String.
 */
package com.pelvivel.biz1.view.populationCard;

import com.pelvivel.biz1.bean.populationCard.JobCommonListBean;
import com.pelvivel.libutils.libmvp.IView;

public interface JobView extends IView {
    void onJobDataSuccess(JobCommonListBean response);

    void onJobeDataNoData(String message);

    void onJobDataFail(String error);
}
