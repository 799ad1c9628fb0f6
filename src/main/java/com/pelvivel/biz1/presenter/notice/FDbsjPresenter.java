package com.pelvivel.biz1.presenter.notice;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.notice.FDbsjBean;
import com.pelvivel.biz1.view.notice.FDbsjView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FDbsjPresenter extends Presenter<FDbsjView> {

    public void geDbsjList(String url,String handleOrgId,String page,String limit) {
        JSONObject params = new JSONObject();
        params.put("handleOrgId",handleOrgId);
        // page and limit are already strings and are put into the body unchanged.
        params.put("page",page);
        params.put("limit",limit);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),params.toString());
        Call response = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).getDbsj(BuildConfigyewu.SERVER_ISERVICE_NEW1+url,body);
        response.enqueue(new Callback<ResponseSlbBean2<FDbsjBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<FDbsjBean>> call, Response<ResponseSlbBean2<FDbsjBean>> response) {
                if(!hasView()){
                    return;
                }
                if(null==response.body()){
                    // response.message() is the HTTP status text from Retrofit, not a message
                    // parsed from the body.
                    getView().onDbsjNoData(response.message());
                    return;
                }
                if(!response.body().isSuccess()){
                    // A failed result shares onDbsjFail with onFailure, so the view gets either
                    // the server message or net_tips through this one callback.
                    getView().onDbsjFail(response.body().getMsg());
                    return;
                }
                getView().onDbsjSuccess(response.body().getData());
                call.cancel();

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<FDbsjBean>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onDbsjFail(tips);
                call.cancel();
            }
        });
    }
}
