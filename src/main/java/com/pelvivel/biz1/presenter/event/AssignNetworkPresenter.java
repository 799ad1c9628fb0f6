/*
 * Loads the grid list under a parent grid and passes it to an AssignView. getAssignNetworkListList
 * sends only parentGridId as JSON and posts it through Biz5Api to the configured server base plus
 * the given path. The callback sends every error to onAssignFail and the data to onAssignSuccess.
 * There is no separate no-data case, because an unsuccessful envelope is also reported as a
 * failure.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.AssignNetworkResponse;
import com.pelvivel.biz1.view.event.AssignView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignNetworkPresenter extends Presenter<AssignView> {
    /**
     * Inside getAssignNetworkListList the parameter also named url shadows this constant, so its
     * value applies only when a caller passes AssignNetworkPresenter.url in explicitly.
     */
    public static final String url = "/eventManager/api/manage/support/v1.0/queryGridListDataByRole";
    public void getAssignNetworkListList(String url, String parentGridId) {
        JSONObject json = new JSONObject();
        json.put("parentGridId", parentGridId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier())
                .assignNetworkList(BuildConfigyewu.SERVER_ISERVICE_NEW1 +url, body)
                .enqueue(new Callback<ResponseSlbBean2<AssignNetworkResponse>>() {
                             @Override
                             public void onResponse(Call<ResponseSlbBean2<AssignNetworkResponse>> call, Response<ResponseSlbBean2<AssignNetworkResponse>> response) {

                                 if (!hasView()) {
                                     return;
                                 }
                                 // For a null body the HTTP reason phrase from response.message()
                                 // is shown; under HTTP/2 this phrase is empty, because that
                                 // protocol has none.
                                 if(response.body()==null){
                                     getView().onAssignFail(response.message());
                                     return;
                                 }
                                 if (!response.body().isSuccess()) {
                                     getView().onAssignFail(response.body().getMsg());
                                     return;
                                 }

                                 getView().onAssignSuccess(response.body().getData());
                                 call.cancel();
                             }

                             @Override
                             public void onFailure(Call<ResponseSlbBean2<AssignNetworkResponse>> call, Throwable t) {

                                 if (!hasView()) {
                                     return;
                                 }

                                 // Transport or conversion errors end up in the same onAssignFail
                                 // as server errors, carrying the shared net_tips text.
                                 String tips = BanbenUtils.getInstance().net_tips;
                                 getView().onAssignFail(tips);
                                 call.cancel();
                             }
                         }
                );
    }
}
