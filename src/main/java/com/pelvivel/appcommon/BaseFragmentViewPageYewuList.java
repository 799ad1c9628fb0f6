package com.pelvivel.appcommon;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 与 SlbBaseFragmentViewPageYewuList1 同一分页列表，只是 findviewAdd 在 setup 里（绑定视图之后）就执行，
 * 子类在 super.setup 之后即可用 findviewAdd 建好的适配器。
 */
public abstract class BaseFragmentViewPageYewuList extends SlbBaseFragmentViewPageYewuList1 {

    @Override
    protected void setup(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        findviewAdd();
        findviewDone = true;
    }
}
