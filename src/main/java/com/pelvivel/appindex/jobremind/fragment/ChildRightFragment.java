/*
 * Implements every list hook of the base class as an empty method and returns 0 as its layout id,
 * so it loads nothing and binds nothing.
 */
package com.pelvivel.appindex.jobremind.fragment;

import com.pelvivel.libbase.baserecycleview.SlbBaseFragmentViewPageYewuList;

public class ChildRightFragment extends SlbBaseFragmentViewPageYewuList {
    @Override
    protected void donetworkAdd() {

    }

    @Override
    protected void retryDataAdd() {

    }

    @Override
    protected void findviewAdd() {

    }

    @Override
    protected void emptyviewAdd() {

    }

    @Override
    protected void refreshLayoutAdd() {

    }

    @Override
    protected void onclickAdd() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
