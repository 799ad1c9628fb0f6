package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.view.FsLogoutView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 退出登录
 */
public class FLogoutPresenter extends Presenter<FsLogoutView> {
    public FLogoutPresenter() {
    }

    /**
     * Signs the current token out on the NEW2 server. The body is empty; the token travels in the header.
     * Success reports the server message.
     */
    public void PersenterLogout(String me) {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getlogout(BuildConfigyewu.SERVER_ISERVICE_NEW2 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<Object>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<Object>> call, Response<ResponseSlbBean2<Object>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnlLogoutFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().OnLogoutNodata(response.body().getMsg());

                        } else {

                            getView().OnLogoutSuccess(response.body().getMsg());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnlLogoutFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
