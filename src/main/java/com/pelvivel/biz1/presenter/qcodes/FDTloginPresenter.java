/*
 * Sends a username and password as JSON to a login address appended to SERVER_ISERVICE_NEW2 and
 * reports the outcome to the login view. Unlike the other presenters here, it checks the HTTP
 * status first, then whether a body exists, then the envelope's success flag. OnloginFail receives
 * a non-200 status, a null body or a transport error. OnloginNodata receives a refused login with
 * the server message, and OnloginSuccess receives the parsed login data.
 */
package com.pelvivel.biz1.presenter.qcodes;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FloginBean3;
import com.pelvivel.biz1.view.qcodes.FDTloginView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FDTloginPresenter extends Presenter<FDTloginView> {
    public void getlogin(String address, String password, String username) {

        // The body is {"password":...,"username":...}, with both values sent exactly as given and
        // no encoding applied here.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        jsonObject.put("username", username);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());

        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getlogin(BuildConfigyewu.SERVER_ISERVICE_NEW2 + address, requestBody
                ).enqueue(new Callback<ResponseSlbBean2<FloginBean3>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<FloginBean3>> call, Response<ResponseSlbBean2<FloginBean3>> response) {
                if (!hasView()) return;

                // Only exactly 200 passes this check; a 201 or 204, which Retrofit counts as
                // successful, is reported as a failure using the HTTP status message from
                // response.message().
                if (response.code() != 200) {//失败
                    getView().OnloginFail(response.message());
                } else {
                    // Even with status 200, a missing body reports the shared network tip instead
                    // of reaching the envelope checks.
                    if (response.body() == null) {
                        getView().OnloginFail(BanbenUtils.getInstance().net_tips);
                        return;
                    }

                    if (!response.body().isSuccess()) {//失败
                        getView().OnloginNodata(response.body().getMsg());
                    } else {//解析数据
                        getView().OnloginSuccess(response.body().getData());
                        call.cancel();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<FloginBean3>> call, Throwable t) {
                // Transport errors report the same shared tip as a missing body, so the view
                // cannot tell the two cases apart.
                if (!hasView()) return;
                String net_err = BanbenUtils.getInstance().net_tips;
                getView().OnloginFail(net_err);
                call.cancel();
            }
        });
    }
}
