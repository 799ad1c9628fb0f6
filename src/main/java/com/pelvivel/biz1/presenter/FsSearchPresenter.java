package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FsSearchBean;
import com.pelvivel.biz1.view.FsSearchView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 内容搜索
 */
public class FsSearchPresenter extends Presenter<FsSearchView> {
    public FsSearchPresenter() {
    }

    /**
     * Searches content titles for keyword. me is not used (callers pass ""); the content search
     * "/zhdj/content/api/app/search/page" on the NEW2 base is asked, page and length going out as pageNum
     * and pageSize strings.
     */
    public void getSearchData(String me, String page, String length, String keyword) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", page);
        jsonObject.put("pageSize", length);
        jsonObject.put("title", keyword);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getSearchData(BuildConfigyewu.SERVER_ISERVICE_NEW2 + "/zhdj/content/api/app/search/page", body)
                .enqueue(new Callback<ResponseSlbBean2<FsSearchBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FsSearchBean>> call, Response<ResponseSlbBean2<FsSearchBean>> response) {
                        // Late results for a detached view are dropped.
                        if (!hasView()) return;
                        // A missing body is reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().OnSarchDataFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        if (!response.body().isSuccess()) {

                            getView().OnSarchDataNodata(response.body().getMsg());

                        } else {

                            getView().OnSarchDataSuccess(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FsSearchBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport failures show the shared network tip text.
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnSarchDataFail(net_tips);
                        call.cancel();
                    }
                });
    }
}
