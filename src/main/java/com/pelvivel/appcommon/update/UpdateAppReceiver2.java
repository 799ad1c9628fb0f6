/*
 * Listens for the system's download-complete broadcast and starts the package installer only for
 * the download whose id UpdateAppUtils2 saved in SPUtils. Callers pair setBr and desBr around the
 * period in which an update may finish.
 */
package com.pelvivel.appcommon.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;

/**
 * 更新包下载完成的接收者：UpdateAppUtils2 记下的下载任务完成后，拉起系统安装界面。
 * setBr 注册，desBr 注销。
 */
public class UpdateAppReceiver2 extends BroadcastReceiver {

    /**
     * This flag makes repeated setBr or desBr calls do nothing. Unregistering a receiver that is
     * not registered would throw IllegalArgumentException.
     */
    private boolean registered;

    public void setBr(Context context) {
        if (!registered) {
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // 下载完成广播由系统下载管理器发出，Android 13 起注册时须声明可接收外部广播
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
            registered = true;
        }
    }

    public void desBr(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // A missing extra gives -1 and is dropped at once. The stored default is -2, so when no id
        // has been saved the check passes only for an id of -2.
        if (id == -1 || id != SPUtils.getInstance().getLong(UpdateAppUtils2.KEY_DOWNLOAD_ID, -2)) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // This returns null when the download did not succeed, and in that case no installer is
        // started.
        Uri apk = manager.getUriForDownloadedFile(id);
        if (apk == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apk, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context passed to a receiver is not an Activity. The read
        // grant lets the installer open the content URI returned by DownloadManager.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
