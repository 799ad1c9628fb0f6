package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FconfigBean;
import com.pelvivel.biz1.view.Fconfig1View;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 配置
 */
public class Fconfig1Presenter extends Presenter<Fconfig1View> {
    public Fconfig1Presenter() {
    }

    /**
     * Reads the config entry named key from me + "/config" on the NEW1 base. key is sent in the body and
     * handed back to the view with the result.
     */
    public void getconfig1(String me, final String key) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", key);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getconfig1(BuildConfigyewu.SERVER_ISERVICE_NEW1 + me + "/config", body)
                .enqueue(new Callback<ResponseSlbBean2<FconfigBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FconfigBean>> call, Response<ResponseSlbBean2<FconfigBean>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().Onconfig2Fail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().Onconfig2Nodata(response.body().getMsg());

                        } else {

                            getView().Onconfig2Success(key, response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FconfigBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().Onconfig2Fail(net_tips);
                        call.cancel();
                    }
                });
    }
}
