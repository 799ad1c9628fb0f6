/*
 * Requests data for one category code and passes the result to an FCate4View. getsyyy sends a
 * one-key JSON body through RetrofitNetNew2, calling the getcate12 endpoint at the configured base
 * plus the caller's path, then turns the asynchronous reply into success with the body's data,
 * no-data with the server's message, or failure with the shared network tip.
 */
package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.BjyyBeanYewuDemo1;
import com.pelvivel.biz1.view.FCate4View;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCate4Presenter extends Presenter<FCate4View> {
    public FCate4Presenter() {
    }

    /**
     * The categroy argument is sent under the key categoryCode: categroy "a1" produces
     * {"categoryCode":"a1"}.
     */
    public void getsyyy(String me, String categroy) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("categoryCode", categroy);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // me is appended to the base constant as is, so it must supply its own leading separator
        // if the server needs one.
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getcate12(BuildConfigyewu.SERVER_ISERVICE_NEW2 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<BjyyBeanYewuDemo1>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<BjyyBeanYewuDemo1>> call, Response<ResponseSlbBean2<BjyyBeanYewuDemo1>> response) {
                        // Both callbacks stop when hasView() is false, so getView() is never
                        // called before that check.
                        if (!hasView()) return;
                        // A missing body goes to the fail callback with the shared tip text.
                        if (response.body() == null) {
                            getView().OnsyyyFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        // isSuccess() false separates a server refusal, routed to the no-data
                        // callback with its message, from the empty-body and transport failures
                        // routed to the fail callback.
                        if (!response.body().isSuccess()) {

                            getView().OnsyyyNodata(response.body().getMsg());

                        } else {

                            getView().OnsyyySuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<BjyyBeanYewuDemo1>> call, Throwable t) {
                        if (!hasView()) return;
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnsyyyFail(net_tips);
                        call.cancel();
                    }
                });

    }

}
