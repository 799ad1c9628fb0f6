/*
 * Requests the label categories for a LabelCategoryView. getLabelCategory posts an empty org.json
 * object through Biz4Api.getLabelCategory to a fixed getLabelCategory endpoint under
 * SERVER_ISERVICE_NEW1. The enqueued callback maps the reply to one of onLabelCategoryDataSuccess,
 * onLabelCategoryDataNoData or onLabelCategoryDataFail. The file uses org.json.JSONObject rather
 * than the fastjson class imported by the neighbouring presenters.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.LabelCategoryListBean;
import com.pelvivel.biz1.view.populationCard.LabelCategoryView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取大列表
 */
public class LabelCategoryPresenter extends Presenter<LabelCategoryView> {

    public void getLabelCategory(String path, String labelId) {
        // An org.json JSONObject with no entries serializes to {}, and that is the whole request
        // body.
        JSONObject object = new JSONObject();
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());

        RetrofitNetNew2.build(Biz4Api.class, getIdentifier()).getLabelCategory(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/zhsq/api/people/getLabelCategory", requestBody).enqueue(new Callback<ResponseSlbBean2<LabelCategoryListBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<LabelCategoryListBean>> call, Response<ResponseSlbBean2<LabelCategoryListBean>> response) {
                // hasView() is checked before anything else, so no view method runs once the view
                // is detached.
                if (!hasView()) return;

                // A null body, as Retrofit gives for non-2xx responses, is reported to the view as a
                // failure with the shared net_tips text.
                if (response.body() == null) {
                    getView().onLabelCategoryDataFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                // Success passes the LabelCategoryListBean straight to the view; any other
                // envelope gives the view only the message.
                if (response.body().isSuccess()) {
                    getView().onLabelCategoryDataSuccess(response.body().getData());
                    call.cancel();

                } else {
                    getView().onLabelCategoryDataNoData(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<LabelCategoryListBean>> call, Throwable t) {
                if (!hasView()) return;
                String tips = BanbenUtils.getInstance().net_tips;
                // A failed request gets the same net_tips text as a reply with no body.
                getView().onLabelCategoryDataFail(tips);
                call.cancel();
            }
        });
    }


}
