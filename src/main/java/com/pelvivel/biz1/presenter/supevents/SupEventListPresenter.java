/*
 * Queries a filtered, paged list of events for an EventView. getSupEventList copies every filter
 * argument plus page and limit into one JSON object, posts it through Biz5Api's superviseEventList
 * to the base address plus lastUrl, and hands the whole EventResponse or an error message to the
 * view. Each callback stops early when no view is attached, so late replies are ignored.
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

public class SupEventListPresenter extends Presenter<EventView> {

    public static final String url = "/eventManager/api/mobile/event/v1.0/queryEventInfoListByStatus";

    /**
     * 事件列表
     * @param lastUrl
     * @param eventTitle
     * @param eventstatus  事件状态
     * @param sourceCode
     * @param typeCode
     * @param handleOrgId
     * @param streetId
     * @param countyId
     * @param communityId
     * @param villageId
     * @param gridId
     * @param page
     * @param limit
     */
    public void getSupEventList(String lastUrl, String eventTitle,String eventstatus, String sourceCode,
                                String typeCode, String handleOrgId, String streetId,
                                String countyId, String communityId, String villageId,
                                String gridId, int page, int limit){

        JSONObject jsonObject = new JSONObject();
        // Paging and filters travel together in a single body. For example, page 1 and limit 20
        // send limit 20 and page 1 beside the filter keys.
        jsonObject.put("limit", limit);
        jsonObject.put("page", page);
        // The parameter eventstatus is written under the camel-case key "eventStatus".
        jsonObject.put("eventStatus", eventstatus);
        jsonObject.put("sourceCode",sourceCode);
        jsonObject.put("typeCode",typeCode);
        // fastjson leaves null values out of toString by default, so a filter passed as null is
        // simply absent from the body instead of being sent as null.
        jsonObject.put("eventTitle", eventTitle);
        jsonObject.put("handleOrgId",handleOrgId);
        jsonObject.put("streetId",streetId);
        jsonObject.put("countyId",countyId);
        jsonObject.put("communityId",communityId);
        jsonObject.put("villageId",villageId);
        jsonObject.put("gridId",gridId);

        RequestBody RequestBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        Biz5Api api=  RetrofitNetNew2.build(Biz5Api.class, this.getIdentifier());
        String newUrl = BuildConfigyewu.SERVER_ISERVICE_NEW1+lastUrl;
        // superviseEventList receives the full URL, so the endpoint is decided entirely by
        // lastUrl.
        Call<ResponseSlbBean2<EventResponse>> responseSlbBean3Call = api.superviseEventList(newUrl, RequestBody);
        responseSlbBean3Call.enqueue(new Callback<ResponseSlbBean2<EventResponse>>() {

            @Override
            public void onResponse(Call<ResponseSlbBean2<EventResponse>> call, Response<ResponseSlbBean2<EventResponse>> response) {
                if (!hasView()){
                    return;
                }

                // Retrofit gives a null body for non-2xx or unconvertible replies, so the status
                // message is shown.
                if (response.body() == null) {
                    getView().onEventFail( response.message() );
                    return;
                }

                // A reply flagged unsuccessful surfaces the server's msg.
                if (!response.body().isSuccess()) {
                    getView().onEventFail( response.body().getMsg() );
                    return;
                }

                // The complete EventResponse goes to onEventSuccess, the same view callback the
                // record presenter uses.
                getView().onEventSuccess( response.body().getData() );

                call.cancel();

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<EventResponse>> call, Throwable t) {
                if (!hasView()){
                    return;
                }
                // Transport failures fall back to the shared network tip string.
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onEventFail(tips);
                call.cancel();
            }
        });

    }

}
