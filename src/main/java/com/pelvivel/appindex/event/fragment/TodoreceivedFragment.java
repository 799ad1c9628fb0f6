/*
 * A to-be-received list page whose base-class hooks are all empty, so it creates no adapter, loads
 * no data and handles no clicks of its own.
 */
package com.pelvivel.appindex.event.fragment;

import com.pelvivel.appcommon.SlbBaseFragmentViewPageYewuList1;
import com.pelvivel.appindex.R;

/**
 * 待接收页面
 */

public class TodoreceivedFragment extends SlbBaseFragmentViewPageYewuList1 {

    @Override
    protected int getLayoutId() {
        // Uses the same list layout as HandlingResultFragment.
        return R.layout.fragmentyewulist1_common2;
    }

    @Override
    protected void findviewAdd() {

    }

    @Override
    protected void donetworkAdd() {

    }

    @Override
    protected void retryDataAdd() {

    }

    @Override
    protected void onclickAdd() {

    }

    @Override
    protected void emptyviewAdd() {

    }

    @Override
    protected void refreshLayoutAdd() {

    }
}
