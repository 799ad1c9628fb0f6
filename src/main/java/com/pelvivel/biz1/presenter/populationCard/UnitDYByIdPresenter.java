/*
 * Requests one page of records for an id and passes them to the view. The caller supplies the full
 * endpoint path. id, page and limit go in a UTF-8 JSON body, which Retrofit sends asynchronously
 * with enqueue. The reply ends in one of three view callbacks: a failure with the shared network
 * tip, a no-data callback with the server message, or a success callback with the parsed list
 * bean.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.UnitDYListBean;
import com.pelvivel.biz1.view.populationCard.UnitDYByIdView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitDYByIdPresenter extends Presenter<UnitDYByIdView> {
      /**
       * page and limit are sent unchanged with no range check. Whether pages start at 0 or 1, and
       * how a zero or negative limit is treated, is left entirely to the server.
       */
      public void getUnitDy(String serverPath,String id,int page,int limit){
          JSONObject jsonObject = new JSONObject();
          // page and limit are ints, so they serialize as JSON numbers. For example, id "a", page
          // 1 and limit 10 give {"id":"a","page":1,"limit":10}.
          jsonObject.put("id",id);
          jsonObject.put("page",page);
          jsonObject.put("limit",limit);

          final RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                  jsonObject.toString());
          // The URL is the server base constant plus serverPath, so the whole endpoint path must
          // come from the caller.
          RetrofitNetNew2.build( Biz4Api.class, getIdentifier())
                  .getUnitDYById(BuildConfigyewu.SERVER_ISERVICE_NEW1 +serverPath,params)
                  .enqueue(new Callback<ResponseSlbBean2<UnitDYListBean>>() {
                      @Override
                      public void onResponse(Call<ResponseSlbBean2<UnitDYListBean>> call, Response<ResponseSlbBean2<UnitDYListBean>> response) {
                          if (!hasView()) return;
                          // A null body (non-2xx status) is reported as a failure with the shared
                          // network tip, so a paging view still gets an end signal.
                          if (response.body() == null) {
                              getView().onUnitDYByIdViewDataFail(BanbenUtils.getInstance().net_tips);
                              return;
                          }

                          // A false isSuccess forwards only the server message, and success
                          // forwards the data bean.
                          if (!response.body().isSuccess()) {
                              getView().onUnitDYByIdViewDataNoData(response.body().getMsg());
                          } else {
                              getView().onUnitDYByIdDataSuccess(response.body().getData());
                              call.cancel();
                          }
                      }

                      @Override
                      public void onFailure(Call<ResponseSlbBean2<UnitDYListBean>> call, Throwable t) {
                          if (!hasView()) return;
                          // Transport or conversion errors reach the view as the same tip text
                          // used for a null body.
                          String netTips = BanbenUtils.getInstance().net_tips;
                          getView().onUnitDYByIdViewDataFail(netTips);
                          call.cancel();
                      }
                  });
    }

}
