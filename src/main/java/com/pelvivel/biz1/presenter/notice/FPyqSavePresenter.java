package com.pelvivel.biz1.presenter.notice;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.notice.FPyq1Bean;
import com.pelvivel.biz1.view.notice.FPyqSaveView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FPyqSavePresenter extends Presenter<FPyqSaveView> {

    public void getPyqSave(String url,String userId,String content,List<FPyq1Bean>  list) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("content", content);
        // fastjson writes the list of FPyq1Bean objects as a JSON array under imageAttachments. An
        // empty list is sent as [].
        params.put("imageAttachments", list);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                params.toString());
        // This request uses the SERVER_ISERVICE_NEW2 base, not SERVER_ISERVICE_NEW1, so url must
        // be a path valid on that host.
        Call response = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).getPyqSave(BuildConfigyewu.SERVER_ISERVICE_NEW2+ url,body);

        // The payload type is Object, so whatever data the server returns reaches the view without
        // being mapped to a bean.
        response.enqueue(new Callback<ResponseSlbBean2<Object>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<Object>> call, Response<ResponseSlbBean2<Object>> response) {
                if(!hasView()){
                    return;
                }
                // A missing body is reported as a failure with the shared tip text.
                if(null==response.body()){
                    getView().OnPyqSaveFail(BanbenUtils.getInstance().net_tips);
                    return;
                }
                if(!response.body().isSuccess()){
                    getView().OnPyqSaveNodata(response.body().getMsg());
                    return;
                }
                getView().OnPyqSaveSuccess(response.body().getData());
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<Object>> call, Throwable throwable) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().OnPyqSaveFail(tips);
                call.cancel();
            }
        });
    }
}
