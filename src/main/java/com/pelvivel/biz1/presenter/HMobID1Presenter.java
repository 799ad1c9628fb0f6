/*
 * Binds and unbinds this device's push id for the signed-in user through two fixed push paths on
 * the NEW1 base. Each method builds a JSON body from its arguments, posts it asynchronously and
 * reports to the attached HMobIDView. Both methods share the same three view callbacks, so a view
 * that starts a bind and an unbind together cannot tell from the callback which request answered.
 * Success passes the server message, not data.
 */
package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.view.HMobIDView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 推送 id 绑定
 */
public class HMobID1Presenter extends Presenter<HMobIDView> {
    public HMobID1Presenter() {
    }

    /**
     * Binds the push id mobId of this device to the user and its current role.
     */
    public void get_mob_id(String realName, String userId, String label, String mobId, String terminal, String manufacturer, String orgId, String orgName, String gridId, String roleId, String roleCode) {
        // Each of the eleven parameters is sent under its own name and as given; none is checked
        // or defaulted here.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("realName", realName);
        jsonObject.put("userId", userId);
        jsonObject.put("label", label);
        jsonObject.put("mobId", mobId);
        jsonObject.put("terminal", terminal);
        jsonObject.put("manufacturer", manufacturer);
        jsonObject.put("orgId", orgId);
        jsonObject.put("orgName", orgName);
        jsonObject.put("gridId", gridId);
        jsonObject.put("roleId", roleId);
        jsonObject.put("roleCode", roleCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // The bind path is fixed; only the NEW1 base prefix comes from outside this method.
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .bindMobId(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/workbenchserver/api/push/bind", body)
                .enqueue(new Callback<ResponseSlbBean2<Object>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<Object>> call, Response<ResponseSlbBean2<Object>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnMobIDFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        // A parsed answer with a false success flag goes to OnMobIDNodata with the
                        // server message. OnMobIDFail only covers a missing body or a transport
                        // failure.
                        if (!response.body().isSuccess()) {

                            getView().OnMobIDNodata(response.body().getMsg());

                        } else {

                            // Success carries getMsg(), not getData(), because the answer is typed
                            // as Object and no payload is read.
                            getView().OnMobIDSuccess(response.body().getMsg());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnMobIDFail(net_tips);
                        call.cancel();
                    }
                });
    }

    /**
     * Unbinds the push id mobId from the user.
     */
    public void unbind_mob_id(String userId, String mobId) {
        // Unbinding sends only the user id and the push id; the name, org, grid and role fields
        // sent at bind time are not repeated.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("mobId", mobId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // The unbind path sits beside the bind path and uses the same NEW1 base and the same
        // Biz2Api service build.
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .unbindMobId(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/workbenchserver/api/push/unbind", body)
                .enqueue(new Callback<ResponseSlbBean2<Object>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<Object>> call, Response<ResponseSlbBean2<Object>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnMobIDFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        // The outcome is routed exactly as for a bind, to the same three
                        // callbacks, so the view must track which request it started in order to
                        // read the result.
                        if (!response.body().isSuccess()) {

                            getView().OnMobIDNodata(response.body().getMsg());

                        } else {

                            getView().OnMobIDSuccess(response.body().getMsg());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnMobIDFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
