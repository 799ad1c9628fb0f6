/*
 * Asks the server which mini-program belongs to an address and a tapped item, and hands the answer
 * to the attached FWechatJump1View. The JSON body goes to the NEW1 base plus the me path. The
 * callback then calls one view method: fail with the shared network tip, no-data with the server
 * message when the reply reports failure, or success with the FWechatJumpBean.
 */
package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FWechatJumpBean;
import com.pelvivel.biz1.view.FWechatJump1View;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 小程序跳转
 */
public class FWechatJump1Presenter extends Presenter<FWechatJump1View> {
    public FWechatJump1Presenter() {
    }

    /**
     * Looks up the mini-program behind address for the tapped item currentId.
     */
    public void getWechatJump1(String me, String address, String currentId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("address", address);
        jsonObject.put("currentId", currentId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // The call runs asynchronously through enqueue, so this method returns before either
        // callback fires; the client is built per call with this presenter's identifier.
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getWechatJump(BuildConfigyewu.SERVER_ISERVICE_NEW1 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<FWechatJumpBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FWechatJumpBean>> call, Response<ResponseSlbBean2<FWechatJumpBean>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnFWechatJump1Fail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        // A reply that reports failure still has a body, so its own message goes
                        // to the no-data path rather than the network tip.
                        if (!response.body().isSuccess()) {

                            getView().OnFWechatJump1Nodata(response.body().getMsg());

                        } else {

                            // getData is passed on unchecked, so the view may receive null.
                            getView().OnFWechatJump1Success(response.body().getData());
                            // The cancel comes after delivery, so it cannot stop this result from
                            // reaching the view.
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FWechatJumpBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnFWechatJump1Fail(net_tips);
                        call.cancel();
                    }
                });
    }
}
