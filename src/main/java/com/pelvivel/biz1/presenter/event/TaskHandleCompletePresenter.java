/*
 * Submits a filled TaskHandleCompleteBean to a fixed report path and tells the attached
 * TaskHandleCompleteView how it went. complete serializes the bean with Gson, posts it through the
 * Biz5Api client from RetrofitNetNew2, and returns at once. The callback then chooses among the
 * Success, NoData and Fail callbacks. Nothing is reported if the view has been detached.
 */
package com.pelvivel.biz1.presenter.event;

import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.TaskHandleCompleteBean;
import com.pelvivel.biz1.view.event.TaskHandleCompleteView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskHandleCompletePresenter extends Presenter<TaskHandleCompleteView> {
    public TaskHandleCompletePresenter() {
    }

    /**
     * Gson serializes the bean's fields and, by default, leaves out fields that are null, so unset
     * values are absent from the JSON rather than sent as null.
     */
    public void complete(TaskHandleCompleteBean taskHandleCompleteBean) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(taskHandleCompleteBean));

        // The endpoint path is written here rather than taken from an argument, so every call
        // posts to base + "/eventManager/api/mobile/task/v1.0/report".
        Call<ResponseSlbBean2<Void>> complete = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).complete(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/eventManager/api/mobile/task/v1.0/report",body);
        complete.enqueue(new Callback<ResponseSlbBean2<Void>>() {
            public void onResponse(Call<ResponseSlbBean2<Void>> call, Response<ResponseSlbBean2<Void>> response) {
                // No body yields a fixed error text rather than response.message(). isSuccess()
                // false goes to NoData with the server msg. On success, getData() is typed Void,
                // so it can only be null.
                if (!TaskHandleCompletePresenter.this.hasView()) {
                } else if (response.body() == null) {
                    ((TaskHandleCompleteView) TaskHandleCompletePresenter.this.getView()).onTaskHandleCompleteFail("接口错误");
                } else if (!response.body().isSuccess()) {
                    ((TaskHandleCompleteView) TaskHandleCompletePresenter.this.getView()).onTaskHandleCompleteNoData(response.body().getMsg());
                } else {
                    ((TaskHandleCompleteView) TaskHandleCompletePresenter.this.getView()).onTaskHandleCompleteSuccess(response.body().getData());
                    call.cancel();
                }
            }

            public void onFailure(Call<ResponseSlbBean2<Void>> call, Throwable t) {
                if (!TaskHandleCompletePresenter.this.hasView()) {
                } else {
                    // Network or parse failures report BanbenUtils' shared net_tips through
                    // onTaskHandleCompleteFail.
                    String tips = BanbenUtils.getInstance().net_tips;
                    ((TaskHandleCompleteView) TaskHandleCompletePresenter.this.getView()).onTaskHandleCompleteFail(tips);
                    call.cancel();
                }
            }
        });
    }
}
