/*
 * Loads candidate units for an event. getUnitsForDepart posts the event, grid and unit filters to
 * the server base plus endUrl through Biz5Api.getEventUnitsForDepart. It passes the decoded
 * EventUnits to the attached EventUnitDepartView. The three public path constants hold endpoint
 * paths that can be passed as endUrl. groupName is never put in the request body; it is handed
 * back unchanged with the success callback.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.EventUnits;
import com.pelvivel.biz1.view.event.EventUnitDepartView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventUnitForDepartPresenter extends Presenter<EventUnitDepartView> {

    public static final String Municipal_Direct_Url = "/eventManager/api/mobile/task/v1.0/query/functional/department";
    public static final String Zhenjie_Departments_Url = "/eventManager/api/mobile/task/v1.0/queryTownGridList/data";
    public static final String Sinking_Departments_Url = "/eventManager/api/mobile/task/v1.0/query/sinking/department";

    /**
     * 获单位部门数据
     */
    public void getUnitsForDepart(String endUrl, String eventId, String gridId, String parentGridId,
                                  String taskGridType, String unitName,String groupName) {
        JSONObject obj = new JSONObject();
        obj.put("eventId", eventId);
        obj.put("taskGridType", taskGridType);
        obj.put("gridId", gridId);
        obj.put("parentGridId", parentGridId);
        obj.put("unitName", unitName);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), obj.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier()).getEventUnitsForDepart(BuildConfigyewu.SERVER_ISERVICE_NEW1 + endUrl, body)
                .enqueue(new Callback<ResponseSlbBean2<EventUnits>>() {

                    @Override
                    public void onResponse(Call<ResponseSlbBean2<EventUnits>> call,
                                           Response<ResponseSlbBean2<EventUnits>> response) {
                        if (!hasView()) return;
                        // A missing body is reported as a failure with fixed text. The check below
                        // reports both an unsuccessful result and null data as no data, also with
                        // fixed text rather than the server's message.
                        if (response.body() == null) {
                            getView().onEventUnitDepartFail("接口错误");
                            return;
                        }
                        if (!response.body().isSuccess() || response.body().getData() == null) {
                            getView().onEventUnitDepartNodata("空数据");
                            return;
                        }

                        // groupName is the enclosing method's parameter, captured by the anonymous
                        // callback.
                        getView().onEventUnitDepartSuccess(response.body().getData(),groupName);
                        call.cancel();
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<EventUnits>> call, Throwable t) {
                        if (!hasView()) return;
                        // Network failures share the net_tips text and go to the fail callback,
                        // not the no-data one.
                        String meg = BanbenUtils.getInstance().net_tips;
                        getView().onEventUnitDepartFail(meg);
                        call.cancel();
                    }
                });
    }
}
