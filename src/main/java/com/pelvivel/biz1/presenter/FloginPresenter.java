package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FloginBean;
import com.pelvivel.biz1.bean.FloginBean2;
import com.pelvivel.biz1.view.FloginView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录
 */
public class FloginPresenter extends Presenter<FloginView> {
    public FloginPresenter() {
    }

    /**
     * Account login on the workbench sso. me is not used (callers pass ""); the request goes to
     * "/gwapi/workbenchserver/sso/app/login" on the NEW1 base.
     */
    public void getlogin4(String me, String password, String username) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        jsonObject.put("username", username);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getlogin4(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/workbenchserver/sso/app/login", body)
                .enqueue(new Callback<ResponseSlbBean2<FloginBean2>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FloginBean2>> call, Response<ResponseSlbBean2<FloginBean2>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().Onlogin2Fail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().Onlogin2Nodata(response.body().getMsg());

                        } else {

                            getView().Onlogin4Success(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FloginBean2>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().Onlogin2Fail(net_tips);
                        call.cancel();
                    }
                });
    }

    /**
     * Login against url (the identity path from the config) on the NEW1 base. code goes out as given.
     */
    public void getlogin2(String url, String password, String username, String code) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        jsonObject.put("username", username);
        jsonObject.put("code", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getlogin2(BuildConfigyewu.SERVER_ISERVICE_NEW1 + url, body)
                .enqueue(new Callback<ResponseSlbBean2<FloginBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FloginBean>> call, Response<ResponseSlbBean2<FloginBean>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().Onlogin2Fail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().Onlogin2Nodata(response.body().getMsg());

                        } else {

                            getView().Onlogin2Success(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FloginBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().Onlogin2Fail(net_tips);
                        call.cancel();
                    }
                });
    }
}
