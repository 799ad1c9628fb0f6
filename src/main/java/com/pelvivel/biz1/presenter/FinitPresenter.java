package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FinitBean;
import com.pelvivel.biz1.view.FinitView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 启动配置
 */
public class FinitPresenter extends Presenter<FinitView> {
    public FinitPresenter() {
    }

    /**
     * Reads the app's start configuration (agreement and privacy addresses) from me + "/init" on the NEW1 base.
     */
    public void getinit(String me) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject().toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getinit(BuildConfigyewu.SERVER_ISERVICE_NEW1 + me + "/init", body)
                .enqueue(new Callback<ResponseSlbBean2<FinitBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FinitBean>> call, Response<ResponseSlbBean2<FinitBean>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // The login screen waits for an answer: a missing body counts as no data.
                        if (response.body() == null || !response.body().isSuccess()) {

                            getView().OnFinitNodata(response.body() == null ? BanbenUtils.getInstance().net_tips : response.body().getMsg());

                        } else {

                            getView().OnFinitSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FinitBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnFinitFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
