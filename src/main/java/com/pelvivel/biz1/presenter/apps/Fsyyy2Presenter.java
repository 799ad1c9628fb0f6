package com.pelvivel.biz1.presenter.apps;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean2;
import com.pelvivel.biz1.view.Fsyyy2View;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的应用
 */
public class Fsyyy2Presenter extends Presenter<Fsyyy2View> {
    public Fsyyy2Presenter() {
    }

    /**
     * Loads the apps on the user home page. url comes after the fixed "/gwapi/workbenchserver/" segment.
     */
    public void getsyyy2(String url, String userId, String identityId, String orgId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("identityId", identityId);
        jsonObject.put("orgId", orgId);
        send(url, jsonObject);
    }

    /**
     * Saves my apps (their ids, in order) for the user; the answer is the saved list, as getsyyy2 gives it.
     */
    public void savesyyy2(String url, String userId, String identityId, String orgId, List<String> appIds) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("identityId", identityId);
        jsonObject.put("orgId", orgId);
        jsonObject.put("appIds", appIds);
        send(url, jsonObject);
    }

    private void send(String url, JSONObject jsonObject) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getsyyy2(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/workbenchserver/" + url, body)
                .enqueue(new Callback<ResponseSlbBean2<BjyyActFragment251Bean2>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<BjyyActFragment251Bean2>> call, Response<ResponseSlbBean2<BjyyActFragment251Bean2>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().Onsyyy2Fail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().Onsyyy2Nodata(response.body().getMsg());

                        } else {

                            getView().Onsyyy2Success(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<BjyyActFragment251Bean2>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().Onsyyy2Fail(net_tips);
                        call.cancel();
                    }
                });
    }
}
