/*
 * Declares a Retrofit service with three JSON POST calls. Each call sends a request body built by
 * the caller to an address passed in at call time, and decodes the reply into ResponseSlbBean2
 * wrapping RegularVisitAndReportDirBean, VisNetworkResponse or PoCardResponse.
 */
package com.pelvivel.biz1.api;

import com.pelvivel.biz1.bean.regularvisits.PoCardResponse;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportDirBean;
import com.pelvivel.biz1.bean.regularvisits.VisNetworkResponse;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RegularVisitAndReportApi {
    /**
     * 走访字典.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<RegularVisitAndReportDirBean>> getDir(@Url String url, @Body RequestBody requestBody);

    /**
     * 网格树.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<VisNetworkResponse>> getDirTree(@Url String url, @Body RequestBody requestBody);

    /**
     * 人口卡片标签.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<PoCardResponse>> getPocard(@Url String url, @Body RequestBody requestBody);
}
