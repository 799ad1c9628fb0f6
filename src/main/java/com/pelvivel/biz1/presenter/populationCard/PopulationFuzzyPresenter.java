/*
 * Runs a keyword search against a people list endpoint and returns the matches to the view. Each
 * reply is tagged with the caller's which value. The request body is a single keywords entry sent
 * as UTF-8 JSON through Retrofit's asynchronous enqueue. Outcomes go to one of three callbacks: a
 * failure with the shared network tip, a no-data callback with the server message, or a success
 * callback with the parsed list bean.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.PopulationCardList1Bean;
import com.pelvivel.biz1.view.populationCard.PopulationFuzzyQueryView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopulationFuzzyPresenter extends Presenter<PopulationFuzzyQueryView> {
    /**
     * which is never read or changed here; it is only echoed back to whichever callback fires.
     * That lets one view match replies to the query that caused them.
     */
    public void getPopulationFuzzy(String serverPath,String keywords,int which){
        JSONObject object = new JSONObject();
        // keywords is put without the null or empty check used by the save presenters, so an empty
        // string is sent as-is.
        object.put("keywords",keywords);// 关键字
        final RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                object.toString());
        // Unlike the other fixed-path presenters, the URL here is the base constant, then
        // serverPath, then the list path. For example, serverPath "" gives base +
        // "/gwapi/zhsq/api/people/list".
        RetrofitNetNew2.build( Biz4Api.class, getIdentifier())
                .searchPopulationList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + serverPath+"/gwapi/zhsq/api/people/list",params)
                .enqueue(new Callback<ResponseSlbBean2<PopulationCardList1Bean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<PopulationCardList1Bean>> call, Response<ResponseSlbBean2<PopulationCardList1Bean>> response) {
                        if (!hasView()) return;
                        // A null body (non-2xx status) is reported as a failure with the shared
                        // network tip, still tagged with which.
                        if (response.body() == null) {
                            getView().onPopulationFuzzyQueryDataFail(BanbenUtils.getInstance().net_tips,which);
                            return;
                        }

                        // false isSuccess passes only the server message, while success passes the
                        // parsed data.
                        if (!response.body().isSuccess()) {
                            getView().onPopulationFuzzyQueryDataNoData(response.body().getMsg(),which);
                        } else {
                            getView().onPopulationFuzzyQueryDataSuccess(response.body().getData(),which);
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<PopulationCardList1Bean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Network and conversion errors share the tip text with a null body, and
                        // which is still passed through.
                        String netTips = BanbenUtils.getInstance().net_tips;
                        getView().onPopulationFuzzyQueryDataFail(netTips,which);
                        call.cancel();
                    }
                });
    }
}
