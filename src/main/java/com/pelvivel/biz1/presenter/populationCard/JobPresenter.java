/*
 * Fetches the job choice list for a JobView. getJobList posts an empty JSON object through
 * Biz4Api.getJob to SERVER_ISERVICE_NEW1 followed by the caller's path. The enqueued callback
 * sends a JobCommonListBean to onJobDataSuccess, the server message to onJobeDataNoData, or
 * net_tips to onJobDataFail.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.JobCommonListBean;
import com.pelvivel.biz1.view.populationCard.JobView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 职位选择列表
 */
public class JobPresenter extends Presenter<JobView> {

    public void getJobList(String path) {
        // No fields are added, so the body sent is the empty JSON object {}.
        JSONObject object = new JSONObject();
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());

        RetrofitNetNew2.build(Biz4Api.class, getIdentifier()).getJob( BuildConfigyewu.SERVER_ISERVICE_NEW1 + path,
                requestBody).enqueue(new Callback<ResponseSlbBean2<JobCommonListBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<JobCommonListBean>> call, Response<ResponseSlbBean2<JobCommonListBean>> response) {
                // A reply that arrives after the view is gone is dropped here.
                if (!hasView()) return;

                // A null body, as Retrofit gives for non-2xx responses, is reported to the view as a
                // failure with the shared net_tips text.
                if (response.body() == null) {
                    getView().onJobDataFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                if (response.body().isSuccess()) {
                    getView().onJobDataSuccess(response.body().getData());
                    call.cancel();

                } else {
                    // An envelope that does not report success lands here with getMsg(), even
                    // though the HTTP call itself completed.
                    getView().onJobeDataNoData(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<JobCommonListBean>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                // Network and conversion errors share the net_tips text that is also used for a
                // reply with no body.
                getView().onJobDataFail(tips);
                call.cancel();
            }
        });

    }
}
