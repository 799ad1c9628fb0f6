/*
 * Posts a user's identity, organisation and city to a workbench endpoint and hands the returned
 * BjyyBeanYewu11 to an attached FsxyyView. getsxyy builds the address from the configured server
 * base, the fixed /gwapi/workbenchserver/ segment and the caller's url. It then enqueues the
 * request through Biz2Api. The callback checks hasView() first, then calls exactly one of
 * OnsxyyFail, OnsxyyNodata or OnsxyySuccess.
 */
package com.pelvivel.biz1.presenter.apps;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.BjyyBeanYewu11;
import com.pelvivel.biz1.view.FsxyyView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FsxyyPresenter extends Presenter<FsxyyView> {
    /**
     * url is appended right after the trailing slash of the fixed segment, so "a/b" yields base +
     * "/gwapi/workbenchserver/a/b", while a leading slash in url would put two slashes in a row.
     */
    public void getsxyy(String url, String userId,String identityId,String orgId,String cityName) {
        JSONObject json = new JSONObject();
        json.put("userId", userId);
        json.put("identityId",identityId);
        json.put("orgId", orgId);
        json.put("cityName", cityName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());

        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getyy22(BuildConfigyewu.SERVER_ISERVICE_NEW1 +"/gwapi/workbenchserver/"+ url, body)
                .enqueue(new Callback<ResponseSlbBean2<BjyyBeanYewu11>>() {
                             @Override
                             public void onResponse(Call<ResponseSlbBean2<BjyyBeanYewu11>> call, Response<ResponseSlbBean2<BjyyBeanYewu11>> response) {

                                 if (!hasView()) {
                                     return;
                                 }
                                 // A missing body is reported with the same net_tips text as a
                                 // transport failure, so the view cannot tell the two cases apart.
                                 if(response.body()==null){
                                     getView().OnsxyyFail(BanbenUtils.getInstance().net_tips);
                                     return;
                                 }
                                 // An unsuccessful envelope goes to OnsxyyNodata with the server
                                 // msg; on success, getData() is forwarded without a null check.
                                 if (!response.body().isSuccess()) {
                                     getView().OnsxyyNodata(response.body().getMsg());
                                     return;
                                 }
                                 getView().OnsxyySuccess(response.body().getData());
                                 call.cancel();
                             }

                             @Override
                             public void onFailure(Call<ResponseSlbBean2<BjyyBeanYewu11>> call, Throwable t) {

                                 if (!hasView()) {
                                     return;
                                 }

                                 // Transport or conversion errors: the Throwable is ignored and
                                 // the shared net_tips text from the BanbenUtils singleton is
                                 // shown.
                                 String tips = BanbenUtils.getInstance().net_tips;
                                 getView().OnsxyyFail(tips);
                                 call.cancel();
                             }
                         }
                );
    }
}
