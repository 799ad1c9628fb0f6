/*
 * Fetches the grid tree for a VisNetworkView. getVisNetwork posts an empty JSON object to the
 * server base address plus a caller-supplied path, and the asynchronous callback reports either
 * the response's tree field or a failure message back to the view. Each callback first checks
 * hasView, so results that arrive after the view is detached are dropped. A failure takes one of
 * three routes: no parsed body, a body whose success flag is false, or a transport error that
 * shows the shared network tip text.
 */
package com.pelvivel.biz1.presenter.regularvisits;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.RegularVisitAndReportApi;
import com.pelvivel.biz1.bean.regularvisits.VisNetworkResponse;
import com.pelvivel.biz1.view.regularvisits.VisNetworkView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网格树业务层
 */
public class VisNetsorkPresenter extends Presenter<VisNetworkView> {

    public static final String url = "/interviewManageApi/api/manage/support/v1.0/listGridTree";

    public void getVisNetwork(String lastUrl){

        JSONObject jsonObject = new JSONObject();
        // The body is the serialized empty object "{}", sent with a UTF-8 JSON media type.
        RequestBody RequestBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        RegularVisitAndReportApi api=  RetrofitNetNew2.build(RegularVisitAndReportApi.class, this.getIdentifier());
        // lastUrl is appended to the base constant exactly as given, with no separator added
        // between them.
        String newUrl = BuildConfigyewu.SERVER_ISERVICE_NEW1+lastUrl;
        Call<ResponseSlbBean2<VisNetworkResponse>> responseSlbBean3Call = api.getDirTree(newUrl, RequestBody);
        // enqueue returns at once, and the result arrives only through the callback below.
        responseSlbBean3Call.enqueue(new Callback<ResponseSlbBean2<VisNetworkResponse>>() {

            @Override
            public void onResponse(Call<ResponseSlbBean2<VisNetworkResponse>> call, Response<ResponseSlbBean2<VisNetworkResponse>> response) {
                if (!hasView()){
                    return;
                }

                // Retrofit leaves body() null for non-2xx replies or when nothing could be
                // converted, so the HTTP status message is shown instead.
                if (response.body() == null) {
                    getView().onVisNetsorkFail( response.message() );
                    return;
                }

                // A 2xx reply can still report a business failure, and its own msg is passed
                // through.
                if (!response.body().isSuccess()) {
                    getView().onVisNetsorkFail( response.body().getMsg() );
                    return;
                }

                // A successful body is expected to carry data whose tree field is handed straight
                // to the view.
                getView().onVisNetsorkSuccess( response.body().getData().tree );

                call.cancel();

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<VisNetworkResponse>> call, Throwable t) {
                if (!hasView()){
                    return;
                }
                // Every transport error, such as no connection or a timeout, maps to one shared
                // tip string rather than to the Throwable's message.
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onVisNetsorkFail(tips);
                call.cancel();
            }
        });

    }

}
