/*
 * Loads configuration data and passes it to an Fconfig2View. getconfig1 sends an empty JSON object
 * through RetrofitNetNew2 to the getconfig2 endpoint at the SERVER_ISERVICE_NEW1 base plus the
 * caller's path, then turns the asynchronous reply into success with the body's data, no-data with
 * the server's message, or failure with the shared network tip, all through the Onconfig3
 * callbacks.
 */
package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FconfigBean1;
import com.pelvivel.biz1.view.Fconfig2View;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fconfig2Presenter extends Presenter<Fconfig2View> {
    public Fconfig2Presenter() {
    }

    public void getconfig1(String me, String endTime) {
        // No keys are added, so the request body is the empty JSON object {}.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // The base constant and me are joined without a separator, so me must carry any leading
        // slash the path needs.
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getconfig2(BuildConfigyewu.SERVER_ISERVICE_NEW1 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<FconfigBean1>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FconfigBean1>> call, Response<ResponseSlbBean2<FconfigBean1>> response) {
                        // When hasView() is false the reply is dropped, so getView() is only
                        // called after that check.
                        if (!hasView()) return;
                        // A null body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().Onconfig3Fail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        // isSuccess() false marks a server refusal, sent to the no-data callback
                        // with its message instead of the fail callback.
                        if (!response.body().isSuccess()) {

                            getView().Onconfig3Nodata(response.body().getMsg());

                        } else {

                            getView().Onconfig3Success(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FconfigBean1>> call, Throwable t) {
                        if (!hasView()) return;
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().Onconfig3Fail(net_tips);
                        call.cancel();
                    }
                });

    }

}
