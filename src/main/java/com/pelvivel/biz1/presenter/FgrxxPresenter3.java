package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.view.FgrxxView3;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息 (含角色)
 */
public class FgrxxPresenter3 extends Presenter<FgrxxView3> {
    public FgrxxPresenter3() {
    }

    /**
     * Reads the signed-in user with its roles from me on the NEW2 base, the server that issued the token.
     * The body is empty; the token travels in the header.
     */
    public void getgrxx1(String me) {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getgrxx3(BuildConfigyewu.SERVER_ISERVICE_NEW2 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<FgrxxBean3>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FgrxxBean3>> call, Response<ResponseSlbBean2<FgrxxBean3>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OngrxxFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().OngrxxNodata(response.body().getMsg());

                        } else {

                            getView().OngrxxSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FgrxxBean3>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OngrxxFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
