package com.pelvivel.biz1.presenter.home;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.PopulationCardList1Bean;
import com.pelvivel.biz1.view.populationCard.TubeUserListView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//实有人户管理列表
public class TubeUserListPresenter extends Presenter<TubeUserListView> {

    public void getTubeUserList(String keyword,int page,int limit,String tubeCode) {

        JSONObject params = new JSONObject();
        // page and limit become JSON strings, so page 1 with limit 10 is sent as "1" and "10".
        params.put("page",String.valueOf(page));
        params.put("limit",String.valueOf(limit));
        // A null or empty tubeCode adds no tubeCode key at all.
        if (!TextUtils.isEmpty(tubeCode)) {
            params.put("tubeCode",tubeCode);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                params.toString());


        // The full URL is SERVER_ISERVICE_NEW1 followed by the fixed path, and the call is built
        // from Biz4Api with this presenter's identifier.
        Call response = RetrofitNetNew2.build(Biz4Api.class,getIdentifier())
                .getTubeUserlistList(BuildConfigyewu.SERVER_ISERVICE_NEW1+"/gwapi/zhsq/api/people/getPeopleByTubeCode",body);

        response.enqueue(new Callback<ResponseSlbBean2<PopulationCardList1Bean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<PopulationCardList1Bean>> call, Response<ResponseSlbBean2<PopulationCardList1Bean>> response) {
                if (!hasView()){
                    return;
                }
                // An empty body is reported through onTubeUserDataFail with the shared tip text.
                if (null == response.body()){
                    getView().onTubeUserDataFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                // A body that is present but reports failure goes to the no-data callback, with
                // the message the server returned.
                if (!response.body().isSuccess()){
                    getView().onTubeUserDataNoData(response.body().getMsg());
                    return;
                }


                getView().onTubeUserDataSuccess(response.body().getData());
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<PopulationCardList1Bean>> call, Throwable throwable) {
                if (!hasView())return;
                String tips = BanbenUtils.getInstance().net_tips;
                getView().onTubeUserDataFail(tips);
                call.cancel();
            }
        });
    }
}
