/*
 * Sends a password change request and reports the outcome to an FsCommonView. editPwd collects the
 * user id and the three password strings into a map, sends it through RetrofitNetNew against the
 * SERVER_ISERVICE_NEW2 base plus the caller's path, and reports success or refusal through the
 * server's message, or the shared network tip on failure.
 */
package com.pelvivel.biz1.presenter;

import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.view.FsCommonView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;
import com.pelvivel.libutils.libretrofit.RetrofitNetNew;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FUserPwdPresenter extends Presenter<FsCommonView> {
    public FUserPwdPresenter() {

    }

    /**
     * No local check is made that newpwd equals newagain or that any value is non-empty; all four
     * are sent as given and the server decides.
     */
    public void editPwd(String me, String userid, String oldpwd, String newpwd, String newagain) {
        // Keys follow the server's names: userid goes under userId, oldpwd under originPassword,
        // newpwd under password and newagain under surePassword.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("originPassword", oldpwd);
        map.put("password", newpwd);
        map.put("surePassword", newagain);
        // This presenter builds through RetrofitNetNew and passes a map instead of a JSON request
        // body.
        RetrofitNetNew.build(Biz2Api.class, getIdentifier())
                .getupdatePassword(BuildConfigyewu.SERVER_ISERVICE_NEW2 + me, map).enqueue(new Callback<ResponseSlbBean2<Object>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<Object>> call, Response<ResponseSlbBean2<Object>> response) {
                // hasView() guards both callbacks so getView() is only reached after the check
                // passes.
                if (!hasView()) return;
                // A missing body is reported as a failure with the shared network tip text.
                if (response.body() == null) {
                    getView().OnlCommonFail(BanbenUtils.getInstance().net_tips);
                    return;
                }
                if (!response.body().isSuccess()) {

                    getView().OnCommonNodata(response.body().getMsg());

                } else {

                    // Success hands the view the server's message rather than the body's data,
                    // since the reply type carries only Object data.
                    getView().OnCommonSuccess(response.body().getMsg());
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable t) {
                if (!hasView()) return;
                String net_tips = BanbenUtils.getInstance().net_tips;
                getView().OnlCommonFail(net_tips);
                call.cancel();
            }
        });
    }
}
