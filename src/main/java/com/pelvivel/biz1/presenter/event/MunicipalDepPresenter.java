/*
 * Loads department lists through the same Biz5Api.municipalDepList call and sends the results to
 * one of two listeners. getMunicipalDepList reports to the presenter's own MunicipaldepView.
 * getSkpipDepList reports to a SipDepView that is held separately and supplied through
 * setSipDepView. Because that field starts null, setSipDepView must run before a getSkpipDepList
 * response arrives, or the result is dropped. Both methods return at once and deliver their
 * outcome later from Retrofit's callback.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.MunicipalDepResponse;
import com.pelvivel.biz1.view.event.MunicipaldepView;
import com.pelvivel.biz1.view.event.SipDepView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MunicipalDepPresenter extends Presenter<MunicipaldepView> {
    public static final String url = "/eventManager/api/manage/support/v1.0/mobile/queryDirectlyDeptByGridId";

    /**
     * Second listener, kept apart from the Presenter's view. getSkpipDepList reports only to it,
     * and it stays null until setSipDepView is called.
     */
    private SipDepView sipDepView;

    public MunicipalDepPresenter() {

    }

    public void setSipDepView(SipDepView sipDepView) {
        this.sipDepView = sipDepView;
    }

    /**
     * Posts the body {} to BuildConfigyewu.SERVER_ISERVICE_NEW1 + taskState. taskState is the
     * path; for example, passing url queries base +
     * "/eventManager/api/manage/support/v1.0/mobile/queryDirectlyDeptByGridId".
     */
    public void getMunicipalDepList(String taskState, String gridId) {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        Call<ResponseSlbBean2<MunicipalDepResponse>> resultList = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).municipalDepList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + taskState,body);
        resultList.enqueue(new Callback<ResponseSlbBean2<MunicipalDepResponse>>() {
            public void onResponse(Call<ResponseSlbBean2<MunicipalDepResponse>> call, Response<ResponseSlbBean2<MunicipalDepResponse>> response) {
                // Checked in order: no body (non-2xx) fails with the HTTP status message, a body
                // with isSuccess() false fails with the server msg, and otherwise getData() goes
                // to onMunicipaldepSuccess.
                if (!MunicipalDepPresenter.this.hasView()) {
                } else if (response.body() == null) {
                    ((MunicipaldepView) MunicipalDepPresenter.this.getView()).onMunicipaldepFail(response.message());
                } else if (!response.body().isSuccess()) {
                    ((MunicipaldepView) MunicipalDepPresenter.this.getView()).onMunicipaldepFail(response.body().getMsg());
                } else {
                    ((MunicipaldepView) MunicipalDepPresenter.this.getView()).onMunicipaldepSuccess(response.body().getData());
                    call.cancel();
                }
            }

            public void onFailure(Call<ResponseSlbBean2<MunicipalDepResponse>> call, Throwable t) {
                if (!MunicipalDepPresenter.this.hasView()) {
                } else {
                    // Network or parse failures report the shared net_tips text from BanbenUtils.
                    String tips = BanbenUtils.getInstance().net_tips;
                    ((MunicipaldepView) MunicipalDepPresenter.this.getView()).onMunicipaldepFail(tips);
                    call.cancel();
                }
            }
        });
    }
    /**
     * Uses the same endpoint method and path rule as getMunicipalDepList, but the body is
     * {"gridId": gridId} and every outcome goes to sipDepView instead of the presenter's view.
     */
    public void getSkpipDepList(String taskState, String gridId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("gridId",gridId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        Call<ResponseSlbBean2<MunicipalDepResponse>> resultList = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).municipalDepList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + taskState,body);
        resultList.enqueue(new Callback<ResponseSlbBean2<MunicipalDepResponse>>() {
            public void onResponse(Call<ResponseSlbBean2<MunicipalDepResponse>> call, Response<ResponseSlbBean2<MunicipalDepResponse>> response) {
                // Guarded only on sipDepView, so a response still reaches it when no presenter
                // view is attached. A null sipDepView means the outcome is dropped.
                if (sipDepView==null) {
                } else if (response.body() == null) {
                    sipDepView.onSipDepFail(response.message());
                } else if (!response.body().isSuccess()) {
                    sipDepView.onSipDepFail(response.body().getMsg());
                } else {
                    sipDepView.onSipDepSuccess(response.body().getData());
                    call.cancel();
                }
            }

            public void onFailure(Call<ResponseSlbBean2<MunicipalDepResponse>> call, Throwable t) {
                // Unlike onResponse, a failure is reported only when the presenter view is
                // attached and sipDepView is set; if either is missing, nothing is called.
                if (!MunicipalDepPresenter.this.hasView() || sipDepView == null) {
                } else {
                    String tips = BanbenUtils.getInstance().net_tips;
                    sipDepView.onSipDepFail(tips);
                    call.cancel();
                }
            }
        });
    }
}
