/*
 * Fetches village data for the village view by posting a JSON body to an address appended to
 * SERVER_ISERVICE_NEW1, then passes the reply to one of three view callbacks. Both methods build
 * the request the same way and handle the reply identically; getVillage sends an empty JSON object
 * and getVillage1 sends a community id. A null body or a transport error reaches onVillageDataFail
 * with the shared network tip. A reply whose isSuccess() is false reaches onVillageDataNoData with
 * the server message, and a successful reply passes its data to onVillageDataSuccess.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.VillageCommonListBean;
import com.pelvivel.biz1.view.populationCard.VillageView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VillagePresenter extends Presenter<VillageView> {
    /**
     * The caller supplies everything after SERVER_ISERVICE_NEW1, and the URL is built by plain
     * string concatenation, so no separator is added between the base and the address.
     */
    public void getVillage(String address) {

        // With no entries this object serializes to {}, so the endpoint receives an empty JSON
        // object rather than no body at all.
        JSONObject jsonObject = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());

        RetrofitNetNew2.build(Biz4Api.class, getIdentifier())
                .getvillage(BuildConfigyewu.SERVER_ISERVICE_NEW1 + address, requestBody
                ).enqueue(new Callback<ResponseSlbBean2<VillageCommonListBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<VillageCommonListBean>> call, Response<ResponseSlbBean2<VillageCommonListBean>> response) {
                // The callback runs after the request completes, so if no view is attached by then
                // the reply is dropped instead of calling getView().
                if (!hasView()) return;

                // Retrofit leaves the body null for non-2xx replies, so those report the shared
                // network tip to the view.
                if (response.body() == null) {
                    getView().onVillageDataFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                // A reply that arrives but whose envelope reports failure is treated as no data
                // rather than as a network error, and it carries the server's own message.
                if (!response.body().isSuccess()) {//失败
                    getView().onVillageDataNoData(response.body().getMsg());
                } else {//解析数据
                    getView().onVillageDataSuccess(response.body().getData());
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<VillageCommonListBean>> call, Throwable t) {
                // Transport errors such as no connection or a timeout end here; the throwable is
                // not passed on, only the shared tip.
                if (!hasView()) return;
                String net_err = BanbenUtils.getInstance().net_tips;
                getView().onVillageDataFail(net_err);
                call.cancel();
            }
        });
    }

    /**
     * Request and reply handling match getVillage, except that the body carries the community id;
     * for example, communityId "12" sends {"communityId":"12"}.
     */
    public void getVillage1(String address, String communityId) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("communityId", communityId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());

        RetrofitNetNew2.build(Biz4Api.class, getIdentifier())
                .getvillage(BuildConfigyewu.SERVER_ISERVICE_NEW1 + address, requestBody
                ).enqueue(new Callback<ResponseSlbBean2<VillageCommonListBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<VillageCommonListBean>> call, Response<ResponseSlbBean2<VillageCommonListBean>> response) {
                if (!hasView()) return;

                if (response.body() == null) {
                    getView().onVillageDataFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                if (!response.body().isSuccess()) {//失败
                    getView().onVillageDataNoData(response.body().getMsg());
                } else {//解析数据
                    getView().onVillageDataSuccess(response.body().getData());
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<VillageCommonListBean>> call, Throwable t) {
                if (!hasView()) return;
                String net_err = BanbenUtils.getInstance().net_tips;
                getView().onVillageDataFail(net_err);
                call.cancel();
            }
        });
    }
}
