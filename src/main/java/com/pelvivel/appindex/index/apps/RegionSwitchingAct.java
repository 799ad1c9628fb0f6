/*
 * Opens the city picker as soon as the activity is set up, and ends the activity on either
 * outcome. A pick is copied into a DwCity, stored through MmkvUtils under "city", and announced
 * with a RefreshAppsEvent on the default EventBus. Cancelling only closes the activity. Locating
 * uses the last position stored under "location" rather than asking for a fresh one.
 */
package com.pelvivel.appindex.index.apps;

import android.os.Bundle;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.bean.DwCity;
import com.pelvivel.appindex.R;
import com.pelvivel.liblocations.LocationBean;
import com.pelvivel.libutils.data.MmkvUtils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区切换 (the apps tab's city label): picks a region as the news tab's city picker does, stores
 * it under "city" and has the apps tab reload its regional apps.
 */
public class RegionSwitchingAct extends SlbBase {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_content;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // These six entries are offered as the quick-pick cities, each given as name, province and
        // code.
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("济南", "山东", "101120101"));
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        // No located city is set up front; the locate entry is filled only through onLocate.
        CityPicker.from(this)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        DwCity dwCity = new DwCity();
                        dwCity.setCode(data.getCode());
                        dwCity.setPinyin(data.getPinyin());
                        dwCity.setProvince(data.getProvince());
                        dwCity.setName(data.getName());
                        // The city is stored before the event is posted, so a listener that
                        // reloads on RefreshAppsEvent reads the new city.
                        MmkvUtils.getInstance().set_common_json2("city", dwCity);
                        EventBus.getDefault().post(new RefreshAppsEvent());
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onLocate() {
                        LocationBean location = MmkvUtils.getInstance().get_common_json("location", LocationBean.class);
                        // With no stored location, nothing is passed to the picker.
                        if (location != null) {
                            CityPicker.from(RegionSwitchingAct.this).locateComplete(new LocatedCity(location.getCity(), location.getProvince(), location.getAdCode()), 132);
                        }
                    }
                })
                .show();
    }
}
