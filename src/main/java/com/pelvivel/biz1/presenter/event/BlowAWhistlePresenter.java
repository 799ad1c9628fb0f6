/*
 * Fetches the detail record for one event task and shows it in a BlowAWhistleView. getBlowAWhistle
 * sends eventId and taskId as JSON, through Biz5Api, to the configured server base plus the
 * caller's path. The callback reports either onBlowAWhistleSuccess with the data or
 * onBlowAWhistleFail with a message. The class declares no path constant, so the caller supplies
 * the whole relative path, including its leading slash.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.BlowAWhistleResponse;
import com.pelvivel.biz1.view.event.BlowAWhistleView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlowAWhistlePresenter extends Presenter<BlowAWhistleView> {

    public void getBlowAWhistle(String url, String eventId,String taskId) {
        JSONObject json = new JSONObject();
        json.put("eventId", eventId);
        json.put("taskId", taskId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier())
                .blowAWhisDetail( BuildConfigyewu.SERVER_ISERVICE_NEW1 + url, body)
                .enqueue(new Callback<ResponseSlbBean2<BlowAWhistleResponse>>() {
                             @Override
                             public void onResponse(Call<ResponseSlbBean2<BlowAWhistleResponse>> call, Response<ResponseSlbBean2<BlowAWhistleResponse>> response) {

                                 if (!hasView()) {
                                     return;
                                 }
                                 // A null body comes from a non-2xx reply; the HTTP reason phrase
                                 // is passed on and may be empty.
                                 if(response.body()==null){
                                     getView().onBlowAWhistleFail(response.message());
                                     return;
                                 }
                                 // An unsuccessful envelope is a failure here too, carrying the
                                 // server's msg; there is no separate no-data callback.
                                 if (!response.body().isSuccess()) {
                                     getView().onBlowAWhistleFail(response.body().getMsg());
                                     return;
                                 }

                                 // The data is handed over unchecked, so the view must cope with
                                 // null when the server sends none.
                                 getView().onBlowAWhistleSuccess(response.body().getData());
                                 call.cancel();
                             }

                             @Override
                             public void onFailure(Call<ResponseSlbBean2<BlowAWhistleResponse>> call, Throwable t) {

                                 if (!hasView()) {
                                     return;
                                 }

                                 // A network or conversion error surfaces as the shared net_tips
                                 // text, through the same failure method as server errors.
                                 String tips = BanbenUtils.getInstance().net_tips;
                                 getView().onBlowAWhistleFail(tips);
                                 call.cancel();
                             }
                         }
                );
    }
}
