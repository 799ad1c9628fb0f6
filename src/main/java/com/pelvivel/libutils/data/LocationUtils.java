/*
 * Reads whether the GPS provider is on and opens the system location settings. Both go through the
 * application context from BaseApp.
 */
package com.pelvivel.libutils.data;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.pelvivel.libutils.app.BaseApp;

/**
 * 定位开关相关
 */
public class LocationUtils {

    private LocationUtils() {
    }

    /**
     * GPS 是否打开
     */
    public static boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) BaseApp.get().getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 打开系统的定位设置页
     */
    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK is required here because the Activity is started from the application context,
        // not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.get().startActivity(intent);
    }
}
