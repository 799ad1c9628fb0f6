/*
 * Checks for an app update: the installed build's version code, version name, package name and md5
 * go as a JSON body to the version path on the NEW1 base. The answer reaches the attached
 * FshengjiView through one of three callbacks. A FshengjiBean goes to OnFshengjiSuccess, and a
 * false server result passes its message to OnFshengjiNodata. An empty body or a transport failure
 * passes the shared network tip to OnFshengjiFail.
 */
package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FshengjiBean;
import com.pelvivel.biz1.view.FshengjiView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 版本升级
 */
public class FshengjiPresenter extends Presenter<FshengjiView> {
    public FshengjiPresenter() {
    }

    /**
     * Asks me + "/version" on the NEW1 base whether a newer build exists for the installed one.
     */
    public void getshengji(String me, String versionCode, String versionName, String packageName, String md5) {
        // The four values go out exactly as the caller passed them, so versionCode is sent as text
        // and not as a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("versionCode", versionCode);
        jsonObject.put("versionName", versionName);
        jsonObject.put("packageName", packageName);
        jsonObject.put("md5", md5);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // No slash is added between the parts of the path, so with me "/a" the request goes to
        // NEW1 + "/a/version".
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getshengji(BuildConfigyewu.SERVER_ISERVICE_NEW1 + me + "/version", body)
                .enqueue(new Callback<ResponseSlbBean2<FshengjiBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FshengjiBean>> call, Response<ResponseSlbBean2<FshengjiBean>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnFshengjiFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        // A parsed body whose success flag is false counts as no data, not as an
                        // error, and only its server message reaches the view.
                        if (!response.body().isSuccess()) {

                            getView().OnFshengjiNodata(response.body().getMsg());

                        } else {

                            getView().OnFshengjiSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FshengjiBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnFshengjiFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
