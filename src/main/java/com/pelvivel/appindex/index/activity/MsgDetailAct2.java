package com.pelvivel.appindex.index.activity;

import android.os.Bundle;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.index.fragment.TshouyeWorkListMessageDetailFragment;
import com.pelvivel.biz1.bean.notice.NotifyBean;

/**
 * 消息详情: hosts TshouyeWorkListMessageDetailFragment for the notice sent as extra
 * "dataability" (the fragment takes the notice through setBean).
 */
public class MsgDetailAct2 extends SlbBase {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_content;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        TshouyeWorkListMessageDetailFragment fragment = TshouyeWorkListMessageDetailFragment.getInstance(new Bundle());
        // setBean before the fragment is added, so its setup shows the notice.
        fragment.setBean((NotifyBean.ListBean) getIntent().getSerializableExtra("dataability"));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_framelayout, fragment, TshouyeWorkListMessageDetailFragment.class.getName())
                .show(fragment).commit();
    }
}
