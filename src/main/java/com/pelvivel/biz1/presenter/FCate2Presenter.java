/*
 * Loads second-level category data for one tid and hands the outcome to an FCate2View.
 * getcate2list wraps the tid in a one-key JSON body, sends it through RetrofitNetNew2 to the
 * configured base joined with the caller's path, and sorts the asynchronous reply into success
 * with the body's data, no-data with the server's message, or failure with the shared network tip.
 */
package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FCate1Bean1;
import com.pelvivel.biz1.view.FCate2View;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCate2Presenter extends Presenter<FCate2View> {
    public FCate2Presenter() {
    }

    /**
     * tid "5" becomes the body {"tid":"5"}; it is sent as a JSON string value, never as a number.
     */
    public void getcate2list(String me, String tid) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tid", tid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // No separator is added between the base constant and me, so me must start with whatever
        // the server path expects.
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getcate2(BuildConfigyewu.SERVER_ISERVICE_NEW2 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<FCate1Bean1>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FCate1Bean1>> call, Response<ResponseSlbBean2<FCate1Bean1>> response) {
                        // Replies are dropped when hasView() is false, which keeps getView() from
                        // being called without that check.
                        if (!hasView()) return;
                        // No body is reported through the fail callback with the shared tip text.
                        if (response.body() == null) {
                            getView().OnCate2Fail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        // A failed isSuccess() flag means the server answered but refused, so the
                        // message goes to the no-data path rather than the fail path.
                        if (!response.body().isSuccess()) {

                            getView().OnCate2Nodata(response.body().getMsg());

                        } else {

                            getView().OnCate2Success(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FCate1Bean1>> call, Throwable t) {
                        if (!hasView()) return;
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnCate2Fail(net_tips);
                        call.cancel();
                    }
                });

    }

}
