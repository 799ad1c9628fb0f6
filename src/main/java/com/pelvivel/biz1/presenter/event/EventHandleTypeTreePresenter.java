/*
 * Fetches the event type tree for one dictionary node. getEventTypeTree posts the node code to a
 * fixed listAllEventType path and passes the EventTypeListBean result to the attached
 * EventHandleTypeOtherView. It keeps two outcomes apart: a broken reply or transport error goes to
 * onEventHandleTypeFail, and an unsuccessful result goes to onEventHandleTypeNoData.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.EventTypeListBean;
import com.pelvivel.biz1.view.event.EventHandleTypeOtherView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventHandleTypeTreePresenter extends Presenter<EventHandleTypeOtherView> {

    /*请求事件类别树*/
    public void getEventTypeTree(String nodeId) {
        JSONObject obj = new JSONObject();
        // nodeId goes out under the key dictCode.
        obj.put("dictCode", nodeId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), obj.toString());
        // The path is fixed here rather than passed in. It is the same path as
        // EventTypePresenter.url, but this call decodes the reply as EventTypeListBean.
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier()).getEventTypeOther(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/eventManager/api/mobile/type/v1.0/listAllEventType", body)
                .enqueue(new Callback<ResponseSlbBean2<EventTypeListBean>>() {

                    @Override
                    public void onResponse(Call<ResponseSlbBean2<EventTypeListBean>> call,
                                           Response<ResponseSlbBean2<EventTypeListBean>> response) {
                        if (!hasView()) return;
                        if (response.body() == null) {
                            // A missing body gives fixed error text instead of the HTTP status
                            // message.
                            getView().onEventHandleTypeFail("接口错误");
                            return;
                        }
                        if (!response.body().isSuccess()) {
                            // An unsuccessful result is treated as no data and shows the server's
                            // message.
                            getView().onEventHandleTypeNoData(response.body().getMsg());
                            return;
                        }

                        getView().onEventHandleTypeSuccess(response.body().getData());
                        call.cancel();
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<EventTypeListBean>> call, Throwable t) {
                        if (!hasView()) return;
                        String meg = BanbenUtils.getInstance().net_tips;
                        getView().onEventHandleTypeFail(meg);
                        call.cancel();
                    }
                });
    }
}
