/*
 * Queries one page of events. getEventList maps its filters and paging values into a JSON body and
 * posts it to the server base plus endUrl through Biz5Api.eventList. It hands the decoded
 * EventResponse to the attached EventView through onEventSuccess, or reports through onEventFail.
 * The reply is dropped when no view is attached.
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

public class EventPresenter extends Presenter<EventView> {
    public static final String url = "/eventManager/api/mobile/event/v1.0/queryEventByStatusPage";

    public void getEventList(String endUrl, String handleOrgId, String eventTitle, String eventState,
                             String sourceId, String typeId, int pageNum, int pageSize) {
        JSONObject obj = new JSONObject();
        // Paging uses the keys limit and page. For example, getEventList(..., 2, 10) sends
        // "page":2 and "limit":10 as JSON numbers, not strings.
        obj.put("limit", pageSize);
        obj.put("page", pageNum);
        obj.put("handleOrgId", handleOrgId);
        // Filter keys differ from the parameter names: eventState goes out as eventStatus,
        // sourceId as sourceCode and typeId as typeCode. Null filters are left out of the body,
        // because fastjson skips null values.
        obj.put("eventStatus", eventState);
        obj.put("sourceCode", sourceId);
        obj.put("typeCode", typeId);
        obj.put("eventTitle", eventTitle);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), obj.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier()).eventList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + endUrl, body)
                .enqueue(new Callback<ResponseSlbBean2<EventResponse>>() {

                    @Override
                    public void onResponse(Call<ResponseSlbBean2<EventResponse>> call,
                                           Response<ResponseSlbBean2<EventResponse>> response) {
                        if (!hasView()) return;
                        if (response.body() == null) {
                            getView().onEventFail(response.message());
                            return;
                        }
                        // A non-2xx reply and a server-side failure both end in onEventFail, so
                        // the view cannot tell them apart.
                        if (!response.body().isSuccess()) {
                            getView().onEventFail(response.body().getMsg());
                            return;
                        }
                        getView().onEventSuccess(response.body().getData());
                        call.cancel();
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<EventResponse>> call, Throwable t) {
                        if (!hasView()) return;
                        String meg = BanbenUtils.getInstance().net_tips;
                        getView().onEventFail(meg);
                        call.cancel();
                    }
                });
    }
}
