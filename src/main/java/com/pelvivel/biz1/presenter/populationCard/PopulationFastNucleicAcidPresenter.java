/*
 * Sends one person's record to the fixed people fastAdd endpoint and reports the outcome to the
 * attached view. Only the fields that were supplied go into the JSON body, together with a
 * constant dataSource entry. Retrofit's enqueue runs the call asynchronously. A transport failure
 * or a null body yields the shared network tip. Otherwise both the no-data and success callbacks
 * receive the parsed data together with the server message. Unlike the save presenter, this one
 * has no position argument and passes getData on in both outcomes.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.fosung.lighthouse.tdszapp1.BuildConfigyewu;
import com.fosung.lighthouse.tdszapp1.RetrofitNetNew2;
import com.pelvivel.biz1.api.Biz4Api;
import com.pelvivel.biz1.bean.populationCard.PopulationFastNucleicAcidBean;
import com.pelvivel.biz1.view.populationCard.PopulationFastNucleicAcidListView;
import com.pelvivel.libutils.libmvp.Presenter;
import com.pelvivel.libutils.libretrofit.BanbenUtils;
import com.pelvivel.libutils.libretrofit.ResponseSlbBean2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 快速摸排保存一人一档接口
 */
public class PopulationFastNucleicAcidPresenter extends Presenter<PopulationFastNucleicAcidListView>{
    /**
     * All fourteen data arguments after serverPath are Strings, so argument order is the only
     * thing tying each value to its key. The URL is always the server base constant followed by
     * the fastAdd path.
     */
    public void getPopulationFastNucleicAcidgory(String serverPath, String id, String houseId, String peopleName, String peopleCard, String peopleAddress, String peopleExtendsInfo, String nation, String cardAddress, String peopleContact, String peopleSex, String vaccinationLabelId, String nucleicacidLableId, String isolationLabelId, String tubeCode){
        JSONObject jsonObject = new JSONObject();
        // Each value is included only if it is non-null and non-empty. Passing "" for a field
        // therefore omits that key entirely rather than sending an empty string. For example,
        // tubeCode "" with houseId "5" sends houseId and no tubeCode.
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
        if (tubeCode!=null&&!"".equals(tubeCode)){
            jsonObject.put("tubeCode",tubeCode);
        }
        // dataSource is the string "27" and is added unconditionally. If every argument is empty,
        // the body still contains that single key.
        jsonObject.put("dataSource","27");
        // The JSON text is sent with a UTF-8 JSON content type. Keys go out exactly as spelled
        // here.
        final RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                jsonObject.toString());
        // RetrofitNetNew2.build takes the presenter identifier. enqueue returns immediately, and
        // the callbacks below run once the reply or error arrives.
        RetrofitNetNew2.build( Biz4Api.class, getIdentifier())
                .getPopulationFastNucleicAcidlistList(BuildConfigyewu.SERVER_ISERVICE_NEW1 + "/gwapi/zhsq/api/people/fastAdd",params)
                .enqueue(new Callback<ResponseSlbBean2<PopulationFastNucleicAcidBean>>() {
                    @Override
                    public void onResponse(Call<ResponseSlbBean2<PopulationFastNucleicAcidBean>> call, Response<ResponseSlbBean2<PopulationFastNucleicAcidBean>> response) {
                        // The reply is ignored when no view is attached any more, so a closed
                        // screen is never called back.
                        if (!hasView()) return;
                        // A null body, as Retrofit gives for non-2xx statuses, is reported as a
                        // failure with the shared network tip text.
                        if (response.body() == null) {
                            getView().onPopulationFastNucleicAcidListDataFail(BanbenUtils.getInstance().net_tips);
                            return;
                        }

                        // On a false isSuccess the view still gets getData, which may be null or
                        // partial depending on the server. View code must handle a null data
                        // argument here as well as the message.
                        if (!response.body().isSuccess()) {
                            getView().onPopulationFastNucleicAcidListDataNoData(response.body().getData(),response.body().getMsg());
                        } else {
                            getView().onPopulationFastNucleicAcidListDataSuccess(response.body().getData(),response.body().getMsg());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSlbBean2<PopulationFastNucleicAcidBean>> call, Throwable t) {
                        if (!hasView()) return;
                        // Transport or conversion errors all map to the same tip text as a null
                        // body. The Throwable t is not shown to the view.
                        String netTips = BanbenUtils.getInstance().net_tips;
                        getView().onPopulationFastNucleicAcidListDataFail(netTips);
                        call.cancel();
                    }
                });
    }
}
