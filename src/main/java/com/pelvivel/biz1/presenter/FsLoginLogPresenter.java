/*
 * Sends a login-history page request for the attached view and routes the reply to one of three
 * view callbacks. getLoginLog builds a JSON body from page and size and posts it through a
 * Retrofit client built with the presenter's identifier. The URL is the NEW1 base followed by me,
 * and the call is enqueued. In the reply, a missing body or a transport error goes to
 * OnLoginLogFail, a server-reported failure goes to OnLoginLogNodata with the server message, and
 * a success goes to OnLoginLogSuccess with the data.
 */
package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FsLogLoginBean;
import com.pelvivel.biz1.view.FsLoginLogView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录日志
 */
public class FsLoginLogPresenter extends Presenter<FsLoginLogView> {
    public FsLoginLogPresenter() {
    }

    /**
     * Reads one page of the login history. page and size go out as strings.
     */
    public void getLoginLog(String me, String page, String size) {
        // Values are forwarded as the caller's strings, so a page of "1" goes out as the JSON
        // string "1", not a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("size", size);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // No separator is added between the base and me, so me must supply any leading slash.
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getLoginLog(BuildConfigyewu.SERVER_ISERVICE_NEW1 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<FsLogLoginBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FsLogLoginBean>> call, Response<ResponseSlbBean2<FsLogLoginBean>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnLoginLogFail(BanbenUtils.getInstance().net_tips);
                            // Returning here keeps the branches below from reading a null body.
                            return;
                        }
                        // The server's own success flag decides the branch, separate from the HTTP
                        // status.
                        if (!response.body().isSuccess()) {

                            getView().OnLoginLogNodata(response.body().getMsg());

                        } else {

                            getView().OnLoginLogSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FsLogLoginBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnLoginLogFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
