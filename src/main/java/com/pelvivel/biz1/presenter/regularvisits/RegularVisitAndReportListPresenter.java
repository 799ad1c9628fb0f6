/*
 * Pages through visit-and-report records by posting a filter object to the interview page endpoint
 * under SERVER_ISERVICE_NEW1, then passes the page to the list view. Two overloads build different
 * bodies but share the endpoint and the reply handling. The first takes every filter as a string,
 * including status and reporter, and sorts descending by interview date. The second takes numeric
 * paging, fixes the status to reported and sends an empty sort. In both, data reaches the Success
 * callback, and every failure reaches the Fail callback with a message.
 */
package com.pelvivel.biz1.presenter.regularvisits;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportListBean;
import com.pelvivel.biz1.view.regularvisits.RegularVisitAndReportListView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegularVisitAndReportListPresenter extends Presenter<RegularVisitAndReportListView> {

    //小组代表上门走访记录查询
    public void getList(String limit, String page, String gridCode, String gridId, String gridName, String interviewType, List<String> populationCard, String interviewStatus, String reportPerson) {

        // Paging values are strings in this overload, so they serialize as JSON strings; for
        // example, limit "10" and page "1" produce "limit":"10","page":"1".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", limit);
        jsonObject.put("page", page);
        jsonObject.put("gridCode", gridCode);
        jsonObject.put("gridId", gridId);
        jsonObject.put("gridName", gridName);
        jsonObject.put("interviewType", interviewType);
        // The list of population cards is serialized as a JSON array, for example ["A1","B2"],
        // rather than as a single value.
        jsonObject.put("populationCard", populationCard);
        jsonObject.put("interviewStatus", interviewStatus);
        jsonObject.put("reportPerson", reportPerson);
        // The ordering is fixed here regardless of the filters: by interview_date with sort desc,
        // so later interview dates come first.
        jsonObject.put("orderBy", "interview_date");
        jsonObject.put("sort", "desc");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());

        RetrofitNetNew2.build(Biz5Api.class, getIdentifier())
                .getList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/interviewManageApi/api/mobile/interview/v1.0/page", requestBody
                ).enqueue(new Callback<ResponseSlbBean2<RegularVisitAndReportListBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<RegularVisitAndReportListBean>> call, Response<ResponseSlbBean2<RegularVisitAndReportListBean>> response) {
                if (!hasView()) return;

                // Non-2xx replies carry a null body in Retrofit and are reported as a failure.
                if (response.body() == null) {
                    getView().OnRegularVisitAndReportListFail(BanbenUtils.getInstance().net_tips);
                    return;
                }


                if (!response.body().isSuccess()) {//失败
                    getView().OnRegularVisitAndReportListFail(response.body().getMsg());
                } else {//解析数据
                    getView().OnRegularVisitAndReportListSuccess(response.body().getData());
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<RegularVisitAndReportListBean>> call, Throwable t) {
                if (!hasView()) return;
                String net_err = BanbenUtils.getInstance().net_tips;
                getView().OnRegularVisitAndReportListFail(net_err);
                call.cancel();
            }
        });
    }

    //小组代表上门走访记录查询(查看对应编码的所有)
    public void getList(int limit, int page, String gridCode, String gridId, String gridName, String interviewType, List<String> populationCard) {

        // Java selects this overload when limit and page are ints; they then serialize as JSON
        // numbers, so 10 and 1 produce "limit":10,"page":1, unlike the string form of the other
        // overload.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("limit", limit);
        jsonObject.put("page", page);
        jsonObject.put("gridCode", gridCode);
        jsonObject.put("gridId", gridId);
        jsonObject.put("gridName", gridName);
        jsonObject.put("interviewType", interviewType);
        jsonObject.put("populationCard", populationCard);
        // The status is not a parameter here, so this overload always requests reported records;
        // any other status needs the first overload, which takes interviewStatus from the caller.
        jsonObject.put("interviewStatus", "reported");//reported  枚举:未上报(不传) draft 已上报 reported
        jsonObject.put("orderBy", "interview_date");
        // Unlike the first overload, sort is sent as an empty string, while orderBy stays
        // interview_date.
        jsonObject.put("sort", "");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());

        RetrofitNetNew2.build(Biz5Api.class, getIdentifier())
                .getList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/interviewManageApi/api/mobile/interview/v1.0/page", requestBody
                ).enqueue(new Callback<ResponseSlbBean2<RegularVisitAndReportListBean>>() {
            @Override
            public void onResponse(Call<ResponseSlbBean2<RegularVisitAndReportListBean>> call, Response<ResponseSlbBean2<RegularVisitAndReportListBean>> response) {
                if (!hasView()) return;

                // Reply handling matches the first overload: a null body, as for a non-2xx reply,
                // reports the shared network tip.
                if (response.body() == null) {
                    getView().OnRegularVisitAndReportListFail(BanbenUtils.getInstance().net_tips);
                    return;
                }


                if (!response.body().isSuccess()) {//失败
                    getView().OnRegularVisitAndReportListFail(response.body().getMsg());
                } else {//解析数据
                    getView().OnRegularVisitAndReportListSuccess(response.body().getData());
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseSlbBean2<RegularVisitAndReportListBean>> call, Throwable t) {
                // If no view is attached, transport errors are dropped; otherwise the shared tip
                // is reported and the throwable discarded.
                if (!hasView()) return;
                String net_err = BanbenUtils.getInstance().net_tips;
                getView().OnRegularVisitAndReportListFail(net_err);
                call.cancel();
            }
        });
    }
}
