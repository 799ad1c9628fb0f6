/*
 * Requests the dictionary entries for a dictionary code from a fixed dictionary list endpoint
 * under SERVER_ISERVICE_NEW1 and passes them to the dir view. The body is {"dictCode": dictCode}.
 * Data goes to the Success callback, while a null body, an envelope whose isSuccess() is false and
 * a transport error all go to the Fail callback. These failure cases differ only in the message
 * text.
 */
package com.pelvivel.biz1.presenter.regularvisits;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.RegularVisitAndReportApi;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportDirBean;
import com.pelvivel.biz1.view.regularvisits.RegularVisitAndReportDirView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegularVisitAndReportDirPresenter extends Presenter<RegularVisitAndReportDirView> {
    public void getDir(String dictCode) {

        // The dictionary code is the only value sent; the path has no parameters, so requests for
        // different codes share one URL and differ only in the body.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dictCode", dictCode);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());

        RetrofitNetNew2.build(RegularVisitAndReportApi.class, getIdentifier())
                .getDir(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/interviewManageApi/api/manage/dict/v1.0/list/by/dict-code", requestBody
                ).enqueue(new Callback<ResponseSlbBean2<RegularVisitAndReportDirBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<RegularVisitAndReportDirBean>> call, Response<ResponseSlbBean2<RegularVisitAndReportDirBean>> response) {
                if (!hasView()) return;

                // Retrofit leaves the body null for non-2xx replies, so those report the shared
                // network tip to the view.
                if (response.body() == null) {
                    getView().OnRegularVisitAndReportDirFail(BanbenUtils.getInstance().net_tips);
                    return;
                }

                // A failed envelope reports the server message rather than the shared tip, though
                // it still goes through the same Fail callback.
                if (!response.body().isSuccess()) {//失败
                    getView().OnRegularVisitAndReportDirFail(response.body().getMsg());
                } else {//解析数据
                    getView().OnRegularVisitAndReportDirSuccess(response.body().getData());
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<RegularVisitAndReportDirBean>> call, Throwable t) {
                // When a view is attached, a transport error reports the shared network tip; the
                // throwable itself is not passed on.
                if (!hasView()) return;
                String net_err = BanbenUtils.getInstance().net_tips;
                getView().OnRegularVisitAndReportDirFail(net_err);
                call.cancel();
            }
        });
    }
}
