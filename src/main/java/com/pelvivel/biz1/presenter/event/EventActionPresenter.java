/*
 * Submits a handling step on an event and tells an EventActionView whether the step went through.
 * Two methods build the same JSON payload: handler identity, suggestion, condition, state, event
 * type, images and timeout. eventAssignSUbordinates adds three more keys. Both post through the
 * same Biz5Api eventAction call to the server base plus the caller's path, and both use the same
 * callback, which reports only success or a failure message and reads no data from the reply.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.ImageBean;
import com.pelvivel.biz1.view.event.EventActionView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventActionPresenter extends Presenter<EventActionView> {
    /**
     * Shadowed by the url parameter in both methods, so this path is used only when a caller
     * passes EventActionPresenter.url explicitly.
     */
    public static final String url = "/eventManager/api/mobile/event/v1.0/eventTransfer";

    /**
     * Every scalar is passed as a String, including eventState and timeoutDate, so their format is
     * whatever the caller provides; null arguments are still put, but fastjson's default
     * serialisation omits null values, so those keys are missing from the body.
     */
    public void eventAction(String url, String handleUserName, String handleUserContact, String handleSuggestion,String handleCondition, String eventState,
                            String eventId, String typeId, String typeName, String handleUserRole, String handleUserRoleName,
                            String handleUserId, String handleOrgId, List<ImageBean> mImageBeanList, String timeoutDate) {
        JSONObject json = new JSONObject();
        json.put("handleUserName", handleUserName);
        json.put("handleUserContact", handleUserContact);
        json.put("handleSuggestion", handleSuggestion);
        json.put("handleCondition", handleCondition);
        json.put("eventState", eventState);
        json.put("eventId", eventId);
        json.put("typeId", typeId);
        json.put("typeName", typeName);
        json.put("handleUserRole", handleUserRole);
        json.put("handleUserRoleName", handleUserRoleName);
        json.put("handleUserId", handleUserId);
        json.put("handleOrgId", handleOrgId);
        // fastjson serialises the list into a JSON array of objects built from each ImageBean's
        // properties; a null list leaves out the dealImageList key.
        json.put("dealImageList", mImageBeanList);
        json.put("timeoutDate", timeoutDate);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
       RetrofitNetNew2.build(Biz5Api.class, getIdentifier())
                .eventAction(BuildConfigyewu.SERVER_ISERVICE_NEW1 + url, body)
                .enqueue(new Callback<ResponseSlbBean2>() {
                             @Override
                             public void onResponse(Call<ResponseSlbBean2> call, Response<ResponseSlbBean2> response) {

                                 if (!hasView()) {
                                     return;
                                 }
                                 // A non-2xx reply has a null body; the HTTP reason phrase,
                                 // possibly empty, becomes the failure text.
                                 if(response.body()==null){
                                     getView().onEventActiondFail(response.message());
                                     return;
                                 }
                                 if (!response.body().isSuccess()) {
                                     getView().onEventActiondFail(response.body().getMsg());
                                     return;
                                 }
                                 // onEventActionSuccess takes no arguments, so the view learns
                                 // only that the server accepted the step.
                                 getView().onEventActionSuccess();
                                 call.cancel();
                             }

                             @Override
                             public void onFailure(Call<ResponseSlbBean2> call, Throwable t) {

                                 if (!hasView()) {
                                     return;
                                 }

                                 // Transport or conversion errors show the shared net_tips text,
                                 // the same failure path as a rejected step.
                                 String tips = BanbenUtils.getInstance().net_tips;
                                 getView().onEventActiondFail(tips);
                                 call.cancel();
                             }
                         }
                );
    }

    /**
     * Builds the same payload as eventAction, with the same fourteen keys in the same order, then
     * appends typeCode, backlogOrgId and handleGridType. The API call and the callback are also
     * the same, so the server action that runs depends only on url.
     */
    public void eventAssignSUbordinates(String url, String handleUserName, String handleUserContact, String handleSuggestion,String handleCondition, String eventState,
                            String eventId, String typeId, String typeName, String handleUserRole, String handleUserRoleName,
                            String handleUserId, String handleOrgId, List<ImageBean> mImageBeanList, String timeoutDate,String typeCode,String backlogOrgId ,String handleGridType) {
        JSONObject json = new JSONObject();
        json.put("handleUserName", handleUserName);
        json.put("handleUserContact", handleUserContact);
        json.put("handleSuggestion", handleSuggestion);
        json.put("handleCondition", handleCondition);
        json.put("eventState", eventState);
        json.put("eventId", eventId);
        json.put("typeId", typeId);
        json.put("typeName", typeName);
        json.put("handleUserRole", handleUserRole);
        json.put("handleUserRoleName", handleUserRoleName);
        json.put("handleUserId", handleUserId);
        json.put("handleOrgId", handleOrgId);
        // Serialised the same way as in eventAction: an array of ImageBean properties, or no key
        // at all when the list is null.
        json.put("dealImageList", mImageBeanList);
        json.put("timeoutDate", timeoutDate);
        json.put("typeCode", typeCode);
        json.put("backlogOrgId",backlogOrgId); //责任单位id
        json.put("handleGridType",handleGridType);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier())
                .eventAction(BuildConfigyewu.SERVER_ISERVICE_NEW1 + url, body)
                .enqueue(new Callback<ResponseSlbBean2>() {
                             @Override
                             public void onResponse(Call<ResponseSlbBean2> call, Response<ResponseSlbBean2> response) {

                                 if (!hasView()) {
                                     return;
                                 }
                                 // A null body reports the HTTP reason phrase, which can be empty.
                                 if(response.body()==null){
                                     getView().onEventActiondFail(response.message());
                                     return;
                                 }
                                 // An unsuccessful envelope passes the server's msg to the view
                                 // unchanged.
                                 if (!response.body().isSuccess()) {
                                     getView().onEventActiondFail(response.body().getMsg());
                                     return;
                                 }
                                 getView().onEventActionSuccess();
                                 call.cancel();
                             }

                             @Override
                             public void onFailure(Call<ResponseSlbBean2> call, Throwable t) {

                                 if (!hasView()) {
                                     return;
                                 }

                                 String tips = BanbenUtils.getInstance().net_tips;
                                 // Network or conversion failure: the Throwable is dropped and the
                                 // shared net_tips text is shown.
                                 getView().onEventActiondFail(tips);
                                 call.cancel();
                             }
                         }
                );
    }
}
