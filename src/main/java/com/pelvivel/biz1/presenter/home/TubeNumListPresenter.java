/*
 * Fetches one page of tube-code list data for the attached TubeNumListView and reports the result
 * through one of three view callbacks. getTubeNumList builds a JSON body, posts it through
 * RetrofitNetNew2 to the getTubeCodeList path under SERVER_ISERVICE_NEW1, and handles the reply in
 * an anonymous Callback. A missing body or a transport failure goes to onTubeNumDataFail with the
 * shared net_tips text. A body whose isSuccess() is false goes to onTubeNumDataNoData with the
 * server message, and any other reply goes to onTubeNumDataSuccess.
 */
package com.pelvivel.biz1.presenter.home;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.TubeNumListBean;
import com.pelvivel.biz1.view.populationCard.TubeNumListView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//实有人户管理列表
public class TubeNumListPresenter extends Presenter<TubeNumListView> {

    public void getTubeNumList(String keyword,int page,int limit, String tubeCode) {

        JSONObject params = new JSONObject();
        // Paging values are sent as strings, so page 2 with limit 20 becomes
        // {"page":"2","limit":"20"} in the body.
        params.put("page",String.valueOf(page));
        params.put("limit",String.valueOf(limit));
        // tubeCode is left out of the body when it is null or empty, rather than being sent as an
        // empty value.
        if (!TextUtils.isEmpty(tubeCode)) {
            params.put("tubeCode",tubeCode);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                params.toString());
        Call response = RetrofitNetNew2.build(Biz4Api.class,getIdentifier())
                .getTubeNumlistList(BuildConfigyewu.SERVER_ISERVICE_NEW1+"/gwapi/zhsq/api/people/getTubeCodeList",body);
        response.enqueue(new Callback<ResponseSlbBean2<TubeNumListBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<TubeNumListBean>> call,Response<ResponseSlbBean2<TubeNumListBean>>response) {
                // When hasView() is false the reply is dropped here, so getView() is never reached
                // without an attached view.
                if (!hasView()){
                    return;
                }
                // A response without a body is reported through the fail callback with the shared
                // network tip.
                if (null == response.body()){
                    getView().onTubeNumDataFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                if (!response.body().isSuccess()){
                    getView().onTubeNumDataNoData(response.body().getMsg());
                    return;
                }


                // Only a non-null body whose isSuccess() is true reaches this line, and its data
                // is handed to the view as is.
                getView().onTubeNumDataSuccess(response.body().getData());
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<TubeNumListBean> > call, Throwable throwable) {
                if (!hasView())return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onTubeNumDataFail(tips);
                call.cancel();
            }
        });
    }
}
