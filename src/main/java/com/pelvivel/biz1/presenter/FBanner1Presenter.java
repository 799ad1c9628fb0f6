/*
 * Fetches a page of banner data and reports the result to an FBanner1View. getBanner1List builds a
 * JSON body from page size and number, sends it through RetrofitNetNew2 to a URL made from a
 * configured base plus the caller's path, and routes the asynchronous reply to one of three view
 * callbacks: success with the body's data, no-data with the body's message, or failure with the
 * shared network tip.
 */
package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FBanner1Bean;
import com.pelvivel.biz1.view.FBanner1View;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FBanner1Presenter extends Presenter<FBanner1View> {
    public FBanner1Presenter() {
    }

    /**
     * Both values are written as JSON strings: pageSize "10" and pageNum "1" give a body holding
     * "pageSize":"10" and "pageNum":"1". No range or null check is made here.
     */
    public void getBanner1List(String me, String pageSize, String pageNum) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageNum", pageNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // The URL is plain concatenation of the base constant and me, so me must carry any
        // separator the server path needs.
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .get_banner1(BuildConfigyewu.SERVER_ISERVICE_NEW2 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<FBanner1Bean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FBanner1Bean>> call, Response<ResponseSlbBean2<FBanner1Bean>> response) {
                        // Each callback returns early when hasView() is false, so getView() is
                        // only called after that check passes.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnFBanner1Fail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        // A body whose isSuccess() is false is a server-side refusal, not a
                        // transport error, so it goes to the no-data callback with the server's
                        // message.
                        if (!response.body().isSuccess()) {

                            getView().OnFBanner1Nodata(response.body().getMsg());

                        } else {

                            getView().OnFBanner1Success(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FBanner1Bean>> call, Throwable t) {
                        if (!hasView()) return;
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnFBanner1Fail(net_tips);
                        call.cancel();
                    }
                });

    }

}
