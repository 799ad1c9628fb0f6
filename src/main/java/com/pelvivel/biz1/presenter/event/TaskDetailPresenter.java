/*
 * Fetches one TaskDetailBean by id and reports it to the attached TaskDetailView through three
 * callbacks. Success passes the data, a server answer marked unsuccessful goes to
 * onTaskDetailNoData, and a missing body or a transport failure goes to onTaskDetailFail. The
 * request is enqueued and getEventDetail returns at once. Outcomes that arrive with no view
 * attached are discarded.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.TaskDetailBean;
import com.pelvivel.biz1.view.event.TaskDetailView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskDetailPresenter extends Presenter<TaskDetailView> {
    public static final String url = "/eventManager/api/mobile/task/v1.0/taskInfo";

    public TaskDetailPresenter() {
    }

    /**
     * page is the path appended to BuildConfigyewu.SERVER_ISERVICE_NEW1, and the body is {"id":
     * id}. For example, getEventDetail(url, "42") posts {"id":"42"} to base +
     * "/eventManager/api/mobile/task/v1.0/taskInfo".
     */
    public void getEventDetail(String page, String id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id",id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        Call<ResponseSlbBean2<TaskDetailBean>> taskDetail = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).getTaskDetail(BuildConfigyewu.SERVER_ISERVICE_NEW1 + page,body);
        taskDetail.enqueue(new Callback<ResponseSlbBean2<TaskDetailBean>>() {
            public void onResponse(Call<ResponseSlbBean2<TaskDetailBean>> call, Response<ResponseSlbBean2<TaskDetailBean>> response) {
                // A missing body goes to onTaskDetailFail with the HTTP message, but a body whose
                // isSuccess() is false goes to onTaskDetailNoData with the server msg, so the view
                // can handle the two cases differently.
                if (!TaskDetailPresenter.this.hasView()) {
                } else if (response.body() == null) {
                    ((TaskDetailView) TaskDetailPresenter.this.getView()).onTaskDetailFail(response.message());
                } else if (!response.body().isSuccess()) {
                    ((TaskDetailView) TaskDetailPresenter.this.getView()).onTaskDetailNoData(response.body().getMsg());
                } else {
                    ((TaskDetailView) TaskDetailPresenter.this.getView()).onTaskDetailSuccess(response.body().getData());
                    call.cancel();
                }
            }

            public void onFailure(Call<ResponseSlbBean2<TaskDetailBean>> call, Throwable t) {
                if (!TaskDetailPresenter.this.hasView()) {
                } else {
                    // Network or parse failures use the shared net_tips text and, like a missing
                    // body, end in onTaskDetailFail.
                    String tips = BanbenUtils.getInstance().net_tips;
                    ((TaskDetailView) TaskDetailPresenter.this.getView()).onTaskDetailFail(tips);
                    call.cancel();
                }
            }
        });
    }
}
