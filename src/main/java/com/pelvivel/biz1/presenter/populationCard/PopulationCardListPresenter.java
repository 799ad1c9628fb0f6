/*
 * Fetches one page of population cards for a PopulationCardListView. getLabelCategory packs label,
 * category, paging and community fields into a JSON body and posts it through
 * Biz4Api.getPopulationCardlistList to the fixed getCard endpoint under SERVER_ISERVICE_NEW1. The
 * enqueued callback delivers a PopulationCardList1Bean, the server message or net_tips to the
 * matching view method. Paging is left to the caller, which passes the page number and size on
 * each call.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.PopulationCardList1Bean;
import com.pelvivel.biz1.view.populationCard.PopulationCardListView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取列表
 */
public class PopulationCardListPresenter extends Presenter<PopulationCardListView> {

    public void getLabelCategory(String path, String lableID, String labelCategory, int page, int size, String community_id) {
        JSONObject object = new JSONObject();

        // Keys are sent exactly as written here, including "lableId" and "communityId".
        object.put("lableId", lableID);
        object.put("labelCategory", labelCategory);
        // page and size are sent as strings; page 2 with size 20 puts "page":"2" and "limit":"20"
        // in the body.
        object.put("page", String.valueOf(page));
        object.put("limit", String.valueOf(size));
        object.put("communityId", community_id);


        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());

        RetrofitNetNew2.build(Biz4Api.class, getIdentifier()).getPopulationCardlistList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/zhsq/api/people/getCard",
                requestBody).enqueue(new Callback<ResponseSlbBean2<PopulationCardList1Bean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<PopulationCardList1Bean>> call, Response<ResponseSlbBean2<PopulationCardList1Bean>> response) {
                // Once the view is detached, the reply is ignored.
                if (!hasView()) return;

                // A null body, as Retrofit gives for non-2xx responses, is reported to the view as a
                // failure with the shared net_tips text.
                if (response.body() == null) {
                    getView().onPopulationCardListDataFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                // A page reaches the view only through the success branch; an unsuccessful
                // envelope passes just getMsg().
                if (response.body().isSuccess()) {
                    getView().onPopulationCardListDataSuccess(response.body().getData());
                    call.cancel();

                } else {
                    getView().onPopulationCardListDataNoData(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<PopulationCardList1Bean>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                // Network and conversion failures report the shared net_tips text.
                getView().onPopulationCardListDataFail(tips);
                call.cancel();
            }
        });

    }


}
