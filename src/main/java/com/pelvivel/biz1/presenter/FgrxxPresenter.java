package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FgrxxBean;
import com.pelvivel.biz1.view.FgrxxView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息
 */
public class FgrxxPresenter extends Presenter<FgrxxView> {
    public FgrxxPresenter() {
    }

    /**
     * Reads the signed-in user from url on the NEW1 base (a path such as "/gwapi/workbenchserver/sso" or the
     * identity path from the config). The body is empty; the token travels in the header.
     */
    public void getgrxx(String url) {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getgrxx(BuildConfigyewu.SERVER_ISERVICE_NEW1 + url, body)
                .enqueue(new Callback<ResponseSlbBean2<FgrxxBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FgrxxBean>> call, Response<ResponseSlbBean2<FgrxxBean>> response) {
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
                    public void onFailure(Call<ResponseSlbBean2<FgrxxBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OngrxxFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
