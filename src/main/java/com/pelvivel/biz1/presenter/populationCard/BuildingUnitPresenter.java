/*
 * Loads the units belonging to one building and hands them to a UnitBuildingView. getBuildUnit
 * sends the building id as a JSON body through Biz4Api.getUnitByBuildingId to SERVER_ISERVICE_NEW1
 * followed by the caller's path. The enqueued callback then turns the reply into one view call:
 * the UnitBuildingListBean on success, the server message when the envelope reports no success, or
 * net_tips when there is no body or the request fails.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.UnitBuildingListBean;
import com.pelvivel.biz1.view.populationCard.UnitBuildingView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 根据楼栋id获取单元列表
 */
public class BuildingUnitPresenter extends Presenter<UnitBuildingView> {

    public void getBuildUnit(String path, String buildingId) {
        JSONObject object = new JSONObject();

        // The building id goes under the key "id"; for buildingId "B3" the body is {"id":"B3"}.
        object.put("id", buildingId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());

        RetrofitNetNew2.build(Biz4Api.class, getIdentifier()).getUnitByBuildingId(BuildConfigyewu.SERVER_ISERVICE_NEW1 + path,
                requestBody).enqueue(new Callback<ResponseSlbBean2<UnitBuildingListBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<UnitBuildingListBean>> call, Response<ResponseSlbBean2<UnitBuildingListBean>> response) {
                // Returning here when no view is attached keeps the later getView() calls from
                // running without one.
                if (!hasView()) return;

                // A null body, as Retrofit gives for non-2xx responses, is reported to the view as a
                // failure with the shared net_tips text.
                if (response.body() == null) {
                    getView().onUnitBuildingDataFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                // Only a successful envelope delivers data; otherwise the message from getMsg() is
                // passed on and the data is not read.
                if (response.body().isSuccess()) {
                    getView().onUnitBuildingDataSuccess(response.body().getData());
                    call.cancel();

                } else {
                    getView().onUnitBuildingDataNoData(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<UnitBuildingListBean>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                // A transport or conversion error is reported with the same net_tips text as a
                // reply with no body.
                getView().onUnitBuildingDataFail(tips);
                call.cancel();
            }
        });

    }

}
