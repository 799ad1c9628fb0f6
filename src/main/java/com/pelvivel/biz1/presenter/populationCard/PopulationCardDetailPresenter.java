/*
 * Loads the detail record of one person on a population card and delivers it to a
 * PopulationCardDetailView. getPopulationFuzzy sends the record id and the house id in a JSON body
 * through Biz4Api.getPopulationCardDetailById to SERVER_ISERVICE_NEW1 followed by the caller's
 * path. The enqueued callback parses the reply as a PopulationCardListBean.PopulationCardBean and
 * calls the view once, with the bean, the server message or net_tips.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.PopulationCardListBean;
import com.pelvivel.biz1.view.populationCard.PopulationCardDetailView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取列表详情
 */
public class PopulationCardDetailPresenter extends Presenter<PopulationCardDetailView> {

    public void getPopulationFuzzy(String path, String id, String houseId) {
        JSONObject object = new JSONObject();
        // Both ids go in one body; for id "5" and houseId "9" it carries "id":"5" and
        // "houseId":"9". With fastjson's default serialization, a null value is left out of the
        // text.
        object.put("id", id);
        object.put("houseId", houseId);

        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());

        RetrofitNetNew2.build(Biz4Api.class, getIdentifier()).getPopulationCardDetailById(BuildConfigyewu.SERVER_ISERVICE_NEW1 + path,
                requestBody).enqueue(new Callback<ResponseSlbBean2<PopulationCardListBean.PopulationCardBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<PopulationCardListBean.PopulationCardBean>> call, Response<ResponseSlbBean2<PopulationCardListBean.PopulationCardBean>> response) {
                // Nothing is reported once the view has gone.
                if (!hasView()) return;

                // A null body, as Retrofit gives for non-2xx responses, is reported to the view as a
                // failure with the shared net_tips text.
                if (response.body() == null) {
                    getView().onPopulationCardDetailDataFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                // Only a successful envelope hands the bean to the view, and the call is cancelled
                // after that; an unsuccessful envelope yields only its message.
                if (response.body().isSuccess()) {
                    getView().onPopulationCardDetailDataSuccess(response.body().getData());
                    call.cancel();

                } else {
                    getView().onPopulationCardDetailDataNoData(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<PopulationCardListBean.PopulationCardBean>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                // Transport and conversion errors reach the view as the shared net_tips text.
                getView().onPopulationCardDetailDataFail(tips);
                call.cancel();
            }
        });


    }

}
