/*
 * Asks the server for an upload path and reports it to an FUserUrlView. getUserUrl appends a fixed
 * suffix to the caller's path, sends a request with no body through RetrofitNetNew2 against the
 * SERVER_ISERVICE_NEW1 base, and maps the asynchronous reply to success with the body's data,
 * no-data with the server's message, or failure with the shared network tip.
 */
package com.pelvivel.biz1.presenter;

import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FUserUrlBean;
import com.pelvivel.biz1.view.FUserUrlView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FUserPicUrlPresenter extends Presenter<FUserUrlView> {

    public FUserPicUrlPresenter() {

    }

    public void getUserUrl(String me) {
        // The fixed suffix already starts with a slash, so me should not end with one: me "user"
        // gives the path "user/getUploadPath" after the base constant.
        String endUrl = me + "/getUploadPath";
        final Call<ResponseSlbBean2<FUserUrlBean>> call = RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getUserUrl(BuildConfigyewu.SERVER_ISERVICE_NEW1 + endUrl);
        call.enqueue(new Callback<ResponseSlbBean2<FUserUrlBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<FUserUrlBean>> call, Response<ResponseSlbBean2<FUserUrlBean>> response) {
                // Replies arriving when hasView() is false are ignored, so getView() is only
                // called after that check.
                if (!hasView()) return;
                // A null body is reported as a failure with the shared network tip text.
                if (response.body() == null) {
                    getView().OnUserUrlFail(BanbenUtils.getInstance().net_tips);
                    return;
                }
                // A present body with isSuccess() false reaches the no-data callback with
                // getMsg(), keeping server refusals apart from transport failures.
                if (!response.body().isSuccess()) {

                    getView().OnUserUrlNodata(response.body().getMsg());

                } else {

                    getView().OnUserUrlSuccess(response.body().getData());
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<FUserUrlBean>> call, Throwable t) {
                if (!hasView()) return;
                String net_tips = BanbenUtils.getInstance().net_tips;
                getView().OnUserUrlFail(net_tips);
                call.cancel();
            }
        });
    }
}
