/*
 * Posts one person's record to the fixed people save endpoint and reports the outcome to the
 * attached view. The JSON body holds only the fields that were supplied, plus a constant
 * dataSource entry. Retrofit's enqueue runs the request asynchronously, so the view hears back
 * later through one of three callbacks. It gets a failure with the shared network tip when the
 * transport fails or the body is null. It gets a no-data callback with the server message when
 * isSuccess is false, and a success callback with that message otherwise.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.PopulationFastCollectionBean;
import com.pelvivel.biz1.view.populationCard.PopulationFastCollectionListView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人口快速采集
 */
public class PopulationFastCollectionPresenter extends Presenter<PopulationFastCollectionListView>{
    /**
     * The fifteen data arguments after serverPath are all Strings, so callers must keep this exact
     * order. A swapped pair still compiles and silently lands in the wrong JSON key. The request
     * URL is always the server base constant plus the save path.
     */
    public void getPopulationFastCollectiongory(String serverPath, String id, String houseId, String peopleName, String peopleCard, String peopleAddress, String peopleExtendsInfo, String nation, String cardAddress, String peopleContact, String peopleSex, String vaccinationLabelId, String nucleicacidLableId, String isolationLabelId, String position, String tubeCode ){
        JSONObject jsonObject = new JSONObject();

        // Each field is added only when it is neither null nor empty, so a missing key means "not
        // supplied". For example, peopleName "" and peopleCard "1" produce a body with a
        // peopleCard key and no peopleName key.
        if (id!=null&&!"".equals(id)){
            jsonObject.put("id",id);
        }
        if (houseId!=null&&!"".equals(houseId)){
            jsonObject.put("houseId",houseId);
        }
        if (peopleName!=null&&!"".equals(peopleName)){
            jsonObject.put("peopleName",peopleName);
        }
        if (peopleCard!=null&&!"".equals(peopleCard)){
            jsonObject.put("peopleCard",peopleCard);
        }
        if (peopleAddress!=null&&!"".equals(peopleAddress)){
            jsonObject.put("peopleAddress",peopleAddress);
        }
        if (peopleExtendsInfo!=null&&!"".equals(peopleExtendsInfo)){
            jsonObject.put("peopleExtendsInfo",peopleExtendsInfo);
        }
        if (nation!=null&&!"".equals(nation)){
            jsonObject.put("nation",nation);
        }
        if (cardAddress!=null&&!"".equals(cardAddress)){
            jsonObject.put("cardAddress",cardAddress);
        }
        if (peopleContact!=null&&!"".equals(peopleContact)){
            jsonObject.put("peopleContact",peopleContact);
        }
        if (peopleSex!=null&&!"".equals(peopleSex)){
            jsonObject.put("peopleSex",peopleSex);
        }
        if (vaccinationLabelId!=null&&!"".equals(vaccinationLabelId)){
            jsonObject.put("vaccinationLabelId",vaccinationLabelId);
        }
        if (nucleicacidLableId!=null&&!"".equals(nucleicacidLableId)){
            jsonObject.put("nucleicacidLableId",nucleicacidLableId);
        }
        if (isolationLabelId!=null&&!"".equals(isolationLabelId)){
            jsonObject.put("isolationLabelId",isolationLabelId);
        }
        if (position!=null&&!"".equals(position)){
            jsonObject.put("position",position);
        }
        if (tubeCode!=null&&!"".equals(tubeCode)){
            jsonObject.put("tubeCode",tubeCode);
        }

        // dataSource is written as the string "27", not a number, and it is always present. If
        // every other argument is empty, the body is just {"dataSource":"27"}.
        jsonObject.put("dataSource","27");
        // The fastjson text goes out as a UTF-8 JSON request body. Keys appear exactly as spelled
        // here, so renaming one changes what the server receives.
        final RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());
        // getIdentifier is handed to RetrofitNetNew2.build with the API interface, and enqueue
        // does not block. This method returns before any view callback fires.
        RetrofitNetNew2.build( Biz4Api.class, getIdentifier())
                .getPopulationFastCollectionlistList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/zhsq/api/people/save",params)
                .enqueue(new Callback<ResponseSlbBean2<PopulationFastCollectionBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<PopulationFastCollectionBean>> call, Response<ResponseSlbBean2<PopulationFastCollectionBean>> response) {
                        // The view may have detached while the request was in flight. In that case
                        // the reply is dropped rather than dereferencing a missing view.
                        if (!hasView()) return;
                        // Retrofit leaves the body null for non-2xx statuses, so those replies are
                        // reported as a failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().onPopulationFastCollectionListDataFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }

                        // A parsed body whose isSuccess is false is a server-side refusal, not a
                        // network error, so the view gets the server's own message. On success the
                        // view also receives only the message; the parsed bean is not passed on.
                        if (!response.body().isSuccess()) {
                            getView().onPopulationFastCollectionListDataNoData(response.body().getMsg());
                        } else {
                            getView().onPopulationFastCollectionListDataSuccess(response.body().getMsg());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<PopulationFastCollectionBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // onFailure covers transport errors and errors in converting the reply.
                        // The Throwable itself is not forwarded, so the view sees the same tip
                        // text as for a null body.
                        String netTips = BanbenUtils.getInstance().net_tips;
                        getView().onPopulationFastCollectionListDataFail(netTips);
                        call.cancel();
                    }
                });
    }
}
