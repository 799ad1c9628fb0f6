/*
 * Builds a JSON body from the user, page, module and app arguments, sends it through the Biz2Api
 * service from RetrofitNetNew2, and hands the asynchronous reply to the attached
 * WorkMessageListView. The enqueued callback first drops the reply if no view is attached. It then
 * picks one of three view methods: OnWorkMessageListFail with the shared network tip for a null
 * body or a transport failure, OWorkMessageListNodata with the server message when the body's
 * success flag is false, and OnWorkMessageListSuccess with the data otherwise. Nothing is stored
 * between calls, so each call to getMessageListData is a separate request.
 */
package com.pelvivel.biz1.presenter.work;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.work.WorkMessageListBean;
import com.pelvivel.biz1.view.work.WorkMessageListView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkMessageListPresenter extends Presenter<WorkMessageListView> {

    public void getMessageListData(String token, String userId, String pageNum, String pageSize, String moduleId, String appCode) {
        // Values go in as strings, so pageNum "1" and pageSize "10" are sent as the JSON strings
        // "1" and "10", not as numbers.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("moduleId", moduleId);
        jsonObject.put("appCode", appCode);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                        jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getMessageDataList("http://203.0.113.10:3000/mock/1442/gwapi/ums/api/ums/manage/v2/querypage",body)
                .enqueue(new Callback<ResponseSlbBean2<WorkMessageListBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<WorkMessageListBean>> call, Response<ResponseSlbBean2<WorkMessageListBean>> response) {
                        // The reply can arrive after the view has gone; returning here keeps
                        // getView() from being used without one.
                        if (!hasView()) {
                            return;
                        }
                        // An empty body is reported through the fail callback with the shared
                        // network tip.
                        if (response.body() == null) {
                            getView().OnWorkMessageListFail(BanbenUtils.getInstance().net_tips);//错误提示
                            return;
                        }
                        // A reply that reports failure passes its msg to the no-data method, not
                        // the fail one.
                        if (!response.body().isSuccess()) {//失败或无数据
                            getView().OWorkMessageListNodata(response.body().getMsg());//错误提示
                            return;
                        }
                        getView().OnWorkMessageListSuccess(response.body().getData());//结果,正常数据
                        call.cancel();
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<WorkMessageListBean>> call, Throwable t) {
                        if (!hasView()) {
                            return;
                        }
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnWorkMessageListFail(net_tips);//错误提示
                        call.cancel();
                    }
                });
    }
}
