/*
 * Submits one oversight action for several events at once. supEvent puts a list of event ids, the
 * message, the acting user and the handling role and organization into a JSON body, posts it
 * through the same Biz5Api supEvent method as the single-event presenter, and reports the outcome
 * to a SupEventView. Only the success flag and msg of the reply are read. Each callback returns
 * early once the view is detached.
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

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 事件督办
 */
public class SupEventsPresenter extends Presenter<SupEventView> {

    public static final String url = "/eventManager/api/mobile/event/v1.0/overseeEventList";

    /**
     * 事件督办
     * @param lastUrl
     * @param eventIds
     */
    public void supEvent(String lastUrl, List<String> eventIds,String message,String userId,String userName,
                         String handleUserRole,String handleUserRoleName,String handleOrgId,String handleOrgName){

        JSONObject jsonObject = new JSONObject();
        // The list is serialized as a JSON array under the plural key "eventIds". For example, ids
        // a and b become ["a","b"].
        jsonObject.put("eventIds", eventIds);
        jsonObject.put("message", message);
        jsonObject.put("userId", userId);
        jsonObject.put("userName", userName);
        jsonObject.put("handleUserRole", handleUserRole);
        jsonObject.put("handleUserRoleName", handleUserRoleName);
        jsonObject.put("handleOrgId", handleOrgId);
        // Any of these values left null is omitted when the body is serialized.
        jsonObject.put("handleOrgName", handleOrgName);

        RequestBody RequestBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        Biz5Api api=  RetrofitNetNew2.build(Biz5Api.class, this.getIdentifier());
        String newUrl = BuildConfigyewu.SERVER_ISERVICE_NEW1+lastUrl;
        // This is the same Retrofit method as the single-event presenter, so the two requests
        // differ only in the path passed as lastUrl and in the body.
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

                // A reply flagged unsuccessful hands the server's msg to the view.
                if (!response.body().isSuccess()) {
                    getView().onSupEventFail( response.body().getMsg() );
                    return;
                }

                // The view is told only that the action succeeded, with no response data.
                getView().onSupEventSuccess();

                call.cancel();

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable t) {
                if (!hasView()){
                    return;
                }
                // Network-level errors show the shared tip text rather than the exception message.
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onSupEventFail(tips);
                call.cancel();
            }
        });

    }

}
