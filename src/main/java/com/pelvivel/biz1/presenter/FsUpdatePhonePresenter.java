package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.view.FsUpdatePhoneView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改手机号
 */
public class FsUpdatePhonePresenter extends Presenter<FsUpdatePhoneView> {
    public FsUpdatePhonePresenter() {
    }

    /**
     * Fetches a new image code. Its data (an image address) goes to OnUpdatePhoneSuccess.
     */
    public void getAppValidateCode(String me) {
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getAppValidateCode(BuildConfigyewu.SERVER_ISERVICE_NEW1 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<Object>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<Object>> call, Response<ResponseSlbBean2<Object>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnUpdatePhoneFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().OnUpdatePhoneNodata(response.body().getMsg());

                        } else {

                            getView().OnUpdatePhoneSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnUpdatePhoneFail(net_tips);
                        call.cancel();
                    }
                });
    }

    /**
     * Asks for an SMS code of the given type for the new phone, checked against the image code.
     */
    public void getShortMessageVeCode(String me, String type, String phone, String validateCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("telephone", phone);
        jsonObject.put("validateCode", validateCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getShortMessageVeCode(BuildConfigyewu.SERVER_ISERVICE_NEW1 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<Object>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<Object>> call, Response<ResponseSlbBean2<Object>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnUpdatePhoneFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().OnUpdatePhoneNodata(response.body().getMsg());

                        } else {

                            getView().OnShortMessageVeCodeSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnUpdatePhoneFail(net_tips);
                        call.cancel();
                    }
                });
    }

    /**
     * Changes the user telephone from oldPhone to newPhone with the SMS code.
     */
    public void getModifyTelephone(String me, String code, String oldPhone, String newPhone) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        jsonObject.put("oldTelephone", oldPhone);
        jsonObject.put("telephone", newPhone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getModifyTelephone(BuildConfigyewu.SERVER_ISERVICE_NEW1 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<Object>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<Object>> call, Response<ResponseSlbBean2<Object>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnUpdatePhoneFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().OnUpdatePhoneNodata(response.body().getMsg());

                        } else {

                            getView().OnModifyTelephoneSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnUpdatePhoneFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
