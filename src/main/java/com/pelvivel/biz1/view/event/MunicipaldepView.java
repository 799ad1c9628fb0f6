/*
 * IView callbacks: success delivers a MunicipalDepResponse, and no-data and failure each deliver a
 * message string.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.MunicipalDepResponse;
import com.pelvivel.libutils.libmvp.IView;

public interface MunicipaldepView extends IView{
    void onMunicipaldepSuccess(MunicipalDepResponse sipDeptResponse);
    void onMunicipaldepNoData(String msg);
    void onMunicipaldepFail(String msg);
}
