package com.pelvivel.biz1.presenter.notice;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.notice.EventMsgDetailBean;
import com.pelvivel.biz1.bean.notice.NotifyBean;
import com.pelvivel.biz1.view.notice.EventHandleMsgView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//事件详情
public class EventMsgDetailPresenter extends Presenter<EventHandleMsgView> {

    public void getEventMsgDetail(NotifyBean.ListBean listBean) {
        JSONObject params = new JSONObject();
        // listBean must be non-null, since its business id is read here before any request is
        // made.
        params.put("eventId",listBean.getBusinessId());

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                params.toString());
        Call response = RetrofitNetNew2.build(Biz5Api.class,getIdentifier())
                .getEventMsgDetail(BuildConfigyewu.SERVER_ISERVICE_NEW1+"/eventManager/api/pad/event/v1.0/getEvent",body);
        response.enqueue(new Callback<ResponseSlbBean2<EventMsgDetailBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<EventMsgDetailBean>> call, Response<ResponseSlbBean2<EventMsgDetailBean>> response) {
                if (!hasView()){
                    return;
                }
                if (null == response.body()){
                    // This branch sends a fixed error text, not the shared net_tips text that
                    // onFailure uses.
                    getView().onEventMsgDetaiFail("接口错误");
                    return;
                }

                if (!response.body().isSuccess()) {
                    getView().onEventMsgDetaiNoData(response.body().getMsg());
                    return;
                }
                // The requesting listBean is passed back with the data and server message, so the
                // view can match the detail to the item it was requested for.
                getView().onEventMsgDetaiSuccess(response.body().getData(),response.body().getMsg(),listBean);
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<EventMsgDetailBean>> call, Throwable throwable) {
                if (!hasView())return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onEventMsgDetaiFail(tips);
                call.cancel();
            }
        });
    }
}
