/*
 * Supplies fixed answers to the hooks of its base activity class: the permission names to request,
 * false for the Android 10 check, and zero for both the layout id and the timer value.
 */
package com.pelvivel.appcommon;

import android.Manifest;

import com.pelvivel.libbase.base.SlbBaseActivityPermissionsBase;

public class SlbBaseActivityPermissions2 extends SlbBaseActivityPermissionsBase {
    /**
     * Returned by YouNeedPermissions, so a subclass that reassigns this array changes the names
     * handed to the base class.
     */
    protected String[] needPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    @Override
    protected boolean is_android10() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected int set_timer1() {
        return 0;
    }

    @Override
    protected String[] YouNeedPermissions() {
        return needPermissions;
    }
}
