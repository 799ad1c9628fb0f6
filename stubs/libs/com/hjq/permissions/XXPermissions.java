/*
 * Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): collects the permissions to
 * ask for and reports them. Permissions already held → onGranted(all, true). Otherwise the
 * missing runtime permissions are requested from the system with ActivityCompat (a missing
 * WRITE_SETTINGS, which the system grants only on its own settings page, opens that page);
 * the stand-in has no route for the result, so it reports the state as it is now:
 * onGranted(held, false) for those held (if any) and onDenied(missing, false) for the others.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private static final int REQUEST_CODE = 1025;
    private static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String permission) {
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(granted, true);
            }
            return;
        }
        Activity activity = findActivity(context);
        if (activity != null) {
            List<String> runtime = new ArrayList<>(denied);
            if (runtime.remove(WRITE_SETTINGS)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
            if (!runtime.isEmpty()) {
                ActivityCompat.requestPermissions(activity, runtime.toArray(new String[0]), REQUEST_CODE);
            }
        }
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        callback.onDenied(denied, false);
    }

    /**
     * WRITE_SETTINGS 是特殊权限：系统在“修改系统设置”里授予，以 Settings.System.canWrite 为准。
     */
    private boolean isGranted(String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return WRITE_SETTINGS.equals(permission) && Settings.System.canWrite(context);
    }

    /**
     * 打开本应用的系统设置页，让用户手动授予权限。
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
