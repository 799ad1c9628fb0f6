/*
 * Loads one event's details. getEventDetail posts the event id and a grid id to the server base
 * plus endUrl and hands the decoded EventResponse to the attached EventView. It goes through
 * Biz5Api.eventList, with the same request and callback shape as EventPresenter's list query. Both
 * presenters therefore drive the same onEventSuccess and onEventFail view methods.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.view.event.EventView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDetailPresenter extends Presenter<EventView> {
    public static final String url = "/eventManager/api/mobile/event/v1.0/getEventInfo";

    public void getEventDetail(String endUrl, String eventId, String networkId) {
        JSONObject obj = new JSONObject();
        obj.put("eventId", eventId);
        // networkId is sent under the key gridId.
        obj.put("gridId", networkId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), obj.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier()).eventList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + endUrl, body)
                .enqueue(new Callback<ResponseSlbBean2<EventResponse>>() {

                    @Override
                    public void onResponse(Call<ResponseSlbBean2<EventResponse>> call,
                                           Response<ResponseSlbBean2<EventResponse>> response) {
                        if (!hasView()) return;
                        // A null body means a non-2xx reply, so the HTTP status message is
                        // reported.
                        if (response.body() == null) {
                            getView().onEventFail(response.message());
                            return;
                        }
                        if (!response.body().isSuccess()) {
                            getView().onEventFail(response.body().getMsg());
                            return;
                        }
                        // getData() is passed on as returned, so the view receives whatever the
                        // server put in the data field.
                        getView().onEventSuccess(response.body().getData());
                        call.cancel();
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<EventResponse>> call, Throwable t) {
                        if (!hasView()) return;
                        // The Throwable is not inspected, so every transport failure shows the
                        // same shared net_tips text from BanbenUtils.
                        String meg = BanbenUtils.getInstance().net_tips;
                        getView().onEventFail(meg);
                        call.cancel();
                    }
                });
    }
}
