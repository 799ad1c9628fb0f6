package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.view.populationCard.PopulationHouseIdDeleteListView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 根据房屋id删除居民
 */
public class PopulationHouseIdDeletePresenter extends Presenter<PopulationHouseIdDeleteListView> {
    public PopulationHouseIdDeletePresenter() {
    }

    /**
     * Removes person id from house houseId. path is not used (callers pass ""); the request goes to
     * "/gwapi/zhsq/api/people/delete" on the NEW1 base. Success reports the server message.
     */
    public void getPopulationHouseIdDeletegory(String path, String id, String houseId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("houseId", houseId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz4Api.class, getIdentifier())
                .getPopulationHouseIdDelete(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/zhsq/api/people/delete", body)
                .enqueue(new Callback<ResponseSlbBean2<Object>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<Object>> call, Response<ResponseSlbBean2<Object>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().onPopulationHouseIdDelListDataFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().onPopulationHouseIdDelListDataNoData(response.body().getMsg());

                        } else {

                            getView().onPopulationHouseIdDelListDataSuccess(response.body().getMsg());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().onPopulationHouseIdDelListDataFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
