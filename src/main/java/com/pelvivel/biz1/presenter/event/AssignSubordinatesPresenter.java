/*
 * Queries candidate grids for passing an event on and reports them to an AssignSubordinatesView.
 * The two request methods differ only in the JSON key used for the grid id:
 * getAssignSubordinatesList sends currentGridId and getAssignSubordinates sends gridId. Both also
 * send eventId and parentGridId, post through the same Biz5Api call and handle the reply the same
 * way. The path passed in decides which query runs; the two constants hold a subordinate-grid path
 * and a peer-transfer path. Results go to onAssignSuccess, and every error, including an
 * unsuccessful envelope, goes to onAssignFail.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.AssignSubordinatesResponse;
import com.pelvivel.biz1.view.event.AssignSubordinatesView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignSubordinatesPresenter extends Presenter<AssignSubordinatesView> {
    /**
     * Both constants are shadowed by the url parameter inside the methods, so they take effect
     * only when a caller passes them explicitly; each starts with a slash for concatenation with
     * the server base.
     */
    public static final String url = "/eventManager/api/manage/support/v1.0/queryDelegateSubordinateGridData";
    public static final String url1 = "/eventManager/api/manage/support/v1.0/queryPeerTransferGridData";
    /**
     * The grid id goes out under the key currentGridId, whereas getAssignSubordinates would send
     * the same value under gridId, so the method has to match the key the chosen endpoint reads.
     */
    public void getAssignSubordinatesList(String url, String parentGridId, String eventId,String currentGridId) {
        JSONObject json = new JSONObject();
        json.put("eventId", eventId);
        json.put("currentGridId", currentGridId);
        json.put("parentGridId", parentGridId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier())
                .assignSubordinatesList(BuildConfigyewu.SERVER_ISERVICE_NEW1 +url, body)
                .enqueue(new Callback<ResponseSlbBean2<AssignSubordinatesResponse>>() {
                             @Override
                             public void onResponse(Call<ResponseSlbBean2<AssignSubordinatesResponse>> call, Response<ResponseSlbBean2<AssignSubordinatesResponse>> response) {

                                 if (!hasView()) {
                                     return;
                                 }
                                 // A null body means a non-2xx reply, reported with the HTTP
                                 // reason phrase, which can be empty.
                                 if(response.body()==null){
                                     getView().onAssignFail(response.message());
                                     return;
                                 }
                                 if (!response.body().isSuccess()) {
                                     getView().onAssignFail(response.body().getMsg());
                                     return;
                                 }

                                 // getData() is forwarded without a null check, so a successful
                                 // envelope with no data reaches the view as null.
                                 getView().onAssignSuccess(response.body().getData());
                                 call.cancel();
                             }

                             @Override
                             public void onFailure(Call<ResponseSlbBean2<AssignSubordinatesResponse>> call, Throwable t) {

                                 if (!hasView()) {
                                     return;
                                 }

                                 String tips = BanbenUtils.getInstance().net_tips;
                                 getView().onAssignFail(tips);
                                 call.cancel();
                             }
                         }
                );
    }

    /**
     * Same request as getAssignSubordinatesList except that the grid id is sent as gridId; the
     * callback below is identical, so any change to the reply handling has to be made in both
     * methods.
     */
    public void getAssignSubordinates(String url, String parentGridId, String eventId, String gridId) {
        JSONObject json = new JSONObject();
        json.put("eventId", eventId);
        json.put("gridId", gridId);
        json.put("parentGridId", parentGridId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier())
                .assignSubordinatesList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + url, body)
                .enqueue(new Callback<ResponseSlbBean2<AssignSubordinatesResponse>>() {
                             @Override
                             public void onResponse(Call<ResponseSlbBean2<AssignSubordinatesResponse>> call, Response<ResponseSlbBean2<AssignSubordinatesResponse>> response) {

                                 if (!hasView()) {
                                     return;
                                 }
                                 // A null body is reported as a failure with the HTTP reason
                                 // phrase; it is not treated as an empty result.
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
                             public void onFailure(Call<ResponseSlbBean2<AssignSubordinatesResponse>> call, Throwable t) {

                                 if (!hasView()) {
                                     return;
                                 }

                                 // Transport or conversion errors show the shared net_tips text;
                                 // the Throwable is not passed on.
                                 String tips = BanbenUtils.getInstance().net_tips;
                                 getView().onAssignFail(tips);
                                 call.cancel();
                             }
                         }
                );
    }
}
