/*
 * Declares the view callbacks for visits. Success gets a VisitsResponse, and no-data and failure
 * each get a message String.
 */
package com.pelvivel.biz1.view.regularvisits;

import com.pelvivel.biz1.bean.regularvisits.VisitsResponse;
import com.pelvivel.libutils.libmvp.IView;

public interface VisitsView extends IView {
    void onVisitsSuccess(VisitsResponse response);
    void onVisitsNoData(String message);

    void onVisitsFail(String message);
}
