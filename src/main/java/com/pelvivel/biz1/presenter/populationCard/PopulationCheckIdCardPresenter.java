/*
 * Checks an identity card number with the server and reports the answer to a
 * PopulationCheckIdCardListView. getPopulationCheckIdCard wraps the number in a JSON body and
 * posts it through Biz4Api.getPopulationCheckIdCardlistList to the fixed checkIdCard endpoint
 * under SERVER_ISERVICE_NEW1. The enqueued callback turns the reply into one view call. On success
 * the view receives the PopulationFastCollectionBean together with the server message; otherwise
 * it gets the message alone, or net_tips when there is no body or the request fails.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.PopulationFastCollectionBean;
import com.pelvivel.biz1.view.populationCard.PopulationCheckIdCardListView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取快速采集
 */
public class PopulationCheckIdCardPresenter extends Presenter<PopulationCheckIdCardListView> {

    public void getPopulationCheckIdCard(String path, String peopleCard) {
        JSONObject object = new JSONObject();
        // The number is sent under the key "peopleCard"; for "X1" the body is {"peopleCard":"X1"}.
        object.put("peopleCard", peopleCard);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());

        RetrofitNetNew2.build(Biz4Api.class, getIdentifier()).getPopulationCheckIdCardlistList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/zhsq/api/people/checkIdCard",
                requestBody).enqueue(new Callback<ResponseSlbBean2<PopulationFastCollectionBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<PopulationFastCollectionBean>> call, Response<ResponseSlbBean2<PopulationFastCollectionBean>> response) {
                // The callback returns early when there is no view, so the later getView() calls
                // only run with one present.
                if (!hasView()) return;

                // A null body, as Retrofit gives for non-2xx responses, is reported to the view as a
                // failure with the shared net_tips text.
                if (response.body() == null) {
                    getView().onPopulationCheckIdCardListDataFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                if (response.body().isSuccess()) {
                    // Both the data and getMsg() go to the success callback, so the view can show
                    // the server's message alongside the returned record.
                    getView().onPopulationCheckIdCardListDataSuccess(response.body().getData(), response.body().getMsg());
                    call.cancel();

                } else {
                    getView().onPopulationCheckIdCardListDataNoData(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<PopulationFastCollectionBean>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onPopulationCheckIdCardListDataFail(tips);
                call.cancel();
            }
        });

    }

}
