package com.pelvivel.appcommon;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时：计时期间按钮不可点并显示剩余秒数，结束后恢复可点、显示“重新获取”。
 */
public class CountdownUtil {

    public static void startTime(long millis, final TextView button) {
        button.setEnabled(false);
        final CountDownTimer timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("重新获取");
            }
        };
        button.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                timer.cancel();
                v.removeOnAttachStateChangeListener(this);
            }
        });
        timer.start();
    }
}
