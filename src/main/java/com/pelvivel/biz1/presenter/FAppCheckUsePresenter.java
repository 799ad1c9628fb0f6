package com.pelvivel.biz1.presenter;

import com.pelvivel.biz1.view.FAppCheckUseView;
import com.pelvivel.libutils.libmvp.Presenter;

/**
 * Attached to its view by the screens; no request is sent through it.
 */
public class FAppCheckUsePresenter extends Presenter<FAppCheckUseView> {
    public FAppCheckUsePresenter() {
    }
}
