/*
 * Loads population cards for a PoCardView. getPocard sends an empty JSON object to the base
 * address plus the caller's path, then lets the asynchronous callback deliver the response's data
 * field or a failure message. Each callback returns early when no view is attached. The flow
 * matches the grid-tree presenter: a missing body, a false success flag and a transport error each
 * end in onPoCardFail, and the success path ends in onPoCardSuccess.
 */
package com.pelvivel.biz1.presenter.regularvisits;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.RegularVisitAndReportApi;
import com.pelvivel.biz1.bean.regularvisits.PoCardResponse;
import com.pelvivel.biz1.view.regularvisits.PoCardView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人口卡片业务层
 */
public class VisPocardPresenter extends Presenter<PoCardView> {

    public static final String url = "/interviewManageApi/api/mobile/population/card/v1.0/all/list";

    public void getPocard(String lastUrl){

        JSONObject jsonObject = new JSONObject();
        // The request carries no filters, only the serialized empty object "{}".
        RequestBody RequestBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        RegularVisitAndReportApi api=  RetrofitNetNew2.build(RegularVisitAndReportApi.class, this.getIdentifier());
        String newUrl = BuildConfigyewu.SERVER_ISERVICE_NEW1+lastUrl;
        // The full URL is passed to getPocard on RegularVisitAndReportApi, so the request goes to
        // whatever address lastUrl completes.
        Call<ResponseSlbBean2<PoCardResponse>> responseSlbBean3Call = api.getPocard(newUrl, RequestBody);
        responseSlbBean3Call.enqueue(new Callback<ResponseSlbBean2<PoCardResponse>>() {

            @Override
            public void onResponse(Call<ResponseSlbBean2<PoCardResponse>> call, Response<ResponseSlbBean2<PoCardResponse>> response) {
                if (!hasView()){
                    return;
                }

                // A null body means a non-2xx reply or one that could not be converted, and the
                // HTTP status message stands in as the error text.
                if (response.body() == null) {
                    getView().onPoCardFail( response.message() );
                    return;
                }

                // The server's own msg explains a reply that arrived but was flagged unsuccessful.
                if (!response.body().isSuccess()) {
                    getView().onPoCardFail( response.body().getMsg() );
                    return;
                }

                // Only the nested data field of the response payload reaches the view, not the
                // whole PoCardResponse.
                getView().onPoCardSuccess( response.body().getData().data );

                call.cancel();

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<PoCardResponse>> call, Throwable t) {
                if (!hasView()){
                    return;
                }
                // Network-level failures all show the same shared tip text from BanbenUtils.
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onPoCardFail(tips);
                call.cancel();
            }
        });

    }

}
