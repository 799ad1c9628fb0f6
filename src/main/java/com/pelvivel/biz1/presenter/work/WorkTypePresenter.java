/*
 * Requests the paged module type list for an app and reports the result to the attached
 * WorkTypeView. The JSON body is built from the arguments and sent through the Biz2Api service
 * from RetrofitNetNew2. The enqueued callback returns early if the view has detached. A null body
 * or a transport failure goes to OnWorkTypeFail with the shared network tip, a body whose success
 * flag is false goes to OnWorkTypeNodata with its message, and any other reply passes its data to
 * OnWorkTypeSuccess.
 */
package com.pelvivel.biz1.presenter.work;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.work.WorkTypeListBean;
import com.pelvivel.biz1.view.work.WorkTypeView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkTypePresenter extends Presenter<WorkTypeView> {

    public void getWorkType(String appCode, String userId, String pageNum, String pageSize) {
        JSONObject jsonObject = new JSONObject();
        // The body holds appCode, pageNum and pageSize as strings, e.g.
        // {"appCode":"A","pageNum":"1","pageSize":"20"}, with key order left to the JSON map.
        jsonObject.put("appCode", appCode);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                        jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getWorkType("http://203.0.113.10:3000/mock/1442/gwapi/ums/api/ums/manage/v2/moduleList",body)
                .enqueue(new Callback<ResponseSlbBean2<WorkTypeListBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<WorkTypeListBean>> call, Response<ResponseSlbBean2<WorkTypeListBean>> response) {
                        if (!hasView()) {
                            return;
                        }
                        // A null body goes to the fail callback with the shared network tip.
                        if (response.body() == null) {
                            getView().OnWorkTypeFail(BanbenUtils.getInstance().net_tips);//错误提示
                            return;
                        }
                        if (!response.body().isSuccess()) {//失败或无数据
                            getView().OnWorkTypeNodata(response.body().getMsg());//错误提示
                            return;
                        }
                        getView().OnWorkTypeSuccess(response.body().getData());//结果,正常数据
                        call.cancel();
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<WorkTypeListBean>> call, Throwable t) {
                        if (!hasView()) {
                            return;
                        }
                        // The Throwable is not inspected, so timeouts and connection errors all
                        // show the same tip.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnWorkTypeFail(net_tips);//错误提示
                        call.cancel();
                    }
                });
    }

}
