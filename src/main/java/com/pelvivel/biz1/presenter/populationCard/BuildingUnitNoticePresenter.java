/*
 * Fetches the notice for one building unit and reports the outcome to a BuildUnitNoticeView.
 * getBuildUnitNotice wraps the unit id in a JSON body and posts it through
 * Biz4Api.getBuildingUnitNotice to SERVER_ISERVICE_NEW1 followed by the caller's path. The reply
 * is handled on Retrofit's asynchronous callback, and each outcome maps to one view method:
 * success with the string data, no-data with the server message, or failure with the shared
 * net_tips text.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.view.populationCard.BuildUnitNoticeView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuildingUnitNoticePresenter extends Presenter<BuildUnitNoticeView> {

    public void getBuildUnitNotice(String path, String buildingUnitId) {
        JSONObject object = new JSONObject();

            // The unit id is sent under the key "id"; for buildingUnitId "7" the body is
            // {"id":"7"}.
            object.put("id", buildingUnitId);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());

        RetrofitNetNew2.build(Biz4Api.class, getIdentifier()).getBuildingUnitNotice(BuildConfigyewu.SERVER_ISERVICE_NEW1 + path,
                requestBody).enqueue(new Callback<ResponseSlbBean2<String>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<String>> call, Response<ResponseSlbBean2<String>> response) {
                // When hasView() is false the callback returns without touching the view, so
                // getView() is only reached after this check passes.
                if (!hasView()) return;

                // Retrofit gives a null body for non-2xx responses. This case reports a failure
                // with the shared net_tips text.
                if (response.body() == null) {
                    getView().onBuildUnitNoticeDataFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                // isSuccess() on the parsed envelope picks the branch; an envelope that is not
                // successful goes to the no-data callback with the server's message, not to the
                // failure callback.
                if (response.body().isSuccess()) {
                    getView().onBuildUnitNoticeDataSuccess(response.body().getData());
                    call.cancel();

                } else {
                    getView().onBuildUnitNoticeDataNoData(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<String>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onBuildUnitNoticeDataFail(tips);
                // Network and conversion errors arrive here and get the same net_tips text as a
                // reply with no body, so the view receives one failure message for both cases.
                call.cancel();
            }
        });

    }

}
