package com.pelvivel.biz1.presenter.notice;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.notice.FSjkbBean;
import com.pelvivel.biz1.view.notice.FSjkbView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FSjkbPresenter extends Presenter<FSjkbView> {

    public void geSjkbList(String url,String handleOrgId) {
        JSONObject params = new JSONObject();
        // handleOrgId is the only key in the body, so a call with org id "12" sends
        // {"handleOrgId":"12"}.
        params.put("handleOrgId",handleOrgId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                params.toString());
        Call response = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).getSjkb(BuildConfigyewu.SERVER_ISERVICE_NEW1+url,body);
        response.enqueue(new Callback<ResponseSlbBean2<FSjkbBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<FSjkbBean>> call, Response<ResponseSlbBean2<FSjkbBean>> response) {
                if(!hasView()){
                    return;
                }
                if(null==response.body()){
                    // The HTTP status text from Retrofit is passed, because no body message exists
                    // in this case.
                    getView().onSjkbNoData(response.message());
                    return;
                }
                if(!response.body().isSuccess()){
                    // Server-reported failures and network errors both arrive at onSjkbFail, with
                    // different message sources.
                    getView().onSjkbFail(response.body().getMsg());
                    return;
                }
                getView().onSjkbSuccess(response.body().getData());
                call.cancel();

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<FSjkbBean>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onSjkbFail(tips);
                call.cancel();
            }
        });
    }
}
