package com.pelvivel.biz1.presenter.notice;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.notice.FOssCodeBean;
import com.pelvivel.biz1.view.notice.FOssCodeView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FOssCodePresenter extends Presenter<FOssCodeView> {

    public void geOssCode(String url,String code) {
        JSONObject params = new JSONObject();
        // No keys are put into params, so the request body is the empty JSON object {}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),params.toString());
        Call response = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).geOssCode(BuildConfigyewu.SERVER_ISERVICE_NEW1+ url,body);
        response.enqueue(new Callback<ResponseSlbBean2<FOssCodeBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<FOssCodeBean>> call, Response<ResponseSlbBean2<FOssCodeBean>> response) {
                if(!hasView()){
                    return;
                }
                if(null==response.body()){
                    // The HTTP status text from Retrofit is passed here, since there is no body to
                    // read a message from.
                    getView().onOssCodeNoData(response.message());
                    return;
                }
                if(!response.body().isSuccess()){
                    // onOssCodeFail receives both server-reported failures and transport errors,
                    // each with a different message source.
                    getView().onOssCodeFail(response.body().getMsg());
                    return;
                }
                getView().onOssCodeSuccess(response.body().getData());
                call.cancel();

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<FOssCodeBean>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onOssCodeFail(tips);
                call.cancel();
            }
        });
    }
}
