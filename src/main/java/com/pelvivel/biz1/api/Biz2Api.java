package com.pelvivel.biz1.api;

import com.pelvivel.biz1.bean.BjyyActFragment251Bean2;
import com.pelvivel.biz1.bean.BjyyBeanYewu11;
import com.pelvivel.biz1.bean.BjyyBeanYewu1;
import com.pelvivel.biz1.bean.BjyyBeanYewu4;
import com.pelvivel.biz1.bean.BjyyBeanYewuDemo1;
import com.pelvivel.biz1.bean.FBanner1Bean;
import com.pelvivel.biz1.bean.FCate1Bean1;
import com.pelvivel.biz1.bean.FCate4Bean1;
import com.pelvivel.biz1.bean.FUserUrlBean;
import com.pelvivel.biz1.bean.FWechatJumpBean;
import com.pelvivel.biz1.bean.FconfigBean1;
import com.pelvivel.biz1.bean.FconfigBean;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.biz1.bean.FinitBean;
import com.pelvivel.biz1.bean.FgrxxBean;
import com.pelvivel.biz1.bean.FloginBean2;
import com.pelvivel.biz1.bean.FloginBean3;
import com.pelvivel.biz1.bean.FloginBean;
import com.pelvivel.biz1.bean.FsLogLoginBean;
import com.pelvivel.biz1.bean.FsSearchBean;
import com.pelvivel.biz1.bean.FshengjiBean;
import com.pelvivel.biz1.bean.work.WorkMessageListBean;
import com.pelvivel.biz1.bean.work.WorkTypeListBean;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Biz2Api {
    /**
     * 首页通知滚动条.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FBanner1Bean>> get_banner1(@Url String url, @Body RequestBody requestBody);

    /**
     * 分类列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FCate1Bean1>> getcate2(@Url String url, @Body RequestBody requestBody);

    /**
     * 分类内容分页列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FCate4Bean1>> getcate3(@Url String url, @Body RequestBody requestBody);

    /**
     * 各分类最新内容.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<BjyyBeanYewuDemo1>> getcate12(@Url String url, @Body RequestBody requestBody);

    /**
     * 用户头像上传地址 (no body).
     *
     * @param url 地址
     */
    @GET
    Call<ResponseSlbBean2<FUserUrlBean>> getUserUrl(@Url String url);

    /**
     * 修改密码 (form fields).
     *
     * @param url 地址
     * @param map 表单参数
     */
    @FormUrlEncoded
    @POST
    Call<ResponseSlbBean2<Object>> getupdatePassword(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 配置.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FconfigBean1>> getconfig2(@Url String url, @Body RequestBody requestBody);

    /**
     * 市级应用.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<BjyyBeanYewu11>> getyy22(@Url String url, @Body RequestBody requestBody);

    /**
     * 账号密码登录.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FloginBean3>> getlogin(@Url String url, @Body RequestBody requestBody);

    /**
     * 工作消息列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<WorkMessageListBean>> getMessageDataList(@Url String url, @Body RequestBody requestBody);

    /**
     * 工作消息模块.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<WorkTypeListBean>> getWorkType(@Url String url, @Body RequestBody requestBody);

    /**
     * 导航栏.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<BjyyBeanYewu4>> getcate1(@Url String url, @Body RequestBody requestBody);

    /**
     * 退出登录.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> getlogout(@Url String url, @Body RequestBody requestBody);

    /**
     * 小程序跳转.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FWechatJumpBean>> getWechatJump(@Url String url, @Body RequestBody requestBody);

    /**
     * 配置.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FconfigBean>> getconfig1(@Url String url, @Body RequestBody requestBody);

    /**
     * 个人信息.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FgrxxBean>> getgrxx(@Url String url, @Body RequestBody requestBody);

    /**
     * 个人信息 (含角色).
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FgrxxBean3>> getgrxx3(@Url String url, @Body RequestBody requestBody);

    /**
     * 账号登录 (sso).
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FloginBean2>> getlogin4(@Url String url, @Body RequestBody requestBody);

    /**
     * 账号登录 (identity).
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FloginBean>> getlogin2(@Url String url, @Body RequestBody requestBody);

    /**
     * 短信验证码.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> getShortMessageVeCode(@Url String url, @Body RequestBody requestBody);

    /**
     * 忘记密码.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> getforgetPassword(@Url String url, @Body RequestBody requestBody);

    /**
     * 登录日志.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FsLogLoginBean>> getLoginLog(@Url String url, @Body RequestBody requestBody);

    /**
     * 内容搜索.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FsSearchBean>> getSearchData(@Url String url, @Body RequestBody requestBody);

    /**
     * 图形验证码.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> getAppValidateCode(@Url String url, @Body RequestBody requestBody);

    /**
     * 修改手机号.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> getModifyTelephone(@Url String url, @Body RequestBody requestBody);

    /**
     * 版本升级.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FshengjiBean>> getshengji(@Url String url, @Body RequestBody requestBody);

    /**
     * 启动配置（用户协议、隐私政策地址）.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FinitBean>> getinit(@Url String url, @Body RequestBody requestBody);

    /**
     * 应用分组.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<BjyyBeanYewu1>> getsyyy(@Url String url, @Body RequestBody requestBody);

    /**
     * 我的应用.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<BjyyActFragment251Bean2>> getsyyy2(@Url String url, @Body RequestBody requestBody);

    /**
     * 退出 / 提示.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> gettips(@Url String url, @Body RequestBody requestBody);

    /**
     * 绑定推送 id.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> bindMobId(@Url String url, @Body RequestBody requestBody);

    /**
     * 解绑推送 id.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> unbindMobId(@Url String url, @Body RequestBody requestBody);
}
