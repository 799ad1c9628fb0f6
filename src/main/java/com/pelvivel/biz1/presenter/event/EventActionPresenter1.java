/*
 * Sends an event handling request. eventAction packs its arguments into one JSON object and posts
 * it to the server base joined with endUrl through Biz5Api.eventAction. The call is asynchronous:
 * enqueue returns at once, and the callback later reports the outcome to the attached
 * EventActionView. For each request it calls one of onEventActionSuccess or onEventActiondFail, or
 * neither if no view is attached when the reply arrives.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.EventUnits;
import com.pelvivel.biz1.bean.event.ImageBean;
import com.pelvivel.biz1.view.event.EventActionView;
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
 * 事件处置
 */
public class EventActionPresenter1 extends Presenter<EventActionView> {
    public static final String url = "/eventManager/api/mobile/event/v1.0/eventTransfer";

    public void eventAction(String endUrl, String handleUserName, String handleUserContact,
                            String handleSuggestion, String handleCondition, String eventState, String eventId,
                            String typeId, String typeName, String handleUserRole, String handleUserRoleName,
                            String handleUserId, String handleOrgId, List<ImageBean> imgList, String timeOut,
                            List<EventUnits.EventUnitBean> whisleUnitList,
                            List<EventUnits.EventUnitBean> perDpartUnitList,
                            List<EventUnits.EventUnitBean> sinkingUnitList, List<EventUnits.EventUnitBean> townUnitList,
                            String actualGridId) {

        // Several JSON keys differ from the parameter names: imgList goes out as dealImageList,
        // timeOut as timeoutDate, whisleUnitList as whistleUnitList, perDpartUnitList as
        // municipalUnitList and townUnitList as gridList. Renaming a parameter leaves the wire
        // format unchanged, but editing a key changes it.
        JSONObject obj = new JSONObject();
        obj.put("handleUserName", handleUserName);
        obj.put("handleUserContact", handleUserContact);
        obj.put("handleSuggestion", handleSuggestion);
        obj.put("handleCondition", handleCondition);
        obj.put("eventState", eventState);
        obj.put("eventId", eventId);
        obj.put("typeId", typeId);
        obj.put("typeName", typeName);
        obj.put("handleUserRole", handleUserRole);
        obj.put("handleUserRoleName", handleUserRoleName);
        obj.put("handleUserId", handleUserId);
        obj.put("handleOrgId", handleOrgId);
        // fastjson serialises each list as a JSON array of its beans. A null argument drops its
        // key entirely, because fastjson skips null values by default.
        obj.put("dealImageList", imgList);
        obj.put("timeoutDate", timeOut);
        obj.put("whistleUnitList", whisleUnitList);
        obj.put("municipalUnitList", perDpartUnitList);
        obj.put("sinkingUnitList", sinkingUnitList);
        obj.put("gridList", townUnitList);
        obj.put("actualGridId", actualGridId);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8, which keeps
        // Chinese text intact.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), obj.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier()).eventAction(BuildConfigyewu.SERVER_ISERVICE_NEW1 + endUrl, body)
                .enqueue(new Callback<ResponseSlbBean2>() {

                    @Override
                    public void onResponse(Call<ResponseSlbBean2> call, Response<ResponseSlbBean2> response) {
                        if (!hasView()) return;
                        // Retrofit leaves body() null for non-2xx replies, so the HTTP status
                        // message is shown instead of a server message.
                        if (response.body() == null) {
                            getView().onEventActiondFail(response.message());
                            return;
                        }
                        if (!response.body().isSuccess()) {
                            getView().onEventActiondFail(response.body().getMsg());
                            return;
                        }
                        getView().onEventActionSuccess();
                        call.cancel();
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2> call, Throwable t) {
                        if (!hasView()) return;
                        String meg = BanbenUtils.getInstance().net_tips;
                        getView().onEventActiondFail(meg);
                        call.cancel();
                    }
                });
    }
}
