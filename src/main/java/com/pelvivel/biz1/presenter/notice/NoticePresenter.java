/*
 * Fetches one page of notices for a user, filtered by read state, and hands the result to a
 * NoticeView. getNotifyList posts userId, read, page and limit as JSON to the base address plus
 * url and handles the reply asynchronously. An empty body goes to onNoticeNoData with the HTTP
 * status message, a body flagged unsuccessful goes to onNoticeFail with the server's msg, and a
 * successful one goes to onNoticeSuccess with its NotifyBean. Transport failures also use
 * onNoticeFail, with the shared net_tips text.
 */
package com.pelvivel.biz1.presenter.notice;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.notice.NotifyBean;
import com.pelvivel.biz1.view.notice.NoticeView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述:通知公告列表
 */
public class NoticePresenter extends Presenter<NoticeView> {
    /**
     * Inside getNotifyList the parameter named url shadows this constant, so requests use the
     * caller's url.
     */
    public static final String url = "";

    public void getNotifyList(String url, String userId,String read, String page, String limit) {
        JSONObject params = new JSONObject();

        params.put("userId", userId);
        params.put("read", read);
        params.put("page", page);
        // page and limit are passed through unchanged as JSON strings, e.g. "page":"2" and
        // "limit":"10"; no paging arithmetic or validation happens here.
        params.put("limit", limit);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        //请求当前APi
        Biz5Api api = RetrofitNetNew2.build(Biz5Api.class, getIdentifier());
        Call<ResponseSlbBean2<NotifyBean>> call = api.getNotifyList(BuildConfigyewu.SERVER_ISERVICE_NEW1+url, body);
        call.enqueue(new Callback<ResponseSlbBean2<NotifyBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<NotifyBean>> call, Response<ResponseSlbBean2<NotifyBean>> response) {
                if (!hasView()) {
                    return;
                }
                // Retrofit gives a null body for a non-2xx status, so such replies reach
                // onNoticeNoData rather than onFailure.
                if (response.body()==null) {
                    getView().onNoticeNoData(response.message());
                    return;
                }
                if (!response.body().isSuccess()) {
                    getView().onNoticeFail(response.body().getMsg());
                    return;
                }
                getView().onNoticeSuccess(response.body().getData());
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<NotifyBean>> call, Throwable t) {
                if (!hasView()) {
                    return;
                }
                String msg = BanbenUtils.getInstance().net_tips;
                getView().onNoticeFail(msg);
                call.cancel();

            }
        });

    }
}
