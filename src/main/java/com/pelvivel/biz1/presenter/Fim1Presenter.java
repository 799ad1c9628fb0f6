package com.pelvivel.biz1.presenter;

import com.pelvivel.biz1.view.Fim1View;
import com.pelvivel.libutils.libmvp.Presenter;

/**
 * Attached to its view by the screens; no request is sent through it.
 */
public class Fim1Presenter extends Presenter<Fim1View> {
    public Fim1Presenter() {
    }
}
