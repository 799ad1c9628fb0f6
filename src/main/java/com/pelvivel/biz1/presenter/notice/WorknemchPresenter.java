/*
 * Loads two kinds of data for a WorknemchView: records for a gridId through geNoticeList, and a
 * user's paged notices through getNotifyList. Both methods post a JSON body to the service base
 * address plus the caller's url, handle the reply asynchronously and drop it if the view has gone.
 * geNoticeList reports through the onWorknemch callbacks. getNotifyList delivers success through
 * onNotifySuccess but routes every failure through onWorknemchFail, so that handler must cope with
 * errors from either request. The two methods share no state and can be called in any order.
 */
package com.pelvivel.biz1.presenter.notice;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.notice.NotifyBean;
import com.pelvivel.biz1.bean.notice.WorknemchBean;
import com.pelvivel.biz1.view.notice.WorknemchView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorknemchPresenter extends Presenter<WorknemchView> {

    /**
     * Besides gridId, the body always carries platform "APP", e.g. gridId "7" gives "gridId":"7"
     * and "platform":"APP".
     */
    public void geNoticeList(String url, String gridId) {
        JSONObject params = new JSONObject();

        params.put("gridId", gridId);
        params.put("platform", "APP");

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());

        //请求当前APi
        Biz5Api api = RetrofitNetNew2.build(Biz5Api.class, getIdentifier());
        Call<ResponseSlbBean2<WorknemchBean>> call = api.getWorknemch(BuildConfigyewu.SERVER_ISERVICE_NEW1+url, body);
        call.enqueue(new Callback<ResponseSlbBean2<WorknemchBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<WorknemchBean>> call, Response<ResponseSlbBean2<WorknemchBean>> response) {
                if (!hasView()) {
                    return;
                }
                // A missing body, which Retrofit gives for a non-2xx status, goes to
                // onWorknemchNoData with the HTTP reason phrase instead of the network tip.
                if (response.body()==null) {
                    getView().onWorknemchNoData(response.message());
                    return;
                }
                if (!response.body().isSuccess()) {
                    getView().onWorknemchFail(response.body().getMsg());
                    return;
                }
                getView().onWorknemchSuccess(response.body().getData());
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<WorknemchBean>> call, Throwable t) {
                if (!hasView()) {
                    return;
                }
                String msg = BanbenUtils.getInstance().net_tips;
                getView().onWorknemchFail(msg);
                call.cancel();

            }
        });

    }

    /**
     * Builds the same request as NoticePresenter.getNotifyList, but the results reach this
     * presenter's view through different callbacks.
     */
    public void getNotifyList(String url, String userId, String read, String page, String limit) {
        JSONObject params = new JSONObject();

        params.put("userId", userId);
        params.put("read", read);
        params.put("page", page);
        params.put("limit", limit);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        //请求当前APi
        Biz5Api api = RetrofitNetNew2.build(Biz5Api.class, getIdentifier());
        Call<ResponseSlbBean2<NotifyBean>> call = api.getNotifyList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + url, body);
        call.enqueue(new Callback<ResponseSlbBean2<NotifyBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<NotifyBean>> call, Response<ResponseSlbBean2<NotifyBean>> response) {
                if (!hasView()) {
                    return;
                }
                // Here a missing body is reported with net_tips through onWorknemchFail, whereas
                // geNoticeList uses onWorknemchNoData with the HTTP message.
                if (response.body() == null) {
                    String msg = BanbenUtils.getInstance().net_tips;
                    getView().onWorknemchFail(msg);
                    return;
                }

                if (!response.body().isSuccess()) {
                    getView().onWorknemchFail(response.body().getMsg());
                    return;
                }
                getView().onNotifySuccess(response.body().getData());
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<NotifyBean>> call, Throwable t) {
                // Fires only when no HTTP response arrived, e.g. on a timeout, and shows the same
                // net_tips text as the missing-body case above.
                if (!hasView()) {
                    return;
                }
                String msg = BanbenUtils.getInstance().net_tips;
                getView().onWorknemchFail(msg);
                call.cancel();

            }
        });

    }
}
