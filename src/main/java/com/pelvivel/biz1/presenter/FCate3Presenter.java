/*
 * Fetches a filtered, paged list for one category and reports it to an FCate3View. getcate3list
 * puts page, size, title and category into a JSON body under the server's key names, sends it via
 * RetrofitNetNew2 to the configured base plus the caller's path, and splits the asynchronous reply
 * into success with the body's data, no-data with the server's message, or failure with the shared
 * network tip.
 */
package com.pelvivel.biz1.presenter;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz2Api;
import com.pelvivel.biz1.bean.FCate4Bean1;
import com.pelvivel.biz1.view.FCate3View;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCate3Presenter extends Presenter<FCate3View> {
    public FCate3Presenter() {
    }

    /**
     * Parameter names differ from the JSON keys: currentPage is sent as pageNum and cateide as
     * categoryCode. For example currentPage "2", pageSize "20", title "abc", cateide "c1" yield
     * "pageNum":"2", "pageSize":"20", "title":"abc" and "categoryCode":"c1", all as string values.
     */
    public void getcate3list(String me, String sid, String currentPage, String pageSize, String title, String cateide) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", currentPage);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("title", title);
        jsonObject.put("categoryCode", cateide);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // The path is the base constant directly followed by me, with no separator inserted.
        RetrofitNetNew2.build(Biz2Api.class, getIdentifier())
                .getcate3(BuildConfigyewu.SERVER_ISERVICE_NEW2 + me, body)
                .enqueue(new Callback<ResponseSlbBean2<FCate4Bean1>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<FCate4Bean1>> call, Response<ResponseSlbBean2<FCate4Bean1>> response) {
                        // hasView() is checked first in both callbacks so getView() is only
                        // reached after the check passes.
                        if (!hasView()) return;
                        // A null body goes to the fail callback with the shared tip text.
                        if (response.body() == null) {
                            getView().OnCate3Fail(BanbenUtils.getInstance().net_tips);
                            return;
                        }
                        // A body that reports isSuccess() false carries the server's reason in
                        // getMsg(), which the view receives through the no-data callback.
                        if (!response.body().isSuccess()) {

                            getView().OnCate3Nodata(response.body().getMsg());

                        } else {

                            getView().OnCate3Success(response.body().getData());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<FCate4Bean1>> call, Throwable t) {
                        if (!hasView()) return;
                        String net_tips = BanbenUtils.getInstance().net_tips;
                        getView().OnCate3Fail(net_tips);
                        call.cancel();
                    }
                });

    }

}
