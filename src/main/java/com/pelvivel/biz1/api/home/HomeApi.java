/*
 * Retrofit service declaring three POST calls for home-screen classification data. Each call takes
 * the full target address and a prebuilt JSON body, so the caller supplies both the endpoint and
 * the serialized parameters. Each returns a Call wrapping ResponseSlbBean2, which sends nothing
 * until it is executed or enqueued.
 */
package com.pelvivel.biz1.api.home;

import com.pelvivel.biz1.bean.home.ClassificationListBean;
import com.pelvivel.biz1.bean.home.ClassificationListByPageBean;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HomeApi {
    /**
     * 首页分类列表
     *
     * @param url         地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<ClassificationListBean>> getClassificationList(@Url String url, @Body RequestBody requestBody);

    /**
     * 首页分类分页列表
     *
     * @param url         地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<ClassificationListByPageBean>> getClassificationListByPage(@Url String url, @Body RequestBody requestBody);

    /**
     * 首页分类轮播图列表
     *
     * @param url         地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<ClassificationListBean>> getClassificationBanner(@Url String url, @Body RequestBody requestBody);
}
