package com.pelvivel.biz1.api;

import com.pelvivel.biz1.bean.apps.AppMessageBean;
import com.pelvivel.biz1.bean.populationCard.CountByTubeCodeBean;
import com.pelvivel.biz1.bean.populationCard.JobCommonListBean;
import com.pelvivel.biz1.bean.populationCard.LabelCategoryListBean;
import com.pelvivel.biz1.bean.populationCard.PopulationCardList1Bean;
import com.pelvivel.biz1.bean.populationCard.PopulationCardListBean;
import com.pelvivel.biz1.bean.populationCard.PopulationFastCollectionBean;
import com.pelvivel.biz1.bean.populationCard.PopulationFastNucleicAcidBean;
import com.pelvivel.biz1.bean.populationCard.PopulationHouseIdListBean;
import com.pelvivel.biz1.bean.populationCard.TubeNumListBean;
import com.pelvivel.biz1.bean.populationCard.UnitBuildingListBean;
import com.pelvivel.biz1.bean.populationCard.UnitDYListBean;
import com.pelvivel.biz1.bean.populationCard.VillageBuildingListBean;
import com.pelvivel.biz1.bean.populationCard.VillageCommonListBean;
import com.pelvivel.biz1.bean.populationCard.VillageDefaultBean;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Biz4Api {
    /**
     * 应用消息.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<List<AppMessageBean>>> getAppMsg(@Url String url, @Body RequestBody requestBody);

    /**
     * 试管编码列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<TubeNumListBean>> getTubeNumlistList(@Url String url, @Body RequestBody requestBody);

    /**
     * 试管内人员列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<PopulationCardList1Bean>> getTubeUserlistList(@Url String url, @Body RequestBody requestBody);

    /**
     * 试管人数.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<CountByTubeCodeBean>> getCountByTubeCode(@Url String url, @Body RequestBody requestBody);

    /**
     * 人口标签.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<LabelCategoryListBean>> getLabelCategory(@Url String url, @Body RequestBody requestBody);

    /**
     * 人员详情.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<PopulationCardListBean.PopulationCardBean>> getPopulationCardDetailById(@Url String url, @Body RequestBody requestBody);

    /**
     * 按标签的人员列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<PopulationCardList1Bean>> getPopulationCardlistList(@Url String url, @Body RequestBody requestBody);

    /**
     * 身份证校验.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<PopulationFastCollectionBean>> getPopulationCheckIdCardlistList(@Url String url, @Body RequestBody requestBody);

    /**
     * 人员采集保存.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<PopulationFastCollectionBean>> getPopulationFastCollectionlistList(@Url String url, @Body RequestBody requestBody);

    /**
     * 核酸快速采集.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<PopulationFastNucleicAcidBean>> getPopulationFastNucleicAcidlistList(@Url String url, @Body RequestBody requestBody);

    /**
     * 房屋人员列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<PopulationHouseIdListBean>> getPopulationHouseIdlistList(@Url String url, @Body RequestBody requestBody);

    /**
     * 房屋人员删除.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> getPopulationHouseIdDelete(@Url String url, @Body RequestBody requestBody);

    /**
     * 楼栋单元通知.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<String>> getBuildingUnitNotice(@Url String url, @Body RequestBody requestBody);

    /**
     * 楼栋单元.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<UnitBuildingListBean>> getUnitByBuildingId(@Url String url, @Body RequestBody requestBody);

    /**
     * 职业.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<JobCommonListBean>> getJob(@Url String url, @Body RequestBody requestBody);

    /**
     * 人员模糊查询.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<PopulationCardList1Bean>> searchPopulationList(@Url String url, @Body RequestBody requestBody);

    /**
     * 单元房屋.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<UnitDYListBean>> getUnitDYById(@Url String url, @Body RequestBody requestBody);

    /**
     * 小区楼栋.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<VillageBuildingListBean>> getvillageBuilding(@Url String url, @Body RequestBody requestBody);

    /**
     * 默认小区.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<VillageDefaultBean>> getVillageDefault(@Url String url, @Body RequestBody requestBody);

    /**
     * 小区列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<VillageCommonListBean>> getvillage(@Url String url, @Body RequestBody requestBody);
}
