package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.BjyyBeanYewu4;
import com.pelvivel.biz1.view.FCate1View;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 导航栏
 */
public class FCate1Presenter extends Presenter<FCate1View> {
    public FCate1Presenter() {
    }

    /**
     * Loads the bottom navigation tabs. All values go out as JSON strings; me is appended to the NEW1 base.
     * key is not sent; it is handed back to the view with the result.
     */
    public void getcate1list(String me, String id, String pageSize, String pageNum, String title, String cityName, final String key) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("title", title);
        jsonObject.put("cityName", cityName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getcate1(BuildConfigyewu.SERVER_ISERVICE_NEW1 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<BjyyBeanYewu4>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<BjyyBeanYewu4>> call, Response<ResponseSlbBean2<BjyyBeanYewu4>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnCate1Fail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().OnCate1Nodata(response.body().getMsg());

                        } else {

                            getView().OnCate1Success(key, response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<BjyyBeanYewu4>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnCate1Fail(net_tips);
                        call.cancel();
                    }
                });
    }
}
