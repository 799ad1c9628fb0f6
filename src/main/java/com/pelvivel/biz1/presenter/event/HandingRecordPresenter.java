/*
 * Fetches a HandlingRecordResponse for one event id and reports the outcome to the attached
 * HandingRecordView. getHandingResultList builds a JSON body, posts it through the Biz5Api client
 * made by RetrofitNetNew2, and returns at once. The enqueued callback later passes the data to
 * onHandingRecordSuccess or a message to onHandingRecordFail. If no view is attached when the
 * callback runs, the outcome is dropped without any call.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.HandlingRecordResponse;
import com.pelvivel.biz1.view.event.HandingRecordView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HandingRecordPresenter extends Presenter<HandingRecordView> {
    /**
     * Path meant to be joined to the SERVER_ISERVICE_NEW1 base; getHandingResultList posts to
     * whatever path its first argument holds.
     */
    public static final String url = "/eventManager/api/pad/event/v1.0/queryEventCirculateLog";

    public HandingRecordPresenter() {
    }

    /**
     * Despite its name, taskState is appended to BuildConfigyewu.SERVER_ISERVICE_NEW1 as the
     * request path, so passing url posts to base +
     * "/eventManager/api/pad/event/v1.0/queryEventCirculateLog" with the body {"eventId": id}.
     */
    public void getHandingResultList(String taskState, String id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventId",id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        Call<ResponseSlbBean2<HandlingRecordResponse>> resultList = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).handingRecordList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + taskState,body);
        resultList.enqueue(new Callback<ResponseSlbBean2<HandlingRecordResponse>>() {
            public void onResponse(Call<ResponseSlbBean2<HandlingRecordResponse>> call, Response<ResponseSlbBean2<HandlingRecordResponse>> response) {
                // Three outcomes are checked in order. A missing body, as Retrofit gives for a
                // non-2xx status, fails with the HTTP status message. A body whose isSuccess() is
                // false fails with the server's msg. Only a successful body delivers getData().
                if (!HandingRecordPresenter.this.hasView()) {
                } else if (response.body() == null) {
                    ((HandingRecordView) HandingRecordPresenter.this.getView()).onHandingRecordFail(response.message());
                } else if (!response.body().isSuccess()) {
                    ((HandingRecordView) HandingRecordPresenter.this.getView()).onHandingRecordFail(response.body().getMsg());
                } else {
                    ((HandingRecordView) HandingRecordPresenter.this.getView()).onHandingRecordSuccess(response.body().getData());
                    call.cancel();
                }
            }

            public void onFailure(Call<ResponseSlbBean2<HandlingRecordResponse>> call, Throwable t) {
                if (!HandingRecordPresenter.this.hasView()) {
                } else {
                    // A transport failure, including a body the converter cannot parse, shows the
                    // shared net_tips text from BanbenUtils rather than the Throwable's message.
                    String tips = BanbenUtils.getInstance().net_tips;
                    ((HandingRecordView) HandingRecordPresenter.this.getView()).onHandingRecordFail(tips);
                    call.cancel();
                }
            }
        });
    }
}
