/*
 * Fetches a HandlingResultResponse for one task and reports it to the attached HandingResultView.
 * getHandingResultList posts a JSON body through the Biz5Api client from RetrofitNetNew2 and
 * returns at once. The enqueued callback then calls onHandingResultSuccess with the data, or
 * onHandingResultFail with a message. A response that arrives after the view is gone is ignored.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.HandlingResultResponse;
import com.pelvivel.biz1.view.event.HandingResultView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HandingResultPresenter extends Presenter<HandingResultView> {
    /**
     * Path for the result list, relative to SERVER_ISERVICE_NEW1; callers pass it as the page
     * argument.
     */
    public static final String url = "/eventManager/api/mobile/task/v1.0/result/list";

    public HandingResultPresenter() {
    }

    /**
     * page is the path appended to BuildConfigyewu.SERVER_ISERVICE_NEW1, and the body is
     * {"taskId": taskId}. For example, passing url and "7" posts {"taskId":"7"} to base +
     * "/eventManager/api/mobile/task/v1.0/result/list".
     */
    public void getHandingResultList(String page, int pageNo, int limit, String taskId, String gridId, String taskState, String eventTitle) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("taskId",taskId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        Call<ResponseSlbBean2<HandlingResultResponse>> resultList = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).handingResultList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + page,body);
        resultList.enqueue(new Callback<ResponseSlbBean2<HandlingResultResponse>>() {
            public void onResponse(Call<ResponseSlbBean2<HandlingResultResponse>> call, Response<ResponseSlbBean2<HandlingResultResponse>> response) {
                // Checked in order: no body (non-2xx) fails with the HTTP status message, a body
                // with isSuccess() false fails with the server msg, and otherwise getData() is
                // handed to the view.
                if (!HandingResultPresenter.this.hasView()) {
                } else if (response.body() == null) {
                    ((HandingResultView) HandingResultPresenter.this.getView()).onHandingResultFail(response.message());
                } else if (!response.body().isSuccess()) {
                    ((HandingResultView) HandingResultPresenter.this.getView()).onHandingResultFail(response.body().getMsg());
                } else {
                    ((HandingResultView) HandingResultPresenter.this.getView()).onHandingResultSuccess(response.body().getData());
                    call.cancel();
                }
            }

            public void onFailure(Call<ResponseSlbBean2<HandlingResultResponse>> call, Throwable t) {
                if (!HandingResultPresenter.this.hasView()) {
                } else {
                    // Network or parse failures show the shared net_tips text from BanbenUtils,
                    // not the Throwable's details.
                    String tips = BanbenUtils.getInstance().net_tips;
                    ((HandingResultView) HandingResultPresenter.this.getView()).onHandingResultFail(tips);
                    call.cancel();
                }
            }
        });
    }
}
