/*
 * Requests one page of visit records for a VisitsView. getVisitList puts the page number and page
 * size into a JSON body, posts it through Biz5Api to the base address plus lastUrl, and reports
 * back through onVisitsSuccess or onVisitsFail. Both callbacks do nothing once hasView is false,
 * so a detached view is never touched.
 */
package com.pelvivel.biz1.presenter.regularvisits;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.regularvisits.VisitsResponse;
import com.pelvivel.biz1.view.regularvisits.VisitsView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 走访业务层
 */
public class VisitsPresenter extends Presenter<VisitsView> {

    public static final String url = "";

    public void getVisitList(String lastUrl,int page, int size){

        JSONObject jsonObject = new JSONObject();
        // size goes out under the key "limit" and page under "page", both as JSON numbers. For
        // example, page 2 with size 10 produces a body holding limit 10 and page 2.
        jsonObject.put("limit", size);
        jsonObject.put("page", page);

        RequestBody RequestBody = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        Biz5Api api=  RetrofitNetNew2.build(Biz5Api.class, this.getIdentifier());
        String newUrl = BuildConfigyewu.SERVER_ISERVICE_NEW1+lastUrl;
        // This presenter uses Biz5Api, while the grid and card presenters use
        // RegularVisitAndReportApi.
        Call<ResponseSlbBean2<VisitsResponse>> responseSlbBean3Call = api.getVisitList(newUrl, RequestBody);
        responseSlbBean3Call.enqueue(new Callback<ResponseSlbBean2<VisitsResponse>>() {

            @Override
            public void onResponse(Call<ResponseSlbBean2<VisitsResponse>> call, Response<ResponseSlbBean2<VisitsResponse>> response) {
                if (!hasView()){
                    return;
                }

                // A null body comes from a non-2xx or unconvertible reply, and the status message
                // is reported.
                if (response.body() == null) {
                    getView().onVisitsFail( response.message() );
                    return;
                }

                if (!response.body().isSuccess()) {
                    getView().onVisitsFail( response.body().getMsg() );
                    return;
                }

                // The whole VisitsResponse is passed on, so paging details stay with the view.
                getView().onVisitsSuccess( response.body().getData() );

                call.cancel();

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<VisitsResponse>> call, Throwable t) {
                if (!hasView()){
                    return;
                }

                // Any transport error is shown with the shared network tip rather than the
                // exception's text.
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onVisitsFail(tips);
                call.cancel();
            }
        });

    }
}
