/*
 * Looks up the people linked to one house id and hands the result to the view. The request body
 * holds only the houseId, sent as UTF-8 JSON to a fixed findByHouseId path through Retrofit's
 * asynchronous enqueue. A transport error or a null body produces a failure with the shared
 * network tip. A false isSuccess produces a no-data callback with the server message. A successful
 * reply passes the parsed list bean.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.PopulationHouseIdListBean;
import com.pelvivel.biz1.view.populationCard.PopulationHouseIdListView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 根据房屋号查询人
 */
public class PopulationHouseIdPresenter extends Presenter<PopulationHouseIdListView>{
    /**
     * serverPath does not take part in building the URL; the path is always the server base
     * constant plus findByHouseId.
     */
    public void getPopulationHouseIdgory(String serverPath, String houseId){
        JSONObject jsonObject = new JSONObject();
        // houseId is put with no null or empty check. With fastjson's default serialization, a
        // null value is left out of the output, so the body becomes {}.
        jsonObject.put("houseId",houseId);
        final RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());
        // The call is built with the presenter identifier and enqueued, so this method returns
        // before any result reaches the view.
        RetrofitNetNew2.build( Biz4Api.class, getIdentifier())
                .getPopulationHouseIdlistList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/zhsq/api/people/findByHouseId",params)
                .enqueue(new Callback<ResponseSlbBean2<PopulationHouseIdListBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<PopulationHouseIdListBean>> call, Response<ResponseSlbBean2<PopulationHouseIdListBean>> response) {
                        // If the view has detached before the reply arrives, nothing is delivered.
                        if (!hasView()) return;
                        // Retrofit gives a null body for non-2xx statuses. That case is reported
                        // as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().onPopulationHouseIdListDataFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }

                        // The no-data path carries only the message. The success path carries the
                        // data bean, which the view must be ready to find empty.
                        if (!response.body().isSuccess()) {
                            getView().onPopulationHouseIdListDataNoData(response.body().getMsg());
                        } else {
                            getView().onPopulationHouseIdListDataSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<PopulationHouseIdListBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport or conversion errors give the same tip text as a null body.
                        // The Throwable is discarded.
                        String netTips = BanbenUtils.getInstance().net_tips;
                        getView().onPopulationHouseIdListDataFail(netTips);
                        call.cancel();
                    }
                });
    }
}
