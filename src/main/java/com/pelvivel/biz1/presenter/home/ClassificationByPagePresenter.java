package com.pelvivel.biz1.presenter.home;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.home.HomeApi;
import com.pelvivel.biz1.bean.home.ClassificationListByPageBean;
import com.pelvivel.biz1.view.home.ClassificationByPageView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 资讯分类分页列表
 */
public class ClassificationByPagePresenter extends Presenter<ClassificationByPageView> {
    public ClassificationByPagePresenter() {
    }

    /**
     * Loads one page of the content category code from the content search on the NEW2 base. page and
     * pageSize go out as pageNum and pageSize strings, type as given.
     */
    public void getClassificationDataByPage(int page, int pageSize, String code, String type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", String.valueOf(page));
        jsonObject.put("pageSize", String.valueOf(pageSize));
        jsonObject.put("categoryCode", code);
        jsonObject.put("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(HomeApi.class, getIdentifier())
                .getClassificationListByPage(BuildConfigyewu.SERVER_ISERVICE_NEW2 + "/zhdj/content/api/app/search/page", body)
                .enqueue(new Callback<ResponseSlbBean2<ClassificationListByPageBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<ClassificationListByPageBean>> call, Response<ResponseSlbBean2<ClassificationListByPageBean>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().onClassficationDataFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().onClassficationDataNoData(response.body().getMsg());

                        } else {

                            getView().onClassficationDataSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<ClassificationListByPageBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().onClassficationDataFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
