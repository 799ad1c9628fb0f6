/*
 * Sends a state update for one task and reports the result to the attached TaskHandleReceiveView.
 * receive builds a small JSON body, posts it to a fixed path through the Biz5Api client from
 * RetrofitNetNew2, and returns at once. The callback then calls the Success, NoData or Fail
 * method, or does nothing if no view is attached.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.view.event.TaskHandleReceiveView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskHandleReceivePresenter extends Presenter<TaskHandleReceiveView> {
    public TaskHandleReceivePresenter() {
    }

    /**
     * The body is {"id": id, "state": 1}, with 1 sent as a JSON number. Because the state is
     * fixed, this method can only ever send that one value.
     */
    public void receive(String id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id",id);
        jsonObject.put("state",1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        // The path is fixed: base + "/eventManager/api/mobile/task/v1.0/update/state".
        Call<ResponseSlbBean2<Void>> receive = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).receive(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/eventManager/api/mobile/task/v1.0/update/state",body);
        receive.enqueue(new Callback<ResponseSlbBean2<Void>>() {
            public void onResponse(Call<ResponseSlbBean2<Void>> call, Response<ResponseSlbBean2<Void>> response) {
                // No body gives a fixed error text, isSuccess() false passes the server msg to
                // NoData, and success passes getData(), which for Void is always null.
                if (!TaskHandleReceivePresenter.this.hasView()) {
                } else if (response.body() == null) {
                    ((TaskHandleReceiveView) TaskHandleReceivePresenter.this.getView()).onTaskHandleReceiveFail("接口错误");
                } else if (!response.body().isSuccess()) {
                    ((TaskHandleReceiveView) TaskHandleReceivePresenter.this.getView()).onTaskHandleReceiveNoData(response.body().getMsg());
                } else {
                    ((TaskHandleReceiveView) TaskHandleReceivePresenter.this.getView()).onTaskHandleReceiveSuccess(response.body().getData());
                    call.cancel();
                }
            }

            public void onFailure(Call<ResponseSlbBean2<Void>> call, Throwable t) {
                if (!TaskHandleReceivePresenter.this.hasView()) {
                } else {
                    // Network or parse failures report the shared net_tips text through
                    // onTaskHandleReceiveFail.
                    String tips = BanbenUtils.getInstance().net_tips;
                    ((TaskHandleReceiveView) TaskHandleReceivePresenter.this.getView()).onTaskHandleReceiveFail(tips);
                    call.cancel();
                }
            }
        });
    }
}
