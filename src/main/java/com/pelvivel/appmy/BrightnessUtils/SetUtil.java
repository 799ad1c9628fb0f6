/*
 * Converts between the page's 0-100 brightness bar and the system's 0-255 SCREEN_BRIGHTNESS. It
 * can change only the current window, or write the system setting and notify observers of it. It
 * also reads and switches off automatic brightness mode. Inputs are clamped to 0-100 before
 * conversion.
 */
package com.pelvivel.appmy.BrightnessUtils;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 屏幕亮度：页面上的亮度条是 0-100，系统设置 SCREEN_BRIGHTNESS 是 0-255，这里换算。
 * 写系统设置需要 WRITE_SETTINGS 授权（进页面前已申请）。
 */
public class SetUtil {

    private static final int SYSTEM_MAX = 255;
    private static final int BAR_MAX = 100;

    /**
     * 当前窗口亮度（0-100），立即生效
     */
    public static void setScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The value is clamped, then scaled to the window's 0-1 range, so 50 becomes 0.5 and 150
        // becomes 1.0. Only this window changes, not the system setting.
        lp.screenBrightness = Math.max(0, Math.min(BAR_MAX, brightness)) / (float) BAR_MAX;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 把亮度（0-100）写进系统设置
     */
    public static void saveBrightness(ContentResolver resolver, int brightness) {
        // 50 becomes 50 * 255 / 100 = 127.5, which rounds to 128; 100 becomes 255, and negative
        // input becomes 0.
        int value = Math.round(Math.max(0, Math.min(BAR_MAX, brightness)) * SYSTEM_MAX / (float) BAR_MAX);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, value);
        // Notifies observers of the brightness setting URI that the value has changed.
        resolver.notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
    }

    public static boolean isAutoBrightness(ContentResolver resolver) {
        try {
            // A missing mode setting is counted as manual.
            return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * 关掉自动亮度，改为手动
     */
    public static void stopAutoBrightness(Activity activity) {
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * 系统设置里的亮度，换成 0-100
     */
    public static int getScreenBrightness(Activity activity) {
        // Defaults to 255, which gives 100, when the setting is absent. 128 gives 50.2, which
        // rounds to 50, so a value saved from 50 reads back as 50.
        int value = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, SYSTEM_MAX);
        return Math.round(value * BAR_MAX / (float) SYSTEM_MAX);
    }
}
