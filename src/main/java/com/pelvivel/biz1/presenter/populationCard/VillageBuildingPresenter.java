/*
 * Fetches the buildings of one village id and passes them to the view. The caller's serverPath
 * completes the URL. The body holds only villageId and is sent as UTF-8 JSON through Retrofit's
 * asynchronous enqueue. The reply maps to one of three callbacks: a failure with the shared
 * network tip, a no-data callback with the server message, or a success callback with the parsed
 * building list bean.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.VillageBuildingListBean;
import com.pelvivel.biz1.view.populationCard.VillageBuildingView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 根据小区id获取楼栋
 */
public class VillageBuildingPresenter extends Presenter<VillageBuildingView> {
    /**
     * The URL is the server base constant plus serverPath, so an empty serverPath posts to the
     * bare base.
     */
    public void getVillage(String serverPath,String villageId){
        JSONObject jsonObject = new JSONObject();
        // villageId is added without a null or empty check. With fastjson's default output, a null
        // value disappears and the body is {}.
        jsonObject.put("villageId",villageId);
        final RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());
        // enqueue returns at once, and the callbacks below run when the reply or error arrives.
        RetrofitNetNew2.build( Biz4Api.class, getIdentifier())
                .getvillageBuilding(BuildConfigyewu.SERVER_ISERVICE_NEW1 + serverPath,params)
                .enqueue(new Callback<ResponseSlbBean2<VillageBuildingListBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<VillageBuildingListBean>> call, Response<ResponseSlbBean2<VillageBuildingListBean>> response) {
                        // Replies that arrive after the view has detached are dropped.
                        if (!hasView()) return;
                        // A null body (non-2xx status) is reported as a failure with the shared tip.
                        if (response.body() == null) {
                            getView().onVillageBuildinDataFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }

                        // false isSuccess reports only the message, while success hands over the
                        // data bean.
                        if (!response.body().isSuccess()) {
                            getView().onVillageBuildinDataNoData(response.body().getMsg());
                        } else {
                            getView().onVillageBuildinDataSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<VillageBuildingListBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Network or conversion errors produce the same tip text as a null body,
                        // and the Throwable is not passed on.
                        String netTips = BanbenUtils.getInstance().net_tips;
                        getView().onVillageBuildinDataFail(netTips);
                        call.cancel();
                    }
                });
    }
}
