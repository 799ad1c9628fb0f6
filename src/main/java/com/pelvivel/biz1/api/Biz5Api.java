package com.pelvivel.biz1.api;

import com.pelvivel.biz1.bean.event.AssignNetworkResponse;
import com.pelvivel.biz1.bean.event.AssignSubordinatesResponse;
import com.pelvivel.biz1.bean.event.BlowAWhistleResponse;
import com.pelvivel.biz1.bean.event.DictionariesResponse;
import com.pelvivel.biz1.bean.event.EventResponse;
import com.pelvivel.biz1.bean.event.EventTypeListBean;
import com.pelvivel.biz1.bean.event.EventTypeResponse;
import com.pelvivel.biz1.bean.event.EventUnits;
import com.pelvivel.biz1.bean.event.HandlingRecordResponse;
import com.pelvivel.biz1.bean.event.HandlingResultResponse;
import com.pelvivel.biz1.bean.event.MunicipalDepResponse;
import com.pelvivel.biz1.bean.event.TaskDetailBean;
import com.pelvivel.biz1.bean.event.TaskListBean;
import com.pelvivel.biz1.bean.notice.EventMsgDetailBean;
import com.pelvivel.biz1.bean.notice.FDbsjBean;
import com.pelvivel.biz1.bean.notice.FOssCodeBean;
import com.pelvivel.biz1.bean.notice.FSjkbBean;
import com.pelvivel.biz1.bean.notice.NotifyBean;
import com.pelvivel.biz1.bean.notice.PyqBeanYewu;
import com.pelvivel.biz1.bean.notice.UploadBeanYewu;
import com.pelvivel.biz1.bean.notice.WorknemchBean;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportDetailBean;
import com.pelvivel.biz1.bean.regularvisits.RegularVisitAndReportListBean;
import com.pelvivel.biz1.bean.regularvisits.VisitsResponse;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface Biz5Api {
    /**
     * 事件列表 / 事件详情.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<EventResponse>> eventList(@Url String url, @Body RequestBody requestBody);

    /**
     * 督办事件列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<EventResponse>> superviseEventList(@Url String url, @Body RequestBody requestBody);

    /**
     * 督办记录.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<EventResponse>> superviseEventRecord(@Url String url, @Body RequestBody requestBody);

    /**
     * 督办.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> supEvent(@Url String url, @Body RequestBody requestBody);

    /**
     * 事件流转 (接收/办理/上报/退回/交办).
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2> eventAction(@Url String url, @Body RequestBody requestBody);

    /**
     * 指派 / 吹哨.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2> eventAssign(@Url String url, @Body RequestBody requestBody);

    /**
     * 指派网格.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<AssignNetworkResponse>> assignNetworkList(@Url String url, @Body RequestBody requestBody);

    /**
     * 交办下级网格.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<AssignSubordinatesResponse>> assignSubordinatesList(@Url String url, @Body RequestBody requestBody);

    /**
     * 吹哨详情.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<BlowAWhistleResponse>> blowAWhisDetail(@Url String url, @Body RequestBody requestBody);

    /**
     * 字典.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<DictionariesResponse>> dictionaries(@Url String url, @Body RequestBody requestBody);

    /**
     * 事件类型树.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<EventTypeResponse>> eventTypeList(@Url String url, @Body RequestBody requestBody);

    /**
     * 事件类型树 (办理修改类型).
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<EventTypeListBean>> getEventTypeOther(@Url String url, @Body RequestBody requestBody);

    /**
     * 参与单位.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<EventUnits>> getEventUnits(@Url String url, @Body RequestBody requestBody);

    /**
     * 职能部门 / 镇街.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<EventUnits>> getEventUnitsForDepart(@Url String url, @Body RequestBody requestBody);

    /**
     * 流转记录.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<HandlingRecordResponse>> handingRecordList(@Url String url, @Body RequestBody requestBody);

    /**
     * 办理结果.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<HandlingResultResponse>> handingResultList(@Url String url, @Body RequestBody requestBody);

    /**
     * 市直 / 下沉部门.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<MunicipalDepResponse>> municipalDepList(@Url String url, @Body RequestBody requestBody);

    /**
     * 任务列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<TaskListBean>> getTaskList(@Url String url, @Body RequestBody requestBody);

    /**
     * 任务详情.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<TaskDetailBean>> getTaskDetail(@Url String url, @Body RequestBody requestBody);

    /**
     * 任务接收.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Void>> receive(@Url String url, @Body RequestBody requestBody);

    /**
     * 任务办结.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Void>> complete(@Url String url, @Body RequestBody requestBody);

    /**
     * 消息关联事件.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<EventMsgDetailBean>> getEventMsgDetail(@Url String url, @Body RequestBody requestBody);

    /**
     * 待办事件.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FDbsjBean>> getDbsj(@Url String url, @Body RequestBody requestBody);

    /**
     * 事件看板.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FSjkbBean>> getSjkb(@Url String url, @Body RequestBody requestBody);

    /**
     * OSS 配置.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<FOssCodeBean>> geOssCode(@Url String url, @Body RequestBody requestBody);

    /**
     * 朋友圈发布.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> getPyqSave(@Url String url, @Body RequestBody requestBody);

    /**
     * 朋友圈列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<PyqBeanYewu>> getWechatMoments(@Url String url, @Body RequestBody requestBody);

    /**
     * 上传文件 (multipart, part "file").
     *
     * @param url 地址
     * @param file  文件
     */
    @Multipart
    @POST
    Call<ResponseSlbBean2<UploadBeanYewu>> getOssFile(@Url String url, @Part MultipartBody.Part file);

    /**
     * 消息已读.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<Object>> getupdateRead(@Url String url, @Body RequestBody requestBody);

    /**
     * 消息列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<NotifyBean>> getNotifyList(@Url String url, @Body RequestBody requestBody);

    /**
     * 工作台统计.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<WorknemchBean>> getWorknemch(@Url String url, @Body RequestBody requestBody);

    /**
     * 走访详情.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<RegularVisitAndReportDetailBean>> getDetail(@Url String url, @Body RequestBody requestBody);

    /**
     * 走访列表.
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<RegularVisitAndReportListBean>> getList(@Url String url, @Body RequestBody requestBody);

    /**
     * 走访列表 (旧).
     *
     * @param url 地址
     * @param requestBody 请求参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<ResponseSlbBean2<VisitsResponse>> getVisitList(@Url String url, @Body RequestBody requestBody);
}
