/*
 * Loads one visit-and-report record by id from a fixed interview details endpoint under
 * SERVER_ISERVICE_NEW1 and hands it to the detail view. The request body is the one-field object
 * {"id": id}. A null body, an envelope whose isSuccess() is false and a transport error all go to
 * the single Fail callback. The view therefore receives either the record or a message string, and
 * only that message distinguishes a server refusal from a network problem.
 */
package com.pelvivel.biz1.presenter.regularvisits;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportDetailBean;
import com.pelvivel.biz1.view.regularvisits.RegularVisitAndReportDetailView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegularVisitAndReportDetailPresenter extends Presenter<RegularVisitAndReportDetailView> {
    public void getDetail(String id) {

        // The path is fixed, so the id travels only in the JSON body, not in the URL.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());

        RetrofitNetNew2.build(Biz5Api.class, getIdentifier())
                .getDetail(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/interviewManageApi/api/mobile/interview/v1.0/details", requestBody
                ).enqueue(new Callback<ResponseSlbBean2<RegularVisitAndReportDetailBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<RegularVisitAndReportDetailBean>> call, Response<ResponseSlbBean2<RegularVisitAndReportDetailBean>> response) {
                if (!hasView()) return;

                // The HTTP status is not checked; Retrofit gives a null body for non-2xx replies,
                // so those report the shared network tip through the Fail callback.
                if (response.body() == null) {
                    getView().OnRegularVisitAndReportDetailFail(BanbenUtils.getInstance().net_tips);
                    return;
                }


                // A server refusal uses the same Fail callback as a network error but carries the
                // server's message instead of the shared tip.
                if (!response.body().isSuccess()) {//失败
                    getView().OnRegularVisitAndReportDetailFail(response.body().getMsg());
                } else {//解析数据
                    getView().OnRegularVisitAndReportDetailSuccess(response.body().getData());
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<RegularVisitAndReportDetailBean>> call, Throwable t) {
                // If no view is attached, the result is dropped; otherwise the throwable is
                // discarded and the shared network tip is reported.
                if (!hasView()) return;
                String net_err = BanbenUtils.getInstance().net_tips;
                getView().OnRegularVisitAndReportDetailFail(net_err);
                call.cancel();
            }
        });
    }
}
