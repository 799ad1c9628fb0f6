/*
 * Asks the server for a default village and gives the result to the view. No request parameters
 * are needed. The body is always an empty JSON object sent to the base constant plus the caller's
 * serverPath through Retrofit's asynchronous enqueue. The reply is routed to a failure with the
 * shared network tip, a no-data callback with the server message, or a success callback with the
 * parsed default village bean.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.VillageDefaultBean;
import com.pelvivel.biz1.view.populationCard.VillageDefaultView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取默认小区
 */
public class VillageDefaultPresenter extends Presenter<VillageDefaultView> {
    /**
     * serverPath completes the URL after the server base constant, so the caller chooses the
     * endpoint.
     */
    public void getVillageDefault(String serverPath){
        // Nothing is put into the object, so the request body is always the text {}.
        JSONObject jsonObject = new JSONObject();
        final RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());
        // The call uses the presenter identifier and runs asynchronously, so this method returns
        // before the view is told anything.
        RetrofitNetNew2.build( Biz4Api.class, getIdentifier())
                .getVillageDefault(BuildConfigyewu.SERVER_ISERVICE_NEW1 + serverPath,params)
                .enqueue(new Callback<ResponseSlbBean2<VillageDefaultBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<VillageDefaultBean>> call, Response<ResponseSlbBean2<VillageDefaultBean>> response) {
                        // Replies are dropped once no view is attached.
                        if (!hasView()) return;
                        // A null body, as Retrofit gives for non-2xx statuses, is reported as a
                        // failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().onVillageDefaultDataFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }

                        // A false isSuccess passes only the message, while success passes the data
                        // bean.
                        if (!response.body().isSuccess()) {
                            getView().onVillageDefaultDataNoData(response.body().getMsg());
                        } else {
                            getView().onVillageDefaultDataSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<VillageDefaultBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport or conversion errors share the tip text with a null body.
                        String netTips = BanbenUtils.getInstance().net_tips;
                        getView().onVillageDefaultDataFail(netTips);
                        call.cancel();
                    }
                });
    }
}
