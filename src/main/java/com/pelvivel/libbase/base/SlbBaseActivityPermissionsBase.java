/*
 * Base activity that asks for runtime permissions a fixed delay after each resume. onResume
 * schedules a check on the main looper, onPause cancels it, and the check requests only the listed
 * permissions not yet granted. Once a result for its request code arrives, isNeedCheck stays false
 * and later resumes of this instance schedule nothing.
 */
package com.pelvivel.libbase.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请权限的 Activity 基类：界面显示 set_timer1() 毫秒后，申请 YouNeedPermissions() 里尚未授予的权限。
 * is_android10() 为 false 时不申请后台定位权限 ACCESS_BACKGROUND_LOCATION。
 */
public abstract class SlbBaseActivityPermissionsBase extends AppCompatActivity {

    private static final int PERMISSON_REQUESTCODE = 0;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isNeedCheck = true;

    protected abstract boolean is_android10();

    /**
     * 布局 id，0 表示没有布局。
     */
    protected abstract int getLayoutId();

    /**
     * 检查权限前等待的毫秒数。
     */
    protected abstract int set_timer1();

    protected abstract String[] YouNeedPermissions();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView, so a subclass can set its own content.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            // The delay lets the screen appear first; with set_timer1() returning 500, the check
            // runs half a second after resume unless the activity pauses before then.
            mHandler.postDelayed(mCheckRunnable, set_timer1());
        }
    }

    @Override
    protected void onPause() {
        // Removing the runnable here keeps a pending check from firing while the activity is
        // paused.
        mHandler.removeCallbacks(mCheckRunnable);
        super.onPause();
    }

    private final Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            checkPermissions(YouNeedPermissions());
        }
    };

    private void checkPermissions(String... permissions) {
        List<String> needRequest = findDeniedPermissions(permissions);
        // Nothing is requested when every listed permission is already granted, and in that case
        // the check runs again on the next resume.
        if (needRequest.size() > 0) {
            ActivityCompat.requestPermissions(this, needRequest.toArray(new String[0]), PERMISSON_REQUESTCODE);
        }
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        if (permissions == null) {
            return needRequestPermissonList;
        }
        for (String perm : permissions) {
            // When is_android10() is false, background location is skipped even if it is listed,
            // so it is never requested.
            if (!is_android10() && Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(perm)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSON_REQUESTCODE) {
            // 已问过一次，本界面不再重复申请
            isNeedCheck = false;
        }
    }
}
