/*
 * IView callbacks with only two outcomes: a BlowAWhistleResponse on success, or a failure message.
 */
package com.pelvivel.biz1.view.event;

import com.pelvivel.biz1.bean.event.BlowAWhistleResponse;
import com.pelvivel.libutils.libmvp.IView;

public interface BlowAWhistleView extends IView{
    void onBlowAWhistleSuccess(BlowAWhistleResponse response);
    void onBlowAWhistleFail(String msg);
}
