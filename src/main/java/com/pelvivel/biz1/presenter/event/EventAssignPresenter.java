/*
 * Assigns an event as a task. eventAssign builds one JSON body from the event, the time window,
 * the chosen grid and networks, and the handling user. It posts that body to the server base plus
 * endUrl through Biz5Api.eventAssign and later tells the attached EventAssignView whether it
 * worked. Each request ends in one of onEventAssignSuccess or onEventAssignFail, or in neither
 * when the view is gone by the time the reply arrives.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.AssignNetworkBean;
import com.pelvivel.biz1.view.event.EventAssignView;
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
 * 事件交办
 */
public class EventAssignPresenter extends Presenter<EventAssignView> {
    public static final String url = "/eventManager/api/mobile/task/v1.0/assign_event";

    public void eventAssign(String endUrl, String eventId, String taskId, String eventTitle, String infoDescribe,
                            String startTime, String endTime, String message,
                            String gridId, String gridName, List<AssignNetworkBean> networks, String handleUserId,
                            String handleUserRole, String handleUserRoleName, String handleUserName,
                            String handleOrgName) {

        // The time window is sent twice: once as a two-element date array and once as separate
        // taskStartTime and taskEndTime fields. For startTime "a" and endTime "b" the body holds
        // "date":["a","b"] plus both single fields.
        String[] date = {startTime, endTime};

        JSONObject obj = new JSONObject();
        obj.put("eventId", eventId);
        // taskId is written under both taskId and id, so the two keys always carry the same value.
        obj.put("taskId", taskId);
        obj.put("id", taskId);
        obj.put("eventName", eventTitle);
        obj.put("eventDescribe", infoDescribe);
        obj.put("date", date);
        obj.put("taskStartTime", startTime);
        obj.put("taskEndTime", endTime);
        obj.put("taskDescribe", message);
        obj.put("taskAssignGridId", gridId);
        obj.put("taskAssignGridName", gridName);
        // networks is serialised as a JSON array of its beans under eventTaskGridCmdList.
        obj.put("eventTaskGridCmdList", networks);
        obj.put("handleUserId", handleUserId);
        obj.put("handleUserRole", handleUserRole);
        obj.put("handleUserRoleName", handleUserRoleName);
        obj.put("handleUserName", handleUserName);
        obj.put("handleOrgName", handleOrgName);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), obj.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier()).eventAssign(BuildConfigyewu.SERVER_ISERVICE_NEW1 + endUrl, body)
                .enqueue(new Callback<ResponseSlbBean2>() {

                    @Override
                    public void onResponse(Call<ResponseSlbBean2> call, Response<ResponseSlbBean2> response) {
                        if (!hasView()) return;
                        if (response.body() == null) {
                            getView().onEventAssignFail(response.message());
                            return;
                        }
                        // A 2xx reply whose body reports failure passes the server's own message
                        // to the view.
                        if (!response.body().isSuccess()) {
                            getView().onEventAssignFail(response.body().getMsg());
                            return;
                        }

                        getView().onEventAssignSuccess();
                        // The call is cancelled only after the success callback; the failure
                        // branches above return without cancelling.
                        call.cancel();
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2> call, Throwable t) {
                        if (!hasView()) return;
                        String meg = BanbenUtils.getInstance().net_tips;
                        getView().onEventAssignFail(meg);
                        call.cancel();
                    }
                });
    }
}
