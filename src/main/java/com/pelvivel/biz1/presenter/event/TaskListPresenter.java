/*
 * Requests one page of tasks, filtered by grid, state and title, and reports a TaskListBean to the
 * attached TaskListView. getEventList builds the JSON query, posts it through the Biz5Api client
 * from RetrofitNetNew2, and returns at once. The callback sends the data to onTaskListSuccess, a
 * server refusal to onTaskListNoData, and a missing body or transport failure to onTaskListFail.
 * Responses that arrive with no view attached are ignored.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.TaskListBean;
import com.pelvivel.biz1.view.event.TaskListView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskListPresenter extends Presenter<TaskListView> {
    public static final String url = "/eventManager/api/mobile/task/v1.0/page";

    public TaskListPresenter() {
    }

    /**
     * page is the request path, while pageCnt is the number sent in the JSON field "page". For
     * example, getEventList(url, "g1", "2", "fire", 3, 20) posts
     * {"limit":20,"page":3,"gridId":"g1","taskState":"2","eventTitle":"fire"} (key order not
     * fixed) to base + "/eventManager/api/mobile/task/v1.0/page".
     */
    public void getEventList(String page, String gridId, String taskState, String eventTitle, int pageCnt, int limit) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit",limit);
        jsonObject.put("page",pageCnt);
        jsonObject.put("gridId",gridId);
        jsonObject.put("taskState",taskState);
        // fastjson omits null values by default, so a null gridId, taskState or eventTitle is left
        // out of the body rather than sent as null.
        jsonObject.put("eventTitle",eventTitle);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        Call<ResponseSlbBean2<TaskListBean>> taskList = RetrofitNetNew2.build(Biz5Api.class,getIdentifier()).getTaskList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + page,body);
        taskList.enqueue(new Callback<ResponseSlbBean2<TaskListBean>>() {
            public void onResponse(Call<ResponseSlbBean2<TaskListBean>> call, Response<ResponseSlbBean2<TaskListBean>> response) {
                // Checked in order: no body (non-2xx) gives onTaskListFail with the HTTP message,
                // isSuccess() false gives onTaskListNoData with the server msg, and otherwise
                // getData() goes to onTaskListSuccess.
                if (!TaskListPresenter.this.hasView()) {
                } else if (response.body() == null) {
                    ((TaskListView) TaskListPresenter.this.getView()).onTaskListFail(response.message());
                } else if (!response.body().isSuccess()) {
                    ((TaskListView) TaskListPresenter.this.getView()).onTaskListNoData(response.body().getMsg());
                } else {
                    ((TaskListView) TaskListPresenter.this.getView()).onTaskListSuccess(response.body().getData());
                    call.cancel();
                }
            }

            public void onFailure(Call<ResponseSlbBean2<TaskListBean>> call, Throwable t) {
                if (!TaskListPresenter.this.hasView()) {
                } else {
                    // Network or parse failures show the shared net_tips text from BanbenUtils.
                    String tips = BanbenUtils.getInstance().net_tips;
                    ((TaskListView) TaskListPresenter.this.getView()).onTaskListFail(tips);
                    call.cancel();
                }
            }
        });
    }
}
