package com.pelvivel.biz1.presenter.notice;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.notice.PyqBeanYewu;
import com.pelvivel.biz1.view.notice.FWechatMomentsView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWechatMomentsPresenter extends Presenter<FWechatMomentsView> {

    public void getWechatMomentslist(String url,String pageSize,String pageNum,String userId) {
        JSONObject params = new JSONObject();
        // The paging values are put in as the strings the caller passed, under the keys pageSize
        // and pageNum.
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        params.put("userId",userId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                params.toString());
        // url is passed straight through, so the caller must supply a complete address.
        Call response = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).getWechatMoments(url,body);
        response.enqueue(new Callback<ResponseSlbBean2<PyqBeanYewu>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<PyqBeanYewu>> call, Response<ResponseSlbBean2<PyqBeanYewu>> response) {
                if(!hasView()){
                    return;
                }
                // When the body is missing, the callback returns without calling any of the view's
                // three methods.
                if(null==response.body()){
                    return;
                }
                if(!response.body().isSuccess()){
                    getView().OnWechatMomentsNodata(response.body().getMsg());
                    return;
                }
                getView().OnWechatMomentsSuccess(response.body().getData());
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<PyqBeanYewu>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().OnWechatMomentsFail(tips);
                call.cancel();
            }
        });
    }
}
