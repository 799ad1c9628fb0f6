/*
 * Loads the full set of app groups for one user, identity and org. The three ids are posted as
 * JSON to a caller-chosen path under the workbench segment of the NEW1 base. The attached
 * FsyyyView gets a BjyyBeanYewu1 on success, the server message on a false result, or the shared
 * network tip on an empty body or a transport failure.
 */
package com.pelvivel.biz1.presenter.apps;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.BjyyBeanYewu1;
import com.pelvivel.biz1.view.FsyyyView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 全部应用
 */
public class FsyyyPresenter extends Presenter<FsyyyView> {
    public FsyyyPresenter() {
    }

    /**
     * Loads the app groups for one user, identity and org. url comes after the fixed
     * "/gwapi/workbenchserver/" segment, as in FsxyyPresenter.
     */
    public void getsyyy(String url, String userId, String identityId, String orgId) {
        // The ids are sent as strings under userId, identityId and orgId, the same names the
        // home-page app requests in Fsyyy2Presenter use.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("identityId", identityId);
        jsonObject.put("orgId", orgId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // url is appended with no separator: with url "app/list" the request goes to NEW1 +
        // "/gwapi/workbenchserver/app/list", so a url that starts with a slash yields a double
        // slash.
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getsyyy(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/workbenchserver/" + url, body)
                .enqueue(new Callback<ResponseSlbBean2<BjyyBeanYewu1>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<BjyyBeanYewu1>> call, Response<ResponseSlbBean2<BjyyBeanYewu1>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnsyyyFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        // Only the success flag decides between no data and success; a successful
                        // answer whose data is null still goes to OnsyyySuccess.
                        if (!response.body().isSuccess()) {

                            getView().OnsyyyNodata(response.body().getMsg());

                        } else {

                            getView().OnsyyySuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<BjyyBeanYewu1>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnsyyyFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
