/*
 * Marks a notice as read or unread by posting a small JSON body, then reports the result to a
 * FupdateReadView. getupdateRead builds the body, prefixes url with the service base address and
 * enqueues the call, and the callback then picks one of three view methods. Unlike the upload
 * presenter, a missing body is reported through onupdateReadNoData with the HTTP status message
 * rather than the shared network tip.
 */
package com.pelvivel.biz1.presenter.notice;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.view.notice.FupdateReadView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述: 已读未读更新
 */
public class FupdateReadPresenter extends Presenter<FupdateReadView> {
    public void getupdateRead(String url, String id, String read) {

        JSONObject params = new JSONObject();

        // Both values are Strings, so they go out as JSON strings: id "12" and read "1" give
        // "id":"12" and "read":"1", not numbers.
        params.put("id",id );
        params.put("read", read);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());

        //请求当前APi
        Biz5Api api = RetrofitNetNew2.build(Biz5Api.class, getIdentifier());
        // The address is the base constant followed directly by url, so url must supply any
        // separator the base lacks.
        Call<ResponseSlbBean2<Object>> call = api.getupdateRead(BuildConfigyewu.SERVER_ISERVICE_NEW1+url, body);
        call.enqueue(new Callback<ResponseSlbBean2<Object>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<Object>> call, Response<ResponseSlbBean2<Object>> response) {
                if (!hasView()) {
                    return;
                }
                if (response.body()==null) {
                    // response.message() is the HTTP reason phrase of the reply, which the view
                    // shows in place of a server msg.
                    getView().onupdateReadNoData(response.message());
                    return;
                }
                if (!response.body().isSuccess()) {
                    getView().onupdateReadFail(response.body().getMsg());
                    return;
                }
                getView().onupdateReadSuccess(response.body().getData());
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable t) {
                if (!hasView()) {
                    return;
                }
                String msg = BanbenUtils.getInstance().net_tips;
                getView().onupdateReadFail(msg);
                call.cancel();

            }
        });

    }
}
