/*
 * Asks the server for counts tied to a tube code and forwards them to a CountByTubeCodeView. Both
 * methods build the same tubeCode body and post it through Biz4Api.getCountByTubeCode to one fixed
 * endpoint under SERVER_ISERVICE_NEW1. They differ only in which set of view callbacks receives
 * the result: getCountByTubeCode reports through the plain callbacks, while getCountByTubeCode1
 * uses the ones ending in 1 and also hands its tubetype argument back on success. Each request
 * runs asynchronously, so several can be in flight at once and their replies may come back in any
 * order.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.CountByTubeCodeBean;
import com.pelvivel.biz1.view.populationCard.CountByTubeCodeView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取列表统计
 */
public class CountByTubeCodePresenter extends Presenter<CountByTubeCodeView> {


    public void getCountByTubeCode(String path, String tuberCode) {
        JSONObject object = new JSONObject();
        // The code is sent under the key "tubeCode"; for "A01" the body is {"tubeCode":"A01"}.
        object.put("tubeCode", tuberCode);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());

        RetrofitNetNew2.build(Biz4Api.class, getIdentifier()).getCountByTubeCode(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/zhsq/api/people/getCountByTubeCode",
                requestBody).enqueue(new Callback<ResponseSlbBean2<CountByTubeCodeBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<CountByTubeCodeBean>> call, Response<ResponseSlbBean2<CountByTubeCodeBean>> response) {
                if (!hasView()) return;

                // A null body, as Retrofit gives for non-2xx responses, is reported to the view as a
                // failure with the shared net_tips text.
                if (response.body() == null) {
                    getView().onCountByTubeCodeFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                // Both the success and the no-data callbacks receive getData() together with
                // getMsg(), so the view gets whatever data the envelope carries in either case.
                if (response.body().isSuccess()) {
                    getView().onCountByTubeCodeSuccess(response.body().getData(), response.body().getMsg());
                    call.cancel();

                } else {
                    getView().onCountByTubeCodeNoData(response.body().getData(), response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<CountByTubeCodeBean>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onCountByTubeCodeFail(tips);
                call.cancel();
            }
        });

    }


    /**
     * Sends the same request as getCountByTubeCode, but results go to the callbacks ending in 1,
     * so a view can keep the two request streams apart.
     */
    public void getCountByTubeCode1(String path, String tuberCode, String tubetype) {
        JSONObject object = new JSONObject();
        object.put("tubeCode", tuberCode);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());

        RetrofitNetNew2.build(Biz4Api.class, getIdentifier()).getCountByTubeCode(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/zhsq/api/people/getCountByTubeCode",
                requestBody).enqueue(new Callback<ResponseSlbBean2<CountByTubeCodeBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<CountByTubeCodeBean>> call, Response<ResponseSlbBean2<CountByTubeCodeBean>> response) {
                if (!hasView()) return;

                if (response.body() == null) {
                    getView().onCountByTubeCodeFail1(BanbenUtils.getInstance().net_tips);
                    return;
                }

                if (response.body().isSuccess()) {
                    // tubetype is captured by the anonymous callback and passed back unchanged,
                    // letting the view relate each success to the type the caller asked for.
                    getView().onCountByTubeCodeSuccess1(response.body().getData(), response.body().getMsg(), tubetype);
                    call.cancel();

                } else {
                    getView().onCountByTubeCodeNoData1(response.body().getData(), response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<CountByTubeCodeBean>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onCountByTubeCodeFail1(tips);
                call.cancel();
            }
        });

    }

}
