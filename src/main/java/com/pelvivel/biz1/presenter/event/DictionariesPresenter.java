/*
 * Loads the entries of one dictionary, named by dictCode, for a DictionariesView. getDictionaries
 * posts the code through Biz5Api, and every callback outcome hands dictCode back to the view. This
 * lets a screen that requests several dictionaries tell the replies apart, since asynchronous
 * calls can finish in any order. Unlike the other presenters here, it also rejects a successful
 * envelope whose data is null, and it unwraps the list field before handing it over.
 */
package com.pelvivel.biz1.presenter.event;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz5Api;
import com.pelvivel.biz1.bean.event.DictionariesResponse;
import com.pelvivel.biz1.view.event.DictionariesView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DictionariesPresenter extends Presenter<DictionariesView> {
    public static final String url = "/eventManager/api/mobile/dict/v1.0/list/by/dict-code";

    /**
     * dictCode is captured by the anonymous callback, so Java requires it to stay effectively
     * final; reassigning it in this method would not compile.
     */
    public void getDictionaries(String url, String dictCode) {
        JSONObject json = new JSONObject();
        json.put("dictCode", dictCode);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        RetrofitNetNew2.build(Biz5Api.class, getIdentifier())
                .dictionaries(BuildConfigyewu.SERVER_ISERVICE_NEW1 + url, body)
                .enqueue(new Callback<ResponseSlbBean2<DictionariesResponse>>() {
                             @Override
                             public void onResponse(Call<ResponseSlbBean2<DictionariesResponse>> call, Response<ResponseSlbBean2<DictionariesResponse>> response) {

                                 if (!hasView()) {
                                     return;
                                 }
                                 // A null body means a non-2xx reply, reported with the HTTP
                                 // reason phrase alongside the code.
                                 if (response.body() == null) {
                                     getView().onDictionariesFail(dictCode, response.message());
                                     return;
                                 }
                                 if (!response.body().isSuccess()) {
                                     getView().onDictionariesFail(dictCode, response.body().getMsg());
                                     return;
                                 }

                                 // Checked before reading .list, which on null data would throw a
                                 // NullPointerException inside the callback; list itself can still
                                 // be null when the view receives it.
                                 if (response.body().getData() == null) {
                                     getView().onDictionariesFail(dictCode, response.body().getMsg());
                                     return;
                                 }
                                 getView().onDictionariesSuccess(dictCode, response.body().getData().list);
                                 call.cancel();
                             }

                             @Override
                             public void onFailure(Call<ResponseSlbBean2<DictionariesResponse>> call, Throwable t) {

                                 if (!hasView()) {
                                     return;
                                 }

                                 // Transport or conversion errors report the shared net_tips text
                                 // together with the dictCode that was requested.
                                 String tips = BanbenUtils.getInstance().net_tips;
                                 getView().onDictionariesFail(dictCode, tips);
                                 call.cancel();
                             }
                         }
                );
    }
}
