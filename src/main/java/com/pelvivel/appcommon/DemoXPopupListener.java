package com.pelvivel.appcommon;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.pelvivel.libutils.app.MyLogUtil;

/**
 * 弹窗生命周期回调：记录弹窗的显示与关闭。
 */
public class DemoXPopupListener extends SimpleCallback {

    @Override
    public void onShow(BasePopupView popupView) {
        MyLogUtil.e("DemoXPopupListener", "onShow " + popupView.getClass().getSimpleName());
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        MyLogUtil.e("DemoXPopupListener", "onDismiss " + popupView.getClass().getSimpleName());
    }
}
