/*
 * Prepares a JSON request body for a PopulationCardView carrying a fixed offset of "1" and a limit
 * of "10", both as strings, with the application/json utf-8 media type.
 */
package com.pelvivel.biz1.presenter.populationCard;

import com.alibaba.fastjson.JSONObject;
import com.pelvivel.biz1.view.populationCard.PopulationCardView;
import com.pelvivel.libutils.libmvp.Presenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 获取大列表
 */
public class PopulationCardPresenter extends Presenter<PopulationCardView> {


    public void getLabelCategory(String path, String peopleName, String id) {
        JSONObject object = new JSONObject();
        object.put("offset", "1");
        object.put("limit", "10");
        // The request body is built but no request is sent
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());

    }


}
