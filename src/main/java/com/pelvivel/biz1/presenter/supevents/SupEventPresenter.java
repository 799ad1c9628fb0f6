/*
 * Submits an oversight action on one event. supEvent writes the event id, message, acting user and
 * handling role and organization into a JSON body, posts it through Biz5Api's supEvent to the base
 * address plus lastUrl, and tells the SupEventView whether it succeeded. The reply carries no data
 * that is used. A missing body, a false success flag or a network error each reach onSupEventFail,
 * and every callback returns early when the view has been detached.
 */
package com.pelvivel.biz1.presenter.supevents;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.view.supervise.SupEventView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupEventPresenter extends Presenter<SupEventView> {

    public static final String url = "/eventManager/api/mobile/event/v1.0/overseeEvent";

    /**
     * 事件督办
     * @param lastUrl
     */
    public void supEvent(String lastUrl,String eventIds,String message,String userId,String userName,
                            String handleUserRole,String handleUserRoleName,String handleOrgId,String handleOrgName){

        JSONObject jsonObject = new JSONObject();
        // The string in eventIds is sent as a single value under the key "eventId".
        jsonObject.put("eventId", eventIds);
        jsonObject.put("message", message);
        jsonObject.put("userId", userId);
        jsonObject.put("userName", userName);
        jsonObject.put("handleUserRole", handleUserRole);
        jsonObject.put("handleUserRoleName", handleUserRoleName);
        // Null values are dropped from the serialized body, so any of these fields left null is
        // simply not sent.
        jsonObject.put("handleOrgId", handleOrgId);
        jsonObject.put("handleOrgName", handleOrgName);

        RequestBody RequestBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        Biz5Api api=  RetrofitNetNew2.build(Biz5Api.class, this.getIdentifier());
        String newUrl = BuildConfigyewu.SERVER_ISERVICE_NEW1+lastUrl;
        // The payload type is Object because only the success flag and msg of the reply are read.
        Call<ResponseSlbBean2<Object>> responseSlbBean3Call = api.supEvent(newUrl, RequestBody);
        responseSlbBean3Call.enqueue(new Callback<ResponseSlbBean2<Object>>() {

            @Override
            public void onResponse(Call<ResponseSlbBean2<Object>> call, Response<ResponseSlbBean2<Object>> response) {
                if (!hasView()){
                    return;
                }

                if (response.body() == null) {
                    getView().onSupEventFail( response.message() );
                    return;
                }

                // A reply the server flags as failed reports its msg to the view.
                if (!response.body().isSuccess()) {
                    getView().onSupEventFail( response.body().getMsg() );
                    return;
                }

                // Success carries no payload; it only signals that the business flag was true.
                getView().onSupEventSuccess();

                call.cancel();

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable t) {
                if (!hasView()){
                    return;
                }
                // Network errors show the shared tip text instead of the Throwable's message.
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onSupEventFail(tips);
                call.cancel();
            }
        });

    }

}
