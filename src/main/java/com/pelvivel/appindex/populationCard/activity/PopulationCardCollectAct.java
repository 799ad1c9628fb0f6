/*
 * Builds PopulationCardCollectFragment from the starting intent's extras and adds it to the common
 * content container once. Missing string extras reach getInstance as null, and needRefresh is true
 * only for the exact string "1". getInstance takes cardIDBean before houseAddress, unlike the
 * order the extras are listed in.
 */
package com.pelvivel.appindex.populationCard.activity;

import android.os.Bundle;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.bean.CardIDBeans;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.populationCard.fragments.PopulationCardCollectFragment;

/**
 * 人口采集: hosts PopulationCardCollectFragment with the extras of its starters ("type",
 * "houseId", "houseAddress", "cardIDBean", "resultsex", "needRefresh", "nucleicacidLableId").
 */
public class PopulationCardCollectAct extends SlbBase {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_content;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // A restored fragment under this tag means setup ran before, so no second fragment is
        // added.
        if (getSupportFragmentManager().findFragmentByTag(PopulationCardCollectFragment.class.getName()) != null) {
            return;
        }
        // needRefresh arrives as the string "1" from the house list link.
        PopulationCardCollectFragment fragment = PopulationCardCollectFragment.getInstance(new Bundle(),
                getIntent().getStringExtra("type"),
                getIntent().getStringExtra("houseId"),
                (CardIDBeans) getIntent().getSerializableExtra("cardIDBean"),
                getIntent().getStringExtra("houseAddress"),
                getIntent().getStringExtra("resultsex"),
                "1".equals(getIntent().getStringExtra("needRefresh")),
                getIntent().getStringExtra("nucleicacidLableId"));
        // The fragment is tagged with its class name, which the check above looks for.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_framelayout, fragment, PopulationCardCollectFragment.class.getName())
                .show(fragment).commit();
    }
}
