package com.pelvivel.appcommon;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示：屏幕底部或正中显示一条短提示。
 */
public class AppToastUtils {

    public static void showToastBottom(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.show();
    }

    public static void showToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
