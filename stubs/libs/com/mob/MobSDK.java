/*
 * Stand-in for MobSDK (com.mob.MobSDK): keeps the application context and the user's answer to
 * the privacy policy. The app key is what the manifest declares as meta-data "Mob-AppKey"
 * (null when none is declared); the stand-in makes none up.
 */
package com.mob;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MobSDK {

    private static Context sContext;
    private static boolean sPolicyGranted;

    private MobSDK() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getAppkey() {
        if (sContext == null) {
            return null;
        }
        try {
            ApplicationInfo info = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString("Mob-AppKey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void submitPolicyGrantResult(boolean granted) {
        sPolicyGranted = granted;
    }
}
