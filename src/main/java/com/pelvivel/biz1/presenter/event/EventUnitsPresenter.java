/*
 * Requests the task units recorded for one event. getUnits posts the event id with all three task
 * grid types to a fixed path through Biz5Api.getEventUnits and passes the EventUnits result to the
 * attached EventUnitsView. Results fall into three outcomes. A broken reply or transport error
 * goes to onEventUnitsFail, an unsuccessful or empty result goes to onEventUnitsNodata, and a
 * non-empty list goes to onEventUnitsSuccess.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.EventUnits;
import com.pelvivel.biz1.view.event.EventUnitsView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求某事件已下发列表：/eventManager/api/mobile/task/v1.0/list/selected/grid
 */
public class EventUnitsPresenter extends Presenter<EventUnitsView> {

    public void getUnits(String eventId) {
        // taskGridType is sent as the JSON array ["unit","dept","grid"], so one request covers all
        // three kinds. EventUnitForDepartPresenter, by contrast, sends a single type string.
        String[] types = new String[]{"unit", "dept", "grid"};
        JSONObject obj = new JSONObject();
        obj.put("eventId", eventId);
        obj.put("taskGridType", types);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), obj.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier()).getEventUnits(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/eventManager/api/mobile/task/v1.0/list/selected/grid", body)
                .enqueue(new Callback<ResponseSlbBean2<EventUnits>>() {

                    @Override
                    public void onResponse(Call<ResponseSlbBean2<EventUnits>> call,
                                           Response<ResponseSlbBean2<EventUnits>> response) {
                        if (!hasView()) return;
                        if (response.body() == null) {
                            getView().onEventUnitsFail("接口错误");
                            return;
                        }
                        if (!response.body().isSuccess()) {
                            getView().onEventUnitsNodata(response.body().getMsg());
                            return;
                        }
                        // Emptiness is checked at three levels: missing data, a null inner data
                        // list, or a list of size zero all count as no data. As a result,
                        // onEventUnitsSuccess only ever receives a non-empty list.
                        if (response.body().getData() == null || response.body().getData().data == null
                                || response.body().getData().data.size() <= 0) {
                            getView().onEventUnitsNodata("无数据");
                            return;
                        }
                        getView().onEventUnitsSuccess(response.body().getData());
                        call.cancel();
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<EventUnits>> call, Throwable t) {
                        if (!hasView()) return;
                        String meg = BanbenUtils.getInstance().net_tips;
                        getView().onEventUnitsFail(meg);
                        call.cancel();
                    }
                });
    }
}
