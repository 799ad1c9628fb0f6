/*
 * Fetches a page of app messages for a user and reports the outcome to an attached AppsMsgView.
 * getMsgList packs the user, paging values, type and app code into a JSON body and enqueues an
 * asynchronous POST through the Biz4Api interface. The callback then calls exactly one of three
 * view methods: failure, no data, or success with the list. Both callbacks check hasView() first,
 * so a reply that arrives after the view is gone is dropped without touching it.
 */
package com.pelvivel.biz1.presenter.apps;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.apps.AppMessageBean;
import com.pelvivel.biz1.view.apps.AppsMsgView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppsMsgPresenter extends Presenter<AppsMsgView> {
    public static final String url = "/gwapi/ums/api/ums/manage/v2/querytype";
    /**
     * pageNum, pageSize and type are put as ints, so fastjson writes them as JSON numbers rather
     * than quoted strings.
     */
    public void getMsgList(String url, String userId, int pageNum, int pageSize, int type,String appCode) {
        JSONObject json = new JSONObject();
        json.put("userId", userId);
        json.put("pageNum",pageNum);
        json.put("pageSize", pageSize);
        json.put("type", type);
        json.put("appCode", appCode);

        // The media type names charset=utf-8, so OkHttp encodes the JSON text as UTF-8 bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        RetrofitNetNew2.build(Biz4Api.class, getIdentifier())
                .getAppMsg("http://203.0.113.1:3000/mock/1442/gwapi/ums/api/ums/manage/v2/querytype", body)
                .enqueue(new Callback<ResponseSlbBean2<List<AppMessageBean>>>() {
                             @Override
                             public void onResponse(Call<ResponseSlbBean2<List<AppMessageBean>>> call, Response<ResponseSlbBean2<List<AppMessageBean>>> response) {
                                 if (!hasView()) {
                                     return;
                                 }
                                 // Retrofit leaves body() null for non-2xx replies, so this branch
                                 // covers HTTP errors; it shows a fixed literal message instead of
                                 // the HTTP status text.
                                 if(response.body()==null){
                                     getView().onAppMsgFail("服务器异常");
                                     return;
                                 }
                                 // A 2xx reply whose envelope is marked unsuccessful counts as no
                                 // data, not as a failure, and the server's msg is passed through.
                                 if (!response.body().isSuccess()) {
                                     getView().onAppMsgNoData(response.body().getMsg());
                                     return;
                                 }
                                 getView().onAppMsgSuccess(response.body().getData());
                                 call.cancel();
                             }

                             @Override
                             public void onFailure(Call<ResponseSlbBean2<List<AppMessageBean>>> call, Throwable t) {

                                 if (!hasView()) {
                                     return;
                                 }

                                 // Retrofit calls onFailure for transport errors such as a timeout
                                 // and for conversion exceptions; the Throwable is discarded, and
                                 // the shared net_tips text from the BanbenUtils singleton is
                                 // shown instead.
                                 String tips = BanbenUtils.getInstance().net_tips;
                                 getView().onAppMsgFail(tips);
                                 call.cancel();
                             }
                         }
                );
    }

}
