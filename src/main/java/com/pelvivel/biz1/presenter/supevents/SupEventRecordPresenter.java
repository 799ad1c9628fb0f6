/*
 * Fetches a paged list of oversight records for an EventView. getSupEventRecord sends page, limit,
 * the title filter and the organization id as JSON through Biz5Api's superviseEventRecord to the
 * base address plus lastUrl. The asynchronous callback passes the EventResponse or an error
 * message to the view, and it does nothing once hasView is false. Its results use the same
 * onEventSuccess and onEventFail callbacks as the event list presenter.
 */
package com.pelvivel.biz1.presenter.supevents;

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

public class SupEventRecordPresenter extends Presenter<EventView> {

    public static final String url = "/eventManager/api/mobile/event/v1.0/queryOverseeEventList";

    /**
     * 督办记录列表
     * @param lastUrl
     * @param eventTitle
     * @param handleOrgId
     * @param page
     * @param limit
     */
    public void getSupEventRecord(String lastUrl, String eventTitle, String handleOrgId, int page, int limit){

        JSONObject jsonObject = new JSONObject();
        // For example, page 3 with limit 10 sends limit 10 and page 3 in the body.
        jsonObject.put("limit", limit);
        jsonObject.put("page", page);
        // A null eventTitle or handleOrgId is omitted from the serialized body, so that filter is
        // not sent.
        jsonObject.put("eventTitle", eventTitle);
        jsonObject.put("handleOrgId",handleOrgId);

        RequestBody RequestBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        Biz5Api api=  RetrofitNetNew2.build(Biz5Api.class, this.getIdentifier());
        String newUrl = BuildConfigyewu.SERVER_ISERVICE_NEW1+lastUrl;
        // The full URL is built from lastUrl, so the caller's path chooses the record endpoint.
        Call<ResponseSlbBean2<EventResponse>> responseSlbBean3Call = api.superviseEventRecord(newUrl, RequestBody);
        responseSlbBean3Call.enqueue(new Callback<ResponseSlbBean2<EventResponse>>() {

            @Override
            public void onResponse(Call<ResponseSlbBean2<EventResponse>> call, Response<ResponseSlbBean2<EventResponse>> response) {
                if (!hasView()){
                    return;
                }

                // A null body from a non-2xx or unconvertible reply is reported with the status
                // message.
                if (response.body() == null) {
                    getView().onEventFail( response.message() );
                    return;
                }

                // The server's msg explains a reply flagged unsuccessful.
                if (!response.body().isSuccess()) {
                    getView().onEventFail( response.body().getMsg() );
                    return;
                }

                // The whole EventResponse is handed over, leaving paging and rendering to the
                // view.
                getView().onEventSuccess( response.body().getData() );

                call.cancel();

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<EventResponse>> call, Throwable t) {
                if (!hasView()){
                    return;
                }
                // Transport failures all map to the shared network tip.
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onEventFail(tips);
                call.cancel();
            }
        });

    }

}
