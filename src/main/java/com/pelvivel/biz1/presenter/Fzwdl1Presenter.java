package com.pelvivel.biz1.presenter;

import com.pelvivel.biz1.view.Fzwdl1View;
import com.pelvivel.libutils.libmvp.Presenter;

/**
 * Attached to its view by the screens; no request is sent through it.
 */
public class Fzwdl1Presenter extends Presenter<Fzwdl1View> {
    public Fzwdl1Presenter() {
    }
}
