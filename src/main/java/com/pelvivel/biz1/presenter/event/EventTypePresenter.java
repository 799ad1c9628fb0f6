/*
 * Loads the list of event types. getDictionaries posts an empty JSON object to the server base
 * plus endUrl through Biz5Api.eventTypeList. It passes the list field of the decoded
 * EventTypeResponse to the attached EventTypeView. Every failure, whether transport, HTTP,
 * server-reported or missing data, ends in onDictionariesFail.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.EventTypeResponse;
import com.pelvivel.biz1.view.event.EventTypeView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventTypePresenter extends Presenter<EventTypeView> {
    public static final String url = "/eventManager/api/mobile/type/v1.0/listAllEventType";

    public void getDictionaries(String endUrl) {

        // No filters are sent: obj.toString() yields {}, so the request body is an empty JSON
        // object rather than an empty body.
        JSONObject obj = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), obj.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier()).eventTypeList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + endUrl, body)
                .enqueue(new Callback<ResponseSlbBean2<EventTypeResponse>>() {

                    @Override
                    public void onResponse(Call<ResponseSlbBean2<EventTypeResponse>> call,
                                           Response<ResponseSlbBean2<EventTypeResponse>> response) {
                        if (!hasView()) return;
                        if (response.body() == null) {
                            getView().onDictionariesFail(response.message());
                            return;
                        }
                        if (!response.body().isSuccess()) {
                            getView().onDictionariesFail(response.body().getMsg());
                            return;
                        }
                        // This check is needed because the next step dereferences getData().list.
                        // Without it, a successful reply with no data would throw a
                        // NullPointerException inside the callback. The message passed here is
                        // whatever the server returned alongside its success flag.
                        if (response.body().getData() == null) {
                            getView().onDictionariesFail(response.body().getMsg());
                            return;
                        }
                        // Only the list field goes to the view, not the whole response object.
                        getView().onDictionariesSuccess(response.body().getData().list);
                        call.cancel();
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<EventTypeResponse>> call, Throwable t) {
                        if (!hasView()) return;
                        String meg = BanbenUtils.getInstance().net_tips;
                        getView().onDictionariesFail(meg);
                        call.cancel();
                    }
                });
    }
}
