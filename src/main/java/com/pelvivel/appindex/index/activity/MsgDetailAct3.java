/*
 * Shows an event message detail page by adding one TshouyeWorkListMessageDetailFragment2 to the
 * common content container, passing it the starting intent's extras unchanged.
 */
package com.pelvivel.appindex.index.activity;

import android.os.Bundle;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.fragment.TshouyeWorkListMessageDetailFragment2;

/**
 * 事件消息详情: hosts TshouyeWorkListMessageDetailFragment2, which reads the extras
 * "eventDetailBean" and "eventListBean" from its arguments.
 */
public class MsgDetailAct3 extends SlbBase {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_content;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // After a recreation the fragment manager restores the tagged fragment itself, so
        // returning here keeps a second copy from being stacked on top of it.
        if (getSupportFragmentManager().findFragmentByTag(TshouyeWorkListMessageDetailFragment2.class.getName()) != null) {
            return;
        }
        TshouyeWorkListMessageDetailFragment2 fragment = TshouyeWorkListMessageDetailFragment2.getInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_framelayout, fragment, TshouyeWorkListMessageDetailFragment2.class.getName())
                .show(fragment).commit();
    }
}
